/*
 * Presenter contract that loads a list by index, predictId, page, size and day.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISimpleActivityView;

public interface ISimpleActivityPresenter extends Presenter<ISimpleActivityView> {
    void getList(int index,String predictId,int pageIndex,int size,String day);
}
