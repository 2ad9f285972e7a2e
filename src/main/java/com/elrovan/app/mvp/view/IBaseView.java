/*
 * Empty marker type that every view interface shown here extends.
 */
package com.elrovan.app.mvp.view;

public interface IBaseView {

}
