/*
 * Connects BindPhoneActivity's view fields to the views in its layout, and clears them later. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup throws if the id is absent or the view has another class,
 * so the layout must contain all ten ids with matching types. unbind nulls every field and may run
 * once. A second call throws IllegalStateException because target is already null.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {

  /**
   * Set at construction and cleared by unbind. Whether it is null marks whether the bindings are
   * still live.
   */
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the view is missing or of the
    // wrong type.
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", EditText.class);
    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tx_user_proxy = Utils.findRequiredViewAsType(source, R.id.tx_user_proxy, "field 'tx_user_proxy'", TextView.class);
    target.ll_code_time = Utils.findRequiredViewAsType(source, R.id.ll_code_time, "field 'll_code_time'", LinearLayout.class);
    target.ll_bind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'll_bind'", LinearLayout.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_colse = Utils.findRequiredViewAsType(source, R.id.ll_colse, "field 'll_colse'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.code_time = Utils.findRequiredViewAsType(source, R.id.code_time, "field 'code_time'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_phone = null;
    target.phone_code = null;
    target.iv_select = null;
    target.tx_user_proxy = null;
    target.ll_code_time = null;
    target.ll_bind = null;
    target.ll_left_back = null;
    target.ll_colse = null;
    target.toolbar_name = null;
    target.code_time = null;
  }
}
