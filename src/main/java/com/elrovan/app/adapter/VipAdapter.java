/*
 * Fills one vip_item cell per price option, taking every text from the option's own getters and
 * choosing the row background from isSelect.
 */
package com.elrovan.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.VipBean;

import java.util.List;

/**
 * One membership price option: its term, price, former price and tag; the chosen one highlighted.
 */
public class VipAdapter extends BaseQuickAdapter<VipBean.VipPriceVosBean, BaseViewHolder> {

    public VipAdapter(@Nullable List<VipBean.VipPriceVosBean> data) {
        super(R.layout.vip_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipBean.VipPriceVosBean bean) {
        // The price is shown as the yuan sign followed by the price as Java concatenates it, so a
        // price of 68 reads "¥68". The term and former-price texts come ready-formatted from the
        // bean.
        holder.setText(R.id.tv_vip_time, bean.getTimeString())
                .setText(R.id.tv_vip_price, "¥" + bean.getPrice())
                .setText(R.id.tv_vip_original, bean.getOriginalPriceString())
                .setText(R.id.tv_vip_tags, bean.getTags());
        // The background goes on the whole row, ll_vip_item, so the entire option is highlighted
        // rather than just its price.
        holder.getView(R.id.ll_vip_item).setBackgroundResource(bean.isSelect() ? R.drawable.vip_selected_bg : R.drawable.edit_bg);
    }
}
