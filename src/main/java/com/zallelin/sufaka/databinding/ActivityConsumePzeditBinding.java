/*
 * Binds the consume-edit layout to typed view fields; the layout declares no data variables. One
 * of the inflate or bind factories checks the root view's tag and calls the constructor. The
 * constructor uses the static id table to place each view that has an id into a numbered slot of
 * an array, copies the slots into the public fields, and schedules a first rebind. The dirty-flag
 * field is shared by invalidateAll, hasPendingBindings and executeBindings, and each of them reads
 * or writes it while holding the object's lock.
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

public class ActivityConsumePzeditBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots run from 1 to 8,
     * and slot 0 holds the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.targetLabelText, 1);
        sViewsWithIds.put(R.id.rechargeMoney, 2);
        sViewsWithIds.put(R.id.presentLabelText, 3);
        sViewsWithIds.put(R.id.presentMoney, 4);
        sViewsWithIds.put(R.id.clearDateTime, 5);
        sViewsWithIds.put(R.id.beginTime, 6);
        sViewsWithIds.put(R.id.endTime, 7);
        sViewsWithIds.put(R.id.deleteTextView, 8);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView beginTime;
    public final TextView clearDateTime;
    public final TextView deleteTextView;
    public final TextView endTime;
    /**
     * Root LinearLayout taken from slot 0; it is private because callers reach the root through
     * the base class.
     */
    private final LinearLayout mboundView0;
    public final TextView presentLabelText;
    public final EditText presentMoney;
    public final EditText rechargeMoney;
    public final TextView targetLabelText;

    public ActivityConsumePzeditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 is the highest slot, 8, plus one, so indexes 0 through 8 all fit; adding an
        // id to the table needs a new slot and a larger count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.beginTime = (TextView) bindings[6];
        this.clearDateTime = (TextView) bindings[5];
        this.deleteTextView = (TextView) bindings[8];
        this.endTime = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means that a later bind call on this same view fails the
        // tag check in bind.
        this.mboundView0.setTag(null);
        this.presentLabelText = (TextView) bindings[3];
        this.presentMoney = (EditText) bindings[4];
        this.rechargeMoney = (EditText) bindings[2];
        this.targetLabelText = (TextView) bindings[1];
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with a single set bit and then schedules a rebind, so
     * the pending state is kept until executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which covers the start value -1 as well as the 1
     * written by invalidateAll.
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

    /**
     * The layout declares no variables, so every id is refused with false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }
    


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Reads and clears the bits as one locked step, so an invalidateAll that runs at the same time
   * either lands before the clear or leaves its bit set for the next pass.
   */
  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
  }
    public static ActivityConsumePzeditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConsumePzeditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConsumePzeditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_consume_pzedit, root, attachToRoot, bindingComponent);
    }
    public static ActivityConsumePzeditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then sends the view through the same tag check as a view the caller
     * inflated.
     */
    public static ActivityConsumePzeditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_consume_pzedit, null, false), bindingComponent);
    }
    public static ActivityConsumePzeditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConsumePzeditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that is not the untouched root of this layout throws, and the message shows the
        // tag it actually had.
        if (!"layout/activity_consume_pzedit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumePzeditBinding(bindingComponent, view);
    }
}
