/*
 * View contract that adds one call delivering data of type T.
 */
package com.zallelin.sufaka.view;

import com.zallelin.sufaka.uiview.IBaseView;

public interface IReportActivityView<T> extends IBaseView {
    void setList(T data);
}
