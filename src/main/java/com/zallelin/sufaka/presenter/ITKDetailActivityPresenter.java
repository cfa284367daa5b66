/*
 * Presenter contract for a record keyed by membercardId: load it, refund an amount with a remark,
 * salerId and bankcardNo, or renew it.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ITKDetailActivityView;

public interface ITKDetailActivityPresenter extends Presenter<ITKDetailActivityView> {
    void getInfo(String membercardId);
    /**
     * 退款
     */
    void refund(String membercardId,String refundfundAmount,String refundfundRemark,String salerId,String bankcardNo);
    /**
     * 续费
     */
    void reNewFund(String membercardId,String renewfundTime);
}
