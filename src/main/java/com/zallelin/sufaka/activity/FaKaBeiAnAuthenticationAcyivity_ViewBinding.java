/*
 * Connects the views of a FaKaBeiAnAuthenticationAcyivity layout to its fields and sends clicks on
 * three of them to the activity's onclick method. The constructor looks up each view by id in the
 * given source view and assigns it to the target. It also keeps its own reference to each
 * clickable view. unbind later clears both sides and must be called at most once, since a second
 * call finds target null and throws.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class FaKaBeiAnAuthenticationAcyivity_ViewBinding<T extends FaKaBeiAnAuthenticationAcyivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; null marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These are kept apart from the target's fields so that unbind can still detach the listeners
   * after nulling those fields.
   */
  private View nextBtnView;
  private View layout11View;
  private View btnCloseIv11View;

  @UiThread
  public FaKaBeiAnAuthenticationAcyivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvduixiang = Utils.findRequiredViewAsType(source, R.id.tvduixiang, "field 'tvduixiang'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onclick'");
    target.next_btn = Utils.castView(view, R.id.next_btn, "field 'next_btn'", TextView.class);
    nextBtnView = view;
    // All three clickable views forward to the same target.onclick, passing the clicked view as
    // the argument. The debouncing base class drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_11, "field 'layout_11' and method 'onclick'");
    target.layout_11 = Utils.castView(view, R.id.layout_11, "field 'layout_11'", RelativeLayout.class);
    layout11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_close_iv11, "field 'btnCloseIv11' and method 'onclick'");
    target.btnCloseIv11 = Utils.castView(view, R.id.btn_close_iv11, "field 'btnCloseIv11'", ImageView.class);
    btnCloseIv11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvduixiang = null;
    target.next_btn = null;
    target.layout_11 = null;
    target.iv11 = null;
    target.btnCloseIv11 = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    layout11View.setOnClickListener(null);
    layout11View = null;
    btnCloseIv11View.setOnClickListener(null);
    btnCloseIv11View = null;

    this.target = null;
  }
}
