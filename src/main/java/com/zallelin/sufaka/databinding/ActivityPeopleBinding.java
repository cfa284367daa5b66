/*
 * Wraps the inflated people layout and exposes its two text inputs, store picker row, store label
 * and button as public fields. The inflate and bind methods lead to the constructor, which fills a
 * 6-slot array through mapBindings and copies each slot into its field. The layout has no
 * variables or observed fields, so the dirty flag only tracks whether a pass is pending.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class ActivityPeopleBinding extends ViewDataBinding {

    /**
     * Null because no nested layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index; slot 0 is the root, so the five ids take 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These numbers must agree with the constructor's reads; for example, btn is slot 5 and is
        // read as bindings[5].
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.etPhone, 2);
        sViewsWithIds.put(R.id.selectStore, 3);
        sViewsWithIds.put(R.id.storeName, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }
    /**
     * Non-zero while a pass is pending; invalidateAll in the constructor sets it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView btn;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPhone;
    /**
     * The root LinearLayout from slot 0, reached by callers through getRoot.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout selectStore;
    public final android.widget.TextView storeName;

    public ActivityPeopleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 = five mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btn = (android.widget.TextView) bindings[5];
        this.etName = (android.widget.EditText) bindings[1];
        this.etPhone = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that bind checked.
        this.mboundView0.setTag(null);
        this.selectStore = (android.widget.LinearLayout) bindings[3];
        this.storeName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass; until executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Clears the flags under the same lock that hasPendingBindings uses; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library chooses the binding class from the layout id and casts it back to this type.
        return (ActivityPeopleBinding)DataBindingUtil.inflate(inflater, R.layout.activity_people, root, attachToRoot, bindingComponent);
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_people, null, false), bindingComponent);
    }
    public static ActivityPeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPeopleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws; a missing tag shows as null in the message.
        if (!"layout/activity_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPeopleBinding(bindingComponent, view);
    }
}
