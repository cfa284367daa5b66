/*
 * Extends the base view with one callback that receives an SKType model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.SKType;

public interface ISKTypeActivityView extends IBaseView {
    void showInfo(SKType skType);
}
