/*
 * Binds the card-recharge layout to typed fields for 25 views, among them three radio groups,
 * eight radio buttons and two rounded image views. Each factory passes the default or a given
 * binding component into bind, and bind refuses any root whose tag does not name this layout. The
 * constructor asks mapBindings to fill a 26-slot array using the static id table, casts each slot
 * to its view type, and then requests the first rebind. The layout has no data variables, so a
 * binding pass does nothing except reset the dirty bits, which are guarded by the object's lock.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class ActivityCzBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Gives each id a fixed slot from 1 to 25; each number must match the index that the
     * constructor reads for that field, or the cast picks up the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.qyName, 3);
        sViewsWithIds.put(R.id.money, 4);
        sViewsWithIds.put(R.id.cardName, 5);
        sViewsWithIds.put(R.id.cardNo, 6);
        sViewsWithIds.put(R.id.phone, 7);
        sViewsWithIds.put(R.id.rg1, 8);
        sViewsWithIds.put(R.id.rb11, 9);
        sViewsWithIds.put(R.id.rb12, 10);
        sViewsWithIds.put(R.id.rb13, 11);
        sViewsWithIds.put(R.id.rg2, 12);
        sViewsWithIds.put(R.id.rb21, 13);
        sViewsWithIds.put(R.id.rb22, 14);
        sViewsWithIds.put(R.id.rb23, 15);
        sViewsWithIds.put(R.id.et, 16);
        sViewsWithIds.put(R.id.tvYH, 17);
        sViewsWithIds.put(R.id.cz_type, 18);
        sViewsWithIds.put(R.id.id1, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.cz_rg, 21);
        sViewsWithIds.put(R.id.rb_cz_1, 22);
        sViewsWithIds.put(R.id.rb_cz_2, 23);
        sViewsWithIds.put(R.id.lineBg, 24);
        sViewsWithIds.put(R.id.et_remark, 25);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final RoundedImageView bg;
    public final TextView cardName;
    public final TextView cardNo;
    public final RadioGroup czRg;
    public final RelativeLayout czType;
    public final EditText et;
    public final EditText etRemark;
    public final TextView id1;
    public final View line;
    public final View lineBg;
    public final RoundedImageView logo;
    /**
     * Outer ScrollView in slot 0, the view that carries the layout tag.
     */
    private final ScrollView mboundView0;
    public final TextView money;
    public final TextView phone;
    public final TextView qyName;
    public final RadioButton rb11;
    public final RadioButton rb12;
    public final RadioButton rb13;
    public final RadioButton rb21;
    public final RadioButton rb22;
    public final RadioButton rb23;
    public final RadioButton rbCz1;
    public final RadioButton rbCz2;
    public final RadioGroup rg1;
    public final RadioGroup rg2;
    public final TextView tvYH;

    public ActivityCzBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size 26 equals the largest slot, 25, plus one for the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // The slot numbers follow the order of the id table, not the order of these fields; for
        // example bg is 1, et is 16 and etRemark is 25.
        this.bg = (RoundedImageView) bindings[1];
        this.cardName = (TextView) bindings[5];
        this.cardNo = (TextView) bindings[6];
        // The group is cast to RadioGroup and its buttons, slots 22 and 23, are cast separately,
        // so callers get the group and each button as fields of their own.
        this.czRg = (RadioGroup) bindings[21];
        this.czType = (RelativeLayout) bindings[18];
        this.et = (EditText) bindings[16];
        this.etRemark = (EditText) bindings[25];
        this.id1 = (TextView) bindings[19];
        // Slots 20 and 24 are cast to plain View, so these fields allow only base View calls.
        this.line = (View) bindings[20];
        this.lineBg = (View) bindings[24];
        this.logo = (RoundedImageView) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the layout tag from the root once the views are mapped; passing the same view to
        // bind again therefore fails.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[4];
        this.phone = (TextView) bindings[7];
        this.qyName = (TextView) bindings[3];
        this.rb11 = (RadioButton) bindings[9];
        this.rb12 = (RadioButton) bindings[10];
        this.rb13 = (RadioButton) bindings[11];
        this.rb21 = (RadioButton) bindings[13];
        this.rb22 = (RadioButton) bindings[14];
        this.rb23 = (RadioButton) bindings[15];
        this.rbCz1 = (RadioButton) bindings[22];
        this.rbCz2 = (RadioButton) bindings[23];
        this.rg1 = (RadioGroup) bindings[8];
        this.rg2 = (RadioGroup) bindings[12];
        this.tvYH = (TextView) bindings[17];
        setRootTag(root);
        // Schedules the first binding pass only after all 25 fields and the root tag are set.
        invalidateAll();
    }

    /**
     * Called by the constructor and open to callers; setting the flag to 1 marks the binding as
     * dirty, and requestRebind arranges for executeBindings to run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The lock makes the read see the latest value written by invalidateAll or executeBindings.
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
     * Returns false for every variable id because the layout defines none; calling it has no
     * effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }
    


    /**
     * Observed fields would report through this method, but since nothing is observed it returns
     * false in every case.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  /**
   * Only copies the flags out and sets them to zero under the lock, which ends the pending state;
   * it writes nothing to any view.
   */
  @Override
  protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
  }
    public static ActivityCzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id passed here decides the class that DataBindingUtil builds, which is what makes
     * the cast hold.
     */
    public static ActivityCzBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCzBinding)DataBindingUtil.inflate(inflater, R.layout.activity_cz, root, attachToRoot, bindingComponent);
    }
    public static ActivityCzBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, and then goes through bind, so the tag check
     * still applies.
     */
    public static ActivityCzBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cz, null, false), bindingComponent);
    }
    public static ActivityCzBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCzBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout with root index 0; any other tag, or a null one,
        // leads to the exception.
        if (!"layout/activity_cz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCzBinding(bindingComponent, view);
    }
}
