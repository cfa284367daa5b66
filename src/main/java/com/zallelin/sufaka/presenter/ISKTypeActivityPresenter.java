/*
 * Presenter contract for a view with one info request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISKTypeActivityView;

public interface ISKTypeActivityPresenter extends Presenter<ISKTypeActivityView> {
    void getInfo();
}
