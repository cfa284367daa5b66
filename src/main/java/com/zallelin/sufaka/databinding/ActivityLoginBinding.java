/*
 * Binding of activity_login.xml (LoginActivity): phone, password and captcha inputs, their clear
 * buttons, the captcha picture and the login button.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zallelin.sufaka.R;

/**
 * Keeps typed references to the inputs, clear icons, captcha image and button of one inflated
 * layout; no expression is bound, so the rebind path only manages the dirty flags.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Seven ids take slots 1 to 7 and the root takes slot 0, so mapBindings needs 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.clearPhone, 2);
        sViewsWithIds.put(R.id.psd, 3);
        sViewsWithIds.put(R.id.clearPsd, 4);
        sViewsWithIds.put(R.id.captcha, 5);
        sViewsWithIds.put(R.id.login_iv_captcha, 6);
        sViewsWithIds.put(R.id.login_btn, 7);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final EditText captcha;
    /**
     * Field names follow the ids in camel case, e.g. login_iv_captcha becomes loginIvCaptcha and
     * login_btn becomes loginBtn.
     */
    public final ImageView clearPhone;
    public final ImageView clearPsd;
    public final Button loginBtn;
    public final ImageView loginIvCaptcha;
    private final LinearLayout mboundView0;
    public final EditText phone;
    public final EditText psd;

    /**
     * root must be the LinearLayout at the top of the layout; every later cast depends on the
     * layout giving each id the matching view type.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so nothing outside this class can mark the binding dirty by a
        // field change.
        super(bindingComponent, root, 0);
        // Walks the tree under root and returns 8 slots, one per mapped id plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.captcha = (EditText) bindings[5];
        this.clearPhone = (ImageView) bindings[2];
        this.clearPsd = (ImageView) bindings[4];
        this.loginBtn = (Button) bindings[7];
        this.loginIvCaptcha = (ImageView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag so the root's plain tag no longer holds it after binding.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[1];
        this.psd = (EditText) bindings[3];
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Leaves a rebind pending, which executeBindings resolves only by clearing the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is locked so a concurrent executeBindings cannot lose it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean the scheduled executeBindings has not run yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; the parent is used to resolve layout params whether or not the
     * view is attached.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and then runs the tag check in bind.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view from another layout, or one already bound, fails this check and throws.
     */
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
