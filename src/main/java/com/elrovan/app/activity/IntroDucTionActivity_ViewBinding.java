/*
 * Binds IntroDucTionActivity's list, back button and title views from its layout and releases them
 * on unbind. The recyclerView field is looked up under the id recycler, so the field name and the
 * id differ.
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

public class IntroDucTionActivity_ViewBinding implements Unbinder {
    private IntroDucTionActivity target;

    @UiThread
    public IntroDucTionActivity_ViewBinding(IntroDucTionActivity target) {
        // Searches from the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroDucTionActivity_ViewBinding(IntroDucTionActivity target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws, with the field name in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.ll_left_back = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'll_left_back'", LinearLayout.class);
        target.toolbar_name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'toolbar_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroDucTionActivity target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_left_back = null;
        target.toolbar_name = null;
    }
}
