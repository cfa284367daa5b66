/*
 * Serves a merchant switching screen. It fetches the enterprise list, creates a new enterprise
 * with store details, and asks the server to switch to a given enterprise id. Each reply with
 * Result code "0" goes to its own view method (refreshList, addOK or notifyItemChanged), and
 * anything else shows a message. The list fetch opens no progress dialog of its own, unlike the
 * other two methods, though all three close it in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import android.util.Log;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EnterpriseCreate;
import com.zallelin.sufaka.model.EnterpriseList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IHandoverMerchantPresenter;
import com.zallelin.sufaka.uiview.IHandoverMerchantView;

public class HandoverMerchantPresenter extends BasePresenter<IHandoverMerchantView> implements IHandoverMerchantPresenter {

    public HandoverMerchantPresenter(IHandoverMerchantView addTenantsView) {
        super();
        attachView(addTenantsView);
    }

    /**
     * Loads the enterprise list and gives it to refreshList; creating an enterprise is done by
     * addNewTenants.
     */
    @Override
    public void addTenants() {
        addSubscription(apiStores.reqEnterpriseList(), new SubscriberCallBack<>(new APICallback<Result<EnterpriseList>>() {
            @Override
            public void onSuccess(Result<EnterpriseList> model) {
                switch (model.getCode()) {
                    case "0":
                        view.refreshList(model.getJsonData());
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
        }));

    }

    @Override
    public void addNewTenants(String enterpriseName, String storeName, String storeProvince, String storeCity, String storeCounty, String storeAddress, String storePhoneNum, String storeMobileNum) {
        view.showProgressDialog();
        // All eight strings go to createEnterprise in the order received, so callers must keep
        // this parameter order: enterprise name, store name, province, city, county, address,
        // phone, mobile.
        addSubscription(apiStores.createEnterprise(enterpriseName, storeName, storeProvince, storeCity, storeCounty, storeAddress, storePhoneNum, storeMobileNum), new SubscriberCallBack<>(new APICallback<Result<EnterpriseCreate>>() {
            @Override
            public void onSuccess(Result<EnterpriseCreate> model) {
                switch (model.getCode()) {
                    case "0":
                        // The created enterprise's data is handed to addOK.
                        view.addOK(model.getJsonData());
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
        }));
    }

    @Override
    public void changeTenants(String enterpriseId) {
        view.showProgressDialog();
        // Concatenating with "" means a null id is logged as the text "null" instead of failing.
        Log.i("商户切换 === > ", "" + enterpriseId);
        addSubscription(apiStores.reqEnterpriseSwitch(enterpriseId), new SubscriberCallBack<>(new APICallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> model) {
                switch (model.getCode()) {
                    case "0":
                        // The String payload of a successful switch is not read; the view only
                        // gets notifyItemChanged with no arguments, so it has to know on its own
                        // which item was switched.
                        view.notifyItemChanged();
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
        }));
    }
}
