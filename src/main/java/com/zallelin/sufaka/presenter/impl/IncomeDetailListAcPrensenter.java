/*
 * Fetches pages of enterprise income records for a list screen and merges each newly loaded page
 * into the day groups already collected. reqEnterpriseIncomeList shows the progress dialog and
 * hands the API call and a callback to addSubscription. On a response with code "0" it passes the
 * parsed EnterpriseIncomeDetail to the view's refreshEnterpriseIncome; any other code, or a
 * failure, is shown as a message. mergeIncomeDetail does no network work: the caller uses it to
 * combine its accumulated day groups with the groups of a new page.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EnterpriseIncomeDetail;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IIncomeDetailListAcPresenter;
import com.zallelin.sufaka.uiview.IIncomeDetailAcView;

import java.util.List;

public class IncomeDetailListAcPrensenter extends BasePresenter<IIncomeDetailAcView> implements IIncomeDetailListAcPresenter {

    public IncomeDetailListAcPrensenter(IIncomeDetailAcView<EnterpriseIncomeDetail> iView) {
        this.attachView(iView);
    }


    @Override
    public void reqEnterpriseIncomeList(int pageNo, int pageSize, String payMode, String selectType, String storeId, String bizUserId) {
        // The dialog opened here is closed in onCompleted, not in the success or failure branch.
        view.showProgressDialog();
        addSubscription(apiStores.reqEnterpriseIncomeList(pageNo, pageSize, payMode, selectType, storeId, bizUserId),
                new SubscriberCallBack<>(new APICallback<Result<EnterpriseIncomeDetail>>() {

                    @Override
                    public void onSuccess(Result<EnterpriseIncomeDetail> model) {
                        switch (model.getCode()) {
                            case "0":
                                ((IIncomeDetailAcView) view).refreshEnterpriseIncome(model.getJsonData());
                                break;
                            default:
                                view.showMsg(model.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMsg(msg);
                    }

                    @Override
                    public void onCompleted() {
                        view.closeProgressDialog();
                    }
                })
        );
    }

    @Override
    public List<EnterpriseIncomeDetail.ResultsBean> mergeIncomeDetail(List<EnterpriseIncomeDetail.ResultsBean> mergeList, List<EnterpriseIncomeDetail.ResultsBean> ldlist) {
        // A null or empty new page leaves the accumulated list untouched and returns it as it is.
        if (null == ldlist || ldlist.size() <= 0) {
            return mergeList;
        }

        // With no accumulated list there is nothing to merge into, so null is returned and the new
        // page is dropped.
        if (null == mergeList) {
            return mergeList;
        }

        // Each day group of the new page is matched against the accumulated groups by getDay(). A
        // match gets the page's records appended to its data; a miss is appended as a new group.
        // mergeList itself is changed and then returned. Example: accumulated days [A, B] and page
        // days [B, C] give [A, B holding both pages' records, C]. Because misses are appended to
        // mergeList, a second C later in the same page is merged into the C just added.
        for (int i = 0; i < ldlist.size(); i++) {
            int sameDateIndex = -1;
            for (int j = 0; j < mergeList.size(); j++) {
                if (ldlist.get(i).getDay().equals(mergeList.get(j).getDay())) {
                    //合并相同日期的交易流水
                    sameDateIndex = j;
                    break;
                }
            }
            if (sameDateIndex != -1) {
                mergeList.get(sameDateIndex).getData().addAll(ldlist.get(i).getData());
            } else {
                mergeList.add(ldlist.get(i));
            }
        }
        return mergeList;
    }
}
