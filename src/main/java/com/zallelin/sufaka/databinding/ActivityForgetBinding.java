/*
 * Binds the forget layout, which holds three text inputs, two image views, three row containers
 * and three divider views, to typed public fields. Each factory ends in bind, and bind runs the
 * constructor only when the view's tag names this layout. The constructor fills a 14-slot array
 * through the static id table, assigns the fields, tags the root with the binding, and marks it
 * dirty. With no data variables, the binding pass only resets the dirty flag, and every access to
 * that flag is made under the object's lock.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityForgetBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Slot indexes 1 to 13 that mapBindings and the constructor use for each id; an index must be
     * used only once and must match the cast made for it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_username, 1);
        sViewsWithIds.put(R.id.phone, 2);
        sViewsWithIds.put(R.id.clearPhone, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.ll_vercode, 5);
        sViewsWithIds.put(R.id.sms, 6);
        sViewsWithIds.put(R.id.btn_verCode, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.ll_psd, 9);
        sViewsWithIds.put(R.id.psd, 10);
        sViewsWithIds.put(R.id.clearPsd, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.forget_btn, 13);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final TextView btnVerCode;
    public final ImageView clearPhone;
    public final ImageView clearPsd;
    public final TextView forgetBtn;
    public final View line1;
    public final View line2;
    public final View line3;
    public final LinearLayout llPsd;
    public final LinearLayout llUsername;
    public final LinearLayout llVercode;
    /**
     * RelativeLayout in slot 0; only the binding itself uses this reference.
     */
    private final RelativeLayout mboundView0;
    public final EditText phone;
    public final EditText psd;
    public final EditText sms;

    public ActivityForgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With slots up to 13 and the root at 0, the array needs 14 entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnVerCode = (TextView) bindings[7];
        this.clearPhone = (ImageView) bindings[3];
        this.clearPsd = (ImageView) bindings[11];
        this.forgetBtn = (TextView) bindings[13];
        // The divider slots 4, 8 and 12 are cast to plain View, so only base View methods can be
        // called on them.
        this.line1 = (View) bindings[4];
        this.line2 = (View) bindings[8];
        this.line3 = (View) bindings[12];
        this.llPsd = (LinearLayout) bindings[9];
        this.llUsername = (LinearLayout) bindings[1];
        this.llVercode = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Once the tag is gone, the check in bind no longer matches this view, so it cannot be
        // bound a second time.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[2];
        this.psd = (EditText) bindings[10];
        this.sms = (EditText) bindings[6];
        // Stores this binding on the root, so that DataBindingUtil can later find it from the
        // view.
        setRootTag(root);
        // Called last so the rebind it requests sees every field already set.
        invalidateAll();
    }

    /**
     * Sets the dirty flag to exactly 1 under the lock and then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * After construction this is true until executeBindings runs and clears the flag.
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
     * Has no variable to match, so each call returns false and the binding stays unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }
    


    /**
     * Nothing is observed, so a change report never calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Takes the dirty bits and resets them to zero in one locked step; after this,
   * hasPendingBindings returns false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
  }
    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityForgetBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget, root, attachToRoot, bindingComponent);
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent view and then checks and wraps the result through bind.
     */
    public static ActivityForgetBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_forget, null, false), bindingComponent);
    }
    public static ActivityForgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that names the tag it found when the view is not this layout's
     * untouched root, for example when the view comes from another layout or was bound already.
     */
    public static ActivityForgetBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetBinding(bindingComponent, view);
    }
}
