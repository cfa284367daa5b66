/*
 * Binds the views of a two-part detail layout into fields of the activity passed in, and later
 * clears them. The constructor looks up every view by resource id inside the given root view and
 * assigns it to the matching field on the target: first one set of views, then a parallel set
 * whose ids end in _B. unbind must be called once, after binding and on the UI thread. It nulls
 * every assigned field and drops the target reference, so a second call throws.
 */
package com.zallelin.sufaka.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallelin.sufaka.R;

/**
 * The type bound T lets this binding serve the activity class or any subclass of it, because every
 * field written below is reached through TransmissionExpandmemberDetailActivity.
 */
public class TransmissionExpandmemberDetailActivity_ViewBinding<T extends TransmissionExpandmemberDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs and is null afterwards; unbind uses that null to
   * detect a repeat call.
   */
  protected T target;

  /**
   * Must run on the UI thread once the activity's layout exists in source. Each
   * findRequiredViewAsType call searches source for the id and casts the view to the given class.
   * If the view is absent or of another type, it throws IllegalStateException naming the quoted
   * field, so a layout edit that drops or retypes a view fails here rather than later as a null
   * field.
   */
  @UiThread
  public TransmissionExpandmemberDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // First set of views: two scroll views, then the banner, bonus, record, rule, text, QR code
    // and button views. Each lookup is independent, so the order of these lines carries no
    // meaning.
    target.scrollView_A = Utils.findRequiredViewAsType(source, R.id.scrollView_A, "field 'scrollView_A'", ScrollView.class);
    target.scrollView_AA = Utils.findRequiredViewAsType(source, R.id.scrollView_AA, "field 'scrollView_AA'", ScrollView.class);
    target.bannerImgUrl = Utils.findRequiredViewAsType(source, R.id.bannerImgUrl, "field 'bannerImgUrl'", ImageView.class);
    target.bannerType_title = Utils.findRequiredViewAsType(source, R.id.bannerType_title, "field 'bannerType_title'", TextView.class);
    target.bannerType_name = Utils.findRequiredViewAsType(source, R.id.bannerType_name, "field 'bannerType_name'", TextView.class);
    target.bannerType_time = Utils.findRequiredViewAsType(source, R.id.bannerType_time, "field 'bannerType_time'", TextView.class);
    target.bonusImgUrl = Utils.findRequiredViewAsType(source, R.id.bonusImgUrl, "field 'bonusImgUrl'", ImageView.class);
    target.bonusImg_left_tv = Utils.findRequiredViewAsType(source, R.id.bonusImg_left_tv, "field 'bonusImg_left_tv'", TextView.class);
    target.bonusImg_right_tv = Utils.findRequiredViewAsType(source, R.id.bonusImg_right_tv, "field 'bonusImg_right_tv'", TextView.class);
    target.recordImgUrl = Utils.findRequiredViewAsType(source, R.id.recordImgUrl, "field 'recordImgUrl'", ImageView.class);
    target.ruleImgUrl = Utils.findRequiredViewAsType(source, R.id.ruleImgUrl, "field 'ruleImgUrl'", ImageView.class);
    target.hdji_tv1 = Utils.findRequiredViewAsType(source, R.id.hdji_tv1, "field 'hdji_tv1'", TextView.class);
    target.hdji_tv2 = Utils.findRequiredViewAsType(source, R.id.hdji_tv2, "field 'hdji_tv2'", TextView.class);
    target.hdji_tv3 = Utils.findRequiredViewAsType(source, R.id.hdji_tv3, "field 'hdji_tv3'", TextView.class);
    target.hdxq_tv = Utils.findRequiredViewAsType(source, R.id.hdxq_tv, "field 'hdxq_tv'", TextView.class);
    target.hdyh_tv1 = Utils.findRequiredViewAsType(source, R.id.hdyh_tv1, "field 'hdyh_tv1'", TextView.class);
    target.hdyh_tv2 = Utils.findRequiredViewAsType(source, R.id.hdyh_tv2, "field 'hdyh_tv2'", TextView.class);
    target.hdyh_tv3 = Utils.findRequiredViewAsType(source, R.id.hdyh_tv3, "field 'hdyh_tv3'", TextView.class);
    target.hdyh_tv4 = Utils.findRequiredViewAsType(source, R.id.hdyh_tv4, "field 'hdyh_tv4'", TextView.class);
    target.hdyh_tv5 = Utils.findRequiredViewAsType(source, R.id.hdyh_tv5, "field 'hdyh_tv5'", TextView.class);
    target.mchQrcodeUrl = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl, "field 'mchQrcodeUrl'", ImageView.class);
    target.mchQrcodeTV = Utils.findRequiredViewAsType(source, R.id.mchQrcodeTV, "field 'mchQrcodeTV'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", ImageView.class);
    target.btn_tv = Utils.findRequiredViewAsType(source, R.id.btn_tv, "field 'btn_tv'", TextView.class);
    // This second set mirrors the first one field for one field, using ids with the _B suffix. The
    // layout must contain both sets, or construction stops at the first missing id. Adding a view
    // means adding it here, in unbind and in the layout.
    target.scrollView_B = Utils.findRequiredViewAsType(source, R.id.scrollView_B, "field 'scrollView_B'", ScrollView.class);
    target.scrollView_BB = Utils.findRequiredViewAsType(source, R.id.scrollView_BB, "field 'scrollView_BB'", ScrollView.class);
    target.bannerImgUrl_B = Utils.findRequiredViewAsType(source, R.id.bannerImgUrl_B, "field 'bannerImgUrl_B'", ImageView.class);
    target.bannerType_title_B = Utils.findRequiredViewAsType(source, R.id.bannerType_title_B, "field 'bannerType_title_B'", TextView.class);
    target.bannerType_name_B = Utils.findRequiredViewAsType(source, R.id.bannerType_name_B, "field 'bannerType_name_B'", TextView.class);
    target.bannerType_time_B = Utils.findRequiredViewAsType(source, R.id.bannerType_time_B, "field 'bannerType_time_B'", TextView.class);
    target.bonusImgUrl_B = Utils.findRequiredViewAsType(source, R.id.bonusImgUrl_B, "field 'bonusImgUrl_B'", ImageView.class);
    target.bonusImg_left_tv_B = Utils.findRequiredViewAsType(source, R.id.bonusImg_left_tv_B, "field 'bonusImg_left_tv_B'", TextView.class);
    target.bonusImg_right_tv_B = Utils.findRequiredViewAsType(source, R.id.bonusImg_right_tv_B, "field 'bonusImg_right_tv_B'", TextView.class);
    target.recordImgUrl_B = Utils.findRequiredViewAsType(source, R.id.recordImgUrl_B, "field 'recordImgUrl_B'", ImageView.class);
    target.ruleImgUrl_B = Utils.findRequiredViewAsType(source, R.id.ruleImgUrl_B, "field 'ruleImgUrl_B'", ImageView.class);
    target.hdji_tv1_B = Utils.findRequiredViewAsType(source, R.id.hdji_tv1_B, "field 'hdji_tv1_B'", TextView.class);
    target.hdji_tv2_B = Utils.findRequiredViewAsType(source, R.id.hdji_tv2_B, "field 'hdji_tv2_B'", TextView.class);
    target.hdji_tv3_B = Utils.findRequiredViewAsType(source, R.id.hdji_tv3_B, "field 'hdji_tv3_B'", TextView.class);
    target.hdxq_tv_B = Utils.findRequiredViewAsType(source, R.id.hdxq_tv_B, "field 'hdxq_tv_B'", TextView.class);
    target.hdyh_tv1_B = Utils.findRequiredViewAsType(source, R.id.hdyh_tv1_B, "field 'hdyh_tv1_B'", TextView.class);
    target.hdyh_tv2_B = Utils.findRequiredViewAsType(source, R.id.hdyh_tv2_B, "field 'hdyh_tv2_B'", TextView.class);
    target.hdyh_tv3_B = Utils.findRequiredViewAsType(source, R.id.hdyh_tv3_B, "field 'hdyh_tv3_B'", TextView.class);
    target.hdyh_tv4_B = Utils.findRequiredViewAsType(source, R.id.hdyh_tv4_B, "field 'hdyh_tv4_B'", TextView.class);
    target.hdyh_tv5_B = Utils.findRequiredViewAsType(source, R.id.hdyh_tv5_B, "field 'hdyh_tv5_B'", TextView.class);
    target.mchQrcodeUrl_B = Utils.findRequiredViewAsType(source, R.id.mchQrcodeUrl_B, "field 'mchQrcodeUrl_B'", ImageView.class);
    target.mchQrcodeTV_B = Utils.findRequiredViewAsType(source, R.id.mchQrcodeTV_B, "field 'mchQrcodeTV_B'", TextView.class);
    target.btn_B = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btn_B'", ImageView.class);
    target.btn_tv_B = Utils.findRequiredViewAsType(source, R.id.btn_tv_B, "field 'btn_tv_B'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor so the activity stops holding views after teardown;
    // this list must stay in step with the constructor's list.
    target.scrollView_A = null;
    target.scrollView_AA = null;
    target.bannerImgUrl = null;
    target.bannerType_title = null;
    target.bannerType_name = null;
    target.bannerType_time = null;
    target.bonusImgUrl = null;
    target.bonusImg_left_tv = null;
    target.bonusImg_right_tv = null;
    target.recordImgUrl = null;
    target.ruleImgUrl = null;
    target.hdji_tv1 = null;
    target.hdji_tv2 = null;
    target.hdji_tv3 = null;
    target.hdxq_tv = null;
    target.hdyh_tv1 = null;
    target.hdyh_tv2 = null;
    target.hdyh_tv3 = null;
    target.hdyh_tv4 = null;
    target.hdyh_tv5 = null;
    target.mchQrcodeUrl = null;
    target.mchQrcodeTV = null;
    target.btn = null;
    target.btn_tv = null;
    target.scrollView_B = null;
    target.scrollView_BB = null;
    target.bannerImgUrl_B = null;
    target.bannerType_title_B = null;
    target.bannerType_name_B = null;
    target.bannerType_time_B = null;
    target.bonusImgUrl_B = null;
    target.bonusImg_left_tv_B = null;
    target.bonusImg_right_tv_B = null;
    target.recordImgUrl_B = null;
    target.ruleImgUrl_B = null;
    target.hdji_tv1_B = null;
    target.hdji_tv2_B = null;
    target.hdji_tv3_B = null;
    target.hdxq_tv_B = null;
    target.hdyh_tv1_B = null;
    target.hdyh_tv2_B = null;
    target.hdyh_tv3_B = null;
    target.hdyh_tv4_B = null;
    target.hdyh_tv5_B = null;
    target.mchQrcodeUrl_B = null;
    target.mchQrcodeTV_B = null;
    target.btn_B = null;
    target.btn_tv_B = null;

    // Cleared last so that the null check above catches any later call.
    this.target = null;
  }
}
