/*
 * Binds one record's effect results as thumbnails in a grid. In mode 0 the tick-box area is
 * hidden; any other mode shows it, with an icon that follows the result's select flag. A tap on
 * the tick-box area only reports the bean through ItemSelectedCallBack. Toggling the flag and
 * redrawing are left to whoever handles the callback.
 */
package com.elrovan.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.utils.GlideUtils;

import java.util.List;

public class HistoryChildAdapter extends BaseQuickAdapter<HistoryBean.RecordsBean.UserEffectLogVoBean, BaseViewHolder> {
    private static final int STATE_DEFAULT = 0;
    /**
     * Compared only against STATE_DEFAULT, so every non-zero value means edit mode.
     */
    int mEditMode = STATE_DEFAULT;
    ItemSelectedCallBack mCallBack;


    public HistoryChildAdapter(@Nullable List<HistoryBean.RecordsBean.UserEffectLogVoBean> data, int editMode) {
        super(R.layout.history_child_item, data);
        // Routed through setEditMode, so the first bind already uses the mode the parent passed
        // in.
        setEditMode(editMode);

    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryBean.RecordsBean.UserEffectLogVoBean userEffectLogVoBean) {

        addChildClickViewIds(R.id.ll_child_select);

        ImageView ivChildImg = holder.getView(R.id.iv_child_img);
        LinearLayout llChildSelect = holder.getView(R.id.ll_child_select);
        // The thumbnail always shows the new effect image.
        GlideUtils.loadImage(getContext(), userEffectLogVoBean.getEffectImgNew(), ivChildImg);
        if (mEditMode == STATE_DEFAULT) {
            llChildSelect.setVisibility(View.GONE);
        } else {
            llChildSelect.setVisibility(View.VISIBLE);

            // Both icons are set explicitly so a recycled holder does not keep a stale tick.
            if (userEffectLogVoBean.isSelect()){
                holder.setImageResource(R.id.iv_select,R.mipmap.vip_select);
            }else {
                holder.setImageResource(R.id.iv_select,R.mipmap.no_selected);

            }



        }

        llChildSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps made before a callback is set are ignored.
                if (mCallBack != null) {
                    mCallBack.onSelect(userEffectLogVoBean);
                }

            }
        });


    }


    //将item状态下变转变为编辑状态
    public void setEditMode(int editMode) {

        mEditMode = editMode;
        notifyDataSetChanged();
    }


    public interface ItemSelectedCallBack {
        void onSelect(HistoryBean.RecordsBean.UserEffectLogVoBean userEffectLogVoBean);
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }
}
