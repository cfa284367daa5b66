/*
 * Presenter contract that loads a list filtered by type, status and time range, with an export
 * flag and a page index.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IOrderFragmentView;

public interface IOrderFragmentPresenter extends Presenter<IOrderFragmentView> {
    void getLiuShuiList(String type, String status, String startTime, String endTime,
                        String isExport, int index);
}
