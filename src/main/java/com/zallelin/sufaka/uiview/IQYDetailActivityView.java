/*
 * Extends the base view with one callback that receives a QYInfo model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.QYInfo;

public interface IQYDetailActivityView extends IBaseView {
    void showInfo(QYInfo qyInfo);
}
