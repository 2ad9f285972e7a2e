/*
 * Shows a confirmation dialog with the caller's message and two buttons that share one click
 * handler. Confirm runs the listener, if one was set, before dismissing; cancel only dismisses.
 * The window is 85% of the screen width and as tall as its content.
 */
package com.elrovan.app.weight;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrovan.app.R;

/**
 * Asks to confirm removing the account: the given warning, cancel (just closes) and confirm
 * (calls onConfirmClick, then closes).
 */
public class OutLogDialog extends Dialog implements View.OnClickListener {
    OnConfirmClickListener onConfirmClickListener;

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public OutLogDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_out_log);
        TextView tv_message = findViewById(R.id.tv_out_log_message);
        // The message is set only here; no setter changes it later.
        tv_message.setText(message);
        findViewById(R.id.tv_out_log_cancel).setOnClickListener(this);
        findViewById(R.id.tv_out_log_confirm).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss afterwards, so with no listener set, confirm behaves like cancel.
        if (v.getId() == R.id.tv_out_log_confirm && onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick();
        }
        dismiss();
    }
}
