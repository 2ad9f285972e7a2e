/*
 * Empty marker type that BasePresenter uses to bound its model type parameter.
 */
package com.elrovan.app.mvp.model.Imode;

public interface IBaseModel {
    /**
     * 根据业务请求对应的接口
     */
}
