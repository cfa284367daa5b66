/*
 * Connects a ZJCGXXEditActivity to the views of its inflated layout in the Butter Knife style. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * field of the activity. Later, unbind sets every one of those fields back to null. The binding
 * holds the activity only between those two calls, and a second unbind throws.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

/**
 * Generic over the activity type, so a subclass of ZJCGXXEditActivity can be bound through the
 * same fields.
 */
public class ZJCGXXEditActivity_ViewBinding<T extends ZJCGXXEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks that the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the main thread. All 27 lookups happen eagerly against source, so the layout must
   * already be inflated under that root view.
   */
  @UiThread
  public ZJCGXXEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted string names the field in that error.
    target.selectcunkuan = Utils.findRequiredViewAsType(source, R.id.selectcunkuan, "field 'selectcunkuan'", LinearLayout.class);
    target.linear_layoutA = Utils.findRequiredViewAsType(source, R.id.linear_layoutA, "field 'linear_layoutA'", LinearLayout.class);
    target.linear_layoutB = Utils.findRequiredViewAsType(source, R.id.linear_layoutB, "field 'linear_layoutB'", LinearLayout.class);
    target.cunkuan = Utils.findRequiredViewAsType(source, R.id.cunkuan, "field 'cunkuan'", TextView.class);
    target.khyh = Utils.findRequiredViewAsType(source, R.id.khyh, "field 'khyh'", EditText.class);
    target.khzh = Utils.findRequiredViewAsType(source, R.id.khzh, "field 'khzh'", EditText.class);
    target.etIDCrad = Utils.findRequiredViewAsType(source, R.id.etIDCrad, "field 'etIDCrad'", EditText.class);
    target.ckzhh = Utils.findRequiredViewAsType(source, R.id.ckzhh, "field 'ckzhh'", TextView.class);
    target.etYYZZ = Utils.findRequiredViewAsType(source, R.id.etYYZZ, "field 'etYYZZ'", EditText.class);
    target.ckfl = Utils.findRequiredViewAsType(source, R.id.ckfl, "field 'ckfl'", EditText.class);
    target.fvzx_layout = Utils.findRequiredViewAsType(source, R.id.fvzx_layout, "field 'fvzx_layout'", LinearLayout.class);
    target.fvzx = Utils.findRequiredViewAsType(source, R.id.fvzx, "field 'fvzx'", TextView.class);
    target.etIDCrad2 = Utils.findRequiredViewAsType(source, R.id.etIDCrad2, "field 'etIDCrad2'", EditText.class);
    target.selectcksx = Utils.findRequiredViewAsType(source, R.id.selectcksx, "field 'selectcksx'", LinearLayout.class);
    target.cksx = Utils.findRequiredViewAsType(source, R.id.cksx, "field 'cksx'", TextView.class);
    target.selectckjz = Utils.findRequiredViewAsType(source, R.id.selectckjz, "field 'selectckjz'", LinearLayout.class);
    target.ckjz = Utils.findRequiredViewAsType(source, R.id.ckjz, "field 'ckjz'", TextView.class);
    target.bxgs = Utils.findRequiredViewAsType(source, R.id.bxgs, "field 'bxgs'", EditText.class);
    target.bxbh = Utils.findRequiredViewAsType(source, R.id.bxbh, "field 'bxbh'", EditText.class);
    target.bxje = Utils.findRequiredViewAsType(source, R.id.bxje, "field 'bxje'", EditText.class);
    target.bxfl = Utils.findRequiredViewAsType(source, R.id.bxfl, "field 'bxfl'", EditText.class);
    target.bxf = Utils.findRequiredViewAsType(source, R.id.bxf, "field 'bxf'", EditText.class);
    target.bxf2 = Utils.findRequiredViewAsType(source, R.id.bxf2, "field 'bxf2'", EditText.class);
    target.selectcksx_b = Utils.findRequiredViewAsType(source, R.id.selectcksx_b, "field 'selectcksx_b'", LinearLayout.class);
    target.cksx_b = Utils.findRequiredViewAsType(source, R.id.cksx_b, "field 'cksx_b'", TextView.class);
    target.selectckjz_b = Utils.findRequiredViewAsType(source, R.id.selectckjz_b, "field 'selectckjz_b'", LinearLayout.class);
    target.ckjz_b = Utils.findRequiredViewAsType(source, R.id.ckjz_b, "field 'ckjz_b'", TextView.class);
  }

  /**
   * Subclasses that override this must call super. It clears the same 27 fields the constructor
   * set, so the activity no longer holds those views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated call ends here instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectcunkuan = null;
    target.linear_layoutA = null;
    target.linear_layoutB = null;
    target.cunkuan = null;
    target.khyh = null;
    target.khzh = null;
    target.etIDCrad = null;
    target.ckzhh = null;
    target.etYYZZ = null;
    target.ckfl = null;
    target.fvzx_layout = null;
    target.fvzx = null;
    target.etIDCrad2 = null;
    target.selectcksx = null;
    target.cksx = null;
    target.selectckjz = null;
    target.ckjz = null;
    target.bxgs = null;
    target.bxbh = null;
    target.bxje = null;
    target.bxfl = null;
    target.bxf = null;
    target.bxf2 = null;
    target.selectcksx_b = null;
    target.cksx_b = null;
    target.selectckjz_b = null;
    target.ckjz_b = null;

    // Dropping the reference last is what marks the binding as cleared for the check above.
    this.target = null;
  }
}
