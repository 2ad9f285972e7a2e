/*
 * Requests for the edit screen: imgEffect sends map parameters and yields a MakeBean.
 * getSkuByTextScript needs no input and yields a list of ImgEffectSkuVosBean. Both answer through
 * the subscriber.
 */
package com.elrovan.app.mvp.model.Imode;

import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public interface IEditModel extends IBaseModel {

    void imgEffect(BaseSubscriber<MakeBean> subscriber, Map<String, Object> map);

    void getSkuByTextScript(BaseSubscriber<List<ImgEffectSkuVosBean>> subscriber);
}
