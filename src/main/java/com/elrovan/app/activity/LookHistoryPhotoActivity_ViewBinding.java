/*
 * Looks up LookHistoryPhotoActivity's toolbar, label and image views in its layout and clears them
 * again on unbind. Either constructor binds all seven fields at once, and the object keeps the
 * activity only until unbind runs.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class LookHistoryPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private LookHistoryPhotoActivity target;

  @UiThread
  public LookHistoryPhotoActivity_ViewBinding(LookHistoryPhotoActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHistoryPhotoActivity_ViewBinding(LookHistoryPhotoActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a different view type throws, with the quoted field
    // name in the error.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_old = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tv_old'", TextView.class);
    target.iv_big_img = Utils.findRequiredViewAsType(source, R.id.iv_big_img, "field 'iv_big_img'", ImageView.class);
    target.iv_old_img = Utils.findRequiredViewAsType(source, R.id.iv_old_img, "field 'iv_old_img'", ImageView.class);
    target.iv_new_img = Utils.findRequiredViewAsType(source, R.id.iv_new_img, "field 'iv_new_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHistoryPhotoActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_back = null;
    target.toolbar_name = null;
    target.tv_new = null;
    target.tv_old = null;
    target.iv_big_img = null;
    target.iv_old_img = null;
    target.iv_new_img = null;
  }
}
