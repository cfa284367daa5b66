/*
 * Contract for a presenter exposing five separate service actions, none of which takes arguments.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IValueAddServicesView;

public interface IValueAddServicesPresenter extends Presenter<IValueAddServicesView> {
    void LianWang();
    void ZzfuSelector();
    void LinePay();
    void WxKaBao();
    void FaKa();
}
