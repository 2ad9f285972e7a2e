/*
 * Callbacks for a history view: loading and deleting history, edit and text results, introduction
 * items and DeatilBean detail data. A single implementing screen can serve several requests at
 * once, and each result arrives through its own method.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

public interface IHistoryView extends IBaseView {
    void onHistorySuccess(HistoryBean data);

    void onDelHistorySuccess(Object object);

    void onEditSuccess(MakeBean bean);

    void onTextSuccess(List<ImgEffectSkuVosBean> data);

    void onIntroDucTionSuccess(List<IntroDucTionBean> list);
    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);
    void onDetailSuccess(DeatilBean data);

}
