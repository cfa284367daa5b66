/*
 * Extends the base view with one callback that receives a ReportList model.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.ReportList;

public interface IShangBaoJiLuView<T> extends IBaseView {
    void reqList(ReportList reportList);
}
