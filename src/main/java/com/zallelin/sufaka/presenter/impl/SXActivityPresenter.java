/*
 * Drives the SX screen by loading the store list, then the employee list, and by saving employees,
 * handing each result to the attached view. Each request is registered with the inherited
 * addSubscription, with an APICallback wrapped in a SubscriberCallBack. A response code of "0"
 * counts as success, and any other code shows the server's message. A transport failure shows the
 * failure message, and completion closes the progress dialog. Every callback writes to the view
 * passed to the constructor.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.presenter.ISXActivityPresenter;
import com.zallelin.sufaka.uiview.ISXActivityView;

public class SXActivityPresenter extends BasePresenter<ISXActivityView> implements ISXActivityPresenter {
    private final String TAG = getClass().getSimpleName();

    public SXActivityPresenter(ISXActivityView view) {
        attachView(view);
    }

    @Override
    public void getList() {
        // No progress dialog is opened here, yet onCompleted closes one, so a dialog shown by the
        // caller is dismissed when this request ends.
        addSubscription(apiStores.storeList(), new SubscriberCallBack<>(new APICallback<Result<StoreList>>() {

            @Override
            public void onSuccess(Result<StoreList> model) {
                switch (model.getCode()){
                    case "0":
                        view.setStoreList(model.getJsonData().getRecords());
                        // Employees are requested only after the stores arrive with code "0", so a
                        // store error leaves the employee list unloaded. The status "01" is fixed
                        // here rather than supplied by the caller.
                        getPeopleList("01");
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
    public void getPeopleList(String userStatus) {
        addSubscription(apiStores.reqEmployeeList(userStatus), new SubscriberCallBack<>(new APICallback<Result<EmployeeList>>() {

            @Override
            public void onSuccess(Result<EmployeeList> model) {
                switch (model.getCode()){
                    case "0":
                        // Employees are read through getResults, while stores use getRecords; each
                        // accessor has to match its response model.
                        view.setPeopleList(model.getJsonData().getResults());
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
    public void againPeople(String adminUserId, String userName, String mobile, String storeId){
        // The dialog is shown before the request so it covers the save, and onCompleted removes it
        // whatever the outcome.
        view.showProgressDialog();
        addSubscription(apiStores.reqEmployeeSave(adminUserId,userName,mobile,storeId), new SubscriberCallBack<>(new APICallback<Result<Object>>() {

            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()){
                    case "0":
                        view.showMsg("操作成功");
                        // The view is notified that the save finished only on code "0"; on other
                        // codes it receives just the server message.
                        view.againPeople();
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
