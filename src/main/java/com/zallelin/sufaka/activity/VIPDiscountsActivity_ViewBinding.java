/*
 * Binds the four @BindView fields of VIPDiscountsActivity. The constructor looks up each id in the
 * given root view and stores the cast view in the activity's fields, and unbind sets them back to
 * null. ButterKnife.bind creates it, so it must run after setContentView or the lookups find
 * nothing.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.CheckedView;

public class VIPDiscountsActivity_ViewBinding<T extends VIPDiscountsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VIPDiscountsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or the view is not
        // of the stated class; the quoted text names the field in that error.
        target.synWeChatLayout = Utils.findRequiredViewAsType(source, R.id.synWeChatLayout, "field 'synWeChatLayout'", LinearLayout.class);
        target.discountEdit = Utils.findRequiredViewAsType(source, R.id.discountEdit, "field 'discountEdit'", TextView.class);
        target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", CheckedView.class);
        target.sanjiao = Utils.findRequiredViewAsType(source, R.id.sanjiao, "field 'sanjiao'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.synWeChatLayout = null;
        target.discountEdit = null;
        target.btn_switch = null;
        target.sanjiao = null;

        this.target = null;
    }
}
