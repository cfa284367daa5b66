/*
 * Presenter contract for startup, loading app start info and the province list.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IFlashActivityView;

public interface IFlashActivityPresenter extends Presenter<IFlashActivityView> {
    void getAPPStartInfo();
    void getProvinces();
}
