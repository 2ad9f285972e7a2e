package com.elrovan.app.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.elrovan.app.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A plain loading dialog ("加载中..."), one per activity through getInstance; Clear dismisses and
 * forgets the one of an activity (callers do it in onDestroy).
 */
public class CustomProgressDialog extends Dialog {
    private static final Map<Activity, CustomProgressDialog> instances = new HashMap<>();

    private CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
    }

    public static CustomProgressDialog getInstance(Activity activity) {
        // Forgets the dialogs of activities that are gone, so they are not kept alive here.
        Iterator<Activity> iterator = instances.keySet().iterator();
        while (iterator.hasNext()) {
            Activity key = iterator.next();
            if (key != activity && key.isDestroyed()) {
                iterator.remove();
            }
        }
        CustomProgressDialog dialog = instances.get(activity);
        if (dialog == null) {
            dialog = new CustomProgressDialog(activity);
            instances.put(activity, dialog);
        }
        return dialog;
    }

    public static void Clear(Activity activity) {
        CustomProgressDialog dialog = instances.remove(activity);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
