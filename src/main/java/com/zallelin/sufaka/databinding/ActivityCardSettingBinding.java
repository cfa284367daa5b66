/*
 * Binds the activity_card_setting layout to typed view fields and one CardInfo variable. A static
 * SparseIntArray gives each view id a slot. mapBindings fills an array of those slots from the
 * inflated tree, and the constructor casts each slot into a final field. Instances come from
 * inflate, which either hands off to DataBindingUtil or inflates the view detached and calls bind.
 * bind rejects any root whose tag is not this layout's tag. A dirty-flag long, read and written
 * under the instance lock, records whether a rebind is pending, and executeBindings clears it.
 */
package com.zallelin.sufaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityCardSettingBinding extends android.databinding.ViewDataBinding {
    /**
     * null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array returned by mapBindings; slot 0 is left
     * for the root, so the ids take 1 through 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relayout, 1);
        sViewsWithIds.put(R.id.yd_kp_edit, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.qyName, 6);
        sViewsWithIds.put(R.id.cardName, 7);
        sViewsWithIds.put(R.id.discountTextView, 8);
        sViewsWithIds.put(R.id.et, 9);
        sViewsWithIds.put(R.id.synWeChatLayout, 10);
        sViewsWithIds.put(R.id.statusTextView, 11);
    }
    // views
    public final com.zallelin.sufaka.view.roundedimageview.RoundedImageView bg;
    public final TextView cardName;
    public final TextView discountTextView;
    public final EditText et;
    public final LinearLayout linearLayou;
    public final com.zallelin.sufaka.view.roundedimageview.RoundedImageView logo;
    public final TextView qyName;
    public final RelativeLayout relayout;
    public final com.zallelin.sufaka.view.CustormScaleRelativeLayout rl;
    public final TextView statusTextView;
    public final LinearLayout synWeChatLayout;
    public final ImageView ydKpEdit;
    // variables
    private com.zallelin.sufaka.model.CardInfo mCardInfo;
    /**
     * Starts as -1L, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCardSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 12 is the 11 mapped ids plus the root at slot 0; an id mapped to 12
        // or higher would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bg = (com.zallelin.sufaka.view.roundedimageview.RoundedImageView) bindings[4];
        this.cardName = (TextView) bindings[7];
        this.discountTextView = (TextView) bindings[8];
        this.et = (EditText) bindings[9];
        this.linearLayou = (LinearLayout) bindings[0];
        // The root is slot 0; clearing its tag removes the layout tag that bind checked, and
        // setRootTag then records this binding on the root.
        this.linearLayou.setTag(null);
        this.logo = (com.zallelin.sufaka.view.roundedimageview.RoundedImageView) bindings[5];
        this.qyName = (TextView) bindings[6];
        this.relayout = (RelativeLayout) bindings[1];
        this.rl = (com.zallelin.sufaka.view.CustormScaleRelativeLayout) bindings[3];
        this.statusTextView = (TextView) bindings[11];
        this.synWeChatLayout = (LinearLayout) bindings[10];
        this.ydKpEdit = (ImageView) bindings[2];
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to 0.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 2 is handled, and its value is cast to CardInfo, so a value of
            // another type throws ClassCastException; any other id changes nothing and returns
            // false.
            case 2 :
                setCardInfo((com.zallelin.sufaka.model.CardInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference, null included, for getCardInfo to return.
     */
    public void setCardInfo(com.zallelin.sufaka.model.CardInfo CardInfo) {
        this.mCardInfo = CardInfo;
    }

    public com.zallelin.sufaka.model.CardInfo getCardInfo() {
        return mCardInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the super constructor was given 0 local field observers, so
        // no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing inside one lock means a concurrent invalidateAll lands either
            // before the copy or after it, leaving a fresh nonzero flag.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCardSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCardSettingBinding>inflate(inflater, com.zallelin.sufaka.R.layout.activity_card_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivityCardSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the view stays detached; bind then
        // checks its tag.
        return bind(inflater.inflate(com.zallelin.sufaka.R.layout.activity_card_setting, null, false), bindingComponent);
    }
    public static ActivityCardSettingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCardSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing from the literal's side makes a null tag fail the test and throw this
        // RuntimeException rather than a NullPointerException; the message then shows "null".
        if (!"layout/activity_card_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCardSettingBinding(bindingComponent, view);
    }
}
