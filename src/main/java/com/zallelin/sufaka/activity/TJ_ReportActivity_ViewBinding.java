/*
 * ButterKnife view binding for TJ_ReportActivity, created when onCreate calls
 * ButterKnife.bind(this). The constructor looks up each view in source by its R id and assigns it
 * to the package-visible field of the target. unbind sets those fields back to null once.
 * findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class TJ_ReportActivity_ViewBinding<T extends TJ_ReportActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TJ_ReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xf_tv = Utils.findRequiredViewAsType(source, R.id.xf_tv, "field 'xf_tv'", TextView.class);
    target.cz_tv = Utils.findRequiredViewAsType(source, R.id.cz_tv, "field 'cz_tv'", TextView.class);
    target.zs_tv = Utils.findRequiredViewAsType(source, R.id.zs_tv, "field 'zs_tv'", TextView.class);
    target.tk_tv = Utils.findRequiredViewAsType(source, R.id.tk_tv, "field 'tk_tv'", TextView.class);
    // The ids Month1, Month2 and Month3 fill PreYMonth, CurrYMonth and NextYMonth respectively, so
    // the field names differ from the ids.
    target.PreYMonth = Utils.findRequiredViewAsType(source, R.id.Month1, "field 'PreYMonth'", TextView.class);
    target.CurrYMonth = Utils.findRequiredViewAsType(source, R.id.Month2, "field 'CurrYMonth'", TextView.class);
    target.NextYMonth = Utils.findRequiredViewAsType(source, R.id.Month3, "field 'NextYMonth'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xf_tv = null;
    target.cz_tv = null;
    target.zs_tv = null;
    target.tk_tv = null;
    target.PreYMonth = null;
    target.CurrYMonth = null;
    target.NextYMonth = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
