/*
 * Presenter contract for a record keyed by membercardId: load it, save a supplement remark, or
 * renew it with a time value.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ILSDetailActivityView;

public interface ILSDetailActivityPresenter extends Presenter<ILSDetailActivityView> {
    void getInfo(String membercardId);
    /**
     * 保存补充金额备注
     */
    void saveSupplementRemark(String membercardId,String supplementRemark);
    /**
     * 续费
     */
    void reNewFund(String membercardId,String renewfundTime);
}
