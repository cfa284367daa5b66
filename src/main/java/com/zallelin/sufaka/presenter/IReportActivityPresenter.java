/*
 * Presenter contract for two paged lists whose page values are passed as strings; its view type
 * comes from the view package rather than uiview.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.view.IReportActivityView;

public interface IReportActivityPresenter extends Presenter<IReportActivityView> {
    void getList(String pageIndex, String pageSize,String index);
    void getBKList(String pageIndex, String pageSize,String index);
}
