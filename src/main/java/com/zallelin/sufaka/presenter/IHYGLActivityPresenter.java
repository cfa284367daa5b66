/*
 * Presenter contract for a list paged by index and filtered by keyword.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IHYGLActivityView;

public interface IHYGLActivityPresenter extends Presenter<IHYGLActivityView> {
    void getList(String keyword,int pageIndex);
}
