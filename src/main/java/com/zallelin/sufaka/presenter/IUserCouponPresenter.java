/*
 * Contract for a presenter that loads a user's coupons for a given status, one page at a time.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IUserCouponView;

public interface IUserCouponPresenter extends Presenter<IUserCouponView> {
    void getYHQ(String uid, int status, int pageIndex);
}
