/*
 * Binds the 3 @BindView fields of ResetPassWordActivity to the views of R.layout.rest_psd_activity
 * and sends clicks on iv_back, restPwd_layout, restID_layout to its OnClick. ButterKnife.bind(this)
 * in onCreate, after setContentView, creates it through the (target, View) constructor; unbind
 * clears the fields and listeners and may run only once.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ResetPassWordActivity_ViewBinding<T extends ResetPassWordActivity> implements Unbinder {
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View ivBackView;
    private View restPwdLayoutView;
    private View restIDLayoutView;

    @UiThread
    public ResetPassWordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'OnClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.restPwd_layout, "field 'restPwdLayout' and method 'OnClick'");
        target.restPwdLayout = Utils.castView(view, R.id.restPwd_layout, "field 'restPwdLayout'", RelativeLayout.class);
        restPwdLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.restID_layout, "field 'reatIDLayout' and method 'OnClick'");
        target.reatIDLayout = Utils.castView(view, R.id.restID_layout, "field 'reatIDLayout'", RelativeLayout.class);
        restIDLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.restPwdLayout = null;
        target.reatIDLayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        restPwdLayoutView.setOnClickListener(null);
        restPwdLayoutView = null;
        restIDLayoutView.setOnClickListener(null);
        restIDLayoutView = null;

        this.target = null;
    }
}
