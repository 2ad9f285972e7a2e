/*
 * Connects AboutActivity's annotated view fields to views in its layout. The constructor looks up
 * each view by id, either under a given root or the window's decor view, casts it and assigns it
 * to the package-visible field. unbind detaches the target and nulls every field, so it can run
 * only once.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately with a message naming the field if the id is missing or the
    // view has a different type.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_yhxy = Utils.findRequiredViewAsType(source, R.id.ll_yhxy, "field 'll_yhxy'", LinearLayout.class);
    target.ll_yszc = Utils.findRequiredViewAsType(source, R.id.ll_yszc, "field 'll_yszc'", LinearLayout.class);
    target.ll_clean = Utils.findRequiredViewAsType(source, R.id.ll_clean, "field 'll_clean'", LinearLayout.class);
    target.ll_check_version = Utils.findRequiredViewAsType(source, R.id.ll_check_version, "field 'll_check_version'", LinearLayout.class);
    target.ll_del_account = Utils.findRequiredViewAsType(source, R.id.ll_del_account, "field 'll_del_account'", LinearLayout.class);
    target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // The target is cleared first, so a second call throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_back = null;
    target.ll_yhxy = null;
    target.ll_yszc = null;
    target.ll_clean = null;
    target.ll_check_version = null;
    target.ll_del_account = null;
    target.tv_clean = null;
    target.tv_version = null;
    target.toolbar_name = null;
  }
}
