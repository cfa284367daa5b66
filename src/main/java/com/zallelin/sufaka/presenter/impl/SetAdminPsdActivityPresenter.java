/*
 * Switches the management-password checks for consume, discount, deposit and refund on or off
 * through the server, and mirrors the result in string flags on the MyApplication singleton, where
 * "1" means on. The aggregate isManagePwdOn is meant to be "1" while any of the four feature flags
 * is "1". Switching a feature on sets it directly, and switching one off recomputes it through
 * updateManagePwdOn. reqManagePwdConfig reloads every flag from the server and replaces whatever
 * the switches set locally. Local flags change only after a response code of "0".
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.ManagePwdBean;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ISetAdminPsdActivityPresenter;
import com.zallelin.sufaka.uiview.IBaseView;
import com.zallelin.sufaka.utils.ToastUtil;

public class SetAdminPsdActivityPresenter extends BasePresenter<IBaseView> implements ISetAdminPsdActivityPresenter {
    private final String TAG = getClass().getSimpleName();

    public SetAdminPsdActivityPresenter(IBaseView view) {
        attachView(view);
    }

    /**
     * Recomputes the aggregate flag from the four feature flags. Comparing with "1".equals treats
     * null or any other value as off. With consume "0", discount "1" and the rest null the result
     * is "1"; with all four "0" or null it is "0".
     */
    private void updateManagePwdOn() {
        MyApplication app = MyApplication.getInstance();
        boolean anyOn = "1".equals(app.isConsumePwdOn) || "1".equals(app.isDiscountPwdOn)
                || "1".equals(app.isDepositPwdOn) || "1".equals(app.isRefundPwdOn);
        app.isManagePwdOn = anyOn ? "1" : "0";
    }

    @Override
    public void switchManagePwd(final String onOrOff, final String type) {
        view.showProgressDialog();
        // onOrOff and type are final so the anonymous callback can read them when the response
        // arrives, after this method has returned.
        addSubscription(apiStores.switchManagePwd(onOrOff, type), new SubscriberCallBack<>(new APICallback<Result<Object>>() {

            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        // A String switch dereferences its value, so a null type throws
                        // NullPointerException here once a code of "0" arrives.
                        switch (type) {
                            case "Consume":
                                // Any onOrOff other than exactly "on", including null, is handled
                                // as off. Turning one feature on sets the aggregate to "1"
                                // directly, since one active check is enough.
                                if ("on".equals(onOrOff)) {
                                    MyApplication.getInstance().isManagePwdOn = "1";
                                    MyApplication.getInstance().isConsumePwdOn = "1";
                                    ToastUtil.showToast("收银已开启");
                                } else {
                                    // The feature flag must be cleared before updateManagePwdOn
                                    // runs. In the reverse order the recomputation would still see
                                    // it as "1" and keep the aggregate on.
                                    MyApplication.getInstance().isConsumePwdOn = "0";
                                    updateManagePwdOn();
                                    ToastUtil.showToast("收银已关闭");
                                }
                                break;
                            case "Discount":
                                if ("on".equals(onOrOff)) {
                                    MyApplication.getInstance().isManagePwdOn = "1";
                                    MyApplication.getInstance().isDiscountPwdOn = "1";
                                    ToastUtil.showToast("营销方案已开启");
                                } else {
                                    MyApplication.getInstance().isDiscountPwdOn = "0";
                                    updateManagePwdOn();
                                    ToastUtil.showToast("营销方案已关闭");
                                }
                                break;
                            case "Deposit":
                                if ("on".equals(onOrOff)) {
                                    MyApplication.getInstance().isManagePwdOn = "1";
                                    MyApplication.getInstance().isDepositPwdOn = "1";
                                    ToastUtil.showToast("充值已开启");
                                } else {
                                    MyApplication.getInstance().isDepositPwdOn = "0";
                                    updateManagePwdOn();
                                    ToastUtil.showToast("充值已关闭");
                                }
                                break;
                            case "Refund":
                                if ("on".equals(onOrOff)) {
                                    MyApplication.getInstance().isManagePwdOn = "1";
                                    MyApplication.getInstance().isRefundPwdOn = "1";
                                    ToastUtil.showToast("退款已开启");
                                } else {
                                    MyApplication.getInstance().isRefundPwdOn = "0";
                                    updateManagePwdOn();
                                    ToastUtil.showToast("退款已关闭");
                                }
                                break;
                            // Any type other than the four names above, matched case-sensitively,
                            // switches every feature and the aggregate together, so no
                            // recomputation is needed.
                            default:
                                if ("on".equals(onOrOff)) {
                                    MyApplication.getInstance().isManagePwdOn = "1";
                                    MyApplication.getInstance().isRefundPwdOn = "1";
                                    MyApplication.getInstance().isConsumePwdOn = "1";
                                    MyApplication.getInstance().isDiscountPwdOn = "1";
                                    MyApplication.getInstance().isDepositPwdOn = "1";
                                    ToastUtil.showToast("已全部开启");
                                } else {
                                    MyApplication.getInstance().isManagePwdOn = "0";
                                    MyApplication.getInstance().isRefundPwdOn = "0";
                                    MyApplication.getInstance().isConsumePwdOn = "0";
                                    MyApplication.getInstance().isDiscountPwdOn = "0";
                                    MyApplication.getInstance().isDepositPwdOn = "0";
                                    ToastUtil.showToast("已全部关闭");
                                }
                                break;
                        }
                        break;
                    default:
                        // On a non-zero code the flags are left as they were and only the server
                        // message is shown.
                        view.showMsg(model.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failures also leave every flag unchanged.
                view.showMsg(msg);
            }

            @Override
            public void onCompleted() {
                view.closeProgressDialog();
            }
        }));
    }

    @Override
    public void reqManagePwdConfig() {
        // The dialog is opened before the request and closed in onCompleted, whether the request
        // succeeds or fails.
        view.showProgressDialog();
        addSubscription(apiStores.managePwdConfig(), new SubscriberCallBack<>(new APICallback<Result<ManagePwdBean>>() {

            @Override
            public void onSuccess(Result<ManagePwdBean> model) {
                switch (model.getCode()) {
                    case "0":
                        // Values are copied as received, so the aggregate comes from the server
                        // rather than being derived through updateManagePwdOn. isManagePwdSet is
                        // not touched by switchManagePwd and is set here.
                        ManagePwdBean managePwdBean = model.getJsonData();
                        // A null body leaves every flag at its previous value.
                        if (managePwdBean != null) {
                            MyApplication.getInstance().isManagePwdSet = managePwdBean.getIsManagePwdSet();
                            MyApplication.getInstance().isManagePwdOn = managePwdBean.getIsManagePwdOn();
                            MyApplication.getInstance().isRefundPwdOn = managePwdBean.getIsRefundPwdOn();
                            MyApplication.getInstance().isConsumePwdOn = managePwdBean.getIsConsumePwdOn();
                            MyApplication.getInstance().isDiscountPwdOn = managePwdBean.getIsDiscountPwdOn();
                            MyApplication.getInstance().isDepositPwdOn = managePwdBean.getIsDepositPwdOn();

                        }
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
