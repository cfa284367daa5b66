/*
 * Butter Knife view binding for BK_ReportActivity. The constructor looks up each required view by
 * id in source and stores it in the activity's package-visible field, and unbind clears those
 * fields and its own target reference.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class BK_ReportActivity_ViewBinding<T extends BK_ReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BK_ReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is absent or the
    // view has another type.
    target.bk_num = Utils.findRequiredViewAsType(source, R.id.bk_num, "field 'bk_num'", TextView.class);
    target.PreYMonth = Utils.findRequiredViewAsType(source, R.id.Month1, "field 'PreYMonth'", TextView.class);
    target.CurrYMonth = Utils.findRequiredViewAsType(source, R.id.Month2, "field 'CurrYMonth'", TextView.class);
    target.NextYMonth = Utils.findRequiredViewAsType(source, R.id.Month3, "field 'NextYMonth'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bk_num = null;
    target.PreYMonth = null;
    target.CurrYMonth = null;
    target.NextYMonth = null;
    target.expandableListView = null;

    this.target = null;
  }
}
