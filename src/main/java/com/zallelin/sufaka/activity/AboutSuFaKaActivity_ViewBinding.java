/*
 * Looks up the about screen's two text views by id and stores them in the activity's fields when
 * constructed; unbind clears them again and may be called only once.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class AboutSuFaKaActivity_ViewBinding<T extends AboutSuFaKaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutSuFaKaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error message.
    target.weixinName = Utils.findRequiredViewAsType(source, R.id.weixin_name, "field 'weixinName'", TextView.class);
    target.verName = Utils.findRequiredViewAsType(source, R.id.ver_name, "field 'verName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.weixinName = null;
    target.verName = null;

    this.target = null;
  }
}
