/*
 * Binds the activity_cash_finished layout, a RelativeLayout root with eight mapped child views, to
 * typed fields, with no binding variables. mapBindings fills a nine-slot array from the id table,
 * and the constructor casts the slots into fields. The inflate and bind methods are the entry
 * points, and bind checks the root's layout tag first. The instance-locked dirty flag, set in
 * invalidateAll and cleared in executeBindings, is the only state that changes after construction.
 */
package com.zallelin.sufaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityCashFinishedBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot; the ids take slots 1 through 8, with 0 left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backTv, 1);
        sViewsWithIds.put(R.id.promptImage, 2);
        sViewsWithIds.put(R.id.promptTv, 3);
        sViewsWithIds.put(R.id.promptSubTv, 4);
        sViewsWithIds.put(R.id.promptMoney, 5);
        sViewsWithIds.put(R.id.promptYHQ, 6);
        sViewsWithIds.put(R.id.leftBtn, 7);
        sViewsWithIds.put(R.id.rightBtn, 8);
    }
    // views
    public final TextView backTv;
    public final TextView leftBtn;
    private final RelativeLayout mboundView0;
    public final ImageView promptImage;
    public final TextView promptMoney;
    public final TextView promptSubTv;
    public final TextView promptTv;
    public final TextView promptYHQ;
    public final TextView rightBtn;
    /**
     * All bits are set at the start, so hasPendingBindings is true before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCashFinishedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots = 8 mapped ids + the root; rightBtn's slot 8 is the highest index the array must
        // hold.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backTv = (TextView) bindings[1];
        this.leftBtn = (TextView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping; setRootTag then stores this binding
        // there.
        this.mboundView0.setTag(null);
        this.promptImage = (ImageView) bindings[2];
        this.promptMoney = (TextView) bindings[5];
        this.promptSubTv = (TextView) bindings[4];
        this.promptTv = (TextView) bindings[3];
        this.promptYHQ = (TextView) bindings[6];
        this.rightBtn = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Stays nonzero until executeBindings resets it, which keeps hasPendingBindings
                // true in between.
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
        boolean variableSet = true;
            // No variable ids are accepted, so the result is always false.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observers exist, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flag together under the lock keeps a concurrent invalidateAll
            // from slipping in between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCashFinishedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashFinishedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCashFinishedBinding>inflate(inflater, com.zallelin.sufaka.R.layout.activity_cash_finished, root, attachToRoot, bindingComponent);
    }
    public static ActivityCashFinishedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashFinishedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false; bind then checks the tag before
        // constructing.
        return bind(inflater.inflate(com.zallelin.sufaka.R.layout.activity_cash_finished, null, false), bindingComponent);
    }
    public static ActivityCashFinishedBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashFinishedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag leads to this RuntimeException instead of
        // a NullPointerException.
        if (!"layout/activity_cash_finished_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashFinishedBinding(bindingComponent, view);
    }
}
