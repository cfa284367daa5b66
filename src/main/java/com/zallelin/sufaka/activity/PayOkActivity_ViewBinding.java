/*
 * Binds the 3 @BindView fields of PayOkActivity to the views of R.layout.pay_ok_activity and sends
 * clicks on return_btn to its onclick. ButterKnife.bind(this) in onCreate, after setContentView,
 * creates it through the (target, View) constructor; unbind clears the fields and listeners and may
 * run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class PayOkActivity_ViewBinding<T extends PayOkActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View returnBtnView;

    @UiThread
    public PayOkActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.return_btn, "field 'return_btn' and method 'onclick'");
        target.return_btn = Utils.castView(view, R.id.return_btn, "field 'return_btn'", TextView.class);
        returnBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv2 = null;
        target.return_btn = null;
        target.tv = null;

        returnBtnView.setOnClickListener(null);
        returnBtnView = null;

        this.target = null;
    }
}
