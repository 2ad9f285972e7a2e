/*
 * Requests for the personal page: the same MoreBean list fetch as the More screen, plus a
 * user-info fetch with no parameters that yields a LoginBean.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.LoginBean;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public interface IPresonalModel extends IBaseModel {

    void getBannerTypeList(BaseSubscriber<List<MoreBean>> subscriber, Map<String, Object> map);

    void getUserInfo(BaseSubscriber<LoginBean> subscriber);
}
