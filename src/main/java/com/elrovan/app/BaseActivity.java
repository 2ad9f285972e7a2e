/*
 * Base for the app's screens that fixes the order of setup. onCreate inflates the layout id from
 * initContentView, makes the status bar transparent, builds the presenter from createPresenter and
 * attaches this view when one is given, binds annotated view fields with ButterKnife, then calls
 * initViews followed by initData. onDestroy undoes the attachment and the binding. Subclasses can
 * rely on bound views in initViews, and on the presenter in initData when createPresenter returned
 * one.
 */
package com.elrovan.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elrovan.app.mvp.presenter.BasePresenter;
import com.elrovan.app.mvp.view.IBaseView;

/**
 * Activity基类
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements IBaseView {


    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it to clear the
     * bound view fields.
     */
    private Unbinder unbinder;
    //是否显示头部toolbar
    private boolean isShowTitle = true;
    //是否显示状态栏
    private boolean isShowStatusBar = true;


    //管理生命周期的presenter
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife looks the annotated views up
        // in this content.
        setContentView(initContentView());
        fullScreen(this);
        presenter = createPresenter();
        if (presenter != null) {
            //绑定view
            presenter.attachView(this);
        }
        //绑定view
        unbinder = ButterKnife.bind(this);
        //初始化View
        initViews();
        //初始化数据
        initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, and each time replaces the window background
        // with a new white drawable.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @SuppressLint("WrongConstant")
    private void fullScreen(Activity activity) {
        // Below API 19 nothing changes; from 21 the status bar is made transparent and content is
        // laid out beneath it with the light-status-bar flag, while 19 and 20 fall back to the
        // translucent-status window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //内容延伸到状态栏下方，状态栏图标使用深色
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(option);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when createPresenter returned none, so it is checked before
        // detaching.
        if (presenter != null) {
            //解除绑定view
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 设置是否显示状态栏
     */
    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    /**
     * 创建对应的presenter，可能会没有presenter，所以返回值可以为空
     */
    @Nullable
    protected abstract T createPresenter();

    /**
     * 初始化contentView的id，必须实现
     */
    protected abstract int initContentView();

    /**
     * 初始化View相关
     */
    protected abstract void initViews();

    /**
     * 初始化要请求的网络数据
     */
    protected abstract void initData();


    public void showInput(final EditText editText) {
        // Focus is requested first so the keyboard that opens targets this field.
        editText.requestFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor view yet; then there is no
        // window token to hide the keyboard from, and the call is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
