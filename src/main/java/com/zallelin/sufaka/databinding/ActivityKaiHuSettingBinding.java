/*
 * Binding of activity_kai_hu_setting.xml (KaiHuSettingActivity): the empty prompt, or the one
 * card-opening gift setting with its on/off switch.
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
import com.zallelin.sufaka.view.CheckedView;

/**
 * Keeps typed references to the views of one inflated layout; the layout has no binding
 * expressions, so the rebind steps below only set and clear the dirty bits.
 */
public class ActivityKaiHuSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.promptTextView, 1);
        sViewsWithIds.put(R.id.settingLayout, 2);
        sViewsWithIds.put(R.id.discountMoney, 3);
        sViewsWithIds.put(R.id.checkedView, 4);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final CheckedView checkedView;
    public final TextView discountMoney;
    private final LinearLayout mboundView0;
    public final TextView promptTextView;
    public final LinearLayout settingLayout;

    /**
     * Runs once for each inflated tree, reached through bind or DataBindingUtil.inflate; root must
     * be the LinearLayout at the top of this layout.
     */
    public ActivityKaiHuSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, so onFieldChange below is never given
        // anything to react to.
        super(bindingComponent, root, 0);
        // Walks the tree under root into 5 slots, the root plus the four mapped ids; each cast
        // below assumes the view type the layout gives that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.checkedView = (CheckedView) bindings[4];
        this.discountMoney = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, which frees the root's plain tag once it
        // is bound.
        this.mboundView0.setTag(null);
        this.promptTextView = (TextView) bindings[1];
        this.settingLayout = (LinearLayout) bindings[2];
        // Stores this binding on the root so the binding can be looked up again from the view
        // alone.
        setRootTag(root);
        // Starts dirty and asks for a rebind even though executeBindings has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings writes under, so a clear made on another
        // thread is seen.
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
     * Uses the default DataBindingComponent; with attachToRoot false the parent only supplies
     * layout params.
     */
    public static ActivityKaiHuSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKaiHuSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityKaiHuSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_kai_hu_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivityKaiHuSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityKaiHuSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params on the XML root are not resolved against a
        // container, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_kai_hu_setting, null, false), bindingComponent);
    }

    public static ActivityKaiHuSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects a view whose tag is not this layout's root marker, such as the root of another
     * layout; because the constructor clears that tag, a second bind on the same view throws.
     */
    public static ActivityKaiHuSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_kai_hu_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKaiHuSettingBinding(bindingComponent, view);
    }
}
