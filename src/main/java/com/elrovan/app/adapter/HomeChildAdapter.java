/*
 * Binds the effect cards inside one home section. Each item's type picks one of three layouts, and
 * the item's banner image is loaded with Glide into the image view that layout holds.
 */
package com.elrovan.app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.elrovan.app.R;
import com.elrovan.app.bean.HomeBean;
import com.elrovan.app.utils.GlideUtils;

import java.util.List;

public class HomeChildAdapter extends BaseMultiItemQuickAdapter<HomeBean.ImgEffectTypeVoBean.ImgEffectVosBean, BaseViewHolder> {


    public HomeChildAdapter(@Nullable List<HomeBean.ImgEffectTypeVoBean.ImgEffectVosBean> data) {
        super(data);
        // Item types 0, 1 and 2 map to item3, item2 and item4, so each item's type must be one of
        // these three.
        addItemType(0, R.layout.item3);
        addItemType(1, R.layout.item2);
        addItemType(2, R.layout.item4);

    }


    @Override
    protected void convert(BaseViewHolder holder, HomeBean.ImgEffectTypeVoBean.ImgEffectVosBean imgEffectVosBean) {
        // All three image ids are registered as child-click views on every bind, whichever layout
        // is showing.
        addChildClickViewIds(R.id.iv_two);
        addChildClickViewIds(R.id.iv_one);
        addChildClickViewIds(R.id.iv_left);

        // The view type is the item type registered above, so each case looks up only the id its
        // layout contains: iv_two, iv_one or iv_left.
        switch (holder.getItemViewType()) {
            case 0:
                Logger.d("xxx----" + imgEffectVosBean.getBannerImg());
                ImageView ivTwo = holder.getView(R.id.iv_two);
                GlideUtils.loadImage(getContext(), imgEffectVosBean.getBannerImg(), ivTwo);
                break;
            case 1:
                ImageView ivOne = holder.getView(R.id.iv_one);
                GlideUtils.loadImage(getContext(), imgEffectVosBean.getBannerImg(), ivOne);
                break;
            case 2:
                Logger.d("xxx----" + imgEffectVosBean.getBannerImg());
                ImageView ivleft = holder.getView(R.id.iv_left);
                GlideUtils.loadImage(getContext(), imgEffectVosBean.getBannerImg(), ivleft);
                break;
            default:
                break;
        }


    }

}
