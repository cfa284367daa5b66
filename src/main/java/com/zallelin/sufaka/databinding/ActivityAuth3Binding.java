/*
 * Binding of activity_auth_3.xml (Auth3Activity, step 3 of the merchant certification):
 * the legal person's name, certificate type and certificate number.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Keeps the name field, ID-type text, ID-number field and next3Btn button of the third
 * certification step as final fields, plus the root LinearLayout; nothing is data bound.
 */
public class ActivityAuth3Binding extends ViewDataBinding {

    /**
     * Null since the layout pulls in no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lookup from view id to array slot used by mapBindings; ids take slots 1 to 4 and the root
     * takes 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_person_name, 1);
        sViewsWithIds.put(R.id.tv_id_type, 2);
        sViewsWithIds.put(R.id.et_id_no, 3);
        sViewsWithIds.put(R.id.next_3_btn, 4);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final EditText etIdNo;
    public final EditText etPersonName;
    /**
     * Root view, kept only so its layout tag can be cleared.
     */
    private final LinearLayout mboundView0;
    public final Button next3Btn;
    public final TextView tvIdType;

    public ActivityAuth3Binding(DataBindingComponent bindingComponent, View root) {
        // Third argument 0: this binding observes no local fields.
        super(bindingComponent, root, 0);
        // The length 5 counts the root plus four ids; et_id_no, for instance, comes back from slot
        // 3 as an EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etIdNo = (EditText) bindings[3];
        this.etPersonName = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is cleared, bind on this same root throws, because the tag check sees null.
        this.mboundView0.setTag(null);
        this.next3Btn = (Button) bindings[4];
        this.tvIdType = (TextView) bindings[2];
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the initial, no-op pass.
        invalidateAll();
    }

    /**
     * Assigns the single dirty bit under lock, then requests the rebind after leaving the
     * synchronized block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including the initial -1, means a pass is still pending.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout declares no variables
        return false;
    }

    /**
     * False for every call because no observable fields were registered.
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
     * Delegates with the default component; the parent either receives the root or only lends it
     * layout parameters, depending on attachToRoot.
     */
    public static ActivityAuth3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil maps R.layout.activity_auth_3 to this binding
        // class.
        return (ActivityAuth3Binding) DataBindingUtil.inflate(inflater, R.layout.activity_auth_3, root, attachToRoot, bindingComponent);
    }

    public static ActivityAuth3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout parameters, and then runs the tag check in
     * bind.
     */
    public static ActivityAuth3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_auth_3, null, false), bindingComponent);
    }

    public static ActivityAuth3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAuth3Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged layout/activity_auth_3_0; a null tag produces a message
        // ending in null.
        if (!"layout/activity_auth_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAuth3Binding(bindingComponent, view);
    }
}
