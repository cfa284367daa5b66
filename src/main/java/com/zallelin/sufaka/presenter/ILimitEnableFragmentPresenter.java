/*
 * Presenter contract for a list filtered by a member flag, a stock card type id and a placement
 * type, plus a call that stops an entry by predictId.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ILimitEnableFragmentView;

public interface ILimitEnableFragmentPresenter extends Presenter<ILimitEnableFragmentView> {
    /**
     * 营销卡类型还有投放类型答应是相同类型的时候需要调用
     */
    void getLimitEnableList(boolean isMember,int stockCardTypeId,int typeTonfang);
    void marketStop(String predictId);//作废
}
