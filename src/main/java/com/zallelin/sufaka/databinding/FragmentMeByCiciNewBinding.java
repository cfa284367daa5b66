/*
 * Gives typed access to the views of the fragment_me_by_cici_new layout, a screen whose root is a
 * LinearLayout rather than a ScrollView, with 32 identified views. The inflate and bind factories
 * feed a root view to the constructor. The constructor has the data binding library fill a 33-slot
 * array in one tree walk and casts each slot into a final field. With no variables or observed
 * fields, the lifecycle methods only move mDirtyFlags between "pending" and zero, under the
 * object's lock, to tell the library whether a rebind is due.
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
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class FragmentMeByCiciNewBinding extends ViewDataBinding {
    /**
     * No sub-layouts are included, so this stays null and no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the layout tree, so numbering does not track the names. For example
        // me_btn_v8 to me_btn_v11 take slots 21 to 24, ahead of me_btn_v1 at 25, and me_btn_v3
        // sits at 30 after me_btn_v4 and me_btn_v5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_line2, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.shanghu_renzheng, 3);
        sViewsWithIds.put(R.id.qy_name, 4);
        sViewsWithIds.put(R.id.storeName, 5);
        sViewsWithIds.put(R.id.is_rz, 6);
        sViewsWithIds.put(R.id.rechargeIcon, 7);
        sViewsWithIds.put(R.id.rechargeIcon_tv, 8);
        sViewsWithIds.put(R.id.payOnlineIcon, 9);
        sViewsWithIds.put(R.id.payOnlineIcon_tv, 10);
        sViewsWithIds.put(R.id.weChatIcon, 11);
        sViewsWithIds.put(R.id.weChatIcon_tv, 12);
        sViewsWithIds.put(R.id.CardIcon, 13);
        sViewsWithIds.put(R.id.CardIcon_tv, 14);
        sViewsWithIds.put(R.id.DistributionIcon, 15);
        sViewsWithIds.put(R.id.DistributionIcon_tv, 16);
        sViewsWithIds.put(R.id.me_btn_h1, 17);
        sViewsWithIds.put(R.id.me_btn_h2, 18);
        sViewsWithIds.put(R.id.me_btn_h3, 19);
        sViewsWithIds.put(R.id.me_btn_h4, 20);
        sViewsWithIds.put(R.id.me_btn_v8, 21);
        sViewsWithIds.put(R.id.me_btn_v9, 22);
        sViewsWithIds.put(R.id.me_btn_v10, 23);
        sViewsWithIds.put(R.id.me_btn_v11, 24);
        sViewsWithIds.put(R.id.me_btn_v1, 25);
        sViewsWithIds.put(R.id.userName, 26);
        sViewsWithIds.put(R.id.me_btn_v2, 27);
        sViewsWithIds.put(R.id.me_btn_v4, 28);
        sViewsWithIds.put(R.id.me_btn_v5, 29);
        sViewsWithIds.put(R.id.me_btn_v3, 30);
        sViewsWithIds.put(R.id.me_btn_v6, 31);
        sViewsWithIds.put(R.id.me_btn_v7, 32);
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
    public final LinearLayout layoutLine2;
    @NonNull
    public final RoundedImageView logo;
    /**
     * The root is slot 0 and is a LinearLayout here. If the layout's root type changes, this field
     * and its cast must change with it.
     */
    @NonNull
    private final LinearLayout mboundView0;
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
    public final LinearLayout meBtnV10;
    @NonNull
    public final LinearLayout meBtnV11;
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
    public final LinearLayout meBtnV8;
    @NonNull
    public final LinearLayout meBtnV9;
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

    public FragmentMeByCiciNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 33 is the highest slot (32) plus one for the root. Adding a view id with a
        // higher slot requires raising it.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // Every cast must agree with the view's actual class at that slot. A wrong type throws
        // ClassCastException while the binding is constructed.
        this.CardIcon = (ImageView) bindings[13];
        this.CardIconTv = (TextView) bindings[14];
        this.DistributionIcon = (ImageView) bindings[15];
        this.DistributionIconTv = (TextView) bindings[16];
        this.isRz = (TextView) bindings[6];
        this.layoutLine2 = (LinearLayout) bindings[1];
        this.logo = (RoundedImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This removes the "layout/fragment_me_by_cici_new_0" tag that bind() checks, so the same
        // root view cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.meBtnH1 = (TextView) bindings[17];
        this.meBtnH2 = (TextView) bindings[18];
        this.meBtnH3 = (TextView) bindings[19];
        this.meBtnH4 = (TextView) bindings[20];
        this.meBtnV1 = (LinearLayout) bindings[25];
        // meBtnV10 and meBtnV11 take slots 23 and 24, before meBtnV1 at 25, following the layout's
        // order.
        this.meBtnV10 = (LinearLayout) bindings[23];
        this.meBtnV11 = (LinearLayout) bindings[24];
        this.meBtnV2 = (LinearLayout) bindings[27];
        this.meBtnV3 = (LinearLayout) bindings[30];
        this.meBtnV4 = (LinearLayout) bindings[28];
        this.meBtnV5 = (LinearLayout) bindings[29];
        this.meBtnV6 = (LinearLayout) bindings[31];
        this.meBtnV7 = (LinearLayout) bindings[32];
        this.meBtnV8 = (LinearLayout) bindings[21];
        this.meBtnV9 = (LinearLayout) bindings[22];
        this.payOnlineIcon = (ImageView) bindings[9];
        this.payOnlineIconTv = (TextView) bindings[10];
        this.qyName = (TextView) bindings[4];
        this.rechargeIcon = (ImageView) bindings[7];
        this.rechargeIconTv = (TextView) bindings[8];
        this.shanghuRenzheng = (LinearLayout) bindings[3];
        this.storeName = (TextView) bindings[5];
        this.userName = (TextView) bindings[26];
        this.weChatIcon = (ImageView) bindings[11];
        this.weChatIconTv = (TextView) bindings[12];
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        // The field starts as all ones, and this narrows it to 0x1 and requests a rebind.
        // hasPendingBindings is therefore true until the first executeBindings.
        invalidateAll();
    }

    /**
     * A single bit is used because the layout has no variables to track separately. The lock pairs
     * this write with the clearing in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The check is a nonzero test on the whole flags value, made under the lock.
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
     * No variable ids belong to this layout, so the method never accepts one and always returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * The constructor passes 0 observed fields to super, so there is never a field change to react
     * to, and this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * It reads and zeroes the flags in one locked step, so a concurrent invalidateAll is either
     * cleared here or leaves the flags set for the next pass. No view is changed.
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
    public static FragmentMeByCiciNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding comes from the library's layout-id lookup, and the cast holds only
        // while that id maps to this class.
        return (FragmentMeByCiciNewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me_by_cici_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeByCiciNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so no parent layout params apply. It is then
        // checked and wrapped by bind().
        return bind(inflater.inflate(R.layout.fragment_me_by_cici_new, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeByCiciNewBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeByCiciNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. Any other view, or one whose tag was
        // cleared by an earlier bind, throws a RuntimeException naming the tag found.
        if (!"layout/fragment_me_by_cici_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeByCiciNewBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
