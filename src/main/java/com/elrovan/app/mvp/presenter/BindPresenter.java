/*
 * Connects the bind screen to BindModel. Each public method hands the model an anonymous
 * subscriber that routes the outcome back to IBindView. Success goes to a callback specific to
 * that method, while failure and error share the view's common handlers.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.mvp.model.BindModel;
import com.elrovan.app.mvp.model.Imode.IBindModel;
import com.elrovan.app.mvp.view.IBindView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.Map;

public class BindPresenter extends BasePresenter<IBindView, IBindModel> {

    @Override
    protected BindModel createModel() {
        return new BindModel();
    }

    /**
     * 发送验证码
     */
    public void sendCode(Map<String, Object> map) {
        // The map is passed through unchanged, and the untyped success data goes to onSendSuccess.
        iModel.sendCode(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().onSendSuccess(data);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                // The throwable is dropped; only the code and the message reach the view.
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // Errors pass only the message, so the code is not shown to the view.
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 修改用户信息
     */
    public void updateInfo(Map<String, Object> map) {
        // Same routing as sendCode, except that success goes to onUpdateSuccess.
        iModel.updateInfo(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().onUpdateSuccess(data);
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
