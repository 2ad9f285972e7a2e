/*
 * Callbacks for an editing view: a MakeBean from an edit, a list of ImgEffectSkuVosBean from the
 * text request, and error and failure reports.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

public interface IEditView extends IBaseView {
    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);

    void onEditSuccess(MakeBean bean);

    void onTextSuccess(List<ImgEffectSkuVosBean> data);
}
