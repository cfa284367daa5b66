/*
 * Binds the 13 @BindView fields of UserLoginInActivity to the views of R.layout.user_login_activity
 * and sends clicks on clearshanghu, clearPhone, clearPsd, login_iv_captcha, login_btn,
 * login_btn_register, login_btn_forget to its onClick. ButterKnife.bind(this) in onCreate, after
 * setContentView, creates it through the (target, View) constructor; unbind clears the fields and
 * listeners and may run only once.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

/**
 * Generic over T so a subclass of UserLoginInActivity can be passed as the target; the constructor
 * writes straight into the target's fields, so those fields cannot be private.
 */
public class UserLoginInActivity_ViewBinding<T extends UserLoginInActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, and that null is what makes a
     * second unbind throw.
     */
    protected T target;

    /** The clickable views, kept so unbind can remove their listeners. */
    private View clearshanghuView;
    private View clearPhoneView;
    private View clearPsdView;
    private View loginBtnForgetView;
    private View loginBtnRegisterView;
    private View loginBtnView;
    /**
     * Each of the seven fields above holds the same view object that was cast into the matching
     * target field, so unbind can reach the listener without going through the activity.
     */
    private View loginIvCaptchaView;

    /**
     * Views may only be touched on the main thread, so the binding must be created there.
     */
    @UiThread
    public UserLoginInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent from source, so the layout must contain every id bound here; note that
        // shanghu_id is bound to the view with id shanghu_edtext.
        target.shanghu_id = Utils.findRequiredViewAsType(source, R.id.shanghu_edtext, "field 'shanghu_id'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        // Clickable views are found untyped first and cast after, so the untyped reference can be
        // kept for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.clearshanghu, "field 'clearshanghu' and method 'onClick'");
        target.clearshanghu = Utils.castView(view, R.id.clearshanghu, "field 'clearshanghu'", ImageView.class);
        clearshanghuView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same target.onClick with the clicked view, so
                // onClick must tell them apart by the view it receives.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clearPhone, "field 'clearPhone' and method 'onClick'");
        target.clearPhone = Utils.castView(view, R.id.clearPhone, "field 'clearPhone'", ImageView.class);
        clearPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // psd, captcha, ll_ver_code and line are bound without listeners.
        target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", EditText.class);
        target.captcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'captcha'", EditText.class);
        target.ll_ver_code = Utils.findRequiredViewAsType(source, R.id.ll_ver_code, "field 'll_ver_code'", LinearLayout.class);
        // line is typed as plain View, so any view class with that id is accepted.
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
        view = Utils.findRequiredView(source, R.id.clearPsd, "field 'clearPsd' and method 'onClick'");
        target.clearPsd = Utils.castView(view, R.id.clearPsd, "field 'clearPsd'", ImageView.class);
        clearPsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_forget, "field 'login_btn_forget' and method 'onClick'");
        target.login_btn_forget = Utils.castView(view, R.id.login_btn_forget, "field 'login_btn_forget'", TextView.class);
        loginBtnForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn_register, "field 'login_btn_register' and method 'onClick'");
        target.login_btn_register = Utils.castView(view, R.id.login_btn_register, "field 'login_btn_register'", TextView.class);
        loginBtnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView throws if the view with id login_btn is not a Button.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
        target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_iv_captcha, "field 'login_iv_captcha' and method 'onClick'");
        target.login_iv_captcha = Utils.castView(view, R.id.login_iv_captcha, "field 'login_iv_captcha'", ImageView.class);
        loginIvCaptchaView = view;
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
        // Reads the field into a local before the check.
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Any use of these thirteen fields after unbind sees null, so the activity must not touch
        // them once unbind has run.
        target.shanghu_id = null;
        target.phone = null;
        target.clearshanghu = null;
        target.clearPhone = null;
        target.psd = null;
        target.captcha = null;
        target.ll_ver_code = null;
        target.line = null;
        target.clearPsd = null;
        target.login_btn_forget = null;
        target.login_btn_register = null;
        target.login_btn = null;
        target.login_iv_captcha = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity alive.
        clearshanghuView.setOnClickListener(null);
        clearshanghuView = null;
        clearPhoneView.setOnClickListener(null);
        clearPhoneView = null;
        clearPsdView.setOnClickListener(null);
        clearPsdView = null;
        loginBtnForgetView.setOnClickListener(null);
        loginBtnForgetView = null;
        loginBtnRegisterView.setOnClickListener(null);
        loginBtnRegisterView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        loginIvCaptchaView.setOnClickListener(null);
        loginIvCaptchaView = null;

        // Cleared last, after every field and listener, so a call that throws midway leaves target
        // set.
        this.target = null;
    }
}
