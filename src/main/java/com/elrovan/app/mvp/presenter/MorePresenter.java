/*
 * Presenter for the More screen with a single request. getBannerTypeList passes the caller's map
 * to MoreModel, routes the list to onMoreSuccess, and sends failures to the view's shared
 * handlers.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.model.MoreModel;
import com.elrovan.app.mvp.view.IMoreView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class MorePresenter extends BasePresenter<IMoreView, MoreModel> {
    @Override
    protected MoreModel createModel() {
        return new MoreModel();
    }

    public void getBannerTypeList(Map<String, Object> map) {
        // PresonalPresenter.getBannerTypeList makes the same request with the same routing, so a
        // change to one may need the same change in the other.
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
