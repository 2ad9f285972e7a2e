/*
 * Shows editing history grouped by record. Each outer row prints the record's formatted creation
 * date and holds a three-column grid of that record's effect results, built by a new
 * HistoryChildAdapter on every bind. The outer adapter owns selection: the child reports a
 * tick-box tap, the outer callback flips the result's select flag, redraws every row with
 * notifyDataSetChanged and then tells its own listener. Helpers to select all, clear, query and
 * collect ids walk the nested lists of the records list kept from the constructor. setEditMode
 * switches every grid between plain mode and tick-box mode.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.elrovan.app.R;
import com.elrovan.app.activity.LookHistoryPhotoActivity;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<HistoryBean.RecordsBean, BaseViewHolder> {
    /**
     * These hold the last row bound, since convert overwrites them on each call. They are not
     * per-row state.
     */
    List<HistoryBean.RecordsBean.UserEffectLogVoBean> mList;
    /**
     * This is the reference the constructor received. The bulk helpers below read and change
     * selection flags through it.
     */
    List<HistoryBean.RecordsBean> recordsBeanList;
    HistoryChildAdapter historyChildAdapter;

    /**
     * Notified after every tick-box toggle, once the rows have been redrawn.
     */
    ItemSelectedCallBack mCallBack;

    public HistoryAdapter(@Nullable List<HistoryBean.RecordsBean> data) {
        super(R.layout.history_item, data);
        recordsBeanList = data;

    }


    @Override
    protected void convert(BaseViewHolder holder, HistoryBean.RecordsBean recordsBean) {
        holder.setText(R.id.tv_pic_time, CommonUtils.getDateString(recordsBean.getCrDate()));
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        mList = recordsBean.getUserEffectLogVo();


        // The child adapter takes the current mode, so after setEditMode the notify rebuilds every
        // row in the new mode.
        historyChildAdapter = new HistoryChildAdapter(mList, editMode);
        // A fresh layout manager and adapter are set on each bind, because the holder's inner
        // RecyclerView may have shown another record before.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(historyChildAdapter);
        // Keeps no recycled views of view type 1 in this grid's own pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);

        historyChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                HistoryBean.RecordsBean.UserEffectLogVoBean list = (HistoryBean.RecordsBean.UserEffectLogVoBean) adapter.getData().get(position);



            }
        });

        historyChildAdapter.setItemSelectedCallBack(new HistoryChildAdapter.ItemSelectedCallBack() {
            @Override
            public void onSelect(HistoryBean.RecordsBean.UserEffectLogVoBean userEffectLogVoBean) {
                // Flips the flag on the bean itself, so the change is seen by the helpers that
                // walk recordsBeanList.
                if (userEffectLogVoBean.isSelect()) {
                    userEffectLogVoBean.setSelect(false);
                } else {
                    userEffectLogVoBean.setSelect(true);
                }

                // Redraws the outer list, which rebuilds each child grid and so shows the new tick
                // icon.
                notifyDataSetChanged();

                if (mCallBack != null) {
                    Logger.d("convert--"+mCallBack);
                    mCallBack.onSelect();
                }

            }
        });
        historyChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped result's new and old image values are handed to the viewer through
                // SPUtils preferences under fixed keys, not through intent extras. The position
                // indexes the same list the child adapter shows.
                SPUtils.getInstance().put("effectImgNew", recordsBean.getUserEffectLogVo().get(position).getEffectImgNew());
                SPUtils.getInstance().put("effectImgOld", recordsBean.getUserEffectLogVo().get(position).getEffectImgOld());
                ActivityUtils.startActivity(LookHistoryPhotoActivity.class);

            }
        });


    }

    public interface ItemSelectedCallBack {
        void onSelect();
    }

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }


    //设置所有item选中
    public void setAllItemChecked() {
        // Marks every result in every record, then one notify redraws all rows. Each record's
        // getUserEffectLogVo must be non-null.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            List<HistoryBean.RecordsBean.UserEffectLogVoBean> beans = recordsBeanList.get(i).getUserEffectLogVo();

            for (int j = 0; j < beans.size(); j++) {
                beans.get(j).setSelect(true);


            }

        }
        notifyDataSetChanged();
    }

    //设置所有item非选中
    public void setAllItemUnchecked() {
        for (int i = 0; i < recordsBeanList.size(); i++) {

            List<HistoryBean.RecordsBean.UserEffectLogVoBean> beans = recordsBeanList.get(i).getUserEffectLogVo();
            for (int j = 0; j < beans.size(); j++) {

                beans.get(j).setSelect(false);


            }

        }
        notifyDataSetChanged();
    }

    //判断是否有item 被选中
    public boolean isSelectItem() {

        boolean result = false;
        // Ends true once any result in any record is selected; an empty list or no selection gives
        // false.
        for (int i = 0; i < recordsBeanList.size(); i++) {
            List<HistoryBean.RecordsBean.UserEffectLogVoBean> beans = recordsBeanList.get(i).getUserEffectLogVo();
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).isSelect()) {
                    result = true;
                    break;
                }


            }

        }
        return result;
    }


    //判断item是否全选
    public boolean isSelectItemALl() {
        // Collects the ids of the selected results and of all results, then compares the counts.
        // For example, 3 selected of 5 gives false and 5 of 5 gives true. With no results at all
        // both counts are 0, so it returns true.
        List<String> lsitSelect=new ArrayList<>();
        List<String> lsitCount=new ArrayList<>();
        boolean result = false;
        for (int i = 0; i < recordsBeanList.size(); i++) {
            List<HistoryBean.RecordsBean.UserEffectLogVoBean> beans = recordsBeanList.get(i).getUserEffectLogVo();
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).isSelect()) {
                    lsitSelect.add(beans.get(j).getId()+"");
                }
                lsitCount.add(beans.get(j).getId()+"");


            }

        }

        if (lsitSelect.size()==lsitCount.size()){
            result=true;
        }
        return result;
    }

    //要删除的数据
    public String[] setRemoveItems() {
        // Builds a comma list of selected ids and splits it. String.split drops the trailing empty
        // piece, so selected ids 7 and 12 give "7,12," and then {"7", "12"}.
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < recordsBeanList.size(); i++) {
            List<HistoryBean.RecordsBean.UserEffectLogVoBean> beans = recordsBeanList.get(i).getUserEffectLogVo();
            for (int j = 0; j < beans.size(); j++) {
                if (beans.get(j).isSelect()) {

                    csv.append(beans.get(j).getId());
                    csv.append(",");
                }


            }

        }

        return csv.toString().split(",");
    }

    /**
     * A value of 0 hides the tick boxes in every child grid; any other value shows them. The int
     * default of 0 starts the list in plain mode.
     */
    int editMode;

    public void setEditMode(int editMode) {
        this.editMode = editMode;

        notifyDataSetChanged();
    }


}
