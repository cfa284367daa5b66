/*
 * Binding of activity_hyedit.xml (HYEditActivity): a member's phone, name, sex and birthday.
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
 * Holds the views of activity_hyedit for a caller that reads and writes them directly. No values
 * flow between fields and views, so a rebind only clears mDirtyFlags.
 */
public class ActivityHyeditBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The ids take slots 1 to 4 in the order they are put here, and slot 0 is the root. This is
     * why mapBindings is given 5 slots and the fields read bindings[1] to bindings[4].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phoneNumTv, 1);
        sViewsWithIds.put(R.id.userNameEdit, 2);
        sViewsWithIds.put(R.id.sexTv, 3);
        sViewsWithIds.put(R.id.birthdayTv, 4);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView birthdayTv;
    private final LinearLayout mboundView0;
    public final TextView phoneNumTv;
    public final TextView sexTv;
    /**
     * Exposed as an EditText, but no binding expression reads or writes it. Text typed by the user
     * stays in the view until a caller reads it.
     */
    public final EditText userNameEdit;

    public ActivityHyeditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array. A slot stays null if its id is missing from the inflated tree, and
        // the matching field is then null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.birthdayTv = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's "layout/activity_hyedit_0" tag means the static bind() throws if it
        // is called again on this root.
        this.mboundView0.setTag(null);
        this.phoneNumTv = (TextView) bindings[1];
        this.sexTv = (TextView) bindings[3];
        this.userNameEdit = (EditText) bindings[2];
        // Links the root to this binding for DataBindingUtil.getBinding lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 set at field initialisation; hasPendingBindings treats both values
            // as pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, and is called after the lock is
        // released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the same monitor that invalidateAll and executeBindings use, so the flag
            // is read consistently across threads.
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
        // False because the super call registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityHyeditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyeditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; the cast relies on
        // DataBindingUtil mapping this layout id to this class.
        return (ActivityHyeditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hyedit, root, attachToRoot, bindingComponent);
    }

    public static ActivityHyeditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyeditBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not applied against a container.
        // bind then verifies the tag.
        return bind(inflater.inflate(R.layout.activity_hyedit, null, false), bindingComponent);
    }

    public static ActivityHyeditBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyeditBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag throws before the constructor runs, so no half-built binding is
        // created.
        if (!"layout/activity_hyedit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHyeditBinding(bindingComponent, view);
    }
}
