/*
 * Binds the 15 @BindView fields of MerchantCA to the views of R.layout.merchant_ca and sends clicks
 * on selectleimu, selecthangye, selectzjlx, toMac, btn, selectriqi to its onClick.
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

public class MerchantCA_ViewBinding<T extends MerchantCA> implements Unbinder {
    /**
     * target is the activity being bound, and each click listener captures it. unbind sets it to
     * null, which later marks the binding as already cleared.
     */
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View btnView;
    /**
     * These five fields, together with btnView, are the six views given a click listener; unbind
     * releases each of them.
     */
    private View selecthangyeView;
    private View toMacView;
    private View selectriqiView;
    private View selectleimuView;
    private View selectzjlxView;

    /**
     * The constructor must run on the UI thread, since it reads views and attaches listeners to
     * them.
     */
    @UiThread
    public MerchantCA_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once as a plain View. It is
        // then cast for the field and kept for its listener.
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
        btnView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same target.onClick, so the activity must tell the
                // source apart by its view id.
                target.onClick(p0);
            }
        });
        // The nine views bound with findRequiredViewAsType are fields only and get no listener, so
        // unbind only clears their fields.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
        target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.etFaRen = Utils.findRequiredViewAsType(source, R.id.etFaRen, "field 'etFaRen'", EditText.class);
        target.etIDCrad = Utils.findRequiredViewAsType(source, R.id.etIDCrad, "field 'etIDCrad'", EditText.class);
        target.etYYZZ = Utils.findRequiredViewAsType(source, R.id.etYYZZ, "field 'etYYZZ'", EditText.class);
        target.zjlx = Utils.findRequiredViewAsType(source, R.id.zjlx, "field 'zjlx'", TextView.class);
        target.riqi = Utils.findRequiredViewAsType(source, R.id.riqi, "field 'riqi'", TextView.class);
        // selecthangye follows the same pattern as btn: the field is set, the view is kept, and a
        // debounced listener is added. toMac, selectriqi, selectleimu and selectzjlx follow it
        // too.
        view = Utils.findRequiredView(source, R.id.selecthangye, "field 'selecthangye' and method 'onClick'");
        target.selecthangye = Utils.castView(view, R.id.selecthangye, "field 'selecthangye'", LinearLayout.class);
        selecthangyeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toMac, "field 'toMac' and method 'onClick'");
        target.toMac = Utils.castView(view, R.id.toMac, "field 'toMac'", LinearLayout.class);
        toMacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectriqi, "field 'selectriqi' and method 'onClick'");
        target.selectriqi = Utils.castView(view, R.id.selectriqi, "field 'selectriqi'", LinearLayout.class);
        selectriqiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectleimu, "field 'selectleimu' and method 'onClick'");
        target.selectleimu = Utils.castView(view, R.id.selectleimu, "field 'selectleimu'", LinearLayout.class);
        selectleimuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.selectzjlx, "field 'selectzjlx' and method 'onClick'");
        target.selectzjlx = Utils.castView(view, R.id.selectzjlx, "field 'selectzjlx'", LinearLayout.class);
        selectzjlxView = view;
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
        // target is copied into a local so the fields below are cleared through the same reference
        // that was just checked.
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All fifteen bound fields are set to null, so the activity holds no views once unbind
        // finishes.
        target.btn = null;
        target.etName = null;
        target.hangye = null;
        target.leimu = null;
        target.etAddress = null;
        target.etFaRen = null;
        target.etIDCrad = null;
        target.etYYZZ = null;
        target.zjlx = null;
        target.riqi = null;
        target.selecthangye = null;
        target.toMac = null;
        target.selectriqi = null;
        target.selectleimu = null;
        target.selectzjlx = null;

        // Removing each listener drops the view's reference to the anonymous listener, and through
        // it to target; each kept view is then nulled.
        btnView.setOnClickListener(null);
        btnView = null;
        selecthangyeView.setOnClickListener(null);
        selecthangyeView = null;
        toMacView.setOnClickListener(null);
        toMacView = null;
        selectriqiView.setOnClickListener(null);
        selectriqiView = null;
        selectleimuView.setOnClickListener(null);
        selectleimuView = null;
        selectzjlxView.setOnClickListener(null);
        selectzjlxView = null;

        this.target = null;
    }
}
