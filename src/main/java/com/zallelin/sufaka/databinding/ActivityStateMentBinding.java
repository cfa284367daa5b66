/*
 * Binding of activity_state_ment.xml (StateMentActivity): the explanation text.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Keeps a typed reference to the text view inside the scrolling root of one inflated layout; with
 * no binding expressions, rebinding only clears the pending flag.
 */
public class ActivityStateMentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * billExplainTv takes slot 1, after the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.billExplainTv, 1);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView billExplainTv;
    private final ScrollView mboundView0;

    /**
     * Unlike the others here, root must be a ScrollView, or the cast to mboundView0 fails.
     */
    public ActivityStateMentBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered.
        super(bindingComponent, root, 0);
        // 2 slots: the ScrollView root and the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.billExplainTv = (TextView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the marker tag that bind checks once the root is bound.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root.
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked to stay consistent with the clear in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true until the first executeBindings after any invalidateAll.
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

    public static ActivityStateMentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStateMentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil picks the class from the layout id.
        return (ActivityStateMentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_state_ment, root, attachToRoot, bindingComponent);
    }

    public static ActivityStateMentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStateMentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the ScrollView's XML layout params are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_state_ment, null, false), bindingComponent);
    }

    public static ActivityStateMentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws unless the view carries this layout's root marker tag, which the constructor clears
     * after the first bind.
     */
    public static ActivityStateMentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_state_ment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStateMentBinding(bindingComponent, view);
    }
}
