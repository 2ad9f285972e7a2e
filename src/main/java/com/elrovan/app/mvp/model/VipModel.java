/*
 * Handles the membership screen's requests: getVipHome loads a VipBean, addOrder posts the
 * caller's map as a JSON body and returns an OderBean, and selectOrderState sends its map
 * unchanged. All three share the RxUtils transformer pair and safeSubscribe.
 */
package com.elrovan.app.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.VipBean;
import com.elrovan.app.mvp.model.Imode.IVipModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 会员页 model层
 */

public class VipModel extends BaseModel implements IVipModel {


    @Override
    public void getVipHome(BaseSubscriber<VipBean> subscriber) {
        iService.getVipHome()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void addOrder(BaseSubscriber<OderBean> subscriber, Map<String, Object> map) {
        // The map is serialized when addOrder runs, so entries the caller adds afterwards are not
        // in the order request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        Logger.d("body---"+body.toString());
        iService.addOrder(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void selectOrderState(BaseSubscriber<Object> subscriber, Map<String, Object> map) {
        // Unlike addOrder, the map is passed to BaseService as a Map, not wrapped in a JSON body.
        iService.selectOrderState(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }
}
