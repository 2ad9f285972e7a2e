/*
 * Callbacks for a view that receives state, onOutLogSuccess and update results, plus the shared
 * error and failure reports.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.UpdateBean;

public interface ICommView extends IBaseView {
    void onCommonError(String msg);

    void onStateSuccess(Object object);
    void onCommonFailed(String code, String msg);
    void onUpdate(UpdateBean bean);

    void onOutLogSuccess(Object object);
}
