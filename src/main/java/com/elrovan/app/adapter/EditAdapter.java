/*
 * Binds a list of edit options, each showing an image loaded with Glide, a name, and a background
 * that marks whether the option is selected.
 */
package com.elrovan.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.EditBean;
import com.elrovan.app.utils.GlideUtils;

import java.util.List;

public class EditAdapter extends BaseQuickAdapter<EditBean, BaseViewHolder> {

    public EditAdapter(@Nullable List<EditBean> data) {
        super(R.layout.edit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EditBean editBean) {


        ImageView ivType = holder.getView(R.id.iv_type);
        GlideUtils.loadImage(getContext(), editBean.getImage(), ivType);
        holder.setText(R.id.tv_type_name, editBean.getName());
        // Both backgrounds are set explicitly so a recycled row never keeps the highlight of an
        // item it showed before. The look only changes when the row is bound again after isSelect
        // changes.
        if (editBean.isSelect) {
            holder.getView(R.id.ll_edit).setBackgroundResource(R.drawable.vip_selected_bg);
        } else {
            holder.getView(R.id.ll_edit).setBackgroundResource(R.drawable.edit_bg);
        }


    }
}
