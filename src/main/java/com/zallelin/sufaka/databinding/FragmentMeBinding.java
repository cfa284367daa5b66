/*
 * Wraps the inflated fragment_me layout so callers get each identified view of this
 * ScrollView-rooted screen as a typed final field instead of looking it up by id. The static
 * inflate and bind factories reach the constructor, either directly or through DataBindingUtil.
 * The constructor has the data binding library walk the view tree once, fill an array whose slots
 * come from sViewsWithIds, and cast each slot into its field. The layout has no variables or
 * observed fields, so mDirtyFlags, shared under the object's lock, only records whether a rebind
 * is pending.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class FragmentMeBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. The slots follow the
        // layout's tree order, and slot 0 is kept for the root, so 17 ids use slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.me_btn_heard, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.qy_name, 3);
        sViewsWithIds.put(R.id.storeName, 4);
        sViewsWithIds.put(R.id.rechargeIcon, 5);
        sViewsWithIds.put(R.id.payOnlineIcon, 6);
        sViewsWithIds.put(R.id.weChatIcon, 7);
        sViewsWithIds.put(R.id.me_btn_h1, 8);
        sViewsWithIds.put(R.id.me_btn_h2, 9);
        sViewsWithIds.put(R.id.me_btn_h3, 10);
        sViewsWithIds.put(R.id.me_btn_h4, 11);
        sViewsWithIds.put(R.id.me_btn_v1, 12);
        sViewsWithIds.put(R.id.userName, 13);
        sViewsWithIds.put(R.id.me_btn_v2, 14);
        sViewsWithIds.put(R.id.me_btn_v3, 15);
        sViewsWithIds.put(R.id.me_btn_v4, 16);
        sViewsWithIds.put(R.id.me_btn_v5, 17);
    }
    // views
    @NonNull
    public final RoundedImageView logo;
    /**
     * The root view of the layout. It is kept private because its only use here is clearing its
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
    public final RelativeLayout meBtnHeard;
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
    public final ImageView payOnlineIcon;
    @NonNull
    public final TextView qyName;
    @NonNull
    public final ImageView rechargeIcon;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView weChatIcon;

    public FragmentMeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 18 is the highest slot (17) plus one for the root in slot 0. A view id added to
        // sViewsWithIds with a higher slot would need this size raised, or the array has no room
        // for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.logo = (RoundedImageView) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // This clears the "layout/fragment_me_0" tag that bind() checks. After construction, a
        // second bind() on the same view fails that check and throws.
        this.mboundView0.setTag(null);
        this.meBtnH1 = (TextView) bindings[8];
        this.meBtnH2 = (TextView) bindings[9];
        this.meBtnH3 = (TextView) bindings[10];
        this.meBtnH4 = (TextView) bindings[11];
        this.meBtnHeard = (RelativeLayout) bindings[1];
        this.meBtnV1 = (LinearLayout) bindings[12];
        this.meBtnV2 = (LinearLayout) bindings[14];
        this.meBtnV3 = (LinearLayout) bindings[15];
        this.meBtnV4 = (LinearLayout) bindings[16];
        this.meBtnV5 = (LinearLayout) bindings[17];
        this.payOnlineIcon = (ImageView) bindings[6];
        this.qyName = (TextView) bindings[3];
        this.rechargeIcon = (ImageView) bindings[5];
        this.storeName = (TextView) bindings[4];
        this.userName = (TextView) bindings[13];
        this.weChatIcon = (ImageView) bindings[7];
        // Stores this binding on the root view so the library can later find it from the view.
        setRootTag(root);
        // This replaces the all-ones initial flags with the single bit 0x1 and schedules a rebind.
        invalidateAll();
    }

    /**
     * A single flag bit is enough because there are no variables to track one by one. The write
     * happens under the same lock that executeBindings uses to read and clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings has swapped the flags
     * to 0.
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
     * The layout has no variables, so this returns false for every id, telling the caller that
     * nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * There are no observed fields (the constructor passes a count of 0 to super), so no change
     * ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * It takes and zeroes the flags under the lock, so hasPendingBindings reports false afterward.
     * No view is updated here.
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
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // It inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a parent. It then runs the same tag check as bind().
        return bind(inflater.inflate(R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name exactly this layout. A view from another layout, or one already bound
        // and so with a null tag, throws with that tag in the message.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
