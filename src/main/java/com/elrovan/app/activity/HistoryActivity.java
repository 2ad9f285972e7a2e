/*
 * Shows the user's history records in a vertical list and lets them switch to a manage mode to
 * select and delete entries. initViews wires the click handlers and asks the presenter for the
 * records. onHistorySuccess builds a new adapter on every response and reapplies the current mode,
 * and onDelHistorySuccess reloads after a delete. The fields isManager, type and isSelectAll hold
 * the screen state that the click handler and the adapter callback share, while the adapter keeps
 * which rows are checked.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.HistoryAdapter;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.presenter.HistoryPresenter;
import com.elrovan.app.mvp.view.IHistoryView;
import com.elrovan.app.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends BaseActivity<HistoryPresenter> implements IHistoryView, View.OnClickListener {
    /**
     * Null until the first record response arrives, which is why the manage and delete clicks test
     * it before use.
     */
    HistoryAdapter historyAdapter;

    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.tv_manager)
    TextView tv_manager;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.recycler_history)
    RecyclerView recycler_history;
    @BindView(R.id.ll_manager)
    LinearLayout ll_manager;
    @BindView(R.id.ll_del_item)
    LinearLayout ll_del_item;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_his_select)
    ImageView iv_his_select;

    /**
     * Flipped by the toolbar's right button; true while rows can be checked for deletion.
     */
    public boolean isManager;
    /**
     * Follows the select-all button's last toggle and is reset to false whenever a new adapter is
     * built.
     */
    public boolean isSelectAll;
    /**
     * Edit mode passed to the adapter: 1 while isManager is true, 0 otherwise. It is kept as a
     * field so that a newly built adapter starts in the same mode.
     */
    int type = 0;

    List<HistoryBean.RecordsBean> recordsBeanList;

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_history;
    }

    @Override
    protected void initViews() {
        ll_right.setVisibility(View.VISIBLE);
        toolbar_name.setText("历史记录");
        ll_left_back.setOnClickListener(this);
        ll_right.setOnClickListener(this);
        ll_manager.setOnClickListener(this);
        ll_del_item.setOnClickListener(this);
        // Loading starts here, after the click listeners are set.
        onHistoryData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_right:
                // Each tap flips the mode. Going from 0 to 1 shows the manage bar and relabels the
                // button, and the next tap reverses both.
                isManager = !isManager;
                if (isManager) {
                    type = 1;
                    tv_manager.setText("取消");
                    ll_manager.setVisibility(View.VISIBLE);
                } else {
                    type = 0;
                    tv_manager.setText("管理");
                    ll_manager.setVisibility(View.GONE);
                }
                // Before the first response there is no adapter yet, but the mode is still stored
                // in type and applied when the adapter is built.
                if (historyAdapter != null) {
                    historyAdapter.setEditMode(type);
                }
                break;
            case R.id.ll_manager:
                // Before the first successful load there is nothing to select.
                if (historyAdapter == null) break;
                isSelectAll = !isSelectAll;
                if (isSelectAll) {
                    iv_his_select.setImageResource(R.mipmap.vip_select);
                    historyAdapter.setAllItemChecked();
                } else {
                    iv_his_select.setImageResource(R.mipmap.no_selected);
                    historyAdapter.setAllItemUnchecked();
                }
                break;
            case R.id.ll_del_item:
                // With nothing selected (or nothing loaded), no request is sent and only a toast is
                // shown.
                if (historyAdapter == null || !historyAdapter.isSelectItem()) {
                    ToastUtils.showToast(this, "请选中要删除的照片！");
                    return;
                } else {
                    // The ids come from the adapter's checked rows. The list refreshes only when
                    // the presenter reports success, in onDelHistorySuccess.
                    Map<String, Object> map = new HashMap<>();
                    map.put("ids", historyAdapter.setRemoveItems());
                    presenter.delUserEffectLog(map);
                }
                break;
        }
    }


    /**
     * Requests page 0 with a page size of 20000, so one call fetches up to 20000 records at once.
     * It is called on start and after each delete.
     */
    public void onHistoryData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 0);
        map.put("pageSize", 20000);
        presenter.getConFigByType(map);
    }

    @Override
    public void onCommonFailed(String code, String msg) {
        // Joins the code and message with two dashes, so code 500 and message busy appear as
        // 500--busy.
        ToastUtils.showToast(this, code + "--" + msg);
    }

    /**
     * Errors are not shown to the user here.
     */
    @Override
    public void onCommonError(String msg) {

    }

    @Override
    public void onTextSuccess(List<ImgEffectSkuVosBean> data) {

    }

    @Override
    public void onEditSuccess(MakeBean data) {

    }

    @Override
    public void onDetailSuccess(DeatilBean data) {


    }

    @Override
    public void onIntroDucTionSuccess(List<IntroDucTionBean> data) {

    }

    @Override
    public void onHistorySuccess(HistoryBean data) {
        Logger.d("history:" + GsonUtils.toJson(data));
        // Each response builds a new adapter, dropping any selection held by the previous one, so
        // the select-all state starts cleared too.
        historyAdapter = new HistoryAdapter(data.getRecords());
        isSelectAll = false;
        iv_his_select.setImageResource(R.mipmap.no_selected);
        // The layout manager is set again on every response, along with the adapter.
        recycler_history.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_history.setAdapter(historyAdapter);
        // Reapplying type keeps the new adapter in manage mode when a reload happens during
        // managing.
        historyAdapter.setEditMode(type);
        historyAdapter.setItemSelectedCallBack(new HistoryAdapter.ItemSelectedCallBack() {
            @Override
            public void onSelect() {
                // Runs when a row's checked state changes. Only the icon follows whether every row
                // is checked; isSelectAll keeps its value from the last button tap.
                if (historyAdapter.isSelectItemALl()) {
                    iv_his_select.setImageResource(R.mipmap.vip_select);
                } else {
                    iv_his_select.setImageResource(R.mipmap.no_selected);
                }
            }
        });
    }


    @Override
    public void onDelHistorySuccess(Object data) {
        ToastUtils.showToast(this, "删除成功！");
        // Reloading builds a new adapter, which clears the selection and resets the select-all
        // icon.
        onHistoryData();
    }
}
