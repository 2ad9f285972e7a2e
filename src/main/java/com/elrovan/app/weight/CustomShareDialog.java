package com.elrovan.app.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elrovan.app.R;

/**
 * Shares the app: show() hands the app's name to the system share sheet (a chooser over
 * ACTION_SEND text/plain), which is the dialog the user sees. No window of its own.
 */
public class CustomShareDialog {
    Context context;

    public CustomShareDialog(Context context) {
        this.context = context;
    }

    public void show() {
        String appName = context.getString(R.string.app_name);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        send.putExtra(Intent.EXTRA_TEXT, appName);
        Intent chooser = Intent.createChooser(send, "分享到");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
