/*
 * Binding of activity_found_id.xml (FoundIDActivity): no views beyond its root.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallelin.sufaka.R;

/**
 * Binds a layout in which only the root is tracked. The class exists so that callers can inflate
 * or bind activity_found_id and get a typed object whose getRoot is a LinearLayout.
 */
public class ActivityFoundIdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view in the layout has an id that the binding records. mapBindings
     * therefore fills only the root slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView0;

    public ActivityFoundIdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Needs one slot, index 0, for the root. Any other view in the tree is visited but not
        // stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag checked in bind(). A repeat bind() on this view would then see a
        // null tag and throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lets DataBindingUtil.getBinding return this object when given the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value drops from -1 to 1. Any nonzero value means a rebind is still due.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which here only zeroes the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock pairs with the writes in invalidateAll and executeBindings, so a reader on
            // another thread sees the latest flag.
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
        // Returns false because no local fields are observed; the super call passed 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityFoundIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoundIdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result is cast from the binding that DataBindingUtil builds for
        // R.layout.activity_found_id.
        return (ActivityFoundIdBinding) DataBindingUtil.inflate(inflater, R.layout.activity_found_id, root, attachToRoot, bindingComponent);
    }

    public static ActivityFoundIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoundIdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates unattached, with a null parent, and passes the new root to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.activity_found_id, null, false), bindingComponent);
    }

    public static ActivityFoundIdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFoundIdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact tag string passes. A view from a different layout throws a
        // RuntimeException instead of being bound.
        if (!"layout/activity_found_id_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFoundIdBinding(bindingComponent, view);
    }
}
