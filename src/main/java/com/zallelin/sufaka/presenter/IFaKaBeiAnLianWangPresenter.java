/*
 * Presenter contract exposing five parameterless request calls for its view.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IFaKaBeiAnLianWangView;

public interface IFaKaBeiAnLianWangPresenter extends Presenter<IFaKaBeiAnLianWangView> {
    void getOnLine();
    void getWeiXin();
    void getFaKaData();
    void getLianWangData();
    void getApplyQRCodePay();
}
