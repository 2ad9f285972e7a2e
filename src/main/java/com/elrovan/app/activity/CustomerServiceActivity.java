/*
 * Contact screen where the online icon, the online row and the call row all open the phone dialer
 * with one fixed number, and the back button closes the screen. It has no presenter and loads no
 * data.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;

public class CustomerServiceActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.ll_online)
    LinearLayout ll_online;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @Override
    protected int initContentView() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        toolbar_name.setText("联系客服");
        ll_left_back.setOnClickListener(this);
        ll_online.setOnClickListener(this);
        iv_online.setOnClickListener(this);
        ll_call.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_left_back:
                finish();
                break;
            // The two online views fall through to the same dial path as the call row, so every
            // contact option ends in the dialer.
            case R.id.ll_online:
            case R.id.iv_online:
            case R.id.ll_call:
                phoneCall();
                break;
        }
    }
    /**
     * ACTION_DIAL only fills in the number and waits for the user to press call, so no call
     * permission is needed. startActivity throws ActivityNotFoundException where no app handles
     * dialing.
     */
    private void phoneCall() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "000-12345678"));
        startActivity(intent);
    }
}
