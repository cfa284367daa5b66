/*
 * View contract whose single callback, getOK, receives a CouponFissions result.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.CouponFissions;

public interface IUserCouponView extends IBaseView {
    void getOK(CouponFissions couponFissions);
}
