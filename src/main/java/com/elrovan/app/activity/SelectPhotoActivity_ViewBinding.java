/*
 * Fills SelectPhotoActivity's view fields by looking up each layout id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity's window as that
 * root. Each field must exist with the declared type, or binding fails at once.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;
import com.elrovan.app.weight.CurtainView;

public class SelectPhotoActivity_ViewBinding implements Unbinder {
  private SelectPhotoActivity target;

  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
    // The decor view serves as the root, so the content view must already be set, or the ids are
    // not found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type. The quoted
    // field name goes into that error message.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_select_photo = Utils.findRequiredViewAsType(source, R.id.ll_select_photo, "field 'll_select_photo'", LinearLayout.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.iv_fix_img = Utils.findRequiredViewAsType(source, R.id.iv_fix_img, "field 'iv_fix_img'", ImageView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.curtainView = Utils.findRequiredViewAsType(source, R.id.curtainView, "field 'curtainView'", CurtainView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.iv_sj = Utils.findRequiredViewAsType(source, R.id.iv_sj, "field 'iv_sj'", ImageView.class);
    target.iv_fz = Utils.findRequiredViewAsType(source, R.id.iv_fz, "field 'iv_fz'", ImageView.class);
    target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
    target.iv_qk = Utils.findRequiredViewAsType(source, R.id.iv_qk, "field 'iv_qk'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPhotoActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once they are no longer
    // needed.
    target.ll_left_back = null;
    target.ll_select_photo = null;
    target.ll_data = null;
    target.ll_text = null;
    target.toolbar_name = null;
    target.tv_sure = null;
    target.iv_fix_img = null;
    target.et_text = null;
    target.curtainView = null;
    target.recycler = null;
    target.iv_sj = null;
    target.iv_fz = null;
    target.iv_zt = null;
    target.iv_qk = null;
  }
}
