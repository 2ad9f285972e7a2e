/*
 * Callbacks for a personal view: a MoreBean list, the user info as a LoginBean, and error and
 * failure reports.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MoreBean;

import java.util.List;

public interface IPresonalView extends IBaseView {
    void onMoreSuccess(List<MoreBean> data);

    void onUserInfo(LoginBean data);

    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);
}
