/*
 * Generated view binding for PhotosShare: the constructor looks up fourteen views in the source
 * layout and stores them in the target's fields, and unbind clears them again. Each lookup is
 * required, so a missing id or a view of the wrong type fails while binding instead of leaving a
 * null field. The target must expose these fields to this package, because the binding writes them
 * directly.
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
import com.zallelin.sufaka.view.PerfectArcView;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

public class PhotosShare_ViewBinding<T extends PhotosShare> implements Unbinder {
  /**
   * Holds the bound object between construction and unbind; null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public PhotosShare_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error message if the view cannot be found or cast.
    target.scrollView_layout = Utils.findRequiredViewAsType(source, R.id.scrollView_layout, "field 'scrollView_layout'", LinearLayout.class);
    target.header_view = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'header_view'", PerfectArcView.class);
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.title_bg, "field 'title_bg'", ImageView.class);
    target.title_header = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'title_header'", RoundedImageView.class);
    target.titie1 = Utils.findRequiredViewAsType(source, R.id.titie1, "field 'titie1'", TextView.class);
    target.titie2 = Utils.findRequiredViewAsType(source, R.id.titie2, "field 'titie2'", TextView.class);
    target.titie3 = Utils.findRequiredViewAsType(source, R.id.titie3, "field 'titie3'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.ewm_image_layout = Utils.findRequiredViewAsType(source, R.id.ewm_image_layout, "field 'ewm_image_layout'", ImageView.class);
    target.ewm_image = Utils.findRequiredViewAsType(source, R.id.ewm_image, "field 'ewm_image'", ImageView.class);
    target.titie4 = Utils.findRequiredViewAsType(source, R.id.titie4, "field 'titie4'", TextView.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.right_btn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'right_btn'", TextView.class);
    target.titie5 = Utils.findRequiredViewAsType(source, R.id.titie5, "field 'titie5'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView_layout = null;
    target.header_view = null;
    target.title_bg = null;
    target.title_header = null;
    target.titie1 = null;
    target.titie2 = null;
    target.titie3 = null;
    target.time = null;
    target.ewm_image_layout = null;
    target.ewm_image = null;
    target.titie4 = null;
    target.left_btn = null;
    target.right_btn = null;
    target.titie5 = null;

    // Dropping the reference lets the target be collected and marks the binding as cleared.
    this.target = null;
  }
}
