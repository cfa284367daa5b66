/*
 * Binds the 5 @BindView fields of ContentConfigurationActivity to the views of
 * R.layout.content_configuration_activity. ButterKnife.bind(this) in onCreate, after
 * setContentView, creates it through the (target, View) constructor; unbind clears the fields and
 * may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ContentConfigurationActivity_ViewBinding<T extends ContentConfigurationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ContentConfigurationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
        target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content_edit'", EditText.class);
        target.btn_begin_time = Utils.findRequiredViewAsType(source, R.id.btn_begin_time, "field 'btn_begin_time'", LinearLayout.class);
        target.add_sh_ewm = Utils.findRequiredViewAsType(source, R.id.add_sh_ewm, "field 'add_sh_ewm'", ImageView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.content_edit = null;
        target.btn_begin_time = null;
        target.add_sh_ewm = null;
        target.tv_1 = null;

        this.target = null;
    }
}
