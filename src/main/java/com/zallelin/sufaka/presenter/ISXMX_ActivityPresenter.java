/*
 * Presenter contract for a list filtered by time range and paged by a string index.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISXMX_ActivityView;

public interface ISXMX_ActivityPresenter extends Presenter<ISXMX_ActivityView> {
    void getList(String startTime,String endTime,String pageIndex);
}
