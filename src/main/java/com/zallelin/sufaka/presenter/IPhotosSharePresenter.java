/*
 * Presenter contract for a view with a single share request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IPhotosShareView;

public interface IPhotosSharePresenter extends Presenter<IPhotosShareView> {
    void reqShare();
}
