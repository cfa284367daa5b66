/*
 * Binding of activity_invitation.xml (InvitationActivity): the sample letter picture and its
 * explanation.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

/**
 * Exposes activity_invitation's image and explanation text for a caller that fills them in
 * directly. There are no variables or observables, so rebinding only resets mDirtyFlags.
 */
public class ActivityInvitationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * invitationImage takes slot 1 and protocolExplain slot 2, the order they are put here, while
     * the ScrollView root keeps slot 0. Hence the 3 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.invitationImage, 1);
        sViewsWithIds.put(R.id.protocolExplain, 2);
    }
    // pending rebind bits; nonzero means a rebind is due
    private long mDirtyFlags = -1L;
    // views
    public final ImageView invitationImage;
    private final ScrollView mboundView0;
    public final TextView protocolExplain;

    public ActivityInvitationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A 3-slot array. Either field is null if its id does not appear in the inflated tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.invitationImage = (ImageView) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Dropping the root's "layout/activity_invitation_0" tag makes a second direct bind() on
        // this view throw.
        this.mboundView0.setTag(null);
        this.protocolExplain = (TextView) bindings[2];
        // Makes the binding retrievable from the root with DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value, whether the initial -1 or this 1, keeps hasPendingBindings
            // returning true.
            mDirtyFlags = 0x1L;
        }
        // Posts the rebind for later; it is not run inline, and the lock is already released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronised with the writes in invalidateAll and executeBindings, so a check on any
            // thread sees the current flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in every case, because no observable fields were registered with the base class.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no expressions to evaluate: only clear the pending bits
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil resolving R.layout.activity_invitation to this class. The tree
        // joins root only when attachToRoot is true.
        return (ActivityInvitationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invitation, root, attachToRoot, bindingComponent);
    }

    public static ActivityInvitationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitationBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ params are not applied. bind then checks the
        // new root's tag.
        return bind(inflater.inflate(R.layout.activity_invitation, null, false), bindingComponent);
    }

    public static ActivityInvitationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInvitationBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the exact match and throws with that tag in the message.
        if (!"layout/activity_invitation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInvitationBinding(bindingComponent, view);
    }
}
