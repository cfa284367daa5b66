/*
 * Binds the 4 @BindView fields of ForgetMerchantActivity to the views of
 * R.layout.forget_merchant_activity and sends clicks on btn_verCode, forget_btn to its onClick.
 * ButterKnife.bind(this) in onCreate, after setContentView, creates it through the (target, View)
 * constructor; unbind clears the fields and listeners and may run only once.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ForgetMerchantActivity_ViewBinding<T extends ForgetMerchantActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View btnVerCodeView;
    private View forgetBtnView;

    @UiThread
    public ForgetMerchantActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verCode, "field 'btn_verCode' and method 'onClick'");
        target.btn_verCode = Utils.castView(view, R.id.btn_verCode, "field 'btn_verCode'", TextView.class);
        btnVerCodeView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forget_btn' and method 'onClick'");
        target.forget_btn = Utils.castView(view, R.id.forget_btn, "field 'forget_btn'", Button.class);
        forgetBtnView = view;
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

        target.phone = null;
        target.sms = null;
        target.btn_verCode = null;
        target.forget_btn = null;

        btnVerCodeView.setOnClickListener(null);
        btnVerCodeView = null;
        forgetBtnView.setOnClickListener(null);
        forgetBtnView = null;

        this.target = null;
    }
}
