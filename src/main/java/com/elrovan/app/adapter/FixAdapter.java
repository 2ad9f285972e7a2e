/*
 * Binds a flat list of effect description lines, where each entry is either a section heading or a
 * body line. Both kinds take their text from getDescDetails.
 */
package com.elrovan.app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.fixImage.ImgEffectDescVosBean;

import java.util.List;

public class FixAdapter extends BaseQuickAdapter<ImgEffectDescVosBean, BaseViewHolder> {
    public FixAdapter(@Nullable List<ImgEffectDescVosBean> data) {
        super(R.layout.fix_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgEffectDescVosBean imgEffectDescVosBean) {


        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTitle = holder.getView(R.id.tv_title);
        LinearLayout llConten = holder.getView(R.id.ll_conten);
        // An isTitle of exactly 1 marks a heading; any other value, such as 0 or 2, renders as a
        // body line. Each branch sets both visibilities so a recycled row never shows the heading
        // and the body at once.
        if (imgEffectDescVosBean.getIsTitle() == 1) {
            tvTitle.setVisibility(View.VISIBLE);
            llConten.setVisibility(View.GONE);
            tvTitle.setText(imgEffectDescVosBean.getDescDetails());
        } else {
            tvTitle.setVisibility(View.GONE);
            llConten.setVisibility(View.VISIBLE);
            tvName.setText(imgEffectDescVosBean.getDescDetails());

        }





    }
}
