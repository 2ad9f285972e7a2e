/*
 * Presenter for the main screen, with MainModel as its concrete model type. It covers login, the
 * update check, the list of background images, the home category bar and an image request. Each
 * method passes an anonymous BaseSubscriber to the model. Success goes to an IMainView callback
 * for that request, while failures and errors go to the view's shared handlers.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.mvp.model.MainModel;
import com.elrovan.app.mvp.view.IMainView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainView, MainModel> {
    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    /**
     * 登录
     */
    public void Login(Map<String, Object> map) {
        // Login parameters come from the map. The LoginBean is passed to onLoginSuccess as it is,
        // and the presenter stores nothing.
        iModel.Login(new BaseSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                getView().onLoginSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                // The throwable is dropped; errorCode and errorMsg go to the shared failure
                // handler.
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // Only errorMsg reaches the view on error.
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 更新
     */
    public void getForcePackage(Map<String, Object> map) {
        // Same update check as CommPresenter.getForcePackage, but it reports to
        // IMainView.onUpdate.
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

    /**
     * 首页背景列表
     */
    public void getPollingImgList(Map<String, Object> map) {
        // The background list goes to onPollingImgListSuccess; an empty list is forwarded like any
        // other.
        iModel.getPollingImgList(new BaseSubscriber<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                getView().onPollingImgListSuccess(list);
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

    /**
     * 首页分类栏
     */
    public void getBannerTypeHome() {
        // The category list result goes to onHomeSuccess.
        iModel.getBannerTypeHome(new BaseSubscriber<List<HomeBean>>() {
            @Override
            public void onSuccess(List<HomeBean> list) {
                getView().onHomeSuccess(list);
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
     * Image request built from the map; its result type is left as Object.
     */
    public void getImage(Map<String, Object> map) {
        iModel.getImage(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {

            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }
}
