/*
 * Binds the 2 @BindView fields of FristLogin_Activity to the views of R.layout.fristlogin_activity
 * and sends clicks on loginBtn, zhuceBtn to its onClick. ButterKnife.bind(this) in onCreate, after
 * setContentView, creates it through the (target, View) constructor; unbind clears the fields and
 * listeners and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class FristLogin_Activity_ViewBinding<T extends FristLogin_Activity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View loginBtnView;
    private View zhuceBtnView;

    @UiThread
    public FristLogin_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhuceBtn, "field 'zhuceBtn' and method 'onClick'");
        target.zhuceBtn = Utils.castView(view, R.id.zhuceBtn, "field 'zhuceBtn'", Button.class);
        zhuceBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loginBtn = null;
        target.zhuceBtn = null;

        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        zhuceBtnView.setOnClickListener(null);
        zhuceBtnView = null;

        this.target = null;
    }
}
