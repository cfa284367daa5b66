/*
 * Presenter contract for a detail view with a single qyInfo request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IQYDetailActivityView;

public interface IQYDetailActivityPresenter extends Presenter<IQYDetailActivityView> {
    void qyInfo();
}
