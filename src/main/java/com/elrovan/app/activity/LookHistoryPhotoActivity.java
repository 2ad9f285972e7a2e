/*
 * Shows a large preview of a processed photo and two rounded thumbnails, and swaps the preview
 * when a thumbnail is tapped. Both image addresses are read from SPUtils under the keys
 * effectImgNew and effectImgOld, so they must be stored before this screen opens. Tapping a
 * thumbnail loads its image into the large view and moves the highlight colour and background to
 * that thumbnail.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;
import com.elrovan.app.utils.GlideUtils;

public class LookHistoryPhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;
    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_old)
    TextView tv_old;
    @BindView(R.id.iv_big_img)
    ImageView iv_big_img;
    @BindView(R.id.iv_old_img)
    ImageView iv_old_img;
    @BindView(R.id.iv_new_img)
    ImageView iv_new_img;

    /**
     * Address of the image shown first in the large view; it is read once in initViews.
     */
    String effectImgNew;
    String effectImgOld;
    boolean isSelect = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initViews() {
        toolbar_name.setText("图片查看");
        ll_left_back.setOnClickListener(this);
        iv_old_img.setOnClickListener(this);
        iv_new_img.setOnClickListener(this);
        effectImgNew = SPUtils.getInstance().getString("effectImgNew");
        effectImgOld = SPUtils.getInstance().getString("effectImgOld");
        GlideUtils.loadRoundCircleImage(this,effectImgNew,iv_new_img,30);
        // The first preview loads without rounding. Later taps reload it with a corner radius of
        // 30, like the thumbnails.
        GlideUtils.loadImage(this,effectImgNew,iv_big_img);
        GlideUtils.loadRoundCircleImage(this,effectImgOld,iv_old_img,30);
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
            case R.id.iv_new_img:
                GlideUtils.loadRoundCircleImage(this,effectImgNew,iv_big_img,30);
                // isSelect records the thumbnail tapped last (true for the new one); it takes the
                // highlight and the selected background from the other.
                isSelect = true;
                tv_new.setTextColor(getResources().getColor(R.color.color_FB2C5E));
                tv_old.setTextColor(getResources().getColor(R.color.color_333333));
                iv_new_img.setBackgroundResource(R.drawable.ll_selected_bg);
                // Clearing the other thumbnail's background keeps only one thumbnail highlighted
                // at a time.
                iv_old_img.setBackground(null);
                break;
            case R.id.iv_old_img:
                GlideUtils.loadRoundCircleImage(this,effectImgOld,iv_big_img,30);
                isSelect = false;
                tv_old.setTextColor(getResources().getColor(R.color.color_FB2C5E));
                tv_new.setTextColor(getResources().getColor(R.color.color_333333));
                iv_old_img.setBackgroundResource(R.drawable.ll_selected_bg);
                iv_new_img.setBackground(null);
                break;
        }
    }
}
