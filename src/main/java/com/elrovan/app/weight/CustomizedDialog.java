package com.elrovan.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrovan.app.R;
import com.elrovan.app.activity.BindPhoneActivity;

/**
 * A general two-button dialog: title, message, left and right buttons.
 * <ul>
 * <li>setSingleBtn(true) hides the left button, leaving only the right one.</li>
 * <li>setColor(true) (the default) draws the right button in the accent colour; false draws both
 * buttons in the plain look.</li>
 * <li>setType(0) centres the message (short notices); any other value (the default, 1) aligns it
 * to the start, for long texts such as agreements.</li>
 * <li>setClose(true) shows a close mark beside the title that just dismisses the dialog.</li>
 * </ul>
 * A button with no listener set just dismisses the dialog. The back key does not close it, except
 * for the two static helpers' dialogs.
 */
public class CustomizedDialog extends Dialog implements View.OnClickListener {
    TextView tv_title;
    TextView tv_close;
    TextView tv_message;
    TextView tv_left;
    TextView tv_right;

    OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onRightClick();

        void onLeftClick();
    }

    public CustomizedDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_customized);
        tv_title = findViewById(R.id.tv_dialog_title);
        tv_close = findViewById(R.id.tv_dialog_close);
        tv_message = findViewById(R.id.tv_dialog_message);
        tv_left = findViewById(R.id.tv_dialog_left);
        tv_right = findViewById(R.id.tv_dialog_right);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        // A choice is expected (the agreement on first launch must be agreed or declined), so
        // neither the back key nor a touch outside closes it; the notices below allow both.
        setCancelable(false);
        setType(1);
        setColor(true);
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Kept for the callers that call it before a static helper; each call gives a new dialog.
     */
    public static CustomizedDialog getInstance(Context context) {
        return new CustomizedDialog(context);
    }

    /**
     * Shows a dialog whose right button opens BindPhoneActivity (changing the bound phone) and whose
     * left button closes it. The last argument asks for the right button only.
     */
    public static CustomizedDialog initCustomDialogNew(final Context context, String title, String msg,
                                                       String rightMsg, String leftMsg, boolean singleBtn) {
        final CustomizedDialog dialog = new CustomizedDialog(context);
        dialog.setSingleBtn(singleBtn);
        dialog.setType(0);
        dialog.setTitleMsg(title);
        dialog.setWarningMsg(msg);
        dialog.setRightBtnMsg(rightMsg);
        dialog.setLeftBtnMsg(leftMsg);
        dialog.setCancelable(true);
        dialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                Intent intent = new Intent(context, BindPhoneActivity.class);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Shows a one-button notice; the button closes it.
     */
    public static CustomizedDialog initCustomDiaPay(Context context, String title, String msg, String btnMsg) {
        CustomizedDialog dialog = new CustomizedDialog(context);
        dialog.setSingleBtn(true);
        dialog.setTitleMsg(title);
        dialog.setWarningMsg(msg);
        dialog.setRightBtnMsg(btnMsg);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    public CustomizedDialog setSingleBtn(boolean singleBtn) {
        tv_left.setVisibility(singleBtn ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomizedDialog setColor(boolean color) {
        if (color) {
            tv_right.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FB2C5E));
            tv_right.setTextColor(Color.WHITE);
        } else {
            tv_right.setBackgroundColor(Color.WHITE);
            tv_right.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        }
        return this;
    }

    public CustomizedDialog setType(int type) {
        tv_message.setGravity(type == 0 ? Gravity.CENTER : Gravity.START);
        return this;
    }

    public CustomizedDialog setClose(boolean close) {
        tv_close.setVisibility(close ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomizedDialog setTitleMsg(String title) {
        tv_title.setText(title);
        return this;
    }

    public CustomizedDialog setWarningMsg(String msg) {
        tv_message.setText(msg);
        return this;
    }

    public CustomizedDialog setRightBtnMsg(String msg) {
        tv_right.setText(msg);
        return this;
    }

    public CustomizedDialog setLeftBtnMsg(String msg) {
        tv_left.setText(msg);
        return this;
    }

    public CustomizedDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_dialog_right) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onRightClick();
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_left) {
            if (onDialogClickListener != null) {
                onDialogClickListener.onLeftClick();
            } else {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_close) {
            dismiss();
        }
    }
}
