/*
 * Wires ZJCGXXActivity's two bound views from a root view and clears them on unbind.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ZJCGXXActivity_ViewBinding<T extends ZJCGXXActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZJCGXXActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; ButterKnife fails with
    // the quoted field name if the view is missing.
    target.selectleimu = Utils.findRequiredViewAsType(source, R.id.selectleimu, "field 'selectleimu'", LinearLayout.class);
    target.leimu = Utils.findRequiredViewAsType(source, R.id.leimu, "field 'leimu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectleimu = null;
    target.leimu = null;

    this.target = null;
  }
}
