/*
 * Callbacks a view receives after a send or update succeeds, or when a request errors or fails.
 */
package com.elrovan.app.mvp.view;

public interface IBindView extends IBaseView {
    void onSendSuccess(Object object);

    void onUpdateSuccess(Object object);
    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);

}
