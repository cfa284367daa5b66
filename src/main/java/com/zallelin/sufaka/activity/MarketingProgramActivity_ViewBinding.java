/*
 * ButterKnife binding that fills the four chick row fields of a MarketingProgramActivity from a
 * source view and clears them again in unbind.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

/**
 * View binding for MarketingProgramActivity
 */
public class MarketingProgramActivity_ViewBinding<T extends MarketingProgramActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MarketingProgramActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or is not a LinearLayout, naming the
        // field in its message.
        target.chick1 = Utils.findRequiredViewAsType(source, R.id.chick1, "field 'chick1'", LinearLayout.class);
        target.chick2 = Utils.findRequiredViewAsType(source, R.id.chick2, "field 'chick2'", LinearLayout.class);
        target.chick3 = Utils.findRequiredViewAsType(source, R.id.chick3, "field 'chick3'", LinearLayout.class);
        target.chick4 = Utils.findRequiredViewAsType(source, R.id.chick4, "field 'chick4'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.chick1 = null;
        target.chick2 = null;
        target.chick3 = null;
        target.chick4 = null;

        this.target = null;
    }
}
