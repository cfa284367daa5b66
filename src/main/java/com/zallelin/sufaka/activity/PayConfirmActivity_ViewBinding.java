/*
 * Connects PayConfirmActivity's view fields to the views of its inflated layout and later releases
 * them. The constructor looks up each id in source and casts the view to the field's type.
 * Utils.findRequiredViewAsType fails with an exception naming the field when a view is missing or
 * has another type. unbind clears every field and the target reference.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.CheckedView;

public class PayConfirmActivity_ViewBinding<T extends PayConfirmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayConfirmActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.etTitleName = Utils.findRequiredViewAsType(source, R.id.etTitleName, "field 'etTitleName'", TextView.class);
    target.time_pay = Utils.findRequiredViewAsType(source, R.id.time_pay, "field 'time_pay'", LinearLayout.class);
    target.title_name2 = Utils.findRequiredViewAsType(source, R.id.title_name2, "field 'title_name2'", TextView.class);
    target.etTitleName2 = Utils.findRequiredViewAsType(source, R.id.etTitleName2, "field 'etTitleName2'", TextView.class);
    target.btn_switch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btn_switch'", CheckedView.class);
    target.etFp = Utils.findRequiredViewAsType(source, R.id.etFp, "field 'etFp'", EditText.class);
    target.etSh = Utils.findRequiredViewAsType(source, R.id.etSh, "field 'etSh'", EditText.class);
    target.etXm = Utils.findRequiredViewAsType(source, R.id.etXm, "field 'etXm'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etxpress = Utils.findRequiredViewAsType(source, R.id.etxpress, "field 'etxpress'", TextView.class);
    // The total_price field is bound to R.id.total_price2, not to an id with its own name.
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price2, "field 'total_price'", TextView.class);
    target.pay_btn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'pay_btn'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.etTitleName = null;
    target.time_pay = null;
    target.title_name2 = null;
    target.etTitleName2 = null;
    target.btn_switch = null;
    target.etFp = null;
    target.etSh = null;
    target.etXm = null;
    target.etTel = null;
    target.etAddress = null;
    target.etxpress = null;
    target.total_price = null;
    target.pay_btn = null;
    target.ll = null;

    // Dropping the reference releases the activity and marks this binding as cleared for the guard
    // above.
    this.target = null;
  }
}
