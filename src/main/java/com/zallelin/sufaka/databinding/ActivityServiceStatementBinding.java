/*
 * Binds the activity_service_statement layout to one WeChatServiceInfo model. The constructor
 * collects five tagged views from the inflated tree, and setWeChatServiceInfo stores the model,
 * sets a dirty bit and asks the runtime to rebind. When executeBindings runs, it takes and clears
 * the dirty bits under the object lock and reads the model's four strings once. It then derives
 * the content text with StrHelper.ToDBC and the button label with DataUtils.weChatServiceStatus,
 * and writes the results into three text views and the image view. The static inflate helpers
 * either go through DataBindingUtil.inflate or inflate and then call bind, which checks the root's
 * layout tag before constructing.
 */
package com.zallelin.sufaka.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.data.CustomDataBindUtil;
import com.zallelin.sufaka.data.DataUtils;
import com.zallelin.sufaka.model.WeChatServiceInfo;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.view.CustormScaleImageView;

public class ActivityServiceStatementBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView applyBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustormScaleImageView mboundView1;
    @NonNull
    public final TextView statusTextView;
    @NonNull
    public final TextView weChatServiceContent;
    // variables
    @Nullable
    private WeChatServiceInfo mWeChatServiceInfo;
    /**
     * Bit 0x1 marks a new model and bit 0x2 marks a full invalidation. The initial -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityServiceStatementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree and places the five tagged views into slots 0 to 4. Each slot index must
        // agree with the cast below it, e.g. slot 4 is the apply button.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.applyBtn = (TextView) bindings[4];
        // Clears the tag that mapBindings used to locate the view, so the tag is not left holding
        // layout data.
        this.applyBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustormScaleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.statusTextView = (TextView) bindings[2];
        this.statusTextView.setTag(null);
        this.weChatServiceContent = (TextView) bindings[3];
        this.weChatServiceContent.setTag(null);
        // Associates this binding with the root view so the data binding runtime can retrieve it
        // from that view later.
        setRootTag(root);
        // Schedules a first pass even when no model is ever set; in that case every bound value is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns instead of ORing, so any pending bits are collapsed into 0x2, which
                    // still falls inside the 0x3 mask tested in executeBindings.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 4 is the only variable accepted, the same id announced by notifyPropertyChanged.
            // A value of another type fails the cast with ClassCastException.
            case 4 :
                setWeChatServiceInfo((WeChatServiceInfo) variable);
                variableSet= true;
                break;
            default:
                // Unknown ids report false so callers can tell that the variable was not consumed.
                variableSet = false;
        }
        return variableSet;
    }

    public void setWeChatServiceInfo(@Nullable WeChatServiceInfo WeChatServiceInfo) {
        // The field write sits outside the lock; only the flag update is synchronized.
        this.mWeChatServiceInfo = WeChatServiceInfo;
        synchronized(this) {
            // ORs the bit in so a pending 0x2 invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public WeChatServiceInfo getWeChatServiceInfo() {
        return mWeChatServiceInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed fields, so changes made inside an existing model
        // never trigger a rebind; only a new setWeChatServiceInfo call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags atomically, so a model set during this pass marks a fresh
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String weChatServiceInfoServiceContent = null;
        java.lang.String weChatServiceInfoServiceImgSrc = null;
        java.lang.String weChatServiceInfoServiceStatus = null;
        java.lang.String weChatServiceInfoEffectiveDate = null;
        // Reads the field once so the whole pass uses a single model even if it is replaced
        // concurrently.
        com.zallelin.sufaka.model.WeChatServiceInfo weChatServiceInfo = mWeChatServiceInfo;
        java.lang.String strHelperToDBCWeChatServiceInfoServiceContent = null;
        java.lang.String dataUtilsWeChatServiceStatusWeChatServiceInfoServiceStatusJavaLangString = null;

        // 0x3 covers both the model bit and the invalidation bit, so either one recomputes every
        // derived value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null. ToDBC and weChatServiceStatus are
                // still called with those nulls.
                if (weChatServiceInfo != null) {
                    // read weChatServiceInfo.serviceContent
                    weChatServiceInfoServiceContent = weChatServiceInfo.getServiceContent();
                    // read weChatServiceInfo.serviceImgSrc
                    weChatServiceInfoServiceImgSrc = weChatServiceInfo.getServiceImgSrc();
                    // read weChatServiceInfo.serviceStatus
                    weChatServiceInfoServiceStatus = weChatServiceInfo.getServiceStatus();
                    // read weChatServiceInfo.effectiveDate
                    weChatServiceInfoEffectiveDate = weChatServiceInfo.getEffectiveDate();
                }


                // read StrHelper.ToDBC(weChatServiceInfo.serviceContent)
                strHelperToDBCWeChatServiceInfoServiceContent = StrHelper.ToDBC(weChatServiceInfoServiceContent);
                // read DataUtils.weChatServiceStatus(weChatServiceInfo.serviceStatus,"")
                dataUtilsWeChatServiceStatusWeChatServiceInfoServiceStatusJavaLangString = DataUtils.weChatServiceStatus(weChatServiceInfoServiceStatus,"");
        }
        // Same mask as above. All four views are rewritten on every pass that has any bit set,
        // even when the values did not change.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button shows the label derived from serviceStatus, with "" passed as the second
            // argument, and statusTextView shows effectiveDate unchanged.
            TextViewBindingAdapter.setText(this.applyBtn, dataUtilsWeChatServiceStatusWeChatServiceInfoServiceStatusJavaLangString);
            // Image loading goes to CustomDataBindUtil.pimageLoader with the raw source string,
            // which may be null.
            CustomDataBindUtil.pimageLoader(this.mboundView1, weChatServiceInfoServiceImgSrc);
            TextViewBindingAdapter.setText(this.statusTextView, weChatServiceInfoEffectiveDate);
            TextViewBindingAdapter.setText(this.weChatServiceContent, strHelperToDBCWeChatServiceInfoServiceContent);
        }
    }
    @NonNull
    public static ActivityServiceStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding comes from DataBindingUtil for this layout id, so the cast holds
        // only if the layout produces this binding class.
        return (ActivityServiceStatementBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_service_statement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityServiceStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and then bind verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_service_statement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityServiceStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityServiceStatementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException that names the tag found.
        if (!"layout/activity_service_statement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityServiceStatementBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): weChatServiceInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
