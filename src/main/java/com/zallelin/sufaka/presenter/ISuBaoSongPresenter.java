/*
 * Presenter contract that adds no calls to the base Presenter for its view.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISuBaoSongView;

public interface ISuBaoSongPresenter extends Presenter<ISuBaoSongView> {
}
