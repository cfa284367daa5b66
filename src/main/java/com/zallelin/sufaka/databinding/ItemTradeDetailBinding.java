/*
 * Binds one trade record to a row layout. The constructor looks up the root and two text views,
 * `setItem` stores a record and marks it dirty, and `executeBindings` later writes the trade time
 * and a unit-prefixed amount into those views. A single long of dirty bits records what is pending
 * and is read and written only while synchronized on the binding: 0x1 means a new record and 0x2
 * means a full invalidate. The static `inflate` and `bind` methods are the entry points, and
 * `bind` checks the root tag before constructing.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallelin.sufaka.R;

public class ItemTradeDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tradeTimeView;
    private final android.widget.TextView amountView;
    // variables
    private com.zallelin.sufaka.model.TradeDetail.RecordsBean mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemTradeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // `mapBindings` walks the view tree into a 3-slot array. Slot 0 is the root and slots 1
        // and 2 are the text views, which matches the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag now that the view has been found, and the same is done for each
        // mapped view.
        this.rootLayout.setTag(null);
        this.tradeTimeView = (android.widget.TextView) bindings[1];
        this.tradeTimeView.setTag(null);
        this.amountView = (android.widget.TextView) bindings[2];
        this.amountView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even before any record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. This loses nothing,
                // because `executeBindings` tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means `setItem` or `invalidateAll` has run since the last
            // `executeBindings`.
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
                // Id 3 is the only variable id this binding accepts. Any other id returns false,
                // and a value of the wrong type throws `ClassCastException` at the cast.
                case 3 :
                    setItem((com.zallelin.sufaka.model.TradeDetail.RecordsBean) variable);
                    break;
                default :
                    variableSet = false;
            }
        return variableSet;
    }

    public void setItem(com.zallelin.sufaka.model.TradeDetail.RecordsBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in the bit so that a full invalidate still pending (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only schedules a pass; the views change later, inside `executeBindings`.
        super.requestRebind();
    }
    public com.zallelin.sufaka.model.TradeDetail.RecordsBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a record are not seen until
        // `setItem` is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A `setItem` that arrives during
            // this pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemTradeTime = null;
        java.lang.String amountAndroidStringStringItemAmount = null;
        com.zallelin.sufaka.model.TradeDetail.RecordsBean item = mItem;
        java.lang.String ItemAmount = null;
        java.lang.String amountAndroidStringStringItemAmountAmountViewResourcesGetString = null;

        // Either bit triggers a full recompute. For example, flags 0x1 give 0x1 & 0x3 = 1, which
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, the time and the amount both stay null.
                if (item != null) {
                    // read item.getTradeTime()
                    ItemTradeTime = item.getTradeTime();
                    // read item.getAmount()
                    ItemAmount = item.getAmount();
                }


                // read @string/money_unit
                amountAndroidStringStringItemAmount = amountView.getResources().getString(R.string.money_unit);
        }
        // The amount text is the `money_unit` resource followed directly by the amount, with no
        // separator; for an amount of "12.50" that is the unit then "12.50".
        if ((dirtyFlags & 0x3L) != 0) {

                // read (@string/money_unit) + (ItemAmount)
                amountAndroidStringStringItemAmountAmountViewResourcesGetString = (amountAndroidStringStringItemAmount) + (ItemAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeTimeView, ItemTradeTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountAndroidStringStringItemAmountAmountViewResourcesGetString);
        }
    }

    public static ItemTradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTradeDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // `DataBindingUtil` inflates the layout and creates the binding through the generated
        // mapper, which ends up in `bind`.
        return (ItemTradeDetailBinding) DataBindingUtil.inflate(inflater, R.layout.item_trade_detail, root, attachToRoot, bindingComponent);
    }

    public static ItemTradeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTradeDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout params are not applied.
        return bind(inflater.inflate(R.layout.item_trade_detail, null, false), bindingComponent);
    }

    public static ItemTradeDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTradeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout; a view from any other layout throws.
        if (!"layout/item_trade_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTradeDetailBinding(bindingComponent, view);
    }
}
