/*
 * Binds a grid of media items, each shown as a thumbnail with a tick box whose icon follows the
 * item's isSelect flag. A first cell whose path is "All" is treated as a special entry: it shows a
 * bundled image resource and hides the tick box. Taps on the tick box go to the callback set
 * through setOnItemChildClickBack.
 */
package com.elrovan.app.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.elrovan.app.R;
import com.elrovan.app.bean.MediaBean;
import com.elrovan.app.utils.GlideUtils;

import java.io.File;
import java.util.List;

public class AllPhotoAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {


    /**
     * Receives tick-box taps. It is read at click time, so it must be set before the user can tap.
     */
    private OnItemChildClickCallBack mListener;

    public AllPhotoAdapter(@Nullable List<MediaBean> data) {
        super(R.layout.all_phioto_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean allPhotoBean) {
        addChildClickViewIds(R.id.ll_select);
        ImageView ivImg = holder.getView(R.id.iv_all_img);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        LinearLayout llSelect = holder.getView(R.id.ll_select);

        // Both branches set the icon, because a recycled holder still shows the previous item's
        // icon.
        if (allPhotoBean.isSelect) {
            Logger.d("xxxxx------" + allPhotoBean.getPath());
            ivSelect.setImageResource(R.mipmap.selected);

        } else {
            Logger.d("xxxxx1------" + allPhotoBean.getPath());
            ivSelect.setImageResource(R.mipmap.no_selected);

        }

        // The special entry needs both the "All" path and layout position 0. An "All" item
        // anywhere else is loaded as a file path. getPath must not return null here.
        if (allPhotoBean.getPath().equals("All") && holder.getLayoutPosition() == 0) {
            llSelect.setVisibility(View.GONE);
            ivImg.setImageResource(allPhotoBean.img);
        } else {
            llSelect.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), Uri.fromFile(new File(allPhotoBean.getPath())), ivImg);
        }

        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The position is read when the cell is tapped, not when it is bound, so it
                // matches the cell's current place after items move.
                mListener.onItemClick(view, allPhotoBean, holder.getLayoutPosition());


            }
        });


    }

    public interface OnItemChildClickCallBack {
        void onItemClick(View view, MediaBean allPhotoBean, int layoutPosition);
    }

    public void setOnItemChildClickBack(OnItemChildClickCallBack listener) {
        this.mListener = listener;
    }
}
