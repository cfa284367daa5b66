/*
 * Presenter contract for a view that saves a named programme.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IAddProgrammeView;

public interface  IAddProgrammePresenter extends Presenter<IAddProgrammeView> {
    void saveProgramme(String name,String fujia);
}
