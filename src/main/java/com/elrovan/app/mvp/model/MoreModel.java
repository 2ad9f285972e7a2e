/*
 * Fetches a banner-type list for the given map through BaseService and hands the result to the
 * subscriber after the shared RxUtils transformers. The map is sent unchanged, and PresonalModel
 * makes the same call.
 */
package com.elrovan.app.mvp.model;

import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.model.Imode.IMoreModel;
import com.elrovan.app.net.BaseSubscriber;
import com.elrovan.app.net.RxUtils;

import java.util.List;
import java.util.Map;

public class MoreModel extends BaseModel implements IMoreModel {

    @Override
    public void getBannerTypeList(BaseSubscriber<List<MoreBean>> subscriber, Map<String, Object> map) {
        iService.getBannerTypeList(map)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .safeSubscribe(subscriber);
    }

}
