/*
 * Wraps the activity_set_admin_psd layout as typed view fields and binds no variables. The
 * constructor uses the static id table to pull eight views by id, plus the root, into a nine-slot
 * array and casts each slot to its field. setVariable accepts no id and executeBindings only
 * clears the dirty flag, so no view is ever written by this class; callers use the public fields
 * directly. The static inflate and bind helpers reach the constructor either through
 * DataBindingUtil or after the root tag check in bind.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.CheckedView;

public class ActivitySetAdminPsdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot numbers must match the
        // constructor's casts, e.g. btn_switch goes to slot 3, which becomes btnSwitch through
        // bindings[3].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_update_btn, 1);
        sViewsWithIds.put(R.id.managerPwdLayout, 2);
        sViewsWithIds.put(R.id.btn_switch, 3);
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.btn_switch_1, 5);
        sViewsWithIds.put(R.id.btn_switch_2, 6);
        sViewsWithIds.put(R.id.btn_switch_3, 7);
        sViewsWithIds.put(R.id.btn_switch_4, 8);
    }
    /**
     * Only bit 0x1 is used. The constructor's invalidateAll replaces the initial -1 with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CheckedView btnSwitch;
    @NonNull
    public final CheckedView btnSwitch1;
    @NonNull
    public final CheckedView btnSwitch2;
    @NonNull
    public final CheckedView btnSwitch3;
    @NonNull
    public final CheckedView btnSwitch4;
    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final LinearLayout managerPwdLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout setUpdateBtn;

    public ActivitySetAdminPsdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 for the root plus the eight ids in sViewsWithIds. Adding an entry to
        // that table needs this count raised so the new slot exists.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSwitch = (CheckedView) bindings[3];
        this.btnSwitch1 = (CheckedView) bindings[5];
        this.btnSwitch2 = (CheckedView) bindings[6];
        this.btnSwitch3 = (CheckedView) bindings[7];
        this.btnSwitch4 = (CheckedView) bindings[8];
        this.ll = (LinearLayout) bindings[4];
        this.managerPwdLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other eight views were located by id through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.setUpdateBtn = (LinearLayout) bindings[1];
        setRootTag(root);
        // Schedules one pass, which only clears the flag so that hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns the single flag bit; there is no model bit to keep.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id reports false.
        boolean variableSet = false;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flag under the lock is the whole pass; nothing is read and no
        // view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySetAdminPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAdminPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySetAdminPsdBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_set_admin_psd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetAdminPsdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAdminPsdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and then bind verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_set_admin_psd, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetAdminPsdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAdminPsdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_set_admin_psd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetAdminPsdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
