/*
 * Wraps the inflated login layout and exposes its id-bearing views as public final fields, so
 * callers can use them without calling findViewById. The static inflate and bind methods all end
 * in the constructor. There, the data binding library walks the view tree once into an 18-slot
 * array, and each slot is copied into its field. The layout declares no variables and no observed
 * fields. The dirty flag therefore only records whether a rebind is pending, and executeBindings
 * writes nothing to the views.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityLoginNewBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills. Slot 0 is kept for the root, which is
     * why the numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the index the constructor reads. For example, tv_logo
        // goes to slot 1 and is read back as bindings[1]. Changing only one side casts the wrong
        // view or fails the cast.
        sViewsWithIds.put(R.id.tv_logo, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.ll_username, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.clearPhone, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.ll_psd, 7);
        sViewsWithIds.put(R.id.psd, 8);
        sViewsWithIds.put(R.id.clearPsd, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.ll_ver_code, 11);
        sViewsWithIds.put(R.id.captcha, 12);
        sViewsWithIds.put(R.id.login_iv_captcha, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.login_btn, 15);
        sViewsWithIds.put(R.id.login_btn_register, 16);
        sViewsWithIds.put(R.id.login_btn_forget, 17);
    }
    /**
     * Non-zero means a rebind is pending. It starts with every bit set, and the constructor
     * narrows it to bit 0 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each public view field below is filled once in the constructor from its slot and never
     * reassigned.
     */
    public final android.widget.EditText captcha;
    public final android.widget.ImageView clearPhone;
    public final android.widget.ImageView clearPsd;
    public final android.view.View line;
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.widget.LinearLayout llPsd;
    public final android.widget.LinearLayout llUsername;
    public final android.widget.LinearLayout llVerCode;
    public final TextView loginBtn;
    public final android.widget.TextView loginBtnForget;
    public final android.widget.TextView loginBtnRegister;
    public final android.widget.ImageView loginIvCaptcha;
    /**
     * The root RelativeLayout from slot 0 is kept private; callers reach it through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.EditText phone;
    public final android.widget.EditText psd;
    public final android.widget.TextView tv;
    public final android.widget.ImageView tvLogo;

    public ActivityLoginNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 is the array size: 17 mapped ids plus the root in slot 0. A view whose id is not
        // listed above gets no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.captcha = (android.widget.EditText) bindings[12];
        this.clearPhone = (android.widget.ImageView) bindings[5];
        this.clearPsd = (android.widget.ImageView) bindings[9];
        this.line = (android.view.View) bindings[14];
        this.line1 = (android.view.View) bindings[6];
        this.line2 = (android.view.View) bindings[10];
        this.llPsd = (android.widget.LinearLayout) bindings[7];
        this.llUsername = (android.widget.LinearLayout) bindings[3];
        this.llVerCode = (android.widget.LinearLayout) bindings[11];
        this.loginBtn = (TextView) bindings[15];
        this.loginBtnForget = (android.widget.TextView) bindings[17];
        this.loginBtnRegister = (android.widget.TextView) bindings[16];
        this.loginIvCaptcha = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind compared before construction, so the root no
        // longer holds that string.
        this.mboundView0.setTag(null);
        this.phone = (android.widget.EditText) bindings[4];
        this.psd = (android.widget.EditText) bindings[8];
        this.tv = (android.widget.TextView) bindings[2];
        this.tvLogo = (android.widget.ImageView) bindings[1];
        // Attaches this binding to the root view so the library can find it again from the view.
        setRootTag(root);
        // Sets the pending flag and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, which hasPendingBindings and
        // executeBindings share.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every variable id is rejected and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super call registered 0 observable fields, so no change notification ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock without touching any view. Afterwards
        // hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and attaches the view to root
        // only when attachToRoot is true.
        return (ActivityLoginNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is detached and no parent-derived layout parameters
        // apply; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_login_new, null, false), bindingComponent);
    }
    public static ActivityLoginNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag fails here before any cast, including an untagged view, whose
        // message then reads null.
        if (!"layout/activity_login_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginNewBinding(bindingComponent, view);
    }
}
