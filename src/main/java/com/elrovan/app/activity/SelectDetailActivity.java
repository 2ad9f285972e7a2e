/*
 * Confirmation screen for one picked photo. It previews the file named by the "photo_path" extra,
 * and its next button stays half transparent and unclickable until the select row is toggled on.
 * Next then either stores the path in CommSingleton's first or second slot, chosen by getTypeP, or
 * opens EditActivity with the path, and in every case it closes this screen. No presenter is used.
 */
package com.elrovan.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;
import com.elrovan.app.utils.CommSingleton;
import com.elrovan.app.utils.GlideUtils;

import java.io.File;

//照片选择详情
public class SelectDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_look_img)
    ImageView iv_look_img;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    /**
     * Starts false, which matches the disabled next button set up in initViews; each tap on the
     * select row flips it.
     */
    boolean isSelect;
    String photo_path;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_fix_detail;
    }

    @Override
    protected void initViews() {
        // The extra must be present, because a null path makes the File constructor throw.
        photo_path = getIntent().getStringExtra("photo_path");
        GlideUtils.loadImage(this, Uri.fromFile(new File(photo_path)), iv_look_img);
        toolbar_name.setVisibility(View.INVISIBLE);
        ll_next.setVisibility(View.VISIBLE);
        ll_right.setVisibility(View.GONE);
        ll_left_back.setOnClickListener(this);
        ll_next.setOnClickListener(this);
        ll_select.setOnClickListener(this);
        ll_next.setAlpha(0.5f);
        // The listener attached a few lines earlier is removed again, so next starts inert; only
        // toggling select on restores it.
        ll_next.setOnClickListener(null);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_left_back:
                finish();
                break;
            case R.id.ll_next:
                // For example, with typeP 2 the path goes to setPath2 and no new screen opens; any
                // value other than 1 or 2 opens EditActivity with the path instead.
                if (CommSingleton.getInstance().getTypeP() == 1){
                    CommSingleton.getInstance().setPath1(photo_path);
                }else if (CommSingleton.getInstance().getTypeP() == 2){
                    CommSingleton.getInstance().setPath2(photo_path);
                }else {
                    Intent intent = new Intent(this, EditActivity.class);
                    intent.putExtra("photo_path",photo_path);
                    ActivityUtils.startActivity(intent);
                }
                finish();
                break;
            case  R.id.ll_select:
                isSelect = !isSelect;
                if (isSelect){
                    ll_next.setAlpha(50);
                    ll_next.setOnClickListener(this);
                    iv_select.setImageResource(R.mipmap.vip_select);
                }else {
                    // Toggling off restores the starting state: the plain icon, half alpha and no
                    // listener on next.
                    iv_select.setImageResource(R.mipmap.norm_sure);
                    ll_next.setAlpha(0.5f);
                    ll_next.setOnClickListener(null);
                }
                break;
        }
    }
}
