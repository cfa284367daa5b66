/*
 * Binding of activity_income_detail.xml (IncomeDetailActivity): the fields of one income record.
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
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Holds the views of activity_income_detail for a caller that fills them in directly. There are no
 * variables or observed fields, so the binding never writes to these views itself.
 */
public class ActivityIncomeDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight ids fill slots 1 to 8 in the order they are put here, after the LinearLayout root in
     * slot 0. mapBindings is therefore called with 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.incomeMoneyTv, 1);
        sViewsWithIds.put(R.id.moneyTv, 2);
        sViewsWithIds.put(R.id.feeTv, 3);
        sViewsWithIds.put(R.id.incomeWayTv, 4);
        sViewsWithIds.put(R.id.numTv, 5);
        sViewsWithIds.put(R.id.dateTimeTv, 6);
        sViewsWithIds.put(R.id.cashierTv, 7);
        sViewsWithIds.put(R.id.storeTv, 8);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView cashierTv;
    /**
     * Every public field is a TextView. Each one takes the slot its id was given; for example,
     * dateTimeTv has slot 6 and reads bindings[6].
     */
    public final TextView dateTimeTv;
    public final TextView feeTv;
    public final TextView incomeMoneyTv;
    public final TextView incomeWayTv;
    private final LinearLayout mboundView0;
    public final TextView moneyTv;
    public final TextView numTv;
    public final TextView storeTv;

    public ActivityIncomeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds the 9-slot array by walking the root's tree. Any id not found leaves its slot,
        // and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cashierTv = (TextView) bindings[7];
        this.dateTimeTv = (TextView) bindings[6];
        this.feeTv = (TextView) bindings[3];
        this.incomeMoneyTv = (TextView) bindings[1];
        this.incomeWayTv = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the "layout/activity_income_detail_0" tag after mapping. A repeated direct
        // bind() on this root then throws.
        this.mboundView0.setTag(null);
        this.moneyTv = (TextView) bindings[2];
        this.numTv = (TextView) bindings[5];
        this.storeTv = (TextView) bindings[8];
        // Lets DataBindingUtil.getBinding return this object for the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets a single dirty bit; hasPendingBindings reports true until executeBindings
            // stores 0.
            mDirtyFlags = 0x1L;
        }
        // Outside the lock on purpose: requestRebind only posts the pending pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under this binding's monitor, the same one used for the writes, so the check on
            // any thread sees the current value.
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
        // Nothing is observed, because the constructor passed 0 local fields, so every call
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityIncomeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil maps R.layout.activity_income_detail to this class, which the cast
        // relies on. The tree joins root only when attachToRoot is true.
        return (ActivityIncomeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_income_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityIncomeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ params go unresolved. The new view then goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_income_detail, null, false), bindingComponent);
    }

    public static ActivityIncomeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from any other layout, or no tag, throws a RuntimeException whose message shows
        // the tag found.
        if (!"layout/activity_income_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeDetailBinding(bindingComponent, view);
    }
}
