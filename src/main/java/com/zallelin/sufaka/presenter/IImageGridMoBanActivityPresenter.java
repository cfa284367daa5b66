/*
 * Presenter contract for a grid view that loads one list.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IImageGridMoBanView;

public interface IImageGridMoBanActivityPresenter extends Presenter<IImageGridMoBanView> {
    void getList();
}
