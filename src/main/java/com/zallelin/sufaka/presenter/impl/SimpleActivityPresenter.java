/*
 * Backs a shared list screen that shows one of four datasets, chosen by an integer type. Each type
 * sends its own request, and every successful response is reduced to a list and handed to the same
 * view.refreshList. As a result, the element type the view receives depends on type. Response
 * handling matches the other presenters: code "0" delivers data, other codes and failures show a
 * message, and completion closes the progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.EmployeeList;
import com.zallelin.sufaka.model.ManualList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StoreList;
import com.zallelin.sufaka.model.SysMessage;
import com.zallelin.sufaka.presenter.ISimpleActivityPresenter;
import com.zallelin.sufaka.uiview.ISimpleActivityView;

public class SimpleActivityPresenter extends BasePresenter<ISimpleActivityView> implements ISimpleActivityPresenter {
    private final String TAG = getClass().getSimpleName();

    public SimpleActivityPresenter(ISimpleActivityView view) {
        attachView(view);
    }

    // type的值，1：消息 2：员工  3：门店  4：快捷操作指令
    @Override
    public void getList(int type, String orderId, int curPage, int pageSize, String userStatus) {
        // The dialog is opened once before branching, and each branch relies on its request's
        // onCompleted to close it.
        view.showProgressDialog();
        switch (type) {
            case 1:
                addSubscription(apiStores.messages(curPage, pageSize), new SubscriberCallBack<>(new APICallback<Result<SysMessage>>() {

                    @Override
                    public void onSuccess(Result<SysMessage> model) {
                        switch (model.getCode()) {
                            case "0":
                                // Messages and employees are read with getResults, while stores
                                // and manuals use getRecords. Each accessor must match its
                                // response model, or the code will not compile.
                                view.refreshList(model.getJsonData().getResults());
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
                break;
            case 2:
                addSubscription(apiStores.reqEmployeeList(userStatus), new SubscriberCallBack<>(new APICallback<Result<EmployeeList>>() {

                    @Override
                    public void onSuccess(Result<EmployeeList> model) {
                        switch (model.getCode()) {
                            case "0":
                                // This is the same employee request that SXActivityPresenter uses,
                                // but the status here comes from the caller instead of being
                                // fixed.
                                view.refreshList(model.getJsonData().getResults());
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
                break;
            case 3:
                // This is the same store request as SXActivityPresenter.getList, but here the
                // result only refreshes the list and starts no follow-up employee request.
                addSubscription(apiStores.storeList(), new SubscriberCallBack<>(new APICallback<Result<StoreList>>() {

                    @Override
                    public void onSuccess(Result<StoreList> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.refreshList(model.getJsonData().getRecords());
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
                break;
            case 4:
                // The argument "1.0" is fixed here and is not taken from the caller.
                addSubscription(apiStores.manualList("1.0"), new SubscriberCallBack<>(new APICallback<Result<ManualList>>() {

                    @Override
                    public void onSuccess(Result<ManualList> model) {
                        switch (model.getCode()) {
                            case "0":
                                view.refreshList(model.getJsonData().getRecords());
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
                break;
            default:
                // An unknown type sends no request, so no onCompleted will ever fire. The dialog
                // opened above is closed here instead; otherwise it would stay on screen. For
                // example, type 5 shows the dialog, hides it at once and leaves the list
                // unchanged.
                view.closeProgressDialog();
                break;
        }
    }
}
