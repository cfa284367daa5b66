/*
 * Binds the delete label and discount field of VipAddActivity to their layout views and clears
 * them on unbind; ButterKnife.bind creates it after setContentView, and a missing or mistyped view
 * makes the lookup throw.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class VipAddActivity_ViewBinding<T extends VipAddActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VipAddActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.del_tv = Utils.findRequiredViewAsType(source, R.id.del_tv, "field 'del_tv'", TextView.class);
        target.discountEdit = Utils.findRequiredViewAsType(source, R.id.discountEdit, "field 'discountEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.del_tv = null;
        target.discountEdit = null;

        this.target = null;
    }
}
