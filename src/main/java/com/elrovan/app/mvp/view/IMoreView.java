/*
 * Callbacks for a view that shows a MoreBean list, plus error and failure reports.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.MoreBean;

import java.util.List;

public interface IMoreView extends IBaseView {
    void onMoreSuccess(List<MoreBean> data);

    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);

}
