/*
 * Drives the store screen: it adds, updates, deletes and loads one store through apiStores calls,
 * and passes each outcome to the attached IStoreActivityView. Each method opens the progress
 * dialog first. It then hands the request, with an APICallback wrapped in a SubscriberCallBack, to
 * addSubscription. The callback branches on the Result code string: "0" is success, and any other
 * code shows the server's message. The view is attached in the constructor and must be in place
 * before any method runs, since each method touches view first.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.StoreDetails;
import com.zallelin.sufaka.presenter.IStoreActivityPresenter;
import com.zallelin.sufaka.uiview.IStoreActivityView;

public class StoreActivityPresenter extends BasePresenter<IStoreActivityView> implements IStoreActivityPresenter{
    private final String TAG=getClass().getSimpleName();
    /**
     * attachView must run here, before any request method, because every method calls
     * view.showProgressDialog() first and the callbacks also use view.
     */
    public StoreActivityPresenter(IStoreActivityView mView){
        attachView(mView);
    }
    @Override
    public void addStore(String enterprise_name, String province, String city, String county, String enterprise_address, String service_tel, String contact_tel) {
        view.showProgressDialog();
        addSubscription(apiStores.reqEnterpriseSave(null,enterprise_name,province,city,county,enterprise_address,service_tel,contact_tel),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        // A code of "0" counts as success; anything else, for example "1", falls
                        // to default and shows model.getMsg(). Because this is a String switch, a
                        // null code would throw NullPointerException.
                        switch (model.getCode()){
                            case "0":
                                view.showMsg("添加成功");
                                // addOk is the same view callback that updateStore and deleteStore
                                // use on success, so this call alone does not tell the view which
                                // operation finished.
                                view.addOk();
                                break;
                            default:
                                view.showMsg(model.getMsg());
                                break;
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // Only the message is shown here; the dialog opened at the start of
                        // addStore is closed in onCompleted, not in this method.
                        view.showMsg(msg);
                    }
                    @Override
                    public void onCompleted() {
                        view.closeProgressDialog();
                    }
                }));
    }
    @Override
    public void updateStore(int enterprise, String enterprise_name, String province, String city, String county, String enterprise_address, String service_tel, String contact_tel) {
        view.showProgressDialog();
        addSubscription(apiStores.reqEnterpriseSave(enterprise,enterprise_name,province,city,county,enterprise_address,service_tel,contact_tel),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
                            case "0":
                                view.showMsg("修改成功");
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
    public void deleteStore(String id) {
        view.showProgressDialog();
        addSubscription(apiStores.deleteStore(id),
                new SubscriberCallBack<>(new APICallback<Result<Object>>() {
                    @Override
                    public void onSuccess(Result<Object> model) {
                        switch (model.getCode()){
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
    @Override
    public void getStore(String id) {
        view.showProgressDialog();
        addSubscription(apiStores.storeDetails(id), new SubscriberCallBack<>(new APICallback<Result<StoreDetails>>() {
            @Override
            public void onSuccess(Result<StoreDetails> model) {
                switch (model.getCode()){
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
}
