/*
 * Shows two photo slots and an OK button in one dialog; a single onClick routes each tap by view
 * id to the matching listener method. Slot taps leave the dialog open, so the caller can pick a
 * picture and return its path through SetImage1 or SetImage2; only OK dismisses. The listener
 * comes in at construction and may be null, in which case slot taps do nothing.
 */
package com.elrovan.app.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elrovan.app.R;

import java.io.File;

/**
 * The two-photo dialog: tapping slot 1 or 2 calls onOne / onTwo (the caller opens the picker and
 * stays under this dialog); SetImage1 / SetImage2 show the picked paths; OK calls onOK and
 * closes.
 */
public class CustomUpdateDialog extends Dialog implements View.OnClickListener {
    ImageView iv_one;
    ImageView iv_two;
    OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onOne();

        void onTwo();

        void onOK();
    }

    public CustomUpdateDialog(Context context, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.onDialogClickListener = onDialogClickListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_update);
        iv_one = findViewById(R.id.iv_photo_one);
        iv_two = findViewById(R.id.iv_photo_two);
        findViewById(R.id.ll_photo_one).setOnClickListener(this);
        findViewById(R.id.ll_photo_two).setOnClickListener(this);
        findViewById(R.id.tv_two_ok).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void SetImage1(String path) {
        showImage(path, iv_one);
    }

    public void SetImage2(String path) {
        showImage(path, iv_two);
    }

    private void showImage(String path, ImageView imageView) {
        // A null or empty path clears the slot, which lets a caller reset an earlier picture.
        if (TextUtils.isEmpty(path)) {
            imageView.setImageDrawable(null);
            return;
        }
        // Glide decodes the file off the main thread and binds the result to this ImageView, with
        // the load tied to the dialog's context.
        Glide.with(getContext()).load(new File(path)).into(imageView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_photo_one) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onOne();
            }
        } else if (id == R.id.ll_photo_two) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onTwo();
            }
        } else if (id == R.id.tv_two_ok) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onOK();
            }
            // OK dismisses even when no listener is set, unlike the slot taps above.
            dismiss();
        }
    }
}
