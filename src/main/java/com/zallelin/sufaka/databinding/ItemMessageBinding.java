/*
 * Binds one SysMessage.ResultsBean to the item_message row by copying its time, title and content
 * into three TextViews in that order. setItem sets dirty bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock, then
 * writes the texts when either bit is set. Instances come from the inflate or bind factories,
 * which check the root's layout tag.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.SysMessage;

public class ItemMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id, so the root and all three text views are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The starting value of -1 sets both bits that the mask 3 test reads, so a pass is pending
     * from construction.
     */
    private long mDirtyFlags = -1L;
    private SysMessage.ResultsBean mItem;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;

    public ItemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has four slots: 0 is the root LinearLayout, 1 holds the time, 2 the title and
        // 3 the content.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, which still passes the mask 3 test and forces all three
            // texts to be rewritten.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setItem((SysMessage.ResultsBean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(SysMessage.ResultsBean Item) {
        // The field is set before the flag so that the pass this schedules reads the new item.
        // notifyPropertyChanged uses id 3, the same id that setVariable accepts.
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public SysMessage.ResultsBean getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under one lock lets a setItem during this pass set bit 1 again
            // and trigger another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SysMessage.ResultsBean item = this.mItem;
        String itemTime = null;
        String itemTitle = null;
        String itemContent = null;
        // The getters run only when the mask test passes and the item is non-null. A null item
        // leaves all three values null, and the next test still writes them, replacing whatever an
        // earlier item showed.
        if ((dirtyFlags & 3) != 0 && item != null) {
            itemTime = item.getTime();
            itemTitle = item.getTitle();
            itemContent = item.getContent();
        }
        // This uses the same mask as above, so a pass either writes all three views or none.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTime);
            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView3, itemContent);
        }
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMessageBinding) DataBindingUtil.inflate(inflater, R.layout.item_message, root, attachToRoot, bindingComponent);
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the root through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.item_message, null, false), bindingComponent);
    }

    public static ItemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_message_0 is accepted. Any other tag, including
        // null, throws.
        if ("layout/item_message_0".equals(view.getTag())) {
            return new ItemMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
