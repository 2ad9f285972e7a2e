/*
 * Callbacks for a VIP view: the VIP home data, a created order, the order state result, and error
 * and failure reports.
 */
package com.elrovan.app.mvp.view;

import com.elrovan.app.bean.OderBean;
import com.elrovan.app.bean.VipBean;

public interface IVipView extends IBaseView {
    void onVipSuccess(VipBean data);

    void onAddOrder(OderBean orderBean);

    void onSelectOrderState(Object data);

    void onCommonError(String msg);

    void onCommonFailed(String code, String msg);

}
