/*
 * Binds the categories of a "more" screen. Each row shows the category title and a four-column
 * grid of its effects, built by a new MoreChildAdapter on every bind. Tapping an effect stores its
 * id and title as strings in SPUtils preferences and opens SelectPhotoActivity, the same handoff
 * HomeAdapter uses.
 */
package com.elrovan.app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.activity.SelectPhotoActivity;
import com.elrovan.app.bean.MoreBean;

import java.util.List;

public class MoreAdapter extends BaseQuickAdapter<MoreBean, BaseViewHolder> {

    public MoreAdapter(@Nullable List<MoreBean> data) {
        super(R.layout.more_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoreBean moreBean) {

        holder.setText(R.id.tv_more_type, moreBean.getBannerTitle());
        RecyclerView recyclerView = holder.getView(R.id.more_child_recycler);
        // A new child adapter and layout manager on each bind replace whatever the recycled row's
        // grid showed before.
        MoreChildAdapter moreChildAdapter = new MoreChildAdapter(moreBean.getImgEffectVos());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));

        recyclerView.setAdapter(moreChildAdapter);


        moreChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes getImgEffectVos, the list the child adapter was built from,
                // so it picks the tapped effect.
                SPUtils.getInstance().put("imgEffectId", "" + moreBean.getImgEffectVos().get(position).getImgEffectId());
                SPUtils.getInstance().put("title", "" + moreBean.getImgEffectVos().get(position).getTitle());
                ActivityUtils.startActivity(SelectPhotoActivity.class);
            }
        });

    }
}
