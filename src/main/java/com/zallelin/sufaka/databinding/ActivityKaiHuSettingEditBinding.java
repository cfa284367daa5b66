/*
 * Binding of activity_kai_hu_setting_edit.xml (KaiHuSettingEditActivity): the gift amount input
 * and the delete action.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Keeps typed references to the amount input and the delete text of one inflated layout; nothing
 * is bound from data, so the dirty flags only ever switch between set and clear.
 */
public class ActivityKaiHuSettingEditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers for mapBindings: 0 is the root, rechargeMoney is 1 and deleteTextView is 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rechargeMoney, 1);
        sViewsWithIds.put(R.id.deleteTextView, 2);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView deleteTextView;
    private final LinearLayout mboundView0;
    public final EditText rechargeMoney;

    /**
     * root must be the LinearLayout this layout starts with, otherwise the cast to mboundView0
     * fails.
     */
    public ActivityKaiHuSettingEditBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Fills 3 slots, the root plus the two mapped ids, from the tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteTextView = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag checked in bind once the root is bound.
        this.mboundView0.setTag(null);
        this.rechargeMoney = (EditText) bindings[1];
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Leaves the binding pending until the first rebind clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks this so the write cannot interleave with the clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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

    public static ActivityKaiHuSettingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKaiHuSettingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds for
        // activity_kai_hu_setting_edit.
        return (ActivityKaiHuSettingEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_kai_hu_setting_edit, root, attachToRoot, bindingComponent);
    }

    public static ActivityKaiHuSettingEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKaiHuSettingEditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the XML root's layout params are not applied to any container.
        return bind(inflater.inflate(R.layout.activity_kai_hu_setting_edit, null, false), bindingComponent);
    }

    public static ActivityKaiHuSettingEditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root view still carrying this layout's marker tag passes; any other tag, including
     * null, throws with the tag in the message.
     */
    public static ActivityKaiHuSettingEditBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_kai_hu_setting_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKaiHuSettingEditBinding(bindingComponent, view);
    }
}
