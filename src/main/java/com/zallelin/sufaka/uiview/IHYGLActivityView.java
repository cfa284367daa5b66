/*
 * Extends the base view with one refresh callback that takes an HYGL model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.HYGL;

public interface IHYGLActivityView<T> extends IBaseView {
    void refresh(HYGL hygl);
}
