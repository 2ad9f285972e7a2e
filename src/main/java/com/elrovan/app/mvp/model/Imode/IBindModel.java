/*
 * Requests for the bind screen: each call takes its fields as a map, returns nothing, and answers
 * only through the given subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public interface IBindModel extends IBaseModel {

    void sendCode(BaseSubscriber<Object> subscriber, Map<String, Object> map);

    void updateInfo(BaseSubscriber<Object> subscriber, Map<String, Object> map);
}
