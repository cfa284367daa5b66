/*
 * Binding of activity_consume_setting.xml (ConsumeSettingActivity): the empty prompt, the list
 * of discount settings and the rules text.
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
import android.widget.ListView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Keeps the prompt text, the ListView of settings and the statement text as final fields around a
 * private LinearLayout root; the layout binds no expressions.
 */
public class ActivityConsumeSettingBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no binding layouts of its own.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps three ids to slots 1 to 3 in the array mapBindings fills; slot 0 is the root's.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.promptTextView, 1);
        sViewsWithIds.put(R.id.listview, 2);
        sViewsWithIds.put(R.id.statementTv, 3);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final ListView listview;
    /**
     * Private root, referenced only to clear its layout tag.
     */
    private final LinearLayout mboundView0;
    public final TextView promptTextView;
    public final TextView statementTv;

    public ActivityConsumeSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed local fields, which leaves onFieldChange with nothing to do.
        super(bindingComponent, root, 0);
        // Four slots, the root and three ids, so listview is read from index 2 and statementTv
        // from index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, a repeat bind call on this root fails its tag check.
        this.mboundView0.setTag(null);
        this.promptTextView = (TextView) bindings[1];
        this.statementTv = (TextView) bindings[3];
        // Ties this binding to the root view so the library can look it up from that view later.
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass, which only clears it.
        invalidateAll();
    }

    /**
     * The flag is set inside the monitor, and the rebind request is made after the lock is
     * released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flag under the shared monitor; any nonzero value, including the initial -1, means
     * pending.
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
     * Always false, since no observable fields were registered.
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
     * Uses the default component; with attachToRoot false the parent only lends layout parameters.
     */
    public static ActivityConsumeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil producing this class for
        // R.layout.activity_consume_setting.
        return (ActivityConsumeSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_consume_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityConsumeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent the root gets no parent layout parameters before bind validates it.
     */
    public static ActivityConsumeSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_consume_setting, null, false), bindingComponent);
    }

    public static ActivityConsumeSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConsumeSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag is rejected, and a null tag yields a message ending in
        // null.
        if (!"layout/activity_consume_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumeSettingBinding(bindingComponent, view);
    }
}
