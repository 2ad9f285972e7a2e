/*
 * Fills MainActivity's four annotated view fields by looking each id up in a source view and
 * checking its type, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as the source.
 */
package com.elrovan.app;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.main_banner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'main_banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.personal_img = Utils.findRequiredViewAsType(source, R.id.personal_img, "field 'personal_img'", ImageView.class);
    target.home_vip = Utils.findRequiredViewAsType(source, R.id.home_vip, "field 'home_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_banner = null;
    target.recyclerView = null;
    target.personal_img = null;
    target.home_vip = null;
  }
}
