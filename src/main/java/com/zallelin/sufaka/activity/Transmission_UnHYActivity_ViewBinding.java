/*
 * Binds the @BindView field listview of Transmission_UnHYActivity to its view in
 * R.layout.transmission_hy_activity. ButterKnife.bind(this) in onCreate, after setContentView,
 * creates it through the (target, View) constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class Transmission_UnHYActivity_ViewBinding<T extends Transmission_UnHYActivity> implements Unbinder {
    protected T target;

    @UiThread
    public Transmission_UnHYActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.listview = null;

        this.target = null;
    }
}
