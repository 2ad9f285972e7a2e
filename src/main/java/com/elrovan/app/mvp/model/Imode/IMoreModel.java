/*
 * Single request for the More screen: it fetches a MoreBean list using parameters from the map and
 * answers through the subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public interface IMoreModel extends IBaseModel {

    void getBannerTypeList(BaseSubscriber<List<MoreBean>> subscriber, Map<String, Object> map);
}
