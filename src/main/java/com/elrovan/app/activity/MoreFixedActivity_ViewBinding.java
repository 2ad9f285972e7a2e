/*
 * Binds MoreFixedActivity's view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set; the two-argument form searches any given root. Each lookup is required, so a
 * missing id or a view of the wrong type fails at bind time. unbind sets every field to null and
 * works only once per instance.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class MoreFixedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MoreFixedActivity target;

  @UiThread
  public MoreFixedActivity_ViewBinding(MoreFixedActivity target) {
    // Uses the whole window as the search root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFixedActivity_ViewBinding(MoreFixedActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // another type.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    // The field name and the view id differ here: tv_tags is filled from R.id.tv_tag2.
    target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tags'", TextView.class);
    target.sb_bar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sb_bar'", SeekBar.class);
    target.iv_fixed_img = Utils.findRequiredViewAsType(source, R.id.iv_fixed_img, "field 'iv_fixed_img'", ImageView.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.recycler_more_fix = Utils.findRequiredViewAsType(source, R.id.recycler_more_fix, "field 'recycler_more_fix'", RecyclerView.class);
    target.recycler_more_fix1 = Utils.findRequiredViewAsType(source, R.id.recycler_more_fix1, "field 'recycler_more_fix1'", RecyclerView.class);
    target.recycler_more_fix2 = Utils.findRequiredViewAsType(source, R.id.recycler_more_fix2, "field 'recycler_more_fix2'", RecyclerView.class);
    target.ll_make_comm = Utils.findRequiredViewAsType(source, R.id.ll_make_comm, "field 'll_make_comm'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_zz = Utils.findRequiredViewAsType(source, R.id.ll_zz, "field 'll_zz'", LinearLayout.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.ll_repair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'll_repair'", LinearLayout.class);
    target.ll_guideline = Utils.findRequiredViewAsType(source, R.id.ll_guideline, "field 'll_guideline'", LinearLayout.class);
    target.ll_seekbar = Utils.findRequiredViewAsType(source, R.id.ll_seekbar, "field 'll_seekbar'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.nw_laout = Utils.findRequiredViewAsType(source, R.id.nw_laout, "field 'nw_laout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFixedActivity target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first keeps this binding from holding the activity after unbind.
    this.target = null;

    // Nulling each view field lets the views be released along with the layout.
    target.ll_left_back = null;
    target.toolbar_name = null;
    target.tv_manager = null;
    target.tv_tag = null;
    target.tv_tags = null;
    target.sb_bar = null;
    target.iv_fixed_img = null;
    target.iv_rotate = null;
    target.recycler_more_fix = null;
    target.recycler_more_fix1 = null;
    target.recycler_more_fix2 = null;
    target.ll_make_comm = null;
    target.ll_bottom = null;
    target.ll_zz = null;
    target.ll_save = null;
    target.ll_repair = null;
    target.ll_guideline = null;
    target.ll_seekbar = null;
    target.ll_right = null;
    target.ll_data = null;
    target.nw_laout = null;
  }
}
