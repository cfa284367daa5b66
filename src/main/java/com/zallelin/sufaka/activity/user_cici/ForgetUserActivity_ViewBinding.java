/*
 * Connects ForgetUserActivity's annotated fields to views in its layout and routes clicks on
 * btn_verCode and forget_btn to the activity's onClick; unbind reverses all of this. The two View
 * fields keep the clickable views so their listeners can be removed later.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ForgetUserActivity_ViewBinding<T extends ForgetUserActivity> implements Unbinder {
  protected T target;

  private View view2131689806;

  private View view2131689810;

  @UiThread
  public ForgetUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has the wrong type, so a layout that
    // drops one of these ids fails at bind time.
    target.shanghuID = Utils.findRequiredViewAsType(source, R.id.shanghuID, "field 'shanghuID'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verCode, "field 'btn_verCode' and method 'onClick'");
    target.btn_verCode = Utils.castView(view, R.id.btn_verCode, "field 'btn_verCode'", TextView.class);
    view2131689806 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", EditText.class);
    target.psd = Utils.findRequiredViewAsType(source, R.id.psd, "field 'psd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forget_btn' and method 'onClick'");
    target.forget_btn = Utils.castView(view, R.id.forget_btn, "field 'forget_btn'", Button.class);
    view2131689810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shanghuID = null;
    target.phone = null;
    target.btn_verCode = null;
    target.sms = null;
    target.psd = null;
    target.forget_btn = null;

    // Removing the listeners means these views no longer reference the activity after unbinding.
    view2131689806.setOnClickListener(null);
    view2131689806 = null;
    view2131689810.setOnClickListener(null);
    view2131689810 = null;

    this.target = null;
  }
}
