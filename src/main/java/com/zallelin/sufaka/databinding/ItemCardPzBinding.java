/*
 * Holds the views of the item_card_pz layout for one CardPZ.CardImagesBean and exposes the
 * ImageView with id image as a public field. Instances come from the inflate or bind factories,
 * and bind checks the root's layout tag before the constructor maps the views. The item given to
 * setItem or setVariable is only stored. executeBindings clears the dirty flags but writes to no
 * view, so callers fill the image themselves through the image field.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.CardPZ;

public class ItemCardPzBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image view's id to slot 1 of the array that mapBindings fills, so that view is
     * found by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    public final ImageView image;
    /**
     * Starts with every bit set so a binding is pending from construction. invalidateAll then
     * narrows it to 2, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    private CardPZ.CardImagesBean mItem;
    private final FrameLayout mboundView0;

    public ItemCardPzBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has two slots: slot 0 is the root FrameLayout and slot 1 is the image view
        // found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's binding tag now that it has been mapped. setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
                setItem((CardPZ.CardImagesBean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from the item.
     */
    public void setItem(CardPZ.CardImagesBean Item) {
        this.mItem = Item;
    }

    public CardPZ.CardImagesBean getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags under the lock makes hasPendingBindings return false after this
            // pass, even though no view is written.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCardPzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardPzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemCardPzBinding) DataBindingUtil.inflate(inflater, R.layout.item_card_pz, root, attachToRoot, bindingComponent);
    }

    public static ItemCardPzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardPzBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes the root through bind so the
        // same tag check applies.
        return bind(inflater.inflate(R.layout.item_card_pz, null, false), bindingComponent);
    }

    public static ItemCardPzBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCardPzBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string, which the layout sets when inflated. Any
        // other tag, including null, leads to the RuntimeException below.
        if ("layout/item_card_pz_0".equals(view.getTag())) {
            return new ItemCardPzBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
