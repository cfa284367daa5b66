/*
 * Presenter contract that requests a report list by page index and size.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IShangBaoJiLuView;

public interface IShangBaoJiLuPresenter extends Presenter<IShangBaoJiLuView> {
    void reqReportList(int pageIndex, int pageSize);
}
