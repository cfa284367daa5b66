/*
 * Extends the base view with callbacks that receive HYGLDetail, HYInfo and StockCardDetail models,
 * plus a no-argument callback for a successful HYInfo save.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.HYGLDetail;
import com.zallelin.sufaka.model.HYInfo;
import com.zallelin.sufaka.model.StockCardDetail;

public interface IHYGLDetailActivityView<T> extends IBaseView {
    void showInfo(HYGLDetail hyglDetail);

    void showHYInfo(HYInfo hyInfo);

    void saveHYInfoSuccess();

    void showCardHYInfo(StockCardDetail stockCardDetail);
}
