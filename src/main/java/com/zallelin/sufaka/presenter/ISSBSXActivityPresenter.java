/*
 * Presenter contract that loads data and exports it for a predictId, starting from a given start
 * value.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISSBSXActivityView;

public interface ISSBSXActivityPresenter extends Presenter<ISSBSXActivityView> {
    void getData();
    void exportData(String predictId,String isExport,String start);
}
