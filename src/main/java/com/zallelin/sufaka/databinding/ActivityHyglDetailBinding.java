/*
 * Binding of activity_hygl_detail.xml (HYGLDetailActivity): a member's avatar, name, sex, phone,
 * card, opening time, balance and totals.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Holds activity_hygl_detail's views for a caller that fills them in directly. No variables or
 * observables are declared, so executeBindings only clears mDirtyFlags.
 */
public class ActivityHyglDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ten ids map to slots 1 to 10 in the order they are put here, with slot 0 for the ScrollView
     * root. This gives the 11 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.userName, 2);
        sViewsWithIds.put(R.id.sexImage, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.cardNo, 5);
        sViewsWithIds.put(R.id.khsj, 6);
        sViewsWithIds.put(R.id.zhye, 7);
        sViewsWithIds.put(R.id.ljczje, 8);
        sViewsWithIds.put(R.id.ljzsje, 9);
        sViewsWithIds.put(R.id.ljxfje, 10);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView cardNo;
    /**
     * Read from slot 1. This field and sexImage are ImageViews; the other named views are
     * TextViews. A different view type in the layout fails its cast during construction.
     */
    public final ImageView image;
    public final TextView khsj;
    public final TextView ljczje;
    public final TextView ljxfje;
    public final TextView ljzsje;
    private final ScrollView mboundView0;
    public final ImageView sexImage;
    /**
     * Named tvPhone here, while its id is R.id.tv_phone. The field is assigned from slot 4, the
     * slot that id maps to.
     */
    public final TextView tvPhone;
    public final TextView userName;
    public final TextView zhye;

    public ActivityHyglDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An 11-slot array. Each field below reads the slot its id was given in sViewsWithIds; for
        // example, zhye was given 7 and reads bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cardNo = (TextView) bindings[5];
        this.image = (ImageView) bindings[1];
        this.khsj = (TextView) bindings[6];
        this.ljczje = (TextView) bindings[8];
        this.ljxfje = (TextView) bindings[10];
        this.ljzsje = (TextView) bindings[9];
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the "layout/activity_hygl_detail_0" tag that bind() checked. A later direct bind()
        // on the same view then throws.
        this.mboundView0.setTag(null);
        this.sexImage = (ImageView) bindings[3];
        this.tvPhone = (TextView) bindings[4];
        this.userName = (TextView) bindings[2];
        this.zhye = (TextView) bindings[7];
        // Makes this binding reachable from the root through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value, either the starting -1 or this 1, keeps hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        // Only schedules the rebind; the flag is reset later when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronised so that a check on one thread sees a reset made by executeBindings on
        // another.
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
        // Reports no change because the constructor passed 0 observed fields to the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityHyglDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyglDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil resolving R.layout.activity_hygl_detail to this
        // binding class.
        return (ActivityHyglDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_hygl_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityHyglDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyglDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so no container resolves the root's layout_ params. bind then checks
        // the tag on the new root.
        return bind(inflater.inflate(R.layout.activity_hygl_detail, null, false), bindingComponent);
    }

    public static ActivityHyglDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHyglDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Exact string match only. A missing tag gives null, which fails equals and throws with
        // "null" in the message.
        if (!"layout/activity_hygl_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHyglDetailBinding(bindingComponent, view);
    }
}
