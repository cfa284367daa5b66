/*
 * ButterKnife view binding for SuBaoSongActivity, created when onCreate calls
 * ButterKnife.bind(this). The constructor looks up each view in source by its R id and writes it
 * into the matching field of the target. unbind clears those fields again. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and it uses the quoted field description in
 * its message.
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

public class SuBaoSongActivity_ViewBinding<T extends SuBaoSongActivity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null means the bindings are already
   * cleared.
   */
  protected T target;

  @UiThread
  public SuBaoSongActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are package-visible in the activity, which is what lets this class in the same
    // package assign them directly.
    target.serviceContent = Utils.findRequiredViewAsType(source, R.id.serviceContent, "field 'serviceContent'", TextView.class);
    target.jzri_data = Utils.findRequiredViewAsType(source, R.id.jzri_data, "field 'jzri_data'", TextView.class);
    target.lwbs_name = Utils.findRequiredViewAsType(source, R.id.lwbs_name, "field 'lwbs_name'", TextView.class);
    target.lwxx_layout = Utils.findRequiredViewAsType(source, R.id.lwxx_layout, "field 'lwxx_layout'", LinearLayout.class);
    target.lssh_name = Utils.findRequiredViewAsType(source, R.id.lssh_name, "field 'lssh_name'", TextView.class);
    target.lssj_layout = Utils.findRequiredViewAsType(source, R.id.lssj_layout, "field 'lssj_layout'", LinearLayout.class);
    target.rcyysj_name = Utils.findRequiredViewAsType(source, R.id.rcyysj_name, "field 'rcyysj_name'", TextView.class);
    target.rcyysj_layout = Utils.findRequiredViewAsType(source, R.id.rcyysj_layout, "field 'rcyysj_layout'", LinearLayout.class);
    target.weixin_name = Utils.findRequiredViewAsType(source, R.id.weixin_name, "field 'weixin_name'", TextView.class);
    target.jdyysj_layout = Utils.findRequiredViewAsType(source, R.id.jdyysj_layout, "field 'jdyysj_layout'", LinearLayout.class);
    target.centre_btn = Utils.findRequiredViewAsType(source, R.id.centre_btn, "field 'centre_btn'", TextView.class);
    target.centre_btn2 = Utils.findRequiredViewAsType(source, R.id.centre_btn2, "field 'centre_btn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceContent = null;
    target.jzri_data = null;
    target.lwbs_name = null;
    target.lwxx_layout = null;
    target.lssh_name = null;
    target.lssj_layout = null;
    target.rcyysj_name = null;
    target.rcyysj_layout = null;
    target.weixin_name = null;
    target.jdyysj_layout = null;
    target.centre_btn = null;
    target.centre_btn2 = null;

    // Dropping the target reference lets the next unbind call detect that the bindings were
    // cleared.
    this.target = null;
  }
}
