/*
 * Extends the base view with one callback that receives a Temlate model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.Temlate;

public interface IImageGridMoBanView extends IBaseView {
    void getData(Temlate t);
}
