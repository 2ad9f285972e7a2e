/*
 * Binds CustomerServiceActivity's title, back button, online icon, online row and call row,
 * looking them up under the window's decor view or a given root. A missing id or a view of another
 * class makes construction throw. unbind nulls all five fields once.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {

  /**
   * Non-null only between construction and the first unbind call.
   */
  private CustomerServiceActivity target;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.iv_online = Utils.findRequiredViewAsType(source, R.id.iv_online, "field 'iv_online'", ImageView.class);
    target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
    target.ll_call = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'll_call'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call throws here
    // instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_name = null;
    target.ll_left_back = null;
    target.iv_online = null;
    target.ll_online = null;
    target.ll_call = null;
  }
}
