/*
 * Presenter for the membership screen, using the concrete VipModel. It loads the membership home,
 * creates an order and queries an order's state. Each method wraps its model call in an anonymous
 * BaseSubscriber. Success goes to its own IVipView callback, onFailed goes to onCommonFailed, and
 * onError goes to onCommonError, which receives only the message.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.VipBean;
import com.elrovan.app.mvp.model.VipModel;
import com.elrovan.app.mvp.view.IVipView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public class VIpPresenter extends BasePresenter<IVipView, VipModel> {
    @Override
    protected VipModel createModel() {
        return new VipModel();
    }

    /**
     * 会员首页
     */
    public void getVipHome() {
        // Takes no parameters; the VipBean reaches onVipSuccess unchanged.
        iModel.getVipHome(new BaseSubscriber<VipBean>() {
            @Override
            public void onSuccess(VipBean bean) {
                getView().onVipSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        });

    }

    /**
     * 添加会员订单
     */
    public void addOrder(Map<String, Object> map) {
        // Order fields come from the map. The returned OderBean is passed to onAddOrder and is not
        // kept by the presenter.
        iModel.addOrder(new BaseSubscriber<OderBean>() {
            @Override
            public void onSuccess(OderBean bean) {
                getView().onAddOrder(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                // Failures in order creation go to the same shared handler as every other request.
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 查询订单
     */
    public void selectOrderState(Map<String, Object> map) {
        // The result of the state query is untyped, so the view receives it as a plain Object in
        // onSelectOrderState.
        iModel.selectOrderState(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object o) {
                getView().onSelectOrderState(o);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }
}
