/*
 * Binds the activity_cash layout to typed view fields, with no binding variables. A static table
 * assigns 34 view ids to slots 1 through 34. mapBindings fills a 35-slot array from the inflated
 * tree, and the constructor casts each slot into a public final field while keeping the root
 * LinearLayout private. Instances come only from the inflate and bind methods, which check that
 * the root carries the activity_cash layout tag. A single dirty-flag long, read and written under
 * the instance lock, tells hasPendingBindings whether a rebind is still queued.
 */
package com.zallelin.sufaka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityCashBinding extends android.databinding.ViewDataBinding {
    /**
     * null, because this layout has no included layouts for mapBindings to handle.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keyed by view resource id and valued by the index that view takes in the bindings array;
     * indices must be unique and below the size passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and shared by every instance of this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tips_sybz, 1);
        sViewsWithIds.put(R.id.tips_sybzBtn, 2);
        sViewsWithIds.put(R.id.topLayout, 3);
        sViewsWithIds.put(R.id.dataTextView, 4);
        sViewsWithIds.put(R.id.resultTextView, 5);
        sViewsWithIds.put(R.id.choose_layout, 6);
        sViewsWithIds.put(R.id.choose_type, 7);
        sViewsWithIds.put(R.id.linesanjiao, 8);
        sViewsWithIds.put(R.id.discountLabelTv, 9);
        sViewsWithIds.put(R.id.sanjiao_icon, 10);
        sViewsWithIds.put(R.id.discountPanel, 11);
        sViewsWithIds.put(R.id.memberDiscountLayout, 12);
        sViewsWithIds.put(R.id.memberDiscountTv, 13);
        sViewsWithIds.put(R.id.discountLayout, 14);
        sViewsWithIds.put(R.id.discountTv, 15);
        sViewsWithIds.put(R.id.tips_syyh, 16);
        sViewsWithIds.put(R.id.tips_syyhBtn, 17);
        sViewsWithIds.put(R.id.totalMoneyTv, 18);
        sViewsWithIds.put(R.id.tableLayout, 19);
        // Slots 20 through 33 go to the digit-named views and the clear, back, add and point views
        // in the order listed; the constructor reads them back by the same numbers, so renumbering
        // here means editing both places.
        sViewsWithIds.put(R.id.sevenTv, 20);
        sViewsWithIds.put(R.id.eightTv, 21);
        sViewsWithIds.put(R.id.nineTv, 22);
        sViewsWithIds.put(R.id.backTv, 23);
        sViewsWithIds.put(R.id.fourTv, 24);
        sViewsWithIds.put(R.id.fiveTv, 25);
        sViewsWithIds.put(R.id.sixTv, 26);
        sViewsWithIds.put(R.id.addTv, 27);
        sViewsWithIds.put(R.id.oneTv, 28);
        sViewsWithIds.put(R.id.twoTv, 29);
        sViewsWithIds.put(R.id.threeTv, 30);
        sViewsWithIds.put(R.id.clearTv, 31);
        sViewsWithIds.put(R.id.zeroTv, 32);
        sViewsWithIds.put(R.id.pointTv, 33);
        // scanPayTv takes slot 34, the highest, which sets the array size of 35 used in the
        // constructor.
        sViewsWithIds.put(R.id.scanPayTv, 34);
    }
    // views
    public final com.zallelin.sufaka.view.SquareImageView addTv;
    public final com.zallelin.sufaka.view.SquareImageView backTv;
    public final RelativeLayout chooseLayout;
    public final TextView chooseType;
    public final com.zallelin.sufaka.view.SquareTextView clearTv;
    public final TextView dataTextView;
    public final TextView discountLabelTv;
    public final LinearLayout discountLayout;
    public final LinearLayout discountPanel;
    public final TextView discountTv;
    public final com.zallelin.sufaka.view.SquareTextView eightTv;
    public final com.zallelin.sufaka.view.SquareTextView fiveTv;
    public final com.zallelin.sufaka.view.SquareTextView fourTv;
    public final ImageView linesanjiao;
    private final LinearLayout mboundView0;
    public final LinearLayout memberDiscountLayout;
    public final TextView memberDiscountTv;
    public final com.zallelin.sufaka.view.SquareTextView nineTv;
    public final com.zallelin.sufaka.view.SquareTextView oneTv;
    public final com.zallelin.sufaka.view.SquareTextView pointTv;
    public final TextView resultTextView;
    public final ImageView sanjiaoIcon;
    public final TextView scanPayTv;
    public final com.zallelin.sufaka.view.SquareTextView sevenTv;
    public final com.zallelin.sufaka.view.SquareTextView sixTv;
    public final TableLayout tableLayout;
    public final com.zallelin.sufaka.view.SquareTextView threeTv;
    public final RelativeLayout tipsSybz;
    public final Button tipsSybzBtn;
    public final RelativeLayout tipsSyyh;
    public final Button tipsSyyhBtn;
    public final LinearLayout topLayout;
    public final TextView totalMoneyTv;
    public final com.zallelin.sufaka.view.SquareTextView twoTv;
    public final com.zallelin.sufaka.view.SquareTextView zeroTv;
    /**
     * -1L has all bits set, so the binding counts as pending until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 35 = 34 mapped ids + the root at slot 0; adding a view id at slot 35 would need this
        // count raised to 36.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        // Each cast must match the view class the layout declares for that id; a mismatch throws
        // ClassCastException at construction.
        this.addTv = (com.zallelin.sufaka.view.SquareImageView) bindings[27];
        this.backTv = (com.zallelin.sufaka.view.SquareImageView) bindings[23];
        this.chooseLayout = (RelativeLayout) bindings[6];
        this.chooseType = (TextView) bindings[7];
        this.clearTv = (com.zallelin.sufaka.view.SquareTextView) bindings[31];
        this.dataTextView = (TextView) bindings[4];
        this.discountLabelTv = (TextView) bindings[9];
        this.discountLayout = (LinearLayout) bindings[14];
        this.discountPanel = (LinearLayout) bindings[11];
        this.discountTv = (TextView) bindings[15];
        this.eightTv = (com.zallelin.sufaka.view.SquareTextView) bindings[21];
        this.fiveTv = (com.zallelin.sufaka.view.SquareTextView) bindings[25];
        this.fourTv = (com.zallelin.sufaka.view.SquareTextView) bindings[24];
        this.linesanjiao = (ImageView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; its layout tag is cleared once mapping is done, and setRootTag then
        // records this binding on it.
        this.mboundView0.setTag(null);
        this.memberDiscountLayout = (LinearLayout) bindings[12];
        this.memberDiscountTv = (TextView) bindings[13];
        this.nineTv = (com.zallelin.sufaka.view.SquareTextView) bindings[22];
        this.oneTv = (com.zallelin.sufaka.view.SquareTextView) bindings[28];
        this.pointTv = (com.zallelin.sufaka.view.SquareTextView) bindings[33];
        this.resultTextView = (TextView) bindings[5];
        this.sanjiaoIcon = (ImageView) bindings[10];
        this.scanPayTv = (TextView) bindings[34];
        this.sevenTv = (com.zallelin.sufaka.view.SquareTextView) bindings[20];
        this.sixTv = (com.zallelin.sufaka.view.SquareTextView) bindings[26];
        this.tableLayout = (TableLayout) bindings[19];
        this.threeTv = (com.zallelin.sufaka.view.SquareTextView) bindings[30];
        this.tipsSybz = (RelativeLayout) bindings[1];
        this.tipsSybzBtn = (Button) bindings[2];
        this.tipsSyyh = (RelativeLayout) bindings[16];
        this.tipsSyyhBtn = (Button) bindings[17];
        this.topLayout = (LinearLayout) bindings[3];
        this.totalMoneyTv = (TextView) bindings[18];
        this.twoTv = (com.zallelin.sufaka.view.SquareTextView) bindings[29];
        this.zeroTv = (com.zallelin.sufaka.view.SquareTextView) bindings[32];
        setRootTag(root);
        // Called after all fields are assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask marks the binding as dirty for hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings hold
            // while writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // No variables are declared for this layout, so every id is rejected and false is
            // returned.
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passed 0 local field observers to the
        // super class.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flag in one synchronized step; afterwards hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands off to DataBindingUtil with the parent and the attachToRoot flag, so the layout
        // parameters come from that parent.
        return android.databinding.DataBindingUtil.<ActivityCashBinding>inflate(inflater, com.zallelin.sufaka.R.layout.activity_cash, root, attachToRoot, bindingComponent);
    }
    public static ActivityCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches the view; the returned view then goes
        // through bind and its tag check.
        return bind(inflater.inflate(com.zallelin.sufaka.R.layout.activity_cash, null, false), bindingComponent);
    }
    public static ActivityCashBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCashBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag of null or any other string fails this check and throws, so a view from a
        // different layout is never cast into these fields.
        if (!"layout/activity_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashBinding(bindingComponent, view);
    }
}
