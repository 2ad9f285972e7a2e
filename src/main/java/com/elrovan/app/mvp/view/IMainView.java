/*
 * Callbacks for the main view: a login result, the home list, the polling image banners and update
 * info. Errors come as a single message, while failures carry a code and a message.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.UpdateBean;

import java.util.List;

public interface IMainView extends IBaseView {
    void onLoginSuccess(LoginBean data);

    void onHomeSuccess(List<HomeBean> data);
    void onPollingImgListSuccess(List<BannerBean> data);
    void onUpdate(UpdateBean bean);
    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);


}
