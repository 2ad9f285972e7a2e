/*
 * Connects the five views that AllPhotoActivity marks with @BindView: the constructor looks each
 * id up under a root view and assigns it to the activity's field, and unbind clears the fields
 * again.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class AllPhotoActivity_ViewBinding implements Unbinder {
  private AllPhotoActivity target;

  @UiThread
  public AllPhotoActivity_ViewBinding(AllPhotoActivity target) {
    // With no root given, the search runs under the activity window's decor view, which contains
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPhotoActivity_ViewBinding(AllPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view has
    // another type.
    target.recycler_type = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recycler_type'", RecyclerView.class);
    target.recycler_photo = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recycler_photo'", RecyclerView.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_next_photo = Utils.findRequiredViewAsType(source, R.id.ll_next_photo, "field 'll_next_photo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPhotoActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_type = null;
    target.recycler_photo = null;
    target.toolbar_name = null;
    target.ll_left_back = null;
    target.ll_next_photo = null;
  }
}
