/*
 * Drives a staff-management screen. Each public method opens the view's progress dialog,
 * subscribes to one store-API call through addSubscription and sends the Result back to the
 * attached view. A code of "0" counts as success and triggers the view's data or completion
 * callback (addOk, show or showStore). Other codes show the server message, network failures go to
 * showMsg, and onCompleted closes the progress dialog. The view field is set by attachView in the
 * constructor, so a presenter must be built with its view before any request is made.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EmployeeDetails;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.presenter.IPeopleActivityPresenter;
import com.zallelin.sufaka.uiview.IPeopleActivityView;

public class PeopleActivityPresenter extends BasePresenter<IPeopleActivityView> implements IPeopleActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    /**
     * Attaches the view at construction; every request method and callback below reads the
     * inherited view field set here.
     */
    public PeopleActivityPresenter(IPeopleActivityView view) {
        this.attachView(view);
    }

    @Override
    public void addPeople(String mobile, String userName, String storeId) {
        view.showProgressDialog();
        this.addSubscription(apiStores.addAdmin(mobile, userName, storeId), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showMsg("添加成功");
                        view.addOk();
                        break;
                    // These three codes go to showDialog rather than showMsg, so their message is
                    // shown in a dialog; any other non-"0" code falls to the plain message in the
                    // default branch.
                    case "200005":
                    case "300002":
                    case "600002":
                        view.showDialog(model.getMsg());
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
    public void updatePeople(String adminUserId, String userName, String mobile, String storeId) {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqEmployeeSave(adminUserId, userName, mobile, storeId), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        // An empty adminUserId gets the add text, and any other id, e.g. "42",
                        // gets the modify text. A null id also takes the modify branch, because
                        // "".equals(null) is false.
                        if("".equals(adminUserId)){
                            view.showMsg("添加成功");
                        }else {
                            view.showMsg("修改成功");
                        }
                        view.addOk();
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
    public void getPeopleDetail(String usrId) {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqEmployeeDetails(usrId), new SubscriberCallBack<>(new APICallback<Result<EmployeeDetails>>() {
            @Override
            public void onSuccess(Result<EmployeeDetails> model) {
                switch (model.getCode()) {
                    case "0":
                        view.show(model.getJsonData());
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
    public void getStores() {
        view.showProgressDialog();
        this.addSubscription(apiStores.storeList(), new SubscriberCallBack<>(new APICallback<Result<StoreList>>() {
            @Override
            public void onSuccess(Result<StoreList> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showStore(model.getJsonData().getRecords());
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
    public void deletePeople(String userID) {
        view.showProgressDialog();
        this.addSubscription(apiStores.reqEmployeeRemove(userID), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        view.showMsg("删除成功");
                        view.addOk();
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
