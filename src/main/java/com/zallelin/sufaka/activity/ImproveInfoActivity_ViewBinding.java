/*
 * Binds the 9 @BindView fields of ImproveInfoActivity to the views of
 * R.layout.improve_info_activity and sends clicks on selectAddress, btn to its onClick.
 * ButterKnife.bind(this) in onCreate, after setContentView, creates it through the (target, View)
 * constructor; unbind clears the fields and listeners and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ImproveInfoActivity_ViewBinding<T extends ImproveInfoActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View btnView;
    private View selectAddressView;

    @UiThread
    public ImproveInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.subTelPhone = Utils.findRequiredViewAsType(source, R.id.subTelPhone, "field 'subTelPhone'", EditText.class);
        target.telPhone = Utils.findRequiredViewAsType(source, R.id.telPhone, "field 'telPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        btnView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectAddress, "field 'selectAddress' and method 'onClick'");
        target.selectAddress = Utils.castView(view, R.id.selectAddress, "field 'selectAddress'", LinearLayout.class);
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shanghu_name = Utils.findRequiredViewAsType(source, R.id.shanghu_name, "field 'shanghu_name'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.address = null;
        target.etAddress = null;
        target.etPhone = null;
        target.subTelPhone = null;
        target.telPhone = null;
        target.btn = null;
        target.selectAddress = null;
        target.shanghu_name = null;

        btnView.setOnClickListener(null);
        btnView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;

        this.target = null;
    }
}
