/*
 * Connects UploadMAC's view fields to the views inside a source view, looking each one up by
 * resource id and type, and clears them all again in unbind. The fields come in groups of four for
 * five slots (1, 2, 11, 22, 33): a container layout, a text button, an image preview and a close
 * icon. ButterKnife's findRequiredViewAsType fails with an exception when an id is missing from
 * the layout or has the wrong view type. So the layout must contain every id listed here.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class UploadMAC_ViewBinding<T extends com.zallelin.sufaka.activity.UploadMAC> implements Unbinder {
  /**
   * Holds the bound object until unbind runs. Null means the bindings have already been cleared.
   */
  protected T target;

  @UiThread
  public UploadMAC_ViewBinding(T target, View source) {
    this.target = target;

    // The submit control is bound as a TextView, so the layout entry with this id must be a
    // TextView or a subclass of it.
    target.comit_btn = Utils.findRequiredViewAsType(source, R.id.comit_btn, "field 'comit_btn'", TextView.class);
    // Each slot binds four views in the same order: layout, button text, image and close icon.
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", RelativeLayout.class);
    target.btn_iv_1 = Utils.findRequiredViewAsType(source, R.id.btn_iv_1, "field 'btn_iv_1'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.btnCloseIv1 = Utils.findRequiredViewAsType(source, R.id.btn_close_iv1, "field 'btnCloseIv1'", ImageView.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", RelativeLayout.class);
    target.btn_iv_2 = Utils.findRequiredViewAsType(source, R.id.btn_iv_2, "field 'btn_iv_2'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.btnCloseIv2 = Utils.findRequiredViewAsType(source, R.id.btn_close_iv2, "field 'btnCloseIv2'", ImageView.class);
    target.layout_11 = Utils.findRequiredViewAsType(source, R.id.layout_11, "field 'layout_11'", RelativeLayout.class);
    target.btn_iv_11 = Utils.findRequiredViewAsType(source, R.id.btn_iv_11, "field 'btn_iv_11'", TextView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    target.btnCloseIv11 = Utils.findRequiredViewAsType(source, R.id.btn_close_iv11, "field 'btnCloseIv11'", ImageView.class);
    target.layout_22 = Utils.findRequiredViewAsType(source, R.id.layout_22, "field 'layout_22'", RelativeLayout.class);
    target.btn_iv_22 = Utils.findRequiredViewAsType(source, R.id.btn_iv_22, "field 'btn_iv_22'", TextView.class);
    target.iv22 = Utils.findRequiredViewAsType(source, R.id.iv22, "field 'iv22'", ImageView.class);
    target.btnCloseIv22 = Utils.findRequiredViewAsType(source, R.id.btn_close_iv22, "field 'btnCloseIv22'", ImageView.class);
    target.layout_33 = Utils.findRequiredViewAsType(source, R.id.layout_33, "field 'layout_33'", RelativeLayout.class);
    target.btn_iv_33 = Utils.findRequiredViewAsType(source, R.id.btn_iv_33, "field 'btn_iv_33'", TextView.class);
    target.iv33 = Utils.findRequiredViewAsType(source, R.id.iv33, "field 'iv33'", ImageView.class);
    target.btnCloseIv33 = Utils.findRequiredViewAsType(source, R.id.btn_close_iv33, "field 'btnCloseIv33'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the views can be collected along with
    // their layout.
    target.comit_btn = null;
    target.layout_1 = null;
    target.btn_iv_1 = null;
    target.iv1 = null;
    target.btnCloseIv1 = null;
    target.layout_2 = null;
    target.btn_iv_2 = null;
    target.iv2 = null;
    target.btnCloseIv2 = null;
    target.layout_11 = null;
    target.btn_iv_11 = null;
    target.iv11 = null;
    target.btnCloseIv11 = null;
    target.layout_22 = null;
    target.btn_iv_22 = null;
    target.iv22 = null;
    target.btnCloseIv22 = null;
    target.layout_33 = null;
    target.btn_iv_33 = null;
    target.iv33 = null;
    target.btnCloseIv33 = null;

    // The binding also drops its own reference, which marks it as unbound.
    this.target = null;
  }
}
