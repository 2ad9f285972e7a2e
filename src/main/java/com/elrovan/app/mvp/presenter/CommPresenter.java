/*
 * Presenter for requests shared across screens, built on CommModel. Each method wraps its call in
 * an anonymous BaseSubscriber whose three callbacks map onto ICommView. Success goes to a method
 * for that request, onFailed goes to onCommonFailed with code and message, and onError goes to
 * onCommonError with the message alone. The view is read through getView() when each callback
 * fires, so it must still be attached at that point.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.model.CommModel;
import com.elrovan.app.mvp.model.Imode.ICommModel;
import com.elrovan.app.mvp.view.ICommView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public class CommPresenter extends BasePresenter<ICommView, ICommModel> {
    @Override
    protected CommModel createModel() {
        return new CommModel();
    }

    public void shielding() {
        // Sends no parameters; a successful result is reported through onOutLogSuccess.
        iModel.shielding(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().onOutLogSuccess(data);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // Only errorMsg is forwarded here; errorCode and the throwable are dropped.
                getView().onCommonError(errorMsg);
            }
        });

    }

    /**
     * 更新
     */
    public void getForcePackage(Map<String, Object> map) {
        // Update check: the UpdateBean result is passed to onUpdate as received.
        iModel.getForcePackage(new BaseSubscriber<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                getView().onUpdate(bean);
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

    public void getConFigByTypeList(Map<String, Object> map) {

        // Config lookup; the untyped result is forwarded to onStateSuccess.
        iModel.getConFigByTypeList(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().onStateSuccess(data);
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
