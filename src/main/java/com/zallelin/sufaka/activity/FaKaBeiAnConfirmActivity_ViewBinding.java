/*
 * Binds the 4 @BindView fields of FaKaBeiAnConfirmActivity to the views of
 * R.layout.fakabeian_confirm_activity and sends clicks on tvduixiang, next_btn to its onclick.
 * ButterKnife.bind(this) in onCreate, after setContentView, creates it through the (target, View)
 * constructor; unbind clears the fields and listeners and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class FaKaBeiAnConfirmActivity_ViewBinding<T extends FaKaBeiAnConfirmActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View tvduixiangView;
    private View nextBtnView;

    @UiThread
    public FaKaBeiAnConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvduixiang, "field 'tvduixiang' and method 'onclick'");
        target.tvduixiang = Utils.castView(view, R.id.tvduixiang, "field 'tvduixiang'", TextView.class);
        tvduixiangView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onclick'");
        target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
        target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvduixiang = null;
        target.next_btn = null;
        target.etTel = null;
        target.etMail = null;

        tvduixiangView.setOnClickListener(null);
        tvduixiangView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;

        this.target = null;
    }
}
