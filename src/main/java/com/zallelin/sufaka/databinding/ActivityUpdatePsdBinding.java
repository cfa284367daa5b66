/*
 * Binds the activity_update_psd layout's root LinearLayout, three EditText fields and two TextView
 * fields into public final references. The static table numbers the five ids, and mapBindings
 * collects the matching views into a six-slot array. The constructor casts each slot to its field,
 * then tags the root and requests a first rebind. Callers get an instance through inflate, which
 * passes the layout id on, or through bind, which rejects a root without the expected marker tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityUpdatePsdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Non-zero means a rebind is pending; -1 sets every bit, so a fresh binding counts as dirty.
     */
    private long mDirtyFlags = -1L;

    public final TextView btn;

    public final TextView btnVerCode;

    private final LinearLayout mboundView0;

    public final EditText psd;

    public final EditText psd2;

    public final EditText sms;

    static {
        sViewsWithIds.put(R.id.psd, 1);
        sViewsWithIds.put(R.id.psd2, 2);
        sViewsWithIds.put(R.id.sms, 3);
        sViewsWithIds.put(R.id.btn_verCode, 4);
        sViewsWithIds.put(R.id.btn, 5);
    }

    public ActivityUpdatePsdBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the ids at 1 to 5. For example, R.id.btn_verCode at 4
        // becomes btnVerCode.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btn = (TextView) bindings[5];
        this.btnVerCode = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag once mapping is done, so a later bind on this view throws.
        this.mboundView0.setTag(null);
        this.psd = (EditText) bindings[1];
        this.psd2 = (EditText) bindings[2];
        this.sms = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * No variable is supported; each call returns false without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock invalidateAll uses; no view property is
        // written afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUpdatePsdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePsdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityUpdatePsdBinding) DataBindingUtil.<ActivityUpdatePsdBinding>inflate(inflater, R.layout.activity_update_psd, root, attachToRoot, bindingComponent);
    }

    public static ActivityUpdatePsdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePsdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_update_psd, null, false), bindingComponent);
    }

    public static ActivityUpdatePsdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUpdatePsdBinding bind(View view, DataBindingComponent bindingComponent) {
        // The marker string names this layout; a root from any other layout, or one already bound
        // here, fails and throws RuntimeException.
        if (!"layout/activity_update_psd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePsdBinding(bindingComponent, view);
    }
}
