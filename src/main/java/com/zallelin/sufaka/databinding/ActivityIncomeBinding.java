/*
 * Binding of activity_income.xml (IncomeActivity): today's and seven days' income, the cash/online
 * pie chart, the month comparison bar and the daily bar chart.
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.zallelin.sufaka.view.CustormSeekBar;

/**
 * Holds activity_income's views, including the charts, for a caller that fills them in directly.
 * No binding expressions exist, so a rebind pass only zeroes mDirtyFlags.
 */
public class ActivityIncomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eight ids take slots 1 to 8 in the order they are put here, and the ScrollView root takes
     * slot 0. This is why mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.todayIncomeTv, 1);
        sViewsWithIds.put(R.id.weekIncomeTv, 2);
        sViewsWithIds.put(R.id.incomePieChart, 3);
        sViewsWithIds.put(R.id.cashTv, 4);
        sViewsWithIds.put(R.id.onlineTv, 5);
        sViewsWithIds.put(R.id.noIncomeTv, 6);
        sViewsWithIds.put(R.id.custormSeekBar, 7);
        sViewsWithIds.put(R.id.incomeBarChart, 8);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView cashTv;
    /**
     * Typed as the app's CustormSeekBar, cast from slot 7. The view with this id must be that
     * class or a subclass, or construction throws.
     */
    public final CustormSeekBar custormSeekBar;
    /**
     * Typed as the charting library's BarChart and read from slot 8. incomePieChart, from slot 3,
     * is typed as its PieChart in the same way.
     */
    public final BarChart incomeBarChart;
    public final PieChart incomePieChart;
    private final ScrollView mboundView0;
    /**
     * Taken from slot 6 like every other view. Whether it is shown is up to the caller, since no
     * binding expression touches it.
     */
    public final TextView noIncomeTv;
    public final TextView onlineTv;
    public final TextView todayIncomeTv;
    public final TextView weekIncomeTv;

    public ActivityIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots. A field whose id is absent from the inflated tree is left null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cashTv = (TextView) bindings[4];
        this.custormSeekBar = (CustormSeekBar) bindings[7];
        this.incomeBarChart = (BarChart) bindings[8];
        this.incomePieChart = (PieChart) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root tag that bind() checked. Calling the static bind() on this same view
        // again therefore throws.
        this.mboundView0.setTag(null);
        this.noIncomeTv = (TextView) bindings[6];
        this.onlineTv = (TextView) bindings[5];
        this.todayIncomeTv = (TextView) bindings[1];
        this.weekIncomeTv = (TextView) bindings[2];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Moves the flag from the initial -1 to 1. Both values mean a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The rebind is queued here and not executed.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock is shared with invalidateAll and executeBindings, so the read sees their
            // latest write.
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
        // Returns false because zero local fields were registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil creates for R.layout.activity_income. The
        // inflated tree is added to root only if attachToRoot is true.
        return (ActivityIncomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_income, root, attachToRoot, bindingComponent);
    }

    public static ActivityIncomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then relies on bind to check the layout tag.
        return bind(inflater.inflate(R.layout.activity_income, null, false), bindingComponent);
    }

    public static ActivityIncomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws if the view's tag is not exactly "layout/activity_income_0", including when there
        // is no tag at all.
        if (!"layout/activity_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIncomeBinding(bindingComponent, view);
    }
}
