/*
 * Binds each PhotoKeyBean of the caller's list to a photo_type_item cell, taking the label from
 * the bean's path and the background from its isCheck flag.
 */
package com.elrovan.app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.bean.PhotoKeyBean;

import java.io.File;
import java.util.List;

/**
 * The picker's folder strip: each folder by its name, "All" as 全部, the shown one highlighted.
 */
public class PhotoTypeAdapter extends BaseQuickAdapter<PhotoKeyBean, BaseViewHolder> {

    public PhotoTypeAdapter(@Nullable List<PhotoKeyBean> data) {
        super(R.layout.photo_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoKeyBean photoKeyBean) {
        String path = photoKeyBean.getPath();
        // The "All" entry gets the fixed label, and any other path shows only its last segment, so
        // "/sdcard/DCIM/Camera" reads "Camera"; the path must not be null.
        holder.setText(R.id.tv_type_name, path.equals("All") ? "全部" : new File(path).getName());
        holder.getView(R.id.tv_type_name).setBackgroundResource(photoKeyBean.isCheck ? R.drawable.vip_selected_bg : R.drawable.edit_bg);
    }
}
