/*
 * Presenter contract for a view with a single regOpen request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IKTSMActivityView;

public interface IKTSMActivityPresenter extends Presenter<IKTSMActivityView> {
    void regOpen();
}
