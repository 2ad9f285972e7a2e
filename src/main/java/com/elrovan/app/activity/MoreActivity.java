/*
 * Loads a list of entries from the presenter and shows them in a vertical list with a back button.
 * initData requests the banner type list with position set to 1, onMoreSuccess stores the result,
 * and onGetData builds a new adapter from it.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.MoreAdapter;
import com.elrovan.app.bean.MoreBean;
import com.elrovan.app.mvp.presenter.MorePresenter;
import com.elrovan.app.mvp.view.IMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreActivity extends BaseActivity<MorePresenter> implements IMoreView, View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_left_back)
    LinearLayout back;

    /**
     * Holds the latest response; read by onGetData.
     */
    private List<MoreBean> moreBeanList;
    /**
     * Replaced on each successful response.
     */
    private MoreAdapter moreAdapter;

    @Override
    protected MorePresenter createPresenter() {
        return new MorePresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // Position 1 is the only parameter the request sends.
        map.put("position", 1);
        presenter.getBannerTypeList(map);
    }

    public void onGetData() {
        moreAdapter = new MoreAdapter(moreBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(moreAdapter);
    }

    /**
     * Failures and errors are silent, so a failed first load leaves the list without an adapter.
     */
    @Override
    public void onCommonFailed(String code, String msg) {

    }

    @Override
    public void onCommonError(String msg) {

    }

    @Override
    public void onMoreSuccess(List<MoreBean> data) {
        // Stored first because onGetData builds the adapter from the field.
        moreBeanList = data;
        onGetData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
        }
    }
}
