/*
 * Connects fourteen views inside a source view to fields of a ValueAddServicesActivity and later
 * disconnects them. The constructor looks each view up by its id, casts it to TextView or
 * LinearLayout and stores it straight into the target's field. unbind sets those same fourteen
 * fields to null and then drops the stored target. A binding is created once and unbound once, in
 * that order, on the UI thread.
 */
package com.zallelin.sufaka.activity.user_cici;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class ValueAddServicesActivity_ViewBinding<T extends ValueAddServicesActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the same object. It becomes null after unbind, and that is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public ValueAddServicesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type, so every one of these views must exist in the layout.
    target.titie_faka = Utils.findRequiredViewAsType(source, R.id.titie_faka, "field 'titie_faka'", TextView.class);
    target.titie_lianwang = Utils.findRequiredViewAsType(source, R.id.titie_lianwang, "field 'titie_lianwang'", TextView.class);
    target.lianwang_layout = Utils.findRequiredViewAsType(source, R.id.lianwang_layout, "field 'lianwang_layout'", LinearLayout.class);
    target.kafa_layout = Utils.findRequiredViewAsType(source, R.id.kafa_layout, "field 'kafa_layout'", LinearLayout.class);
    target.wx_layout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'wx_layout'", LinearLayout.class);
    target.line_layout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'line_layout'", LinearLayout.class);
    target.titie_wx = Utils.findRequiredViewAsType(source, R.id.titie_wx, "field 'titie_wx'", TextView.class);
    target.titie_line = Utils.findRequiredViewAsType(source, R.id.titie_line, "field 'titie_line'", TextView.class);
    target.beian_right_tv = Utils.findRequiredViewAsType(source, R.id.beian_right_tv, "field 'beian_right_tv'", TextView.class);
    target.lianwang_right_tv = Utils.findRequiredViewAsType(source, R.id.lianwang_right_tv, "field 'lianwang_right_tv'", TextView.class);
    target.weixin_right_tv = Utils.findRequiredViewAsType(source, R.id.weixin_right_tv, "field 'weixin_right_tv'", TextView.class);
    target.line_right = Utils.findRequiredViewAsType(source, R.id.line_right, "field 'line_right'", TextView.class);
    target.szb_beian_right_tv = Utils.findRequiredViewAsType(source, R.id.szb_beian_right_tv, "field 'szb_beian_right_tv'", TextView.class);
    target.titie_szb = Utils.findRequiredViewAsType(source, R.id.titie_szb, "field 'titie_szb'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titie_faka = null;
    target.titie_lianwang = null;
    target.lianwang_layout = null;
    target.kafa_layout = null;
    target.wx_layout = null;
    target.line_layout = null;
    target.titie_wx = null;
    target.titie_line = null;
    target.beian_right_tv = null;
    target.lianwang_right_tv = null;
    target.weixin_right_tv = null;
    target.line_right = null;
    target.szb_beian_right_tv = null;
    target.titie_szb = null;

    this.target = null;
  }
}
