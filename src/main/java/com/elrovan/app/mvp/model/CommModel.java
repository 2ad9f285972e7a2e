/*
 * Issues three shared requests (shielding, getForcePackage and getConFigByTypeList) through
 * BaseService. Each passes through the same RxUtils transformer pair, in the same order, before
 * the subscriber is attached.
 */
package com.elrovan.app.mvp.model;

import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.model.Imode.ICommModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.Map;

public class CommModel  extends BaseModel implements ICommModel {


    @Override
    public void shielding(BaseSubscriber<Object> subscriber) {
        // safeSubscribe is RxJava's wrapping subscribe: it makes the subscriber follow the
        // Reactive Streams call rules and catches exceptions thrown from its callbacks.
        iService.shielding()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getForcePackage(BaseSubscriber<UpdateBean> subscriber, Map<String, Object> map) {
        // The map goes to the service unchanged, with no JSON body; MainModel makes this same call
        // the same way.
        iService.getForcePackage(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getConFigByTypeList(BaseSubscriber<Object> subscriber, Map<String, Object> map) {
        iService.getConFigByTypeList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }
}
