/*
 * Binds the @BindView field content_edit of EditGonGaoActivity to its view in
 * R.layout.editgongao_activity. ButterKnife.bind(this) in onCreate, after setContentView, creates
 * it through the (target, View) constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class EditGonGaoActivity_ViewBinding<T extends EditGonGaoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public EditGonGaoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content_edit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.content_edit = null;

        this.target = null;
    }
}
