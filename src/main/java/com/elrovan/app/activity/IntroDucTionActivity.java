/*
 * Shows a two-column grid of guide entries and opens a video screen for the tapped entry. initData
 * asks the presenter for the entries, onIntroDucTionSuccess stores them, and onGetData builds the
 * adapter. The item click then hands that entry's introduction URL to VideoDetailsActivity. The
 * presenter and callback interface are shared with the history screen, so most callbacks here are
 * left empty.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.adapter.IntroDucTionAdapter;
import com.elrovan.app.bean.DeatilBean;
import com.elrovan.app.bean.HistoryBean;
import com.elrovan.app.bean.IntroDucTionBean;
import com.elrovan.app.bean.MakeBean;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;
import com.elrovan.app.mvp.presenter.HistoryPresenter;
import com.elrovan.app.mvp.view.IHistoryView;

import java.util.List;

//使用攻略大全
public class IntroDucTionActivity extends BaseActivity<HistoryPresenter> implements IHistoryView, View.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    /**
     * Rebuilt by onGetData on each successful response; null before the first one.
     */
    public IntroDucTionAdapter introDucTionAdapter;
    /**
     * Last list received from the presenter, read by onGetData when it builds the adapter.
     */
    public List<IntroDucTionBean> introDucTionBeanList;

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ntroduction;
    }

    @Override
    protected void initViews() {
        toolbar_name.setText("使用攻略大全");
        ll_left_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        presenter.getIntroduction();
    }

    public void onGetData() {
        introDucTionAdapter = new IntroDucTionAdapter(introDucTionBeanList);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(introDucTionAdapter);
        introDucTionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the entry from the adapter's own data at the tapped position.
                IntroDucTionBean introDucTionBean = (IntroDucTionBean) adapter.getData().get(position);
                Intent intent = new Intent(IntroDucTionActivity.this, VideoDetailsActivity.class);
                // The URL is passed as an intent extra named VideoUrl, and the receiving screen
                // must read that same key.
                intent.putExtra("VideoUrl", introDucTionBean.getIntroductionUrl());
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left_back:
                finish();
                break;
        }
    }

    /**
     * Failures and errors are ignored here, so a failed load leaves the screen without a list and
     * shows no message.
     */
    @Override
    public void onCommonFailed(String code, String msg) {

    }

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
        Logger.d("success--" + GsonUtils.toJson(data));
        // The list is stored first because onGetData reads it from the field.
        introDucTionBeanList = data;
        onGetData();
    }

    @Override
    public void onHistorySuccess(HistoryBean data) {

    }

    @Override
    public void onDelHistorySuccess(Object data) {

    }
}
