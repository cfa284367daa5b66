/*
 * Contract for a presenter that fetches a list, bound to the generic base view type.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IBaseView;

public interface IWxServiceRecordPresenter extends Presenter<IBaseView> {
    void getWxList();
}
