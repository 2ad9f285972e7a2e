/*
 * Requests for the home screen: login, which yields a LoginBean; an update check, which yields an
 * UpdateBean; the background and category lists; and an image request with an untyped result.
 * Every call is void and reports through the subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.BannerBean;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.UpdateBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public interface IMainModel extends IBaseModel {

    void Login(BaseSubscriber<LoginBean> subscriber, Map<String, Object> map);

    void getForcePackage(BaseSubscriber<UpdateBean> subscriber, Map<String, Object> map);

    void getPollingImgList(BaseSubscriber<List<BannerBean>> subscriber, Map<String, Object> map);
    /**
     * Unlike the other requests here, this one takes no parameter map.
     */
    void getBannerTypeHome(BaseSubscriber<List<HomeBean>> subscriber);

    void getImage(BaseSubscriber<Object> subscriber, Map<String, Object> map);
}
