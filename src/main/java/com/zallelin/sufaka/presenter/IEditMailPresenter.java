/*
 * Presenter contract for a view that saves one mail address.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IEditMailActivityView;

public interface IEditMailPresenter extends Presenter<IEditMailActivityView> {
    void SaveMail(String mail);
}
