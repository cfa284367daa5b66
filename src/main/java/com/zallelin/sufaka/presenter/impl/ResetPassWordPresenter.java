/*
 * Binds a reset-password view to the shared BasePresenter plumbing; it declares no requests of its
 * own.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.presenter.IResetPassWordPresenter;
import com.zallelin.sufaka.uiview.IResetPassWordActivityView;

public class ResetPassWordPresenter extends BasePresenter<IResetPassWordActivityView> implements IResetPassWordPresenter {
    public ResetPassWordPresenter(IResetPassWordActivityView view) {
        this.attachView(view);
    }
}
