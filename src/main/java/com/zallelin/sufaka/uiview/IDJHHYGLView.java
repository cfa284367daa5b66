/*
 * Extends the base view with one callback that receives a StockCards model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.StockCards;

public interface IDJHHYGLView extends IBaseView {
    void getData(StockCards stockCards);
}
