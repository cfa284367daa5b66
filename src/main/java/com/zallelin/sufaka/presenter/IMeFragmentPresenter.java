/*
 * Presenter contract for the me fragment, with one user-info request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IMeFragmentView;

public interface IMeFragmentPresenter extends Presenter<IMeFragmentView> {

    void userInfo();
}
