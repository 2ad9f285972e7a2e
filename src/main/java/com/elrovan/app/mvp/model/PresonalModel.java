/*
 * Loads the user's info and a banner-type list through BaseService, each passed through the shared
 * RxUtils transformer pair before the subscriber gets the result.
 */
package com.elrovan.app.mvp.model;

import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.model.Imode.IPresonalModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.List;
import java.util.Map;

public class PresonalModel  extends BaseModel implements IPresonalModel {


    @Override
    public void getUserInfo(BaseSubscriber<LoginBean> subscriber) {
        iService.getUserInfo()
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

    @Override
    public void getBannerTypeList(BaseSubscriber<List<MoreBean>> subscriber, Map<String, Object> map) {
        // Same request as MoreModel.getBannerTypeList; the map parameter, not the inherited map
        // field, is what gets sent.
        iService.getBannerTypeList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

}
