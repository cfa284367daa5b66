/*
 * Presenter contract for a view that exposes one data-list load.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IBaoSongRecordView;

public interface IBaoSongRecordActivityPresenter extends Presenter<IBaoSongRecordView> {
    void getDataList();
}
