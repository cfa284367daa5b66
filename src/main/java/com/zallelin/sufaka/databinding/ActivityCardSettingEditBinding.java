/*
 * Binds the activity_card_setting_edit layout to typed view fields and exposes no binding
 * variables. Ten view ids are mapped to array slots. The constructor casts each slot into a field
 * and keeps the root private as mboundView0. The static inflate and bind methods are the way to
 * get an instance. The dirty flag is the only state that changes: invalidateAll sets it and
 * executeBindings clears it, both under the instance lock.
 */
package com.zallelin.sufaka.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityCardSettingEditBinding extends android.databinding.ViewDataBinding {
    /**
     * null: there are no included layouts in this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource id to slot index for mapBindings; the ids use 1 through 10 because slot 0
     * holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et, 1);
        sViewsWithIds.put(R.id.tips_cardName, 2);
        sViewsWithIds.put(R.id.tips_cardNameBtn, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
        sViewsWithIds.put(R.id.tips_cardColor, 5);
        sViewsWithIds.put(R.id.tips_cardColorBtn, 6);
        sViewsWithIds.put(R.id.synWeChatLayout, 7);
        sViewsWithIds.put(R.id.statusTextView, 8);
        sViewsWithIds.put(R.id.discountEdit, 9);
        sViewsWithIds.put(R.id.btn_switch, 10);
    }
    // views
    public final com.zallelin.sufaka.view.CheckedView btnSwitch;
    public final EditText discountEdit;
    public final EditText et;
    private final LinearLayout mboundView0;
    public final RecyclerView recycleView;
    public final TextView statusTextView;
    public final LinearLayout synWeChatLayout;
    public final RelativeLayout tipsCardColor;
    public final Button tipsCardColorBtn;
    public final RelativeLayout tipsCardName;
    public final Button tipsCardNameBtn;
    /**
     * -1L sets every bit, so a pending rebind is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardSettingEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the 10 mapped ids plus the root; the largest mapped index, 10, must stay below
        // this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSwitch = (com.zallelin.sufaka.view.CheckedView) bindings[10];
        this.discountEdit = (EditText) bindings[9];
        this.et = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind matched, before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.recycleView = (RecyclerView) bindings[4];
        this.statusTextView = (TextView) bindings[8];
        this.synWeChatLayout = (LinearLayout) bindings[7];
        this.tipsCardColor = (RelativeLayout) bindings[5];
        this.tipsCardColorBtn = (Button) bindings[6];
        this.tipsCardName = (RelativeLayout) bindings[2];
        this.tipsCardNameBtn = (Button) bindings[3];
        setRootTag(root);
        // Called after every field is assigned, so the rebind it schedules sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a rebind as pending; requestRebind is called only after
                // the lock is released.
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
            // Every variable id is rejected, so setVariable always returns false for this layout.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local field observers were registered in the constructor, so no field change can be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under the same lock used by invalidateAll and
            // hasPendingBindings, so none of them sees a half-updated value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCardSettingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, DataBindingUtil does the inflation and creates the binding;
        // attachToRoot decides whether the view is added to that parent.
        return android.databinding.DataBindingUtil.<ActivityCardSettingEditBinding>inflate(inflater, com.zallelin.sufaka.R.layout.activity_card_setting_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityCardSettingEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingEditBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then passes the view through bind for the tag
        // check.
        return bind(inflater.inflate(com.zallelin.sufaka.R.layout.activity_card_setting_edit, null, false), bindingComponent);
    }
    public static ActivityCardSettingEditBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout is rejected with a RuntimeException
        // instead of being cast into the wrong fields.
        if (!"layout/activity_card_setting_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardSettingEditBinding(bindingComponent, view);
    }
}
