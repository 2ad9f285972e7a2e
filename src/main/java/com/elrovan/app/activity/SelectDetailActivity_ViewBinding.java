/*
 * Butter Knife view binding for SelectDetailActivity. The constructor finds the seven annotated
 * views by id under the root view and assigns them to the activity's fields with type checks, and
 * unbind nulls them so the activity no longer holds its views.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

/**
 * 操作确认页
 * */
public class SelectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards.
   */
  private SelectDetailActivity target;

  public SelectDetailActivity_ViewBinding(SelectDetailActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDetailActivity_ViewBinding(SelectDetailActivity target, View source) {
    this.target = target;

    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'",LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'",LinearLayout.class);
    target.ll_next = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'll_next'",LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'",LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'",TextView.class);
    target.iv_look_img = Utils.findRequiredViewAsType(source, R.id.iv_look_img, "field 'iv_look_img'",ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'",ImageView.class);
  }

  @Override
  public void unbind() {
    SelectDetailActivity target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_back = null;
    target.ll_right = null;
    target.ll_next = null;
    target.ll_select = null;
    target.toolbar_name = null;
    target.iv_look_img = null;
    target.iv_select = null;
  }
}
