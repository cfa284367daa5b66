/*
 * Extends the base view with refresh callbacks that take a Kaihu model and a QrCode model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.Kaihu;
import com.zallelin.sufaka.model.QrCode;

public interface IKaiHuActivityView extends IBaseView {
    void refresh(Kaihu kaihu);

    void refreshQrCode(QrCode qrCode);
}
