/*
 * Quarterly report: loads the enterprise and its reporting info, and submits a quarter's figures
 * (income, deposit and insurance details).
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IIJiDuShangBaoView;

public interface IJiDuShangBaoPresenter extends Presenter<IIJiDuShangBaoView> {
    void enterpriseInfo();

    void reportingInfo();

    void reportSubmit(String year, String quarter, String mobile, String majorBizIncome, String profit,
                      String lastMajorBizIncome, String depositType, String bankName,
                      String subbranchName, String accountName, String accountNo, String depositAmount, String depositRate,
                      String rateValidDate, String usedSedimentFund, String depositEffectiveDate, String depositDueDate,
                      String insuranceCompanyName, String insuranceNo, String insuranceAmount,
                      String insuranceRate, String insuranceFee, String policyEffectiveDate,
                      String policyDueDate);
}
