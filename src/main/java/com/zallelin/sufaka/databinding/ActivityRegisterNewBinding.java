/*
 * Wraps the inflated short registration layout: a phone input with its clear icon, the username
 * row, the register button and two protocol texts, all as public fields. The inflate and bind
 * paths reach the constructor, which uses mapBindings to fill a 7-slot array and casts each slot.
 * The layout has no variables or observed fields, so the pending flag is the only state and
 * executeBindings only clears it.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class ActivityRegisterNewBinding extends ViewDataBinding {

    /**
     * Null because no nested layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; the root uses slot 0, so the six ids take 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indexes must match the constructor's reads. For example, register_btn_new is slot
        // 4 and btn_protocol2 is slot 6, read as bindings[4] and bindings[6].
        sViewsWithIds.put(R.id.ll_username, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.clearPhone, 3);
        sViewsWithIds.put(R.id.register_btn_new, 4);
        sViewsWithIds.put(R.id.btn_protocol, 5);
        sViewsWithIds.put(R.id.btn_protocol2, 6);
    }
    /**
     * Pending-pass bits, all set initially and reduced to bit 0 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView btnProtocol;
    public final android.widget.TextView btnProtocol2;
    public final android.widget.ImageView clearPhone;
    public final android.widget.LinearLayout llUsername;
    /**
     * Root RelativeLayout from slot 0, reached through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.EditText phone;
    public final android.widget.TextView registerBtnNew;

    public ActivityRegisterNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 = six listed ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnProtocol = (android.widget.TextView) bindings[5];
        this.btnProtocol2 = (android.widget.TextView) bindings[6];
        this.clearPhone = (android.widget.ImageView) bindings[3];
        this.llUsername = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag that bind verified.
        this.mboundView0.setTag(null);
        this.phone = (android.widget.EditText) bindings[2];
        this.registerBtnNew = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Starts with one pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock is shared by every read and write of the flags.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class and optionally attaches the view to
        // root.
        return (ActivityRegisterNewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register_new, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_register_new, null, false), bindingComponent);
    }
    public static ActivityRegisterNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not tagged for activity_register_new, including an untagged one,
        // whose message reads null.
        if (!"layout/activity_register_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterNewBinding(bindingComponent, view);
    }
}
