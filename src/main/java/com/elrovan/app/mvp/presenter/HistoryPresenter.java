/*
 * Drives the history screen through HistoryModel. It covers the introduction text, the image
 * effect and text sku requests, the history list, deleting a history entry, and the detail of one
 * entry. The model type parameter is the concrete HistoryModel rather than IHistoryModel, so
 * iModel is typed as the class and these calls go to its methods. Every request has the same
 * shape: an anonymous BaseSubscriber sends success to its own IHistoryView callback, onFailed to
 * onCommonFailed with code and message, and onError to onCommonError with only the message.
 */
package com.elrovan.app.mvp.presenter;

import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.model.HistoryModel;
import com.elrovan.app.mvp.view.IHistoryView;
import com.elrovan.app.net.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class HistoryPresenter extends BasePresenter<IHistoryView, HistoryModel> {

    @Override
    protected HistoryModel createModel() {
        return new HistoryModel();
    }

    /**
     * 介绍
     */
    public void getIntroduction() {
        // Takes no parameters; the introduction list is handed to onIntroDucTionSuccess unchanged.
        iModel.getIntroduction(new BaseSubscriber<List<IntroDucTionBean>>() {
            @Override
            public void onSuccess(List<IntroDucTionBean> bean) {
                getView().onIntroDucTionSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                // Shared failure handler; the throwable e is not passed on.
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                // The shared error handler receives only errorMsg.
                getView().onCommonError(errorMsg);
            }
        });

    }

    /**
     * 编辑
     */
    public void imgEffect(Map<String, Object> map) {
        // Sends the MakeBean to onEditSuccess, in the same way as EditPresenter.imgEffect.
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
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 获取文字
     */
    public void getSkuByTextScript() {
        // Takes no parameters; the sku list goes to onTextSuccess.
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

    /**
     * 获取历史记录数据列表
     */
    public void getConFigByType(Map<String, Object> map) {
        // Query parameters come from the map, and the HistoryBean result goes to onHistorySuccess.
        iModel.getConFigByType(new BaseSubscriber<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean bean) {
                getView().onHistorySuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 删除历史记录
     */
    public void delUserEffectLog(Map<String, Object> map) {
        // The map says what to delete. The presenter does not reload the list afterwards; the
        // untyped reply goes straight to onDelHistorySuccess.
        iModel.delUserEffectLog(new BaseSubscriber<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().onDelHistorySuccess(data);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }

    /**
     * 获取历史记录详情
     */
    public void getImgEffectSkuById(Map<String, Object> map) {
        // Detail lookup using the parameters in the map; the DeatilBean goes to onDetailSuccess.
        iModel.getImgEffectSkuById(new BaseSubscriber<DeatilBean>() {
            @Override
            public void onSuccess(DeatilBean bean) {
                getView().onDetailSuccess(bean);
            }

            @Override
            public void onFailed(Throwable e, String errorCode, String errorMsg) {
                getView().onCommonFailed(errorCode, errorMsg);
            }

            @Override
            public void onError(Throwable throwable, String errorCode, String errorMsg) {
                getView().onCommonError(errorMsg);
            }
        }, map);
    }
}
