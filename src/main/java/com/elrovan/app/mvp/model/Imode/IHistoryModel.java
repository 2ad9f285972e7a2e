/*
 * Requests for the history screen: a config lookup that yields a HistoryBean, a log delete, an
 * introduction list with no parameters, and a detail lookup that yields a DeatilBean. Every call
 * is void and delivers its result only through the subscriber. The calls that take a map read
 * their parameters from it.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public interface IHistoryModel extends IBaseModel {

    void getConFigByType(BaseSubscriber<HistoryBean> subscriber, Map<String, Object> map);

    void delUserEffectLog(BaseSubscriber<Object> subscriber, Map<String, Object> map);

    void getIntroduction(BaseSubscriber<List<IntroDucTionBean>> baseSubscriber);

    void getImgEffectSkuById(BaseSubscriber<DeatilBean> subscriber, Map<String, Object> map);
}
