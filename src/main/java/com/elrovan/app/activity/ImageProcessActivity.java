/*
 * Screen with only a layout: no presenter, no view setup and no data loading.
 */
package com.elrovan.app.activity;

import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;

public class ImageProcessActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, and nothing in this class calls one.
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_image_process;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }
}
