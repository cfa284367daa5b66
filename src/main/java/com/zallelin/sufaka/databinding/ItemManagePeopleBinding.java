/*
 * Fills one item_manage_people row from an EmployeeList.results. The role description, employee
 * name, mobile and store name go into four TextViews, and the role code chooses the role label's
 * background drawable and text color. setItem and invalidateAll set dirty bits that
 * executeBindings reads and clears before it writes the views. The ivHeard and rightArrow views
 * are exposed as public fields, but nothing here writes to them. Instances come from the inflate
 * or bind factories, which check the root's layout tag.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class ItemManagePeopleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two views that have ids go to slots 5 and 6. Slots 0 through 4 are filled from
        // binding tags instead.
        sViewsWithIds.put(R.id.iv_heard, 5);
        sViewsWithIds.put(R.id.rightArrow, 6);
    }

    public final RoundedImageView ivHeard;
    /**
     * The starting value of -1 sets every bit, so the first executeBindings passes the mask 3 test
     * even if setItem was never called.
     */
    private long mDirtyFlags = -1L;
    private EmployeeList.results mItem;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final ImageView rightArrow;
    public final TextView storeName;

    public ItemManagePeopleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots: 0 is the root, 1 to 3 are the unnamed text views, 4 is
        // storeName, 5 is ivHeard and 6 is rightArrow.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHeard = (RoundedImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightArrow = (ImageView) bindings[6];
        // storeName is public but still bound by tag, so its tag is cleared like those of the
        // other bound views.
        this.storeName = (TextView) bindings[4];
        this.storeName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which makes the next pass rebuild every value whether or not the item
            // changed.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setItem((EmployeeList.results) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Setting bit 1 and requesting a rebind schedules executeBindings. If called with null, every
     * text value passed on that pass is null.
     */
    public void setItem(EmployeeList.results Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public EmployeeList.results getItem() {
        return this.mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once so the getters and the role check all work from the same item.
        EmployeeList.results item = this.mItem;
        String itemStoreName = null;
        String itemEmployeeMobile = null;
        String itemEmployeeRole = null;
        Drawable strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidDrawableWhiteRadiusSquareEmptyMboundView1AndroidDrawableOrangeRadiusSquareEmpty = null;
        int strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidColorMeBtnHTextMboundView1AndroidColorOrange = 0;
        String itemEmployeeName = null;
        String itemEmployeeRoleDesc = null;
        // Either dirty bit, value 1 from setItem or value 2 from invalidateAll, makes the pass
        // compute every value.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemStoreName = item.getStoreName();
                itemEmployeeMobile = item.getEmployeeMobile();
                itemEmployeeRole = item.getEmployeeRole();
                itemEmployeeName = item.getEmployeeName();
                itemEmployeeRoleDesc = item.getEmployeeRoleDesc();
            }
            // Role code 01 selects white_radius_square_empty and the me_btn_h_text color for the
            // role label. Any role for which StrHelper.equals returns false, such as 02, selects
            // orange_radius_square_empty and the orange color.
            boolean strHelperEqualsItemEmployeeRoleJavaLangString01 = StrHelper.equals(itemEmployeeRole, "01");
            if ((dirtyFlags & 3) != 0) {
                if (strHelperEqualsItemEmployeeRoleJavaLangString01) {
                    dirtyFlags |= 40;
                } else {
                    dirtyFlags |= 20;
                }
            }
            if (strHelperEqualsItemEmployeeRoleJavaLangString01) {
                // Resources are resolved through mboundView1's context, so the drawable and color
                // come from the same view they are applied to.
                strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidDrawableWhiteRadiusSquareEmptyMboundView1AndroidDrawableOrangeRadiusSquareEmpty = getDrawableFromResource(this.mboundView1, R.drawable.white_radius_square_empty);
            } else {
                strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidDrawableWhiteRadiusSquareEmptyMboundView1AndroidDrawableOrangeRadiusSquareEmpty = getDrawableFromResource(this.mboundView1, R.drawable.orange_radius_square_empty);
            }
            if (strHelperEqualsItemEmployeeRoleJavaLangString01) {
                strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidColorMeBtnHTextMboundView1AndroidColorOrange = getColorFromResource(this.mboundView1, R.color.me_btn_h_text);
            } else {
                strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidColorMeBtnHTextMboundView1AndroidColorOrange = getColorFromResource(this.mboundView1, R.color.orange);
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Background, text and text color all go to the same role label, so a role change
            // updates all three in one pass.
            ViewBindingAdapter.setBackground(this.mboundView1, strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidDrawableWhiteRadiusSquareEmptyMboundView1AndroidDrawableOrangeRadiusSquareEmpty);
            TextViewBindingAdapter.setText(this.mboundView1, itemEmployeeRoleDesc);
            this.mboundView1.setTextColor(strHelperEqualsItemEmployeeRoleJavaLangString01MboundView1AndroidColorMeBtnHTextMboundView1AndroidColorOrange);
            // The name, mobile and store name are written as the getters returned them, with no
            // formatting.
            TextViewBindingAdapter.setText(this.mboundView2, itemEmployeeName);
            TextViewBindingAdapter.setText(this.mboundView3, itemEmployeeMobile);
            TextViewBindingAdapter.setText(this.storeName, itemStoreName);
        }
    }

    public static ItemManagePeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManagePeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemManagePeopleBinding) DataBindingUtil.inflate(inflater, R.layout.item_manage_people, root, attachToRoot, bindingComponent);
    }

    public static ItemManagePeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManagePeopleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to verify the root
        // tag.
        return bind(inflater.inflate(R.layout.item_manage_people, null, false), bindingComponent);
    }

    public static ItemManagePeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemManagePeopleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_manage_people_0 is accepted. Any other tag,
        // including null, throws.
        if ("layout/item_manage_people_0".equals(view.getTag())) {
            return new ItemManagePeopleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
