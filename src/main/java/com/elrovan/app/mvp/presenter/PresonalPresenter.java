/*
 * Presenter for the personal page, built on PresonalModel. It offers two requests: a user-info
 * fetch with no parameters and a category list fetch. Each sends success to its own IPresonalView
 * callback and problems to the shared failure and error handlers.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.model.Imode.IPresonalModel;
import com.elrovan.app.mvp.model.PresonalModel;
import com.elrovan.app.mvp.view.IPresonalView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class PresonalPresenter extends BasePresenter<IPresonalView, IPresonalModel> {

    @Override
    protected PresonalModel createModel() {
        return new PresonalModel();
    }

    /**
     * 更新用户信息
     */
    public void updateInfo() {
        // Calls the model's getUserInfo with no parameters and passes the LoginBean to onUserInfo.
        iModel.getUserInfo(new BaseSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                getView().onUserInfo(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                // The failure path forwards the code and the message; the throwable stays here.
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // The error path forwards only the message text.
                getView().onCommonError(errorMsg);
            }
        });
    }

    /**
     * 分类栏
     */
    public void getBannerTypeList(Map<String, Object> map) {
        // Same call as MorePresenter.getBannerTypeList, but the list goes to
        // IPresonalView.onMoreSuccess.
        iModel.getBannerTypeList(new BaseSubscriber<List<MoreBean>>() {
            @Override
            public void onSuccess(List<MoreBean> list) {
                getView().onMoreSuccess(list);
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
