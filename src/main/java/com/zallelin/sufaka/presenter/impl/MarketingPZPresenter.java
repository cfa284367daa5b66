/*
 * Loads, creates, edits, deletes and switches on or off the discount rules shown by a marketing
 * view, one apiStores request per method registered with addSubscription. Every method opens the
 * view's progress dialog first and closes it in onCompleted. The four write methods each send a
 * managePwd and map results the same way: "0" calls operateMarketingSuceess, "300002" and "300003"
 * show the message and call adminPsd, and anything else, transport failures included, reaches
 * operateMarketingFailure as a string code and message. The list request instead hands its data to
 * refreshMarketingPZ or shows the message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ConsumeSettingBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IMarketingPZPresenter;
import com.zallelin.sufaka.uiview.IMarketingActivityView;

public class MarketingPZPresenter extends BasePresenter<IMarketingActivityView> implements IMarketingPZPresenter {

    public MarketingPZPresenter(IMarketingActivityView marketingActivityView) {
        attachView(marketingActivityView);
    }

    @Override
    public void reqMarketingList(String discountType) {
        view.showProgressDialog();
        addSubscription(apiStores.reqMarketingPZList(discountType), new SubscriberCallBack<>(new APICallback<Result<ConsumeSettingBean>>() {
            @Override
            public void onSuccess(Result<ConsumeSettingBean> model) {
                switch (model.getCode()) {
                    case "0":
                        view.refreshMarketingPZ(model.getJsonData());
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
    public void saveMarketingPZInfo(String discountType, String targetAmount, String discountAmount, String beginTime, String endTime, String managePwd) {
        view.showProgressDialog();
        addSubscription(apiStores.saveMarketingPZList(discountType, targetAmount, discountAmount, beginTime, endTime, managePwd), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()){
                    case "0":
                    view.operateMarketingSuceess();
                        break;
                    // These two codes show the server message and then call adminPsd, a path kept
                    // apart from the generic failure callback.
                    case "300002":
                    case "300003":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    default:
                       // Other server codes keep their string form, so a code such as "400001"
                       // arrives in operateMarketingFailure exactly as the server sent it.
                       view.operateMarketingFailure(model.getCode(), model.getMsg());
                       break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // code + "" turns the int into the String that operateMarketingFailure takes, so a
                // failure code 404 arrives as "404" and the view handles server and transport
                // failures through one method.
                view.operateMarketingFailure(code + "",msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void updateMarketingPZ(String discountId, String targetAmount, String discountAmount, String beginTime, String endTime, String managePwd) {
        view.showProgressDialog();
        addSubscription(apiStores.updateMarketingPZ(discountId,targetAmount,discountAmount,beginTime,endTime,managePwd), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()){
                    case "0":
                        view.operateMarketingSuceess();
                        break;
                    // Same admin-password handling as in saveMarketingPZInfo.
                    case "300002":
                    case "300003":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    default:
                        view.operateMarketingFailure(model.getCode(), model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.operateMarketingFailure(code + "",msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void deleteMarketingPZ(String discountId, String managePwd) {
        view.showProgressDialog();
        addSubscription(apiStores.deleteMarketingPZ(discountId,managePwd), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()){
                    case "0":
                        view.operateMarketingSuceess();
                        break;
                    case "300002":
                    case "300003":
                        view.showMsg(model.getMsg());
                        view.adminPsd();
                        break;
                    default:
                        view.operateMarketingFailure(model.getCode(),model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.operateMarketingFailure(code + "",msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void controlMarketingPZStatus(String discountId, boolean isEnable, String managePwd) {
        view.showProgressDialog();
        addSubscription(apiStores.updateMarketingPZSwitch(discountId,isEnable,managePwd), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
               switch (model.getCode()){
                   case "0":
                       view.operateMarketingSuceess();
                       break;
                   case "300002":
                   case "300003":
                       view.showMsg(model.getMsg());
                       view.adminPsd();
                       break;
                   default:
                       view.operateMarketingFailure(model.getCode(),model.getMsg());
                       break;
               }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures become string codes here as in saveMarketingPZInfo.
                view.operateMarketingFailure(code + "",msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }


}
