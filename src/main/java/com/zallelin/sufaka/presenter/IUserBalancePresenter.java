/*
 * Contract for a presenter that fetches a user's balance details and a paged, filtered list of
 * balance records.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IUserBalanceView;

public interface IUserBalancePresenter extends Presenter<IUserBalanceView> {
    void getLslist(String usrId, String beginDate, String endDate, String type, String state, int page,
                   int pagesize,String orid);
    void getDetails(String usrId);
}
