/*
 * Binds the 5 @BindView fields of ShangHuPeiZhi_Activity to the views of
 * R.layout.shanghupeizhi_activity and sends clicks on me_btn_v1, me_btn_v2, me_btn_v3, me_btn_v4,
 * me_btn_v5 to its onclick. ButterKnife.bind(this) in onCreate, after setContentView, creates it
 * through the (target, View) constructor; unbind clears the fields and listeners and may run only
 * once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ShangHuPeiZhi_Activity_ViewBinding<T extends ShangHuPeiZhi_Activity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View meBtnV1View;
    private View meBtnV2View;
    private View meBtnV3View;
    private View meBtnV4View;
    private View meBtnV5View;

    @UiThread
    public ShangHuPeiZhi_Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.me_btn_v1, "field 'me_btn_v1' and method 'onclick'");
        target.me_btn_v1 = Utils.castView(view, R.id.me_btn_v1, "field 'me_btn_v1'", LinearLayout.class);
        meBtnV1View = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_btn_v2, "field 'me_btn_v2' and method 'onclick'");
        target.me_btn_v2 = Utils.castView(view, R.id.me_btn_v2, "field 'me_btn_v2'", LinearLayout.class);
        meBtnV2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_btn_v3, "field 'me_btn_v3' and method 'onclick'");
        target.me_btn_v3 = Utils.castView(view, R.id.me_btn_v3, "field 'me_btn_v3'", LinearLayout.class);
        meBtnV3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_btn_v4, "field 'me_btn_v4' and method 'onclick'");
        target.me_btn_v4 = Utils.castView(view, R.id.me_btn_v4, "field 'me_btn_v4'", LinearLayout.class);
        meBtnV4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.me_btn_v5, "field 'me_btn_v5' and method 'onclick'");
        target.me_btn_v5 = Utils.castView(view, R.id.me_btn_v5, "field 'me_btn_v5'", LinearLayout.class);
        meBtnV5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.me_btn_v1 = null;
        target.me_btn_v2 = null;
        target.me_btn_v3 = null;
        target.me_btn_v4 = null;
        target.me_btn_v5 = null;

        meBtnV1View.setOnClickListener(null);
        meBtnV1View = null;
        meBtnV2View.setOnClickListener(null);
        meBtnV2View = null;
        meBtnV3View.setOnClickListener(null);
        meBtnV3View = null;
        meBtnV4View.setOnClickListener(null);
        meBtnV4View = null;
        meBtnV5View.setOnClickListener(null);
        meBtnV5View = null;

        this.target = null;
    }
}
