/*
 * Binds one store record to a list row, showing the store name and an address composed from four
 * record fields. `setItem` stores the record, ORs dirty bit 0x1 and schedules a pass.
 * `invalidateAll` sets bit 0x2, and `executeBindings` snapshots and clears the bits under the
 * binding's lock before writing both text views. The phone image is not bound to any data; it is
 * exposed as a public field for callers to use.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class StoreListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the phone image's id to slot 3, so `mapBindings` finds it by id rather than by a
        // binding tag.
        sViewsWithIds.put(R.id.phoneImageView, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView storeNameView;
    private final android.widget.TextView addressView;
    /**
     * Public so callers can reach the image, for example to attach a click listener.
     */
    public final android.widget.ImageView phoneImageView;
    // variables
    private com.zallelin.sufaka.model.StoreList.RecordsBean mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public StoreListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, two text views, and the image registered in the static block
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeNameView = (android.widget.TextView) bindings[1];
        this.storeNameView.setTag(null);
        this.addressView = (android.widget.TextView) bindings[2];
        this.addressView.setTag(null);
        // No tag is cleared here, because this view was found by id and never carried a binding
        // tag.
        this.phoneImageView = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the first pass, so rows render even before a record
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright; a pending 0x1 is still honoured, because the binding pass
                // tests both bits.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
                // Only id 3 is routed to `setItem`; other ids return false, and a value of another
                // type throws at the cast.
                case 3 :
                    setItem((com.zallelin.sufaka.model.StoreList.RecordsBean) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setItem(com.zallelin.sufaka.model.StoreList.RecordsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps a pending full invalidate.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public com.zallelin.sufaka.model.StoreList.RecordsBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Edits made inside the record object are not observed, so callers must call `setItem`
        // again to refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under one lock, so a concurrent `setItem` marks fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStoreName = null;
        com.zallelin.sufaka.model.StoreList.RecordsBean item = mItem;
        java.lang.String itemProvinceDesc = null;
        java.lang.String itemCityDesc = null;
        java.lang.String itemCountryDesc = null;
        java.lang.String itemAddress = null;
        java.lang.String itemGetAddressString = null;

        // A set 0x1 or 0x2 bit recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a record, every field stays null.
                if (item != null) {
                    // read item.getStoreName()
                    itemStoreName = item.getStoreName();
                    itemProvinceDesc = item.getProvinceDesc();
                    itemCityDesc = item.getCityDesc();
                    itemCountryDesc = item.getCountryDesc();
                    itemAddress = item.getAddress();
                }
                // read item.getProvinceDesc() + item.getCityDesc() + item.getCountryDesc() + item.getAddress()
                itemGetAddressString = itemProvinceDesc + itemCityDesc + itemCountryDesc + itemAddress;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameView, itemStoreName);
            // Both views are written only in passes where a dirty bit was set.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, itemGetAddressString);
        }
    }

    public static StoreListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StoreListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through the generated mapper, which ends in `bind`.
        return (StoreListItemBinding) DataBindingUtil.inflate(inflater, R.layout.store_list_item, root, attachToRoot, bindingComponent);
    }

    public static StoreListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StoreListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not applied.
        return bind(inflater.inflate(R.layout.store_list_item, null, false), bindingComponent);
    }

    public static StoreListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StoreListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag belongs to any other layout.
        if (!"layout/store_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreListItemBinding(bindingComponent, view);
    }
}
