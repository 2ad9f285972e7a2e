/*
 * Connects the edit screen to EditModel. imgEffect sends parameters built by the caller and passes
 * the resulting MakeBean to onEditSuccess. getSkuByTextScript takes no input and passes its list
 * to onTextSuccess. Failures from both go to the view's shared handlers.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.model.EditModel;
import com.elrovan.app.mvp.model.Imode.IEditModel;
import com.elrovan.app.mvp.view.IEditView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class EditPresenter extends BasePresenter<IEditView, IEditModel> {
    @Override
    protected EditModel createModel() {
        return new EditModel();
    }

    /**
     * 编辑
     */
    public void imgEffect(Map<String, Object> map) {
        // The map goes to the model as given; no keys are added or checked here.
        iModel.imgEffect(new BaseSubscriber<MakeBean>() {
            @Override
            public void onSuccess(MakeBean bean) {
                getView().onEditSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // onError passes only the message; the error code available here is not forwarded.
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 文字
     */
    public void getSkuByTextScript() {
        // No parameter map is sent, and the list is forwarded to onTextSuccess without filtering.
        iModel.getSkuByTextScript(new BaseSubscriber<List<ImgEffectSkuVosBean>>() {
            @Override
            public void onSuccess(List<ImgEffectSkuVosBean> list) {
                getView().onTextSuccess(list);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        });
    }
}
