/*
 * Wraps the activity_sy layout as typed view fields with no bound variables. The constructor uses
 * the static table of eighteen view ids to pull those views, plus the root at slot 0, into a
 * nineteen-slot array. It then casts each slot to its field type, including a RecyclerView, edit
 * fields and image views. setVariable accepts no id and executeBindings only clears the dirty
 * flag, so callers drive all view content through the public fields. The static inflate and bind
 * helpers reach the constructor through DataBindingUtil or after bind's root tag check.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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

public class ActivitySyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 18 to view ids. Each number must match a cast in the constructor: for
        // example, recycleView is stored at 11 and read as bindings[11]. Reordering entries
        // without updating the casts would put views into fields of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userName, 1);
        sViewsWithIds.put(R.id.cardNo, 2);
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.et_money, 4);
        sViewsWithIds.put(R.id.btn_ll_1, 5);
        sViewsWithIds.put(R.id.youhui, 6);
        sViewsWithIds.put(R.id.image1, 7);
        sViewsWithIds.put(R.id.ll_youhui, 8);
        sViewsWithIds.put(R.id.btn_ll_2, 9);
        sViewsWithIds.put(R.id.image2, 10);
        sViewsWithIds.put(R.id.recycleView, 11);
        sViewsWithIds.put(R.id.ll_add, 12);
        sViewsWithIds.put(R.id.add_label, 13);
        sViewsWithIds.put(R.id.del_label, 14);
        sViewsWithIds.put(R.id.et_mark, 15);
        sViewsWithIds.put(R.id.bottom, 16);
        sViewsWithIds.put(R.id.jiesuan, 17);
        sViewsWithIds.put(R.id.btn, 18);
    }
    /**
     * Single flag bit. The initial -1 is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView addLabel;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final TextView btn;
    @NonNull
    public final LinearLayout btnLl1;
    @NonNull
    public final LinearLayout btnLl2;
    @NonNull
    public final TextView cardNo;
    @NonNull
    public final TextView delLabel;
    @NonNull
    public final EditText etMark;
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final ImageView image1;
    @NonNull
    public final ImageView image2;
    @NonNull
    public final TextView jiesuan;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llYouhui;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView youhui;

    public ActivitySyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nineteen slots: the root at 0 plus eighteen ids. The count must exceed the highest slot
        // in sViewsWithIds, which is 18.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addLabel = (TextView) bindings[13];
        this.bottom = (LinearLayout) bindings[16];
        this.btn = (TextView) bindings[18];
        this.btnLl1 = (LinearLayout) bindings[5];
        this.btnLl2 = (LinearLayout) bindings[9];
        this.cardNo = (TextView) bindings[2];
        this.delLabel = (TextView) bindings[14];
        this.etMark = (EditText) bindings[15];
        this.etMoney = (EditText) bindings[4];
        this.image1 = (ImageView) bindings[7];
        this.image2 = (ImageView) bindings[10];
        this.jiesuan = (TextView) bindings[17];
        this.llAdd = (LinearLayout) bindings[12];
        this.llYouhui = (LinearLayout) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other eighteen views were located through the id
        // table.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[3];
        this.recycleView = (RecyclerView) bindings[11];
        this.userName = (TextView) bindings[1];
        this.youhui = (TextView) bindings[6];
        setRootTag(root);
        // Schedules one pass, which does nothing beyond clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns the only flag bit this class uses.
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction until the first pass runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        boolean variableSet = false;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no rebind is ever triggered from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Consumes the flag under the lock. No view is read or written, so the layout's own
        // attributes and the callers set all content.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil produces this binding class for activity_sy.
        return (ActivitySyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, and then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_sy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException showing the tag found.
        if (!"layout/activity_sy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
