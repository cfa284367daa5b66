/*
 * Wires the activity's ten view fields to views found by id in a source view, and clears them
 * again. The constructor assigns each field through ButterKnife's required lookup, which fails if
 * an id is missing or has the wrong type. unbind nulls every field and then drops the target, so a
 * second call throws.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.view.ScrollTextView;

public class FaKaBeiAnLianWang_ViewBinding<T extends FaKaBeiAnLianWang> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind uses a null value to detect
   * that it has already run.
   */
  protected T target;

  @UiThread
  public FaKaBeiAnLianWang_ViewBinding(T target, View source) {
    this.target = target;

    target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", ImageView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", TextView.class);
    target.type_content = Utils.findRequiredViewAsType(source, R.id.type_content, "field 'type_content'", ScrollTextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.rigth_btn = Utils.findRequiredViewAsType(source, R.id.rigth_btn, "field 'rigth_btn'", TextView.class);
    target.centre_btn = Utils.findRequiredViewAsType(source, R.id.centre_btn, "field 'centre_btn'", TextView.class);
    target.faka_lianwang_layout = Utils.findRequiredViewAsType(source, R.id.faka_lianwang_layout, "field 'faka_lianwang_layout'", LinearLayout.class);
    target.wx_line_layout = Utils.findRequiredViewAsType(source, R.id.wx_line_layout, "field 'wx_line_layout'", LinearLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_bg = null;
    target.typeName = null;
    target.etNumber = null;
    target.type_content = null;
    target.left_btn = null;
    target.rigth_btn = null;
    target.centre_btn = null;
    target.faka_lianwang_layout = null;
    target.wx_line_layout = null;
    target.data_layout = null;

    // Cleared last, after the fields, so the guard above still sees the target while they are
    // being nulled.
    this.target = null;
  }
}
