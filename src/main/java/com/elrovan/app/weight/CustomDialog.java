/*
 * Builds the agreement dialog once, at construction: it reads the stored text from MmKvUtils and
 * shows it as HTML with tappable links, or a placeholder when blank, then sizes the window. One
 * onClick serves both buttons, so the listener must be set before the user taps agree; the text is
 * not reloaded later.
 */
package com.elrovan.app.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrovan.app.R;
import com.elrovan.app.utils.MmKvUtils;

/**
 * The membership agreement: the text kept under MmKvUtils "hyxy" (HTML allowed), disagree and
 * agree. Agree calls onRightClick and closes; disagree, or agree with no listener, just closes.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    TextView tv_content;
    OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onRightClick();
    }

    public CustomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tv_content = findViewById(R.id.tv_custom_content);
        findViewById(R.id.tv_custom_disagree).setOnClickListener(this);
        findViewById(R.id.tv_custom_agree).setOnClickListener(this);
        // An absent or null value becomes an empty string, and text of only whitespace also gets
        // the placeholder.
        Object text = MmKvUtils.get("hyxy", "");
        String hyxy = text == null ? "" : String.valueOf(text);
        if (hyxy.trim().isEmpty()) {
            tv_content.setText("暂无会员协议内容");
        } else {
            tv_content.setText(Html.fromHtml(hyxy, Html.FROM_HTML_MODE_LEGACY));
            // Makes the links in the HTML respond to taps.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The window is 85% of the screen width, e.g. 918 px on a 1080 px screen, and as tall
            // as its content.
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_custom_agree && onDialogClickListener != null) {
            onDialogClickListener.onRightClick();
        }
        dismiss();
    }
}
