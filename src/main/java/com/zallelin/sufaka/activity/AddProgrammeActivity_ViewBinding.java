/*
 * Binds the @BindView field mRecyclerView of AddProgrammeActivity to its view in
 * R.layout.add_programme_activity. ButterKnife.bind(this) in onCreate, after setContentView,
 * creates it through the (target, View) constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class AddProgrammeActivity_ViewBinding<T extends AddProgrammeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddProgrammeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        this.target = null;
    }
}
