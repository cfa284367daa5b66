/*
 * Binds one HYGL.ResultsBean to the item_hygl row. The first TextView shows the nick name, the kg
 * string resource and the mobile joined together, and the second shows the money_unit string
 * followed by the balance. setItem sets dirty bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. When either bit is set, executeBindings reads the item, builds both strings and pushes
 * them to the views. Instances are created through inflate or bind, and both require the layout's
 * root tag.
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
import com.zallelin.sufaka.model.HYGL;

public class ItemHyglBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view has an id here, so mapBindings locates all three views by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Value 1 means the item changed and value 2 means invalidateAll ran. The starting value of -1
     * sets both until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private HYGL.ResultsBean mItem;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;

    public ItemHyglBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has three slots: slot 0 is the root LinearLayout and slots 1 and 2 are the two
        // text views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than OR-ing them. The value 2 still passes the mask 3
            // test in executeBindings, so both texts are rewritten.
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
                setItem((HYGL.ResultsBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The flag is set under the lock before the rebind request so the pass sees the change.
     * notifyPropertyChanged uses id 3, the same id that setVariable accepts.
     */
    public void setItem(HYGL.ResultsBean Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public HYGL.ResultsBean getItem() {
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
            // Copies and clears the flags under one lock. A setItem that arrives during this pass
            // sets bit 1 again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass works from a single item reference.
        HYGL.ResultsBean item = this.mItem;
        String itemMobile = null;
        String itemNickName = null;
        String itemBalance = null;
        String itemNickNameMboundView1AndroidStringKgItemMobile = null;
        String mboundView2AndroidStringMoneyUnitItemBalance = null;
        // After setItem the flags are 1, and after invalidateAll they are 2. Both 1 & 3 and 2 & 3
        // are nonzero, so either case rebuilds the text.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemMobile = item.getMobile();
                itemNickName = item.getNickName();
                itemBalance = item.getBalance();
            }
            // For example, nick name A and mobile 138 give A, then the kg text, then 138. With a
            // null item both fields stay null, and Java concatenation writes the word null on each
            // side of the kg text.
            itemNickNameMboundView1AndroidStringKgItemMobile = itemNickName + this.mboundView1.getResources().getString(R.string.kg) + itemMobile;
            // The balance string is appended after the money_unit text as it is, with no number
            // formatting.
            mboundView2AndroidStringMoneyUnitItemBalance = this.mboundView2.getResources().getString(R.string.money_unit) + itemBalance;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemNickNameMboundView1AndroidStringKgItemMobile);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMoneyUnitItemBalance);
        }
    }

    public static ItemHyglBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHyglBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemHyglBinding) DataBindingUtil.inflate(inflater, R.layout.item_hygl, root, attachToRoot, bindingComponent);
    }

    public static ItemHyglBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHyglBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the root to bind, so the tag check below still runs.
        return bind(inflater.inflate(R.layout.item_hygl, null, false), bindingComponent);
    }

    public static ItemHyglBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHyglBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_hygl_0 is accepted. Any other tag, including
        // null, throws.
        if ("layout/item_hygl_0".equals(view.getTag())) {
            return new ItemHyglBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
