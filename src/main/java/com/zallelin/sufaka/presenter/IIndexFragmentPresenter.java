/*
 * Presenter contract for the index fragment, with one home-page request.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IIndexFragmentView;

public interface IIndexFragmentPresenter extends Presenter<IIndexFragmentView> {

    void homePage();
}
