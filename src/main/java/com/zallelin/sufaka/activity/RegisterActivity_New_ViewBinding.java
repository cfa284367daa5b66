/*
 * Connects a RegisterActivity_New to its views: the constructor looks up btn_protocol and
 * register_btn_new in source, assigns them to the target's fields, and sends clicks on
 * register_btn_new to target.onclick through ButterKnife's debouncing listener. unbind undoes all
 * of it, and a second call throws because target is already null by then.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class RegisterActivity_New_ViewBinding<T extends RegisterActivity_New> implements Unbinder {
  protected T target;

  private View registerBtnNewView;

  @UiThread
  public RegisterActivity_New_ViewBinding(final T target, View source) {
    this.target = target;

    target.btn_protocol = Utils.findRequiredViewAsType(source, R.id.btn_protocol, "field 'btn_protocol'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.register_btn_new, "field 'register_btn_new' and method 'onclick'");
    target.register_btn_new = Utils.castView(view, R.id.register_btn_new, "field 'register_btn_new'", TextView.class);
    // Kept so unbind can still detach the click listener after the target's own field has been
    // cleared.
    registerBtnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_protocol = null;
    target.register_btn_new = null;

    registerBtnNewView.setOnClickListener(null);
    registerBtnNewView = null;

    this.target = null;
  }
}
