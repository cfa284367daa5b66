/*
 * Wraps the inflated registration layout: phone, SMS code and password inputs with clear icons,
 * divider lines, a code-request text, the register button and a protocol text, all as public
 * fields. The inflate and bind methods reach the constructor, where mapBindings fills a 15-slot
 * array, one slot per id plus the root. The layout binds no data, so the dirty flag only marks
 * whether a pass is pending, and executeBindings just clears it.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is the root RelativeLayout, so the fourteen ids run
     * from 1 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every number here must match an index read in the constructor. For example, ll_vercode
        // is slot 5 and sms is slot 6, read back as bindings[5] and bindings[6]. A shift on one
        // side only mismatches the casts.
        sViewsWithIds.put(R.id.ll_username, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.clearPhone, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.ll_vercode, 5);
        sViewsWithIds.put(R.id.sms, 6);
        sViewsWithIds.put(R.id.btn_verCode, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.ll_psd, 9);
        sViewsWithIds.put(R.id.psd, 10);
        sViewsWithIds.put(R.id.clearPsd, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.register_btn, 13);
        sViewsWithIds.put(R.id.btn_protocol, 14);
    }
    /**
     * Nonzero while a rebind is pending. The all-ones start is replaced by bit 0 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView btnProtocol;
    public final android.widget.TextView btnVerCode;
    public final android.widget.ImageView clearPhone;
    public final android.widget.ImageView clearPsd;
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.view.View line3;
    public final android.widget.LinearLayout llPsd;
    public final android.widget.LinearLayout llUsername;
    public final android.widget.LinearLayout llVercode;
    /**
     * Root view from slot 0, reached by callers through getRoot.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.EditText phone;
    public final android.widget.EditText psd;
    public final android.widget.TextView registerBtn;
    public final android.widget.EditText sms;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 = fourteen listed ids plus the root. Ids not in the table above get no slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnProtocol = (android.widget.TextView) bindings[14];
        this.btnVerCode = (android.widget.TextView) bindings[7];
        this.clearPhone = (android.widget.ImageView) bindings[3];
        this.clearPsd = (android.widget.ImageView) bindings[11];
        this.line1 = (android.view.View) bindings[4];
        this.line2 = (android.view.View) bindings[8];
        this.line3 = (android.view.View) bindings[12];
        this.llPsd = (android.widget.LinearLayout) bindings[9];
        this.llUsername = (android.widget.LinearLayout) bindings[1];
        this.llVercode = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that bind compared, leaving the root untagged by it.
        this.mboundView0.setTag(null);
        this.phone = (android.widget.EditText) bindings[2];
        this.psd = (android.widget.EditText) bindings[10];
        this.registerBtn = (android.widget.TextView) bindings[13];
        this.sms = (android.widget.EditText) bindings[6];
        // Registers this binding on the root view for later lookup through the library.
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are guarded by this object's lock in all three methods that touch them.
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
        // Reads and zeroes the flags atomically under the lock. No view is updated, and
        // hasPendingBindings turns false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class by layout id; the cast relies on that mapping.
        return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for activity_register, including one with no tag, whose
        // message reads null.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
