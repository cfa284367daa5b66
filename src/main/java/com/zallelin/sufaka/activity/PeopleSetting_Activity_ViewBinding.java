/*
 * Binds the @BindView field labelIcon of PeopleSetting_Activity to its view in
 * R.layout.people_setting. ButterKnife.bind(this) in onCreate, after setContentView, creates it
 * through the (target, View) constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class PeopleSetting_Activity_ViewBinding<T extends PeopleSetting_Activity> implements Unbinder {
    protected T target;

    @UiThread
    public PeopleSetting_Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.labelIcon = Utils.findRequiredViewAsType(source, R.id.labelIcon, "field 'labelIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.labelIcon = null;

        this.target = null;
    }
}
