/*
 * Exposes the views of the activity_trade_detail_list layout, among them a SwipeRefreshLayout and
 * a PullListView, as typed public fields. The constructor asks mapBindings to place the root and
 * six id-tagged views into a seven-slot array using the static id table. It then casts each slot
 * to its field and registers itself on the root. Factories either inflate the layout and verify
 * its root tag or forward to DataBindingUtil.inflate; with no variables, a binding pass just
 * resets the dirty state.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.PullListView;

public class ActivityTradeDetailListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets one slot from 1 to 6; changing a number here means changing the matching index
     * in the constructor too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final TextView dividerLine;
    public final PullListView pullListView;
    public final TextView rvTitle;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final LinearLayout topLayout;
    public final TextView tradeEmptyPrompt;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.rv_title, 2);
        sViewsWithIds.put(R.id.dividerLine, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.pullListView, 5);
        sViewsWithIds.put(R.id.tradeEmptyPrompt, 6);
    }

    public ActivityTradeDetailListBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // With R.id.pullListView mapped to 5, bindings[5] is the view with that id and is cast to
        // PullListView; slot 0 holds the RelativeLayout root.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dividerLine = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pullListView = (PullListView) bindings[5];
        this.rvTitle = (TextView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.topLayout = (LinearLayout) bindings[1];
        this.tradeEmptyPrompt = (TextView) bindings[6];
        // Attaches this binding to the root so it can be fetched back from that view later.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing is bound per field; the non-zero value
                // keeps hasPendingBindings true until executeBindings runs.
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


    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable field is watched, so changes elsewhere never trigger a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTradeDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTradeDetailListBinding) DataBindingUtil.<ActivityTradeDetailListBinding>inflate(inflater, R.layout.activity_trade_detail_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityTradeDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns a detached root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.activity_trade_detail_list, null, false), bindingComponent);
    }

    public static ActivityTradeDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTradeDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout or with no tag fails here; with no tag, the message ends in
        // null.
        if (!"layout/activity_trade_detail_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTradeDetailListBinding(bindingComponent, view);
    }
}
