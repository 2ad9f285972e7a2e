/*
 * Binds one effect cell in a category grid: the effect's title as text and its title image loaded
 * with Glide.
 */
package com.elrovan.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.utils.GlideUtils;

import java.util.List;

public class MoreChildAdapter extends BaseQuickAdapter<MoreBean.ImgEffectVosBean, BaseViewHolder> {

    public MoreChildAdapter(@Nullable List<MoreBean.ImgEffectVosBean> data) {
        super(R.layout.more_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreBean.ImgEffectVosBean imgEffectVosBean) {


        // The cell picture comes from getTitleImg, not from a banner image as in the home grids.
        holder.setText(R.id.img_name,imgEffectVosBean.getTitle());
        ImageView img=holder.getView(R.id.more_img);
         GlideUtils.loadImage(getContext(),imgEffectVosBean.getTitleImg(),img);
    }
}
