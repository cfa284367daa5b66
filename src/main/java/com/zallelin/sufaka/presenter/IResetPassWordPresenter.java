/*
 * Presenter contract that adds no calls to the base Presenter for its view.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IResetPassWordActivityView;

public interface IResetPassWordPresenter extends Presenter<IResetPassWordActivityView> {
}
