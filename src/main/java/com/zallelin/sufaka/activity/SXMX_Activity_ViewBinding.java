/*
 * Binds the @BindView field recyclerView of SXMX_Activity to its view in R.layout.sxmx_activity.
 * ButterKnife.bind(this) in onCreate, after setContentView, creates it through the (target, View)
 * constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class SXMX_Activity_ViewBinding<T extends SXMX_Activity> implements Unbinder {
    protected T target;

    @UiThread
    public SXMX_Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;

        this.target = null;
    }
}
