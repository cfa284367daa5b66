/*
 * Assigns FxBkActivity's three annotated view fields from a source view and clears them again on
 * unbind. The constructor fails through findRequiredViewAsType if an ID is missing or has the
 * wrong type. unbind throws if called twice, because target is nulled at its end.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class FxBkActivity_ViewBinding<T extends FxBkActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public FxBkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.share_layout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'share_layout'", FrameLayout.class);
    target.mQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode2, "field 'mQRCode'", ImageView.class);
    target.yqbk_tv = Utils.findRequiredViewAsType(source, R.id.yqbk_tv, "field 'yqbk_tv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.share_layout = null;
    target.mQRCode = null;
    target.yqbk_tv = null;

    this.target = null;
  }
}
