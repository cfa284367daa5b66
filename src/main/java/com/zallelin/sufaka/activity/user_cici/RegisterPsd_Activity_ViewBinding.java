/*
 * Binds the @BindView field register_btn_new of RegisterPsd_Activity to its view in
 * R.layout.activity_register_psd. ButterKnife.bind(this) in onCreate, after setContentView, creates
 * it through the (target, View) constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class RegisterPsd_Activity_ViewBinding<T extends RegisterPsd_Activity> implements Unbinder {
    protected T target;

    @UiThread
    public RegisterPsd_Activity_ViewBinding(T target, View source) {
        this.target = target;

        target.register_btn_new = Utils.findRequiredViewAsType(source, R.id.register_btn_new, "field 'register_btn_new'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.register_btn_new = null;

        this.target = null;
    }
}
