/*
 * Presenter contract that loads an info list and requests a WeChat service application.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IMerchantInfoView;

public interface IMerchantInfoPresenter extends Presenter<IMerchantInfoView>{
    void getInfoList();
    void reqWeChatApplyService();
}
