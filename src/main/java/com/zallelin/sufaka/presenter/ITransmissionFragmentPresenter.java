/*
 * Presenter contract for a paged list with a progress-display flag, plus calls that load market
 * info and stop an entry by id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ITransmissionFragmentView;

public interface ITransmissionFragmentPresenter extends Presenter<ITransmissionFragmentView> {
    /**
     * 指定营销卡类型
     */
    void getExpandmember(boolean isShowProgress, int pageIndex, int pageSize);
    void getMarketInfo();
    void marketStop(String id);
}
