/*
 * Requests shared across screens: an update check that yields an UpdateBean, a shielding call with
 * no parameters, and a config lookup. Results arrive only through the subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public interface ICommModel extends IBaseModel {

    void getForcePackage(BaseSubscriber<UpdateBean> subscriber, Map<String, Object> map);

    void shielding(BaseSubscriber<Object> subscriber);

    void getConFigByTypeList(BaseSubscriber<Object> subscriber, Map<String, Object> map);
}
