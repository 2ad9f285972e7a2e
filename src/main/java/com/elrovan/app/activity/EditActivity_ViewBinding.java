/*
 * Connects each bound field of EditActivity to the view with the matching id, and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, the
 * two-argument one searches the given root. unbind nulls the stored target first, so a second call
 * throws IllegalStateException, and then sets every field to null, after which the activity's view
 * fields can no longer be used.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.elrovan.app.R;

public class EditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private EditActivity target;

  public EditActivity_ViewBinding(EditActivity target) {
    // The decor view covers the whole window, so ids from the content layout are found once that
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EditActivity_ViewBinding(EditActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that includes the quoted field description if the id is
    // absent or the view has another type, so a layout missing any of these ids stops binding at
    // that field.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_make = Utils.findRequiredViewAsType(source, R.id.ll_make, "field 'll_make'", LinearLayout.class);
    target.ll_zz = Utils.findRequiredViewAsType(source, R.id.ll_zz, "field 'll_zz'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_make = Utils.findRequiredViewAsType(source, R.id.tv_make, "field 'tv_make'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_smart = Utils.findRequiredViewAsType(source, R.id.tv_smart, "field 'tv_smart'", TextView.class);
    target.tv_qx = Utils.findRequiredViewAsType(source, R.id.tv_qx, "field 'tv_qx'", TextView.class);
    target.tv_mb = Utils.findRequiredViewAsType(source, R.id.tv_mb, "field 'tv_mb'", TextView.class);
    target.tv_fs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'tv_fs'", TextView.class);
    target.edit_recycler = Utils.findRequiredViewAsType(source, R.id.edit_recycler, "field 'edit_recycler'", RecyclerView.class);
    target.iv_cilp_img = Utils.findRequiredViewAsType(source, R.id.iv_cilp_img, "field 'iv_cilp_img'", ImageView.class);
    target.fl_cilp_img = Utils.findRequiredViewAsType(source, R.id.fl_cilp_img, "field 'fl_cilp_img'", FrameLayout.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.tv_manager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tv_manager'", TextView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
    target.ll_repair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'll_repair'", LinearLayout.class);
    target.ll_guideline = Utils.findRequiredViewAsType(source, R.id.ll_guideline, "field 'll_guideline'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
  }

  @Override
  public void unbind() {
    EditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound; the views themselves are not detached
    // or changed, only the activity's references are dropped.
    target.ll_left_back = null;
    target.ll_make = null;
    target.ll_zz = null;
    target.ll_bottom = null;
    target.toolbar_name = null;
    target.tv_make = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_smart = null;
    target.tv_qx = null;
    target.tv_mb = null;
    target.tv_fs = null;
    target.edit_recycler = null;
    target.iv_cilp_img = null;
    target.fl_cilp_img = null;
    target.iv_rotate = null;
    target.tv_manager = null;
    target.ll_save = null;
    target.ll_repair = null;
    target.ll_guideline = null;
    target.ll_right = null;
    target.ll_face = null;
    target.cropImageView = null;
  }
}
