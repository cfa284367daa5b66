/*
 * Connects LwfxIdentificationActivity's view fields to views in a layout using Butter Knife. The
 * constructor looks up seven views by id under source and assigns them to the target's fields.
 * unbind sets those fields and the stored target back to null.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class LwfxIdentificationActivity_ViewBinding<T extends LwfxIdentificationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LwfxIdentificationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in that error.
    target.linearlayout_image = Utils.findRequiredViewAsType(source, R.id.linearlayout_image, "field 'linearlayout_image'", RelativeLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.mTotal, "field 'mTotal'", LinearLayout.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.logo_iv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logo_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearlayout_image = null;
    target.mTotal = null;
    target.left_btn = null;
    target.right_btn = null;
    target.name = null;
    target.name2 = null;
    target.logo_iv = null;

    // Dropping the reference releases the activity and marks this binding as already cleared.
    this.target = null;
  }
}
