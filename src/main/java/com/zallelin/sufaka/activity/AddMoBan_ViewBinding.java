/*
 * Connects an AddMoBan instance to the views of its inflated layout. The constructor looks up each
 * id under the given source view and stores it in the matching field of the target, and unbind
 * later sets every one of those fields to null. Two parallel view sets are wired: an unsuffixed
 * group under scrollView_A and a group suffixed _B under scrollView_B, each with banner, bonus,
 * merchant QR code and button views. The constructor must run on the UI thread before the target
 * uses these fields, and unbind may run only once per binding.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

public class AddMoBan_ViewBinding<T extends AddMoBan> implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared,
   * which unbind checks first.
   */
  protected T target;

  @UiThread
  public AddMoBan_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text passed with each lookup is used only in that failure message, and the field
    // it names matches the assignment on the same line.
    target.scrollView_A = Utils.findRequiredViewAsType(source, R.id.scrollView_A, "field 'scrollView_A'", ScrollView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.fl_total, "field 'mTotal'", LinearLayout.class);
    target.bgbg = Utils.findRequiredViewAsType(source, R.id.bgbg, "field 'bgbg'", LinearLayout.class);
    target.bannerImgUrl = Utils.findRequiredViewAsType(source, R.id.bannerImgUrl, "field 'bannerImgUrl'", ImageView.class);
    target.bannerType_title = Utils.findRequiredViewAsType(source, R.id.bannerType_title, "field 'bannerType_title'", TextView.class);
    target.bannerType_name = Utils.findRequiredViewAsType(source, R.id.bannerType_name, "field 'bannerType_name'", TextView.class);
    target.bannerType_time = Utils.findRequiredViewAsType(source, R.id.bannerType_time, "field 'bannerType_time'", TextView.class);
    target.bonusImgUrl = Utils.findRequiredViewAsType(source, R.id.bonusImgUrl, "field 'bonusImgUrl'", ImageView.class);
    target.bonusImg_left_tv = Utils.findRequiredViewAsType(source, R.id.bonusImg_left_tv, "field 'bonusImg_left_tv'", TextView.class);
    target.bonusImg_right_tv = Utils.findRequiredViewAsType(source, R.id.bonusImg_right_tv, "field 'bonusImg_right_tv'", TextView.class);
    target.mchQrcodeUrl = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl, "field 'mchQrcodeUrl'", ImageView.class);
    target.mchQrcodeUrl_tv = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl_tv, "field 'mchQrcodeUrl_tv'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", ImageView.class);
    target.btn_tv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btn_tv'", TextView.class);
    // From here the _B-suffixed group is bound; it mirrors the first group id for id, with no
    // counterpart for mTotal.
    target.scrollView_B = Utils.findRequiredViewAsType(source, R.id.scrollView_B, "field 'scrollView_B'", ScrollView.class);
    target.bgbg_B = Utils.findRequiredViewAsType(source, R.id.bgbg_B, "field 'bgbg_B'", LinearLayout.class);
    target.bannerImgUrl_B = Utils.findRequiredViewAsType(source, R.id.bannerImgUrl_B, "field 'bannerImgUrl_B'", ImageView.class);
    target.bannerType_title_B = Utils.findRequiredViewAsType(source, R.id.bannerType_title_B, "field 'bannerType_title_B'", TextView.class);
    target.bannerType_name_B = Utils.findRequiredViewAsType(source, R.id.bannerType_name_B, "field 'bannerType_name_B'", TextView.class);
    target.bannerType_time_B = Utils.findRequiredViewAsType(source, R.id.bannerType_time_B, "field 'bannerType_time_B'", TextView.class);
    target.bonusImgUrl_B = Utils.findRequiredViewAsType(source, R.id.bonusImgUrl_B, "field 'bonusImgUrl_B'", ImageView.class);
    target.bonusImg_left_tv_B = Utils.findRequiredViewAsType(source, R.id.bonusImg_left_tv_B, "field 'bonusImg_left_tv_B'", TextView.class);
    target.bonusImg_right_tv_B = Utils.findRequiredViewAsType(source, R.id.bonusImg_right_tv_B, "field 'bonusImg_right_tv_B'", TextView.class);
    target.mchQrcodeUrl_B = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl_B, "field 'mchQrcodeUrl_B'", ImageView.class);
    target.mchQrcodeUrl_tv_B = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl_tv_B, "field 'mchQrcodeUrl_tv_B'", TextView.class);
    target.btn_B = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btn_B'", ImageView.class);
    target.btn_tv_B = Utils.findRequiredViewAsType(source, R.id.btn_tv_B, "field 'btn_tv_B'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView_A = null;
    target.mTotal = null;
    target.bgbg = null;
    target.bannerImgUrl = null;
    target.bannerType_title = null;
    target.bannerType_name = null;
    target.bannerType_time = null;
    target.bonusImgUrl = null;
    target.bonusImg_left_tv = null;
    target.bonusImg_right_tv = null;
    target.mchQrcodeUrl = null;
    target.mchQrcodeUrl_tv = null;
    target.btn = null;
    target.btn_tv = null;
    target.scrollView_B = null;
    target.bgbg_B = null;
    target.bannerImgUrl_B = null;
    target.bannerType_title_B = null;
    target.bannerType_name_B = null;
    target.bannerType_time_B = null;
    target.bonusImgUrl_B = null;
    target.bonusImg_left_tv_B = null;
    target.bonusImg_right_tv_B = null;
    target.mchQrcodeUrl_B = null;
    target.mchQrcodeUrl_tv_B = null;
    target.btn_B = null;
    target.btn_tv_B = null;

    // Clearing the stored reference last is what makes any later unbind call throw.
    this.target = null;
  }
}
