/*
 * Extends the base view with one refresh callback that takes a LiuShui model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.LiuShui;

public interface IOrderFragmentView extends IBaseView {
    void refresh(LiuShui liuShui);
}
