/*
 * Builds a prompt-entry dialog. The constructor takes sample texts from the first group's sku
 * list, adds one tappable row for each non-empty name and hides the sample heading when no row was
 * added. The sample rows and the OK button both act on the shared et_prompt field, and OK trims
 * its text before passing it on. The listener is fixed at construction and may be null, in which
 * case OK only closes the dialog.
 */
package com.elrovan.app.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elrovan.app.R;
import com.elrovan.app.bean.fixImage.ImgEffectSkuVosBean;

import java.util.List;

/**
 * The prompt dialog: a text field, the sample prompts of the list's first group as rows (a tap
 * puts that text into the field) and OK, which hands the text to onOK and closes. The list may be
 * null or empty: then there are no samples.
 */
public class CustomTextDialog extends Dialog {
    EditText et_prompt;
    LinearLayout ll_samples;
    OnDialogClickListener onDialogClickListener;

    public interface OnDialogClickListener {
        void onOK(String msg);
    }

    public CustomTextDialog(Context context, OnDialogClickListener onDialogClickListener, List<ImgEffectSkuVosBean> list) {
        super(context);
        this.onDialogClickListener = onDialogClickListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_text);
        et_prompt = findViewById(R.id.et_text_prompt);
        ll_samples = findViewById(R.id.ll_text_samples);
        TextView tv_sample_title = findViewById(R.id.tv_text_sample_title);

        List<ImgEffectSkuVosBean> samples = null;
        // Only list.get(0) is read, so later groups are ignored. A null or empty list, or a null
        // first entry, leaves samples null.
        if (list != null && !list.isEmpty() && list.get(0) != null) {
            samples = list.get(0).getImgEffectSkuVos();
        }
        if (samples != null) {
            for (ImgEffectSkuVosBean bean : samples) {
                // Null entries and names that are null or empty are skipped, so there can be fewer
                // rows than entries.
                if (bean != null && !TextUtils.isEmpty(bean.getSkuName())) {
                    addSample(context, bean.getSkuName());
                }
            }
        }
        // This is decided after the loop because only the rows actually added count; e.g. three
        // entries that all have empty names give zero rows and a hidden heading.
        tv_sample_title.setVisibility(ll_samples.getChildCount() == 0 ? View.GONE : View.VISIBLE);

        findViewById(R.id.tv_text_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a field holding only spaces is passed as an empty
                // string.
                String text = et_prompt.getText().toString().trim();
                if (CustomTextDialog.this.onDialogClickListener != null) {
                    CustomTextDialog.this.onDialogClickListener.onOK(text);
                }
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            window.setLayout((int) (dm.widthPixels * 0.85f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addSample(Context context, final String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        tv.setPadding(0, padding, 0, padding);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_prompt.setText(text);
                // Puts the cursor at the end of the inserted text, so further typing appends to
                // it.
                et_prompt.setSelection(et_prompt.getText().length());
            }
        });
        // Each row fills the list's width and wraps its height, with 8 dp padding above and below.
        ll_samples.addView(tv, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
