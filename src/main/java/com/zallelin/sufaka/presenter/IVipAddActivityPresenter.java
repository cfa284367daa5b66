/*
 * Contract for a presenter that saves VIP-add settings: a top user id, two usability flags and a
 * VIP id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IVipAddActivityView;

public interface IVipAddActivityPresenter extends Presenter<IVipAddActivityView> {
    void reqSaveInfo(String topUserId,boolean recommendUsable,boolean vipUsable,String vipId);
}
