/*
 * Sends the main module's requests: login, the polling image list, the home banner types and the
 * forced-package check. Login posts its map as a JSON body, getPollingImgList and getForcePackage
 * pass their maps unchanged, and getBannerTypeHome takes no input. Every call goes through the
 * same RxUtils transformer pair before the subscriber is attached.
 */
package com.elrovan.app.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.model.Imode.IMainModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * main模块model层
 */

public class MainModel  extends BaseModel implements IMainModel {

    @Override
    public void Login(BaseSubscriber<LoginBean> subscriber, Map<String, Object> map) {
        // Each map entry becomes a JSON property, so a map holding key a with value "x" becomes
        // {"a":"x"}. The body is fixed at this moment, so later changes to the map are not sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        iService.Login(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getPollingImgList(BaseSubscriber<List<BannerBean>> subscriber, Map<String, Object> map) {
        iService.getPollingImgList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getBannerTypeHome(BaseSubscriber<List<HomeBean>> subscriber) {
        iService.getBannerTypeHome()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getImage(BaseSubscriber<Object> subscriber, Map<String, Object> map) {

    }

    @Override
    public void getForcePackage(BaseSubscriber<UpdateBean> subscriber, Map<String, Object> map) {
        // Identical to CommModel.getForcePackage, with the map passed unchanged.
        iService.getForcePackage(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }
}
