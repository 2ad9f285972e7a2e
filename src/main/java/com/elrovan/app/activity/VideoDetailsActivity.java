/*
 * Plays one video whose path arrives as the "VideoUrl" intent extra, with a MediaController for
 * on-screen controls and a back button that closes the screen. There is no presenter, so
 * createPresenter returns null and initData does nothing.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.elrovan.app.BaseActivity;
import com.elrovan.app.R;
import com.elrovan.app.mvp.presenter.BasePresenter;

/**
 *
 * 类描述：详情页
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_left_back)
    LinearLayout ll_left_back;
    @BindView(R.id.toolbar_name)
    TextView toolbar_name;

    @BindView(R.id.v_video)
    VideoView v_video;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("VideoUrl");
        toolbar_name.setText("照片修复");
        ll_left_back.setOnClickListener(this);
        MediaController mediaController = new MediaController(this);
        v_video.setMediaController(mediaController);
        v_video.setVideoPath(url);
        // start is called straight after setVideoPath; VideoView holds playback until the source
        // is prepared, then begins.
        v_video.start();
        v_video.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping playback releases the video's player, and nulling the field turns any later
        // pass through here into a no-op.
        if (v_video != null) {
            v_video.stopPlayback();
            v_video = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_left_back) {
            finish();
        }
    }
}
