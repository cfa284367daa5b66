/*
 * Connects HYGNewLDetailActivity's @BindView fields to views in a view tree and later releases
 * them. The constructor looks up each field's view by id under source and casts it to the field's
 * declared type. ButterKnife's findRequiredViewAsType throws if a view is missing or has another
 * type, and the quoted field name appears in that error. unbind sets the same fields and the
 * stored target back to null, so a second call fails at once.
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

public class HYGNewLDetailActivity_ViewBinding<T extends HYGNewLDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs. Afterwards it is null, and that is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Must be called on the UI thread. source is the root that is searched for every id, so each id
   * must exist somewhere under it.
   */
  @UiThread
  public HYGNewLDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here when the screen is
    // created rather than later on first use.
    target.zhye_layout = Utils.findRequiredViewAsType(source, R.id.zhye_layout, "field 'zhye_layout'", RelativeLayout.class);
    target.yhq_layout = Utils.findRequiredViewAsType(source, R.id.yhq_layout, "field 'yhq_layout'", RelativeLayout.class);
    target.userInfoTextView = Utils.findRequiredViewAsType(source, R.id.userInfoTextView, "field 'userInfoTextView'", TextView.class);
    target.faka_lianwang_layout = Utils.findRequiredViewAsType(source, R.id.faka_lianwang_layout, "field 'faka_lianwang_layout'", RelativeLayout.class);
    target.left_btn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'left_btn'", TextView.class);
    target.rigth_btn = Utils.findRequiredViewAsType(source, R.id.rigth_btn, "field 'rigth_btn'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.zhye_tv = Utils.findRequiredViewAsType(source, R.id.zhye_tv, "field 'zhye_tv'", TextView.class);
    target.yhq_tv = Utils.findRequiredViewAsType(source, R.id.yhq_tv, "field 'yhq_tv'", TextView.class);
    target.jf_tv = Utils.findRequiredViewAsType(source, R.id.jf_tv, "field 'jf_tv'", TextView.class);
    target.old_cardNo = Utils.findRequiredViewAsType(source, R.id.old_cardNo, "field 'old_cardNo'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.khsj = Utils.findRequiredViewAsType(source, R.id.khsj, "field 'khsj'", TextView.class);
    target.card_balance = Utils.findRequiredViewAsType(source, R.id.card_balance, "field 'card_balance'", TextView.class);
    target.zhye = Utils.findRequiredViewAsType(source, R.id.zhye, "field 'zhye'", TextView.class);
    target.kahao_layout = Utils.findRequiredViewAsType(source, R.id.kahao_layout, "field 'kahao_layout'", LinearLayout.class);
    target.kaihushijian_layout = Utils.findRequiredViewAsType(source, R.id.kaihushijian_layout, "field 'kaihushijian_layout'", LinearLayout.class);
    target.old_yue_layout = Utils.findRequiredViewAsType(source, R.id.old_yue_layout, "field 'old_yue_layout'", LinearLayout.class);
    // The field old_yue_image is bound to R.id.ye_xiugai, so the field name and the id differ.
    // Renaming either side must keep this pairing.
    target.old_yue_image = Utils.findRequiredViewAsType(source, R.id.ye_xiugai, "field 'old_yue_image'", ImageView.class);
    target.old_kahao_layout = Utils.findRequiredViewAsType(source, R.id.old_kahao_layout, "field 'old_kahao_layout'", LinearLayout.class);
    target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remarkLayout, "field 'remarkLayout'", LinearLayout.class);
    target.cz_btn = Utils.findRequiredViewAsType(source, R.id.cz_btn, "field 'cz_btn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the activity's references to its views, so they can be collected
    // even if the activity object is still referenced.
    target.zhye_layout = null;
    target.yhq_layout = null;
    target.userInfoTextView = null;
    target.faka_lianwang_layout = null;
    target.left_btn = null;
    target.rigth_btn = null;
    target.userName = null;
    target.tv_phone = null;
    target.zhye_tv = null;
    target.yhq_tv = null;
    target.jf_tv = null;
    target.old_cardNo = null;
    target.cardNo = null;
    target.khsj = null;
    target.card_balance = null;
    target.zhye = null;
    target.kahao_layout = null;
    target.kaihushijian_layout = null;
    target.old_yue_layout = null;
    target.old_yue_image = null;
    target.old_kahao_layout = null;
    target.remarkLayout = null;
    target.cz_btn = null;

    this.target = null;
  }
}
