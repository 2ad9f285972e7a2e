/*
 * Serves the history screen and, because it also implements IEditModel, the edit calls too. Each
 * method sends one BaseService request, either with the caller's map as it is or with the map
 * serialized to a JSON body. It then applies the same two RxUtils transformers in the same order
 * and attaches the subscriber with safeSubscribe. Result types differ per call, from a list of
 * IntroDucTionBean to DeatilBean, and each subscriber's type must match what the matching
 * BaseService method returns.
 */
package com.elrovan.app.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.model.Imode.IEditModel;
import com.elrovan.app.mvp.model.Imode.IHistoryModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 历史页 model层
 */

public class HistoryModel extends BaseModel implements IHistoryModel , IEditModel {
    @Override
    public void getIntroduction(BaseSubscriber<List<IntroDucTionBean>> subscriber) {
        iService.getIntroduction()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getConFigByType(BaseSubscriber<HistoryBean> subscriber, Map<String, Object> map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // The map is serialized a second time for this debug line; nothing changes the map in
        // between, so the logged text matches the body.
        Logger.d("xxx:"+GsonUtils.toJson(map));
        iService.getConFigByType(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void delUserEffectLog(BaseSubscriber<Object> subscriber, Map<String, Object> map) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        // delUserEffectLog sends a JSON RequestBody, while getImgEffectSkuById below passes its
        // Map unchanged. Keep each form when editing, because the two BaseService methods take
        // different parameter types.
        iService.delUserEffectLog (body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getImgEffectSkuById(BaseSubscriber<DeatilBean> subscriber, Map<String, Object> map) {
        iService.getImgEffectSkuById(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void imgEffect(BaseSubscriber<MakeBean> subscriber, Map<String, Object> map) {
        // Same body and pipeline as EditModel.imgEffect, so a change to one usually belongs in
        // both.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        iService.imgEffect(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getSkuByTextScript(BaseSubscriber<List<ImgEffectSkuVosBean>> subscriber) {
        iService.getSkuByTextScript()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }
}
