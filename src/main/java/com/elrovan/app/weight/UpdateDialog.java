package com.elrovan.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrovan.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The new-version dialog, one per activity (getInstance). The right button ("立即更新") swaps the
 * buttons for a progress bar with percent text and calls onRightClick, which starts the download;
 * setProgress / setTv_progress report it and setHideShow, when the download is done, brings the
 * buttons back in place of the progress. A forced update (setSingleBtn(true)) has no "later" button
 * and cannot be cancelled.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private static final Map<Activity, UpdateDialog> instances = new HashMap<>();

    TextView tv_version;
    TextView tv_content;
    LinearLayout ll_progress;
    ProgressBar pb_update;
    TextView tv_progress;
    LinearLayout ll_btn;
    TextView tv_left;
    TextView tv_right;

    OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }

    public static UpdateDialog getInstance(Activity activity) {
        // Forgets the dialogs of activities that are gone, so they are not kept alive here.
        Iterator<Activity> iterator = instances.keySet().iterator();
        while (iterator.hasNext()) {
            Activity key = iterator.next();
            if (key != activity && key.isDestroyed()) {
                iterator.remove();
            }
        }
        UpdateDialog dialog = instances.get(activity);
        if (dialog == null) {
            dialog = new UpdateDialog(activity);
            instances.put(activity, dialog);
        }
        return dialog;
    }

    private UpdateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        tv_version = findViewById(R.id.tv_update_version);
        tv_content = findViewById(R.id.tv_update_content);
        ll_progress = findViewById(R.id.ll_update_progress);
        pb_update = findViewById(R.id.pb_update);
        tv_progress = findViewById(R.id.tv_update_progress);
        ll_btn = findViewById(R.id.ll_update_btn);
        tv_left = findViewById(R.id.tv_update_left);
        tv_right = findViewById(R.id.tv_update_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setSingleBtn(boolean singleBtn) {
        tv_left.setVisibility(singleBtn ? View.GONE : View.VISIBLE);
        setCancelable(!singleBtn);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setVersion(String version) {
        tv_version.setText(version);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setProgress(int progress) {
        pb_update.setProgress(progress);
    }

    public void setTv_progress(int progress) {
        tv_progress.setText(progress + "%");
    }

    /**
     * Download done: hides the progress and shows the buttons again.
     */
    public void setHideShow() {
        ll_progress.setVisibility(View.GONE);
        ll_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_update_right) {
            pb_update.setProgress(0);
            tv_progress.setText("0%");
            ll_btn.setVisibility(View.GONE);
            ll_progress.setVisibility(View.VISIBLE);
            if (onDialogClickListener != null) {
                onDialogClickListener.onRightClick();
            }
        } else if (id == R.id.tv_update_left) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onLeftClick();
            } else {
                dismiss();
            }
        }
    }
}
