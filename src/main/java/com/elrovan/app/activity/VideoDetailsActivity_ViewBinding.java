/*
 * Binds the three view fields of VideoDetailsActivity from a view tree and clears them again on
 * unbind. The one-argument constructor searches the activity's whole decor view.
 */
package com.elrovan.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrovan.app.R;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  private VideoDetailsActivity target;

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the given
    // class, so layout ids and field types must stay in step.
    target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
    target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    target.v_video = Utils.findRequiredViewAsType(source, R.id.v_video, "field 'v_video'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left_back = null;
    target.toolbar_name = null;
    target.v_video = null;
  }
}
