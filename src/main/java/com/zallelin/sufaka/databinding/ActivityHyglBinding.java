/*
 * Binds the hygl layout, a screen with a search field, a clear icon, a button, a RecyclerView and
 * two text views, to typed public fields. The factories either let DataBindingUtil inflate the
 * layout or inflate it themselves, and in both cases the binding is built around a root whose tag
 * names this layout. The constructor resolves views into a 9-slot array through the static id
 * table and then marks the binding dirty. The dirty flag is the only mutable state; it is read and
 * written under the object's lock, and a binding pass does no more than clear it.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityHyglBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Assigns slots 1 to 8 to the id-bearing views, and the constructor reads back each of these
     * indexes; for example swipe_target is placed in 7 and read from 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.zhanghaoNum, 4);
        sViewsWithIds.put(R.id.tips_hygl, 5);
        sViewsWithIds.put(R.id.btn_tv, 6);
        sViewsWithIds.put(R.id.swipe_target, 7);
        sViewsWithIds.put(R.id.tv_prompt, 8);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final Button btnTv;
    public final EditText etSearch;
    public final ImageView ivClear;
    /**
     * LinearLayout root in slot 0, kept private.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView swipeTarget;
    public final RelativeLayout tipsHygl;
    public final LinearLayout title;
    public final TextView tvPrompt;
    public final TextView zhanghaoNum;

    public ActivityHyglBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 covers the root at 0 and the eight slots listed in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnTv = (Button) bindings[6];
        this.etSearch = (EditText) bindings[1];
        this.ivClear = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping, which makes a second bind call on this root throw.
        this.mboundView0.setTag(null);
        this.swipeTarget = (RecyclerView) bindings[7];
        this.tipsHygl = (RelativeLayout) bindings[5];
        this.title = (LinearLayout) bindings[3];
        this.tvPrompt = (TextView) bindings[8];
        this.zhanghaoNum = (TextView) bindings[4];
        // Attaches the binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the flag to 1 keeps hasPendingBindings true until the next pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Compares against zero, so both the starting -1 and the 1 set by invalidateAll count as
     * pending.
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
     * Accepts no variable and always returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }
    


    /**
     * There are no observed fields, so this returns false for any input.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Clears the pending flag in a locked read-and-reset and makes no change to any view.
   */
  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
  }
    public static ActivityHyglBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with the given parent, and attachToRoot decides whether the new view is added to
     * that parent.
     */
    public static ActivityHyglBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityHyglBinding)DataBindingUtil.inflate(inflater, R.layout.activity_hygl, root, attachToRoot, bindingComponent);
    }
    public static ActivityHyglBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then applies the same tag check as bind(View).
     */
    public static ActivityHyglBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_hygl, null, false), bindingComponent);
    }
    public static ActivityHyglBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHyglBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name and index 0 passes; any other tag causes a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_hygl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHyglBinding(bindingComponent, view);
    }
}
