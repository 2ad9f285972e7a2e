/*
 * Membership requests: a home fetch with no parameters that yields a VipBean, order creation that
 * yields an OderBean, and an order-state query with an untyped result, all reported through the
 * subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.VipBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public interface IVipModel extends IBaseModel {

    void getVipHome(BaseSubscriber<VipBean> subscriber);

    void addOrder(BaseSubscriber<OderBean> subscriber, Map<String, Object> map);

    void selectOrderState(BaseSubscriber<Object> subscriber, Map<String, Object> map);
}
