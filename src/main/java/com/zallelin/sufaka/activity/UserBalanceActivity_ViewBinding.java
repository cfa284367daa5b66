/*
 * Connects UserBalanceActivity's expandable list and six balance TextViews to views in the source
 * view by resource id and type, and sets them all back to null in unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
 * contain all seven ids. The fields must stay visible to this class for the assignments to
 * compile.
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

public class UserBalanceActivity_ViewBinding<T extends UserBalanceActivity> implements Unbinder {
  /**
   * Null after unbind. A second unbind then throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public UserBalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.yue_tv = Utils.findRequiredViewAsType(source, R.id.yue_tv, "field 'yue_tv'", TextView.class);
    target.cz_tv = Utils.findRequiredViewAsType(source, R.id.cz_tv, "field 'cz_tv'", TextView.class);
    target.zs_tv = Utils.findRequiredViewAsType(source, R.id.zs_tv, "field 'zs_tv'", TextView.class);
    target.ljcz_tv = Utils.findRequiredViewAsType(source, R.id.ljcz_tv, "field 'ljcz_tv'", TextView.class);
    target.ljzs_tv = Utils.findRequiredViewAsType(source, R.id.ljzs_tv, "field 'ljzs_tv'", TextView.class);
    target.ljxf_tv = Utils.findRequiredViewAsType(source, R.id.ljxf_tv, "field 'ljxf_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be collected with the layout, and setting target to null
    // marks the binding as finished.
    target.expandableListView = null;
    target.yue_tv = null;
    target.cz_tv = null;
    target.zs_tv = null;
    target.ljcz_tv = null;
    target.ljzs_tv = null;
    target.ljxf_tv = null;

    this.target = null;
  }
}
