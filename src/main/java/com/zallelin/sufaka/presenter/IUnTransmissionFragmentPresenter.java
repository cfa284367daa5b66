/*
 * Presenter contract with the same paged getExpandmember call as ITransmissionFragmentPresenter,
 * and no other calls.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IUnTransmissionFragmentView;

public interface IUnTransmissionFragmentPresenter extends Presenter<IUnTransmissionFragmentView> {
    /**
     * 未指定营销卡类型
     */
    void getExpandmember(boolean isShowProgress, int pageIndex, int pageSize);

}
