/*
 * Presenter contract for a paged list filtered by order id, description and date range.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ITradeDetailActivityView;

public interface ITradeDetailActivityPresenter extends Presenter<ITradeDetailActivityView> {
    void getList(String outOrderId,String description,String disactiveDateStart,String disactiveDateEnd,int pageIndex,int pageSize);
}
