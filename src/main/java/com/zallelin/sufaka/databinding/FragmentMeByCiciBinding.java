/*
 * Holds typed references to every identified view of the fragment_me_by_cici layout, a
 * ScrollView-rooted screen with paired icon and label views. The inflate overloads and bind() lead
 * to the constructor. The constructor has the data binding library map 27 ids plus the root into a
 * 28-slot array and then assigns each field from its slot. Because the layout has no variables or
 * observed fields, the only shared state is mDirtyFlags, which is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, each under the object's lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class FragmentMeByCiciBinding extends ViewDataBinding {
    /**
     * Null since no sub-layouts are included, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the views' order in the layout tree, not their names. For example
        // me_btn_v4 and me_btn_v5 take slots 23 and 24 while me_btn_v3 comes later at 25, so a
        // field's slot must be read from this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.shanghu_renzheng, 2);
        sViewsWithIds.put(R.id.qy_name, 3);
        sViewsWithIds.put(R.id.storeName, 4);
        sViewsWithIds.put(R.id.is_rz, 5);
        sViewsWithIds.put(R.id.rechargeIcon, 6);
        sViewsWithIds.put(R.id.rechargeIcon_tv, 7);
        sViewsWithIds.put(R.id.payOnlineIcon, 8);
        sViewsWithIds.put(R.id.payOnlineIcon_tv, 9);
        sViewsWithIds.put(R.id.weChatIcon, 10);
        sViewsWithIds.put(R.id.weChatIcon_tv, 11);
        sViewsWithIds.put(R.id.CardIcon, 12);
        sViewsWithIds.put(R.id.CardIcon_tv, 13);
        sViewsWithIds.put(R.id.DistributionIcon, 14);
        sViewsWithIds.put(R.id.DistributionIcon_tv, 15);
        sViewsWithIds.put(R.id.me_btn_h1, 16);
        sViewsWithIds.put(R.id.me_btn_h2, 17);
        sViewsWithIds.put(R.id.me_btn_h3, 18);
        sViewsWithIds.put(R.id.me_btn_h4, 19);
        sViewsWithIds.put(R.id.me_btn_v1, 20);
        sViewsWithIds.put(R.id.userName, 21);
        sViewsWithIds.put(R.id.me_btn_v2, 22);
        sViewsWithIds.put(R.id.me_btn_v4, 23);
        sViewsWithIds.put(R.id.me_btn_v5, 24);
        sViewsWithIds.put(R.id.me_btn_v3, 25);
        sViewsWithIds.put(R.id.me_btn_v6, 26);
        sViewsWithIds.put(R.id.me_btn_v7, 27);
    }
    // views
    @NonNull
    public final ImageView CardIcon;
    @NonNull
    public final TextView CardIconTv;
    @NonNull
    public final ImageView DistributionIcon;
    @NonNull
    public final TextView DistributionIconTv;
    @NonNull
    public final TextView isRz;
    @NonNull
    public final RoundedImageView logo;
    /**
     * The ScrollView root occupies slot 0. It is private because it is only used to clear its
     * layout tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView meBtnH1;
    @NonNull
    public final TextView meBtnH2;
    @NonNull
    public final TextView meBtnH3;
    @NonNull
    public final TextView meBtnH4;
    @NonNull
    public final LinearLayout meBtnV1;
    @NonNull
    public final LinearLayout meBtnV2;
    @NonNull
    public final LinearLayout meBtnV3;
    @NonNull
    public final LinearLayout meBtnV4;
    @NonNull
    public final LinearLayout meBtnV5;
    @NonNull
    public final LinearLayout meBtnV6;
    @NonNull
    public final LinearLayout meBtnV7;
    @NonNull
    public final ImageView payOnlineIcon;
    @NonNull
    public final TextView payOnlineIconTv;
    @NonNull
    public final TextView qyName;
    @NonNull
    public final ImageView rechargeIcon;
    @NonNull
    public final TextView rechargeIconTv;
    @NonNull
    public final LinearLayout shanghuRenzheng;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView weChatIcon;
    @NonNull
    public final TextView weChatIconTv;

    public FragmentMeByCiciBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 28 is the highest slot (27) plus one for the root. Any slot added to the table
        // above must fit under this size.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout. A mismatch throws
        // ClassCastException here, while the binding is being built.
        this.CardIcon = (ImageView) bindings[12];
        this.CardIconTv = (TextView) bindings[13];
        this.DistributionIcon = (ImageView) bindings[14];
        this.DistributionIconTv = (TextView) bindings[15];
        this.isRz = (TextView) bindings[5];
        this.logo = (RoundedImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Dropping the "layout/fragment_me_by_cici_0" tag means bind() on this same view would
        // later fail its tag check.
        this.mboundView0.setTag(null);
        this.meBtnH1 = (TextView) bindings[16];
        this.meBtnH2 = (TextView) bindings[17];
        this.meBtnH3 = (TextView) bindings[18];
        this.meBtnH4 = (TextView) bindings[19];
        this.meBtnV1 = (LinearLayout) bindings[20];
        this.meBtnV2 = (LinearLayout) bindings[22];
        // meBtnV3 reads slot 25, not 22, as the tree-order numbering in the table requires.
        this.meBtnV3 = (LinearLayout) bindings[25];
        this.meBtnV4 = (LinearLayout) bindings[23];
        this.meBtnV5 = (LinearLayout) bindings[24];
        this.meBtnV6 = (LinearLayout) bindings[26];
        this.meBtnV7 = (LinearLayout) bindings[27];
        this.payOnlineIcon = (ImageView) bindings[8];
        this.payOnlineIconTv = (TextView) bindings[9];
        this.qyName = (TextView) bindings[3];
        this.rechargeIcon = (ImageView) bindings[6];
        this.rechargeIconTv = (TextView) bindings[7];
        this.shanghuRenzheng = (LinearLayout) bindings[2];
        this.storeName = (TextView) bindings[4];
        this.userName = (TextView) bindings[21];
        this.weChatIcon = (ImageView) bindings[10];
        this.weChatIconTv = (TextView) bindings[11];
        // Records this binding on the root view so the library can find it from that view.
        setRootTag(root);
        // Turns the all-ones starting value of mDirtyFlags into 0x1 and asks for a rebind, so a
        // pending rebind exists right after construction.
        invalidateAll();
    }

    /**
     * One bit stands for "everything" because there are no variables needing their own bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set, which means from construction or invalidateAll until
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Returns false because the binding observes no fields (count 0 in the constructor), so
     * nothing can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * It swaps the flags to 0 under the lock, which ends the pending state. No view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMeByCiciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil looks up the binding class from the layout id, and the cast depends on
        // that id mapping to this class.
        return (FragmentMeByCiciBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me_by_cici, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeByCiciBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root is built without a parent's layout params. The result then
        // goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.fragment_me_by_cici, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeByCiciBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly for this layout passes. Any other tag, including null after
        // an earlier bind, throws a RuntimeException that shows the tag.
        if (!"layout/fragment_me_by_cici_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeByCiciBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
