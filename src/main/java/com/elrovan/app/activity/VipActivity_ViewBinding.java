/*
 * Binds the eight view fields of VipActivity by id from a view tree and clears them on unbind. The
 * one-argument constructor uses the activity's decor view as that tree.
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
import com.youth.banner.Banner;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  public VipActivity_ViewBinding(VipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view's class differs, so binding
    // fails at once rather than leaving a null field. The field recyclerView is bound from id
    // recycler_vip.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerView'", RecyclerView.class);
    target.vip_banner = Utils.findRequiredViewAsType(source, R.id.vip_banner, "field 'vip_banner'", Banner.class);
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.iv_why = Utils.findRequiredViewAsType(source, R.id.iv_why, "field 'iv_why'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    // After unbind every view field of the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.vip_banner = null;
    target.ll_left_back = null;
    target.ll_buy = null;
    target.toolbar_name = null;
    target.tv_vip = null;
    target.iv_why = null;
    target.iv_img = null;
  }
}
