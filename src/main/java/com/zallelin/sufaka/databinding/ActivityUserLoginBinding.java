/*
 * Holds the twenty-one id-bearing views of the activity_user_login layout, under a ScrollView
 * root, as typed public fields. mapBindings walks the inflated tree once, using the static table
 * to drop each view into its slot of a twenty-two-slot array. The constructor turns the slots into
 * fields, registers itself on the root and marks itself dirty. The inflate and bind factories are
 * the entry points, and bind verifies the root's marker tag before constructing. With no variables
 * or watched fields, executeBindings only clears the dirty state.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zallelin.sufaka.R;

public class ActivityUserLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Id-to-slot table: 21 ids in slots 1 to 21, with slot 0 kept for the root; the constructor's
     * indexes must match these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    public final EditText captcha;

    public final ImageView clearID;

    public final ImageView clearPhone;

    public final ImageView clearPsd;

    /**
     * Typed as plain View, so the cast accepts any widget class under this id.
     */
    public final View line;

    public final View line1;

    public final View line2;

    public final TextView loginBtn;

    public final ImageView loginIvCaptcha;

    private final ScrollView mboundView0;

    public final TextView registerBtn;

    public final TextView resetPwdBtn;

    public final TextView tv;

    public final EditText userId;

    public final LinearLayout userIdLayou;

    public final View userIdLine;

    public final ImageView userLogo;

    public final LinearLayout userNameLayou;

    public final EditText userPassword;

    public final LinearLayout userPasswordLayout;

    public final EditText userPhone;

    public final LinearLayout verCodeLayout;

    static {
        sViewsWithIds.put(R.id.userLogo, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.userIdLayou, 3);
        sViewsWithIds.put(R.id.userId, 4);
        sViewsWithIds.put(R.id.clearID, 5);
        sViewsWithIds.put(R.id.userIdLine, 6);
        sViewsWithIds.put(R.id.userNameLayou, 7);
        sViewsWithIds.put(R.id.userPhone, 8);
        sViewsWithIds.put(R.id.clearPhone, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.userPasswordLayout, 11);
        sViewsWithIds.put(R.id.userPassword, 12);
        sViewsWithIds.put(R.id.clearPsd, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.verCodeLayout, 15);
        sViewsWithIds.put(R.id.captcha, 16);
        sViewsWithIds.put(R.id.login_iv_captcha, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.loginBtn, 19);
        sViewsWithIds.put(R.id.resetPwdBtn, 20);
        sViewsWithIds.put(R.id.registerBtn, 21);
    }

    public ActivityUserLoginBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        // Twenty-two slots hold the root plus 21 ids. For example, R.id.login_iv_captcha maps to
        // 17, so bindings[17] is cast to ImageView and stored as loginIvCaptcha.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.captcha = (EditText) bindings[16];
        this.clearID = (ImageView) bindings[5];
        this.clearPhone = (ImageView) bindings[9];
        this.clearPsd = (ImageView) bindings[13];
        this.line = (View) bindings[18];
        this.line1 = (View) bindings[10];
        this.line2 = (View) bindings[14];
        this.loginBtn = (TextView) bindings[19];
        this.loginIvCaptcha = (ImageView) bindings[17];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the marker tag on the root means bind on the same view would now fail its
        // check.
        this.mboundView0.setTag(null);
        this.registerBtn = (TextView) bindings[21];
        this.resetPwdBtn = (TextView) bindings[20];
        this.tv = (TextView) bindings[2];
        this.userId = (EditText) bindings[4];
        this.userIdLayou = (LinearLayout) bindings[3];
        this.userIdLine = (View) bindings[6];
        this.userLogo = (ImageView) bindings[1];
        this.userNameLayou = (LinearLayout) bindings[7];
        this.userPassword = (EditText) bindings[12];
        this.userPasswordLayout = (LinearLayout) bindings[11];
        this.userPhone = (EditText) bindings[8];
        this.verCodeLayout = (LinearLayout) bindings[15];
        // Stores the binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Starts the first rebind; hasPendingBindings stays true until it runs.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit; requestRebind then schedules executeBindings rather
                // than calling it directly.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }


    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false; nothing is stored.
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
        // Swapping the flags to zero under the lock keeps an invalidateAll racing with this pass
        // from being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUserLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands the layout id to DataBindingUtil.inflate and casts its result to this type.
        return (ActivityUserLoginBinding) DataBindingUtil.<ActivityUserLoginBinding>inflate(inflater, R.layout.activity_user_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false, then routes through bind so
        // the tag check runs.
        return bind(inflater.inflate(R.layout.activity_user_login, null, false), bindingComponent);
    }

    public static ActivityUserLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged view or one from another layout throws; for an untagged view, getTag is null
        // and the message ends in null.
        if (!"layout/activity_user_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserLoginBinding(bindingComponent, view);
    }
}
