/*
 * Binding of activity_auth_2.xml (Auth2Activity, step 2 of the merchant certification):
 * industry, business licence number and its registration date.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Holds the four id-carrying views of the second certification step, including the next2Btn
 * button, plus the LinearLayout root; no data is bound, so the rebind cycle only clears a flag.
 */
public class ActivityAuth2Binding extends ViewDataBinding {

    /**
     * No included binding layouts, so mapBindings creates no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the mapped array, 1 to 4, while slot 0 is reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_industry, 1);
        sViewsWithIds.put(R.id.et_license_no, 2);
        sViewsWithIds.put(R.id.tv_license_date, 3);
        sViewsWithIds.put(R.id.next_2_btn, 4);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final EditText etIndustry;
    public final EditText etLicenseNo;
    /**
     * Private root reference, used only to remove the layout tag after mapping.
     */
    private final LinearLayout mboundView0;
    public final Button next2Btn;
    public final TextView tvLicenseDate;

    public ActivityAuth2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields are registered, matching onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // An array of 5 holds the root and the four mapped views; for example, tv_license_date is
        // read back from index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etIndustry = (EditText) bindings[1];
        this.etLicenseNo = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Without the layout tag, a later bind call on this same root throws the tag-mismatch
        // RuntimeException.
        this.mboundView0.setTag(null);
        this.next2Btn = (Button) bindings[4];
        this.tvLicenseDate = (TextView) bindings[3];
        // Attaches this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // Sets the one dirty bit and requests the first, empty, binding pass.
        invalidateAll();
    }

    /**
     * The flag is written under the monitor, while requestRebind runs after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same monitor that invalidateAll and executeBindings use, so it sees
     * their latest writes.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * No observables are tracked, so every change notice is reported as unhandled.
     */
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
     * Uses the default component; attachToRoot decides whether the new root is added to root or
     * only takes its layout parameters.
     */
    public static ActivityAuth2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from R.layout.activity_auth_2, which makes the
        // cast hold.
        return (ActivityAuth2Binding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_2, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuth2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a null parent means the root receives no parent layout parameters before bind checks
     * it.
     */
    public static ActivityAuth2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_2, null, false), bindingComponent);
    }

    public static ActivityAuth2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth2Binding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not carrying exactly this layout tag is rejected, including one whose tag is
        // null or was cleared by an earlier binding.
        if (!"layout/activity_auth_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuth2Binding(bindingComponent, view);
    }
}
