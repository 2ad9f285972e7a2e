/*
 * Sends the edit screen's two requests: imgEffect posts the caller's map as a JSON body, and
 * getSkuByTextScript takes no input. Both pass through the same RxUtils transformers before
 * reaching the subscriber, and HistoryModel holds identical copies of both.
 */
package com.elrovan.app.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.model.Imode.IEditModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 编辑页 model层
 */

public class EditModel extends BaseModel implements IEditModel {


    @Override
    public void imgEffect(BaseSubscriber<MakeBean> subscriber, Map<String, Object> map) {
        // The body uses the same JSON media type as BaseModel.createRequestBody. The map is
        // serialized once, at call time, so later changes to it are not sent.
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
