/*
 * Binds the home screen's sections. Each row shows a banner title, a title-bar background picked
 * by the section's isType, and a two-column grid of that section's effects, built by a new
 * HomeChildAdapter on every bind. The section type also sets how wide each grid cell is. Tapping
 * an effect stores its id and title in SPUtils preferences and then opens SelectPhotoActivity.
 */
package com.elrovan.app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elrovan.app.R;
import com.elrovan.app.activity.SelectPhotoActivity;
import com.elrovan.app.bean.HomeBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    List<HomeBean> mData;

    public HomeAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.item1, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean homeBean) {

        addChildClickViewIds(R.id.ll_more);
        TextView tvName = holder.getView(R.id.tv_name);
        View vTitle = holder.getView(R.id.title_v);
        String name = homeBean.getImgEffectTypeVo().getBannerTitle();
        tvName.setText(name);
        RecyclerView recyclerView = holder.getView(R.id.recycler);

        // Types 0 and 1 have their own backgrounds; every other value, not just 2, gets the third.
        if (homeBean.getIsType() == 0) {
            vTitle.setBackgroundResource(R.drawable.text_bg1);
        } else if (homeBean.getIsType() == 1) {
            vTitle.setBackgroundResource(R.drawable.text_bg2);
        } else {
            vTitle.setBackgroundResource(R.drawable.text_bg3);
        }


        HomeChildAdapter homeChildAdapter = new HomeChildAdapter(homeBean.getImgEffectTypeVo().getImgEffectVos());

        // The grid has two spans per row, and the lookup below decides whether a cell fills one or
        // both.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));

        homeChildAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // The span comes from the section, not the item, so every cell in one grid has the
                // same width. Type 0 gives 2 spans (one cell per row), and types 1 and 2 give 1
                // span (two cells per row). Any other type leaves 0.
                int type = homeBean.getIsType();
                int spanSize = 0;
                switch (type) {
                    case 0:
                        spanSize = 2;
                        break;
                    case 1:
                    case 2:
                        spanSize = 1;
                        break;

                }
                return spanSize;

            }


        });
        // The layout manager is set before the adapter so that, on attach, the adapter finds the
        // grid layout manager and applies the span lookup.
        recyclerView.setAdapter(homeChildAdapter);

        homeChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The position indexes the same getImgEffectVos list the child adapter shows. The
                // id and title are stored as strings, with "" + value turning numbers into text.
                SPUtils.getInstance().put("imgEffectId", "" + homeBean.getImgEffectTypeVo().getImgEffectVos().get(position).getImgEffectId());
                SPUtils.getInstance().put("title", "" + homeBean.getImgEffectTypeVo().getImgEffectVos().get(position).getTitle());
                ActivityUtils.startActivity(SelectPhotoActivity.class);


            }
        });

    }
}
