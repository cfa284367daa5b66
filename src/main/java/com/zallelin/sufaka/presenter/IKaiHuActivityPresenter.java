/*
 * Presenter contract that requests a QR code and loads a typed, paged list.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IKaiHuActivityView;

public interface IKaiHuActivityPresenter extends Presenter<IKaiHuActivityView> {
    void reqQrCode();
    void getKaiHuList(int pageIndex,int type);
}
