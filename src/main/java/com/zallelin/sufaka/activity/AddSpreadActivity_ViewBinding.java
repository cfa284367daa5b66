/*
 * ButterKnife view binding for AddSpreadActivity: the constructor looks up the eight annotated
 * views in source and assigns them to the target's fields, and unbind clears them again.
 * findRequiredViewAsType fails immediately if an id is missing or has the wrong view type. Once
 * unbound, a second unbind throws IllegalStateException, because target has been set to null.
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

public class AddSpreadActivity_ViewBinding<T extends AddSpreadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddSpreadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.contentClick = Utils.findRequiredViewAsType(source, R.id.btn_content_time, "field 'contentClick'", LinearLayout.class);
    target.neirong_tv = Utils.findRequiredViewAsType(source, R.id.neirong_tv, "field 'neirong_tv'", TextView.class);
    target.jlClick = Utils.findRequiredViewAsType(source, R.id.btn_jl_time, "field 'jlClick'", LinearLayout.class);
    target.jiangli_tv = Utils.findRequiredViewAsType(source, R.id.jiangli_tv, "field 'jiangli_tv'", TextView.class);

    target.btn_begin_time = Utils.findRequiredViewAsType(source, R.id.btn_begin_time, "field 'btn_begin_time'", LinearLayout.class);
    target.btn_end_time = Utils.findRequiredViewAsType(source, R.id.btn_end_time, "field 'btn_end_time'", LinearLayout.class);
    target.begin_tv = Utils.findRequiredViewAsType(source, R.id.begin_tv, "field 'begin_tv'", TextView.class);
    target.end_tv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'end_tv'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentClick = null;
    target.neirong_tv = null;
    target.jlClick = null;
    target.jiangli_tv = null;

    target.btn_begin_time = null;
    target.btn_end_time = null;
    target.begin_tv = null;
    target.end_tv = null;

    // Dropping the target reference both releases the activity and marks the binding as cleared
    // for the check above.
    this.target = null;
  }
}
