/*
 * Binding of activity_apply_file.xml (ApplyFileActivity): the merchant shown, the picked category
 * and end date, the invitation letter picture and the own-seal switch.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.CheckedView;

/**
 * Exposes the seven id-carrying views of activity_apply_file and its ScrollView root as final
 * fields, filled once in the constructor; the layout carries no expressions, so each rebind only
 * resets the dirty flag.
 */
public class ActivityApplyFileBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns, here slots 1 to 7, with slot
     * 0 left for the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logoImage, 1);
        sViewsWithIds.put(R.id.enterpriseName, 2);
        sViewsWithIds.put(R.id.categoryTextView, 3);
        sViewsWithIds.put(R.id.dateTimeTv, 4);
        sViewsWithIds.put(R.id.invitationLayout, 5);
        sViewsWithIds.put(R.id.invitationTip, 6);
        sViewsWithIds.put(R.id.isOwnSealView, 7);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView categoryTextView;
    public final TextView dateTimeTv;
    public final TextView enterpriseName;
    public final LinearLayout invitationLayout;
    public final TextView invitationTip;
    public final CheckedView isOwnSealView;
    public final ImageView logoImage;
    /**
     * Root ScrollView, kept private; the constructor only uses it to clear the root's layout tag.
     */
    private final ScrollView mboundView0;

    public ActivityApplyFileBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0);
        // Size 8 is the root plus the seven mapped ids, and each view lands in the slot
        // sViewsWithIds gives it, so R.id.isOwnSealView ends up at index 7 and is cast to
        // CheckedView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.categoryTextView = (TextView) bindings[3];
        this.dateTimeTv = (TextView) bindings[4];
        this.enterpriseName = (TextView) bindings[2];
        this.invitationLayout = (LinearLayout) bindings[5];
        this.invitationTip = (TextView) bindings[6];
        this.isOwnSealView = (CheckedView) bindings[7];
        this.logoImage = (ImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout/activity_apply_file_0 tag from the root, so handing the same root to
        // bind again fails the tag check.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the library can hand it back for that view
        // later.
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the flag inside the monitor but calls requestRebind outside it, so the lock is not held
     * while the pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag, because any nonzero value
     * counts as pending.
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
     * With attachToRoot false, the parent only supplies layout parameters and the returned root is
     * not added to it.
     */
    public static ActivityApplyFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyFileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding class registered for
        // R.layout.activity_apply_file.
        return (ActivityApplyFileBinding) DataBindingUtil.inflate(inflater, R.layout.activity_apply_file, root, attachToRoot, bindingComponent);
    }

    public static ActivityApplyFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from one, then goes through
     * the tag check in bind.
     */
    public static ActivityApplyFileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_apply_file, null, false), bindingComponent);
    }

    public static ActivityApplyFileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityApplyFileBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails here, since the string literal is the receiver of equals, and the
        // message then ends in null.
        if (!"layout/activity_apply_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyFileBinding(bindingComponent, view);
    }
}
