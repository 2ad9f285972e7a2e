/*
 * Binds CommActivity's back button, title and WebView from the window's decor view or a given
 * root, and throws if any id is missing or has another type. unbind clears the three fields and
 * throws IllegalStateException if it is called again.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class CommActivity_ViewBinding implements Unbinder {

  private CommActivity target;

  public CommActivity_ViewBinding(CommActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommActivity_ViewBinding(CommActivity target, View source) {
    this.target = target;

    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  public void unbind() {
    CommActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_back = null;
    target.toolbar_name = null;
    target.web_view = null;
  }
}
