/*
 * Sends the two account-binding requests through the shared BaseService, each passed through the
 * same two RxUtils transformers before the subscriber is attached.
 */
package com.elrovan.app.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.elrovan.app.mvp.model.Imode.IBindModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 账号绑定 model层
 */

public class BindModel  extends BaseModel implements IBindModel {


    @Override
    public void sendCode(BaseSubscriber<Object> subscriber, Map<String, Object> map) {
        // The map parameter shadows the inherited map field, so only the caller's entries are
        // sent, and they are sent unchanged.
        iService.sendCode(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void updateInfo(BaseSubscriber<Object> subscriber, Map<String, Object> map) {
        // Unlike sendCode, the map is first serialized to JSON; for example, a map holding key a
        // with value 1 becomes {"a":1}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        iService.updateInfo(body)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }
}
