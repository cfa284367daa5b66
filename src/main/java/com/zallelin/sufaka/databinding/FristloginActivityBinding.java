/*
 * Binding of fristlogin_activity.xml: its login and register buttons. FristLogin_Activity itself
 * inflates the layout with setContentView and ButterKnife; only DataBinderMapper names this class.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zallelin.sufaka.R;

/**
 * Holds the two buttons and the LinearLayout root; with no expressions in the layout, the dirty
 * flag is the only state and rebinding just clears it.
 */
public class FristloginActivityBinding extends ViewDataBinding {

    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to an index of the bindings array: loginBtn 1, zhuceBtn 2, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loginBtn, 1);
        sViewsWithIds.put(R.id.zhuceBtn, 2);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final Button loginBtn;
    private final LinearLayout mboundView0;
    public final Button zhuceBtn;

    public FristloginActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 3 slots, one more than the highest index in sViewsWithIds; fewer would leave no
        // slot for zhuceBtn.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loginBtn = (Button) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is cleared from the root once the views are mapped; repeating bind() on
        // the same root then throws.
        this.mboundView0.setTag(null);
        this.zhuceBtn = (Button) bindings[2];
        setRootTag(root);
        // Starts with a pending rebind, which executeBindings() later clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits with the single bit 1, under the lock the other flag methods also
        // take.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Returns false for every id, so setting any variable has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    /**
     * Nothing is observed, so no change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Short form that uses the app-wide default DataBindingComponent.
     */
    public static FristloginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FristloginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FristloginActivityBinding) DataBindingUtil.inflate(inflater, R.layout.fristlogin_activity, root, attachToRoot, bindingComponent);
    }

    public static FristloginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent view, then validates the root tag through bind().
     */
    public static FristloginActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fristlogin_activity, null, false), bindingComponent);
    }

    public static FristloginActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FristloginActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact tag, such as one inflated from another layout, is refused with
        // a RuntimeException.
        if (!"layout/fristlogin_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FristloginActivityBinding(bindingComponent, view);
    }
}
