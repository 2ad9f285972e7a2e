/*
 * Butter Knife view binding for PersonalActivity. The constructor looks up each of the sixteen
 * annotated views by id under a root view, checks its type and assigns it to the matching activity
 * field; unbind releases them again. Only views are assigned here, and the activity sets its own
 * click listeners. The binding holds the activity as target until unbind, which may run only once.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

/**
 * 个人信息
 * */

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already used up.
   */
  private PersonalActivity target;

  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as root so every view in the content layout can be found; the
    // layout must already be set, or the lookups have nothing to find.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the description string, which the library puts into its error
    // when a required view is missing or has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_personal, "field 'recyclerView'", RecyclerView.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_CustomerService = Utils.findRequiredViewAsType(source, R.id.ll_CustomerService, "field 'll_CustomerService'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'",LinearLayout.class);
    target.ll_bind_phone = Utils.findRequiredViewAsType(source, R.id.ll_bind_phone, "field 'll_bind_phone'",LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'",LinearLayout.class);
    target.ll_introDuction = Utils.findRequiredViewAsType(source, R.id.ll_introDuction, "field 'll_introDuction'",LinearLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'",LinearLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'",LinearLayout.class);
    target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'",ImageView.class);
    target.img_no_vip = Utils.findRequiredViewAsType(source, R.id.img_no_vip, "field 'img_no_vip'",ImageView.class);
    // The id is img_isvip while the field is img_isVip; the lookup goes by the id, not by the
    // field name.
    target.img_isVip = Utils.findRequiredViewAsType(source, R.id.img_isvip, "field 'img_isVip'",ImageView.class);
    target.header_imgVip = Utils.findRequiredViewAsType(source, R.id.header_imgVip, "field 'header_imgVip'",ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'",TextView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'",TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'",TextView.class);
  }

  @Override
  public void unbind() {
    PersonalActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.recyclerView = null;
    target.ll_left_back = null;
    target.ll_CustomerService = null;
    target.ll_history = null;
    target.ll_bind_phone = null;
    target.ll_about = null;
    target.ll_introDuction = null;
    target.ll_share = null;
    target.linearLayout1 = null;
    target.user_img = null;
    target.img_no_vip = null;
    target.img_isVip = null;
    target.header_imgVip = null;
    target.user_name = null;
    target.user_vip = null;
    target.tv_account = null;
  }
}
