/*
 * Gives callers typed access to the views of the activity_sy_over layout. A static table assigns
 * each view id a slot in the array that mapBindings fills from the view tree. The constructor
 * casts each slot into a public final field, clears the root's marker tag, attaches this binding
 * to the root and marks it dirty. The bind path checks the root's marker tag before constructing,
 * while the parent-taking inflate hands the layout id to DataBindingUtil. Nothing is bound into
 * the views, so a rebind only clears the dirty flag.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivitySyOverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array; slot 0 is the root, so the ten ids take
     * slots 1 to 10, each used once.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true from construction;
     * reads and writes happen under this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public final TextView btn1;

    public final TextView btn2;

    public final TextView id1;

    public final ImageView image;

    public final LinearLayout ll1;

    public final RelativeLayout rl1;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tvMoney1;

    public final TextView tvMoney2;

    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.ll1, 4);
        sViewsWithIds.put(R.id.tv_money1, 5);
        sViewsWithIds.put(R.id.rl1, 6);
        sViewsWithIds.put(R.id.id1, 7);
        sViewsWithIds.put(R.id.tv_money2, 8);
        sViewsWithIds.put(R.id.btn1, 9);
        sViewsWithIds.put(R.id.btn2, 10);
    }

    public ActivitySyOverBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Eleven slots hold the root plus ten ids. For example, R.id.tv_money1 maps to 5, so
        // bindings[5] becomes tvMoney1; a view whose class does not fit its cast throws
        // ClassCastException below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btn1 = (TextView) bindings[9];
        this.btn2 = (TextView) bindings[10];
        this.id1 = (TextView) bindings[7];
        this.image = (ImageView) bindings[1];
        this.ll1 = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root that bind checked, so calling bind on this same root
        // again fails the tag check.
        this.mboundView0.setTag(null);
        this.rl1 = (RelativeLayout) bindings[6];
        this.tv1 = (TextView) bindings[2];
        this.tv2 = (TextView) bindings[3];
        this.tvMoney1 = (TextView) bindings[5];
        this.tvMoney2 = (TextView) bindings[8];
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
     * Accepts no variables: every id, known or not, returns false and nothing is stored.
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
        // Reading and zeroing the flags in one locked step means an invalidateAll that lands
        // afterwards sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySyOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySyOverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySyOverBinding) DataBindingUtil.<ActivitySyOverBinding>inflate(inflater, R.layout.activity_sy_over, root, attachToRoot, bindingComponent);
    }

    public static ActivitySyOverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySyOverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sy_over, null, false), bindingComponent);
    }

    public static ActivitySyOverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySyOverBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_sy_over_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySyOverBinding(bindingComponent, view);
    }
}
