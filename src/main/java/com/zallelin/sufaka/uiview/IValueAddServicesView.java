/*
 * View contract where ShowView receives a value of type T, LinePayInfo receives an SKType, and
 * three further callbacks carry no data.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.SKType;

public interface IValueAddServicesView<T> extends IBaseView {
    void ShowView(T data);
    void LinePayInfo(SKType skType);
    void WxKaBaoInfo();
    void LianWangInfo();
    void FaKaInfo();
}
