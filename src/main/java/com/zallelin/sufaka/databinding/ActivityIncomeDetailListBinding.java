/*
 * Binding of activity_income_detail_list.xml (IncomeDetailListActivity): the refreshable, sectioned
 * income list and its empty text.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.PinnedHeaderListView;

/**
 * Exposes activity_income_detail_list's refresh container, pinned-header list and empty-state
 * text. With nothing declared to bind, executeBindings only clears mDirtyFlags.
 */
public class ActivityIncomeDetailListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The three ids fill slots 1 to 3 in the order they are put here, and the FrameLayout root
     * fills slot 0. That is the 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.incomePinnedListView, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final PinnedHeaderListView incomePinnedListView;
    private final FrameLayout mboundView0;
    /**
     * Read from slot 1. The binding never sets its refreshing state; that is left to whoever holds
     * the field.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvEmpty;

    public ActivityIncomeDetailListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects 4 slots from the tree; a slot whose id is not found stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.incomePinnedListView = (PinnedHeaderListView) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() verified, so the static bind() cannot be repeated on
        // this root without throwing.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.tvEmpty = (TextView) bindings[3];
        // Registers this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The first call replaces the field's initial -1. Any nonzero value counts as pending.
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings and does not run it; called with the lock released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the lock shared with invalidateAll and executeBindings so the flag read is
            // current.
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
        // No local fields were registered, since super was passed 0, so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityIncomeDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The returned binding is cast on the basis of DataBindingUtil's mapping for
        // R.layout.activity_income_detail_list.
        return (ActivityIncomeDetailListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_income_detail_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityIncomeDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent or attach, then handed to bind, which verifies the tag.
        return bind(inflater.inflate(R.layout.activity_income_detail_list, null, false), bindingComponent);
    }

    public static ActivityIncomeDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact "layout/activity_income_detail_list_0" tag passes; anything else throws.
        if (!"layout/activity_income_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeDetailListBinding(bindingComponent, view);
    }
}
