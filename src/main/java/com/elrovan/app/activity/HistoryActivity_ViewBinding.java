/*
 * Connects HistoryActivity's view fields to the views in its layout and releases them later. The
 * one-argument constructor searches the activity's decor view, the two-argument one searches any
 * given root, and unbind drops every reference it set.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in that error.
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.recycler_history = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recycler_history'", RecyclerView.class);
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    target.ll_del_item = Utils.findRequiredViewAsType(source, R.id.ll_del_item, "field 'll_del_item'", LinearLayout.class);
    target.iv_his_select = Utils.findRequiredViewAsType(source, R.id.iv_his_select, "field 'iv_his_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.toolbar_name = null;
    target.tv_manager = null;
    target.ll_left_back = null;
    target.ll_right = null;
    target.recycler_history = null;
    target.ll_manager = null;
    target.ll_del_item = null;
    target.iv_his_select = null;
  }
}
