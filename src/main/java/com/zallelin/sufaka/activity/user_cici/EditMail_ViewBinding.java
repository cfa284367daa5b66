/*
 * Binds the @BindView field etMail of EditMail to its view in R.layout.edit_mail.
 * ButterKnife.bind(this) in onCreate, after setContentView, creates it through the (target, View)
 * constructor; unbind clears the field and may run only once.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class EditMail_ViewBinding<T extends EditMail> implements Unbinder {
    protected T target;

    @UiThread
    public EditMail_ViewBinding(T target, View source) {
        this.target = target;

        target.etMail = Utils.findRequiredViewAsType(source, R.id.etMail, "field 'etMail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etMail = null;

        this.target = null;
    }
}
