/*
 * Binds a list of introduction pages, each a single image loaded with Glide from the item's banner
 * image. The adapter keeps no state of its own; everything it shows comes from each bean.
 */
package com.elrovan.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.utils.GlideUtils;

import java.util.List;

public class IntroDucTionAdapter extends BaseQuickAdapter<IntroDucTionBean, BaseViewHolder> {
    public IntroDucTionAdapter(@Nullable List<IntroDucTionBean> data) {
        super(R.layout.item_ntroductton, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntroDucTionBean introDucTionBean) {

        ImageView imageView = holder.getView(R.id.imageView);
        GlideUtils.loadImage(getContext(), introDucTionBean.getBannerImg(), imageView);
    }
}
