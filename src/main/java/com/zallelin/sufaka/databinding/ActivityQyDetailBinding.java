/*
 * Wraps the inflated detail screen: a scrolling root holding six text fields and two images, each
 * exposed as a public field. Every inflate and bind path reaches the constructor, which asks
 * mapBindings for a 9-slot array and casts each slot to its field's view type. Nothing in the
 * layout is bound to data, so setVariable, onFieldChange and executeBindings only manage the
 * pending flag and never change what the views show.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class ActivityQyDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot; slot 0 belongs to the root ScrollView, so the eight ids use 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The constructor reads these same indexes. For example, image1 is slot 3 and becomes the
        // image1 field, and bankNo is slot 8. A renumbering here must be mirrored there.
        sViewsWithIds.put(R.id.qyName, 1);
        sViewsWithIds.put(R.id.address, 2);
        sViewsWithIds.put(R.id.image1, 3);
        sViewsWithIds.put(R.id.image2, 4);
        sViewsWithIds.put(R.id.qyManName, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.idcard, 7);
        sViewsWithIds.put(R.id.bankNo, 8);
    }
    /**
     * Pending-rebind bits; all ones at construction, then reduced to bit 0 by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView address;
    public final android.widget.TextView bankNo;
    public final android.widget.TextView idcard;
    public final android.widget.ImageView image1;
    public final android.widget.ImageView image2;
    /**
     * Root from slot 0, typed ScrollView; callers reach it through getRoot.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView phone;
    public final android.widget.TextView qyManName;
    public final android.widget.TextView qyName;

    public ActivityQyDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: eight mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.address = (android.widget.TextView) bindings[2];
        this.bankNo = (android.widget.TextView) bindings[8];
        this.idcard = (android.widget.TextView) bindings[7];
        this.image1 = (android.widget.ImageView) bindings[3];
        this.image2 = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the layout marker tag from the root after bind has compared it.
        this.mboundView0.setTag(null);
        this.phone = (android.widget.TextView) bindings[6];
        this.qyManName = (android.widget.TextView) bindings[5];
        this.qyName = (android.widget.TextView) bindings[1];
        // Stores this binding on the root so the library can retrieve it from the view.
        setRootTag(root);
        // Starts with one pass pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares this lock with hasPendingBindings and executeBindings, so a read never sees a
        // half-updated flag.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the pending flag under the lock; there are no expressions, so no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityQyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil maps the layout id to this class; attachToRoot decides whether the view
        // joins root.
        return (ActivityQyDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_qy_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityQyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQyDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the view stays detached and is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_qy_detail, null, false), bindingComponent);
    }
    public static ActivityQyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQyDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged for activity_qy_detail passes; any other tag, or none, throws before
        // construction.
        if (!"layout/activity_qy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQyDetailBinding(bindingComponent, view);
    }
}
