/*
 * Same expandable coupon list as LimitEnableExpandableAdapter, with only the per-coupon row
 * adapter replaced.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.zallelin.sufaka.model.ConsumeCoupon;

import java.util.ArrayList;

/**
 * 提升频度方案(已停用)：同启用中的列表，组下的优惠券用 LimitUnChildItemAdapter 的行。
 */
public class LimitUnEnableExpandableAdapter extends LimitEnableExpandableAdapter {

    public LimitUnEnableExpandableAdapter(Activity activity, ArrayList<ConsumeCoupon.results> mList) {
        super(activity, mList);
    }

    @Override
    protected BaseAdapter childAdapter(ArrayList<ConsumeCoupon.results.coupons> coupons) {
        // Called once each time a group's child view is built, just as in the parent.
        return new LimitUnChildItemAdapter(activity, coupons);
    }
}
