/*
 * Shows each option group's skuName as a chip in a more_fix_item cell; the background is picked
 * from the bean's select flag.
 */
package com.elrovan.app.adapter.editType;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

/**
 * The fine-tune screen's option groups as chips; the chosen one highlighted.
 */
public class MoreFixAdapter extends BaseQuickAdapter<ImgEffectSkuVosBean, BaseViewHolder> {

    public MoreFixAdapter(@Nullable List<ImgEffectSkuVosBean> data) {
        super(R.layout.more_fix_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgEffectSkuVosBean bean) {
        holder.setText(R.id.tv_sku_name, bean.getSkuName());
        // Each bind sets the background explicitly for both states, so a recycled cell never keeps
        // the highlight of the bean it showed before.
        holder.getView(R.id.tv_sku_name).setBackgroundResource(bean.isSelect() ? R.drawable.vip_selected_bg : R.drawable.edit_bg);
    }
}
