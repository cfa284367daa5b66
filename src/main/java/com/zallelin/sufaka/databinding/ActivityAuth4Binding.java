/*
 * Binding of activity_auth_4.xml (Auth4Activity): the store form, name, region, address,
 * mobile and landline (area code and number).
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Exposes the store name, region text, address, mobile and two landline fields of activity_auth_4
 * as final fields around a ScrollView root; no expressions are bound, so rebinding just resets a
 * flag.
 */
public class ActivityAuth4Binding extends ViewDataBinding {

    /**
     * No included binding layouts are declared, so this stays null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns the six view ids to array slots 1 to 6; slot 0 stays with the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.etAddress, 3);
        sViewsWithIds.put(R.id.etPhone, 4);
        sViewsWithIds.put(R.id.subTelPhone, 5);
        sViewsWithIds.put(R.id.telPhone, 6);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView address;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etPhone;
    /**
     * Private ScrollView root, touched only to clear its layout tag.
     */
    private final ScrollView mboundView0;
    public final EditText subTelPhone;
    public final EditText telPhone;

    public ActivityAuth4Binding(DataBindingComponent bindingComponent, View root) {
        // The 0 says no local fields are observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids, so telPhone comes from index 6 and subTelPhone from
        // index 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[2];
        this.etAddress = (EditText) bindings[3];
        this.etName = (EditText) bindings[1];
        this.etPhone = (EditText) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removing the layout tag makes a second bind call on this root fail its tag check.
        this.mboundView0.setTag(null);
        this.subTelPhone = (EditText) bindings[5];
        this.telPhone = (EditText) bindings[6];
        // Associates this binding with the root view for later lookup by the library.
        setRootTag(root);
        // Sets the dirty bit and asks for the first binding pass, which only clears the flag.
        invalidateAll();
    }

    /**
     * The flag changes under the monitor, and requestRebind is called once the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings runs, since it checks only for a nonzero
     * flag.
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
     * Reports every change as unhandled, as no observable fields exist here.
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
     * Forwards with the default component; with attachToRoot false the parent only provides layout
     * parameters.
     */
    public static ActivityAuth4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast is sound because DataBindingUtil creates this class for
        // R.layout.activity_auth_4.
        return (ActivityAuth4Binding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_4, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuth4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the root is inflated without parent layout parameters, then validated by
     * bind.
     */
    public static ActivityAuth4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_4, null, false), bindingComponent);
    }

    public static ActivityAuth4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth4Binding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is missing, cleared or different is rejected with the tag in the
        // message, for example "...on view:null".
        if (!"layout/activity_auth_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuth4Binding(bindingComponent, view);
    }
}
