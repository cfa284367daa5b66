/*
 * Binds the 6 @BindView fields of LianWangBaoSongConfirmActivity to the views of
 * R.layout.lianwangbaosong_confirm_activity and sends clicks on btn, ktdx_layout, xieyi_tv,
 * radio_btn to its onclick. ButterKnife.bind(this) in onCreate, after setContentView, creates it
 * through the (target, View) constructor; unbind clears the fields and listeners and may run only
 * once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class LianWangBaoSongConfirmActivity_ViewBinding<T extends LianWangBaoSongConfirmActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View radioBtnView;
    private View btnView;
    private View xieyiTvView;
    private View ktdxLayoutView;

    @UiThread
    public LianWangBaoSongConfirmActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.radio_btn, "field 'radio_btn' and method 'onclick'");
        target.radio_btn = Utils.castView(view, R.id.radio_btn, "field 'radio_btn'", CheckBox.class);
        radioBtnView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onclick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xieyi_tv, "field 'xieyi_tv' and method 'onclick'");
        target.xieyi_tv = Utils.castView(view, R.id.xieyi_tv, "field 'xieyi_tv'", TextView.class);
        xieyiTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ktdx_layout, "field 'ktdx_layout' and method 'onclick'");
        target.ktdx_layout = Utils.castView(view, R.id.ktdx_layout, "field 'ktdx_layout'", LinearLayout.class);
        ktdxLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.radio_btn = null;
        target.btn = null;
        target.xieyi_tv = null;
        target.ktdx_layout = null;
        target.etName = null;
        target.etTel = null;

        radioBtnView.setOnClickListener(null);
        radioBtnView = null;
        btnView.setOnClickListener(null);
        btnView = null;
        xieyiTvView.setOnClickListener(null);
        xieyiTvView = null;
        ktdxLayoutView.setOnClickListener(null);
        ktdxLayoutView = null;

        this.target = null;
    }
}
