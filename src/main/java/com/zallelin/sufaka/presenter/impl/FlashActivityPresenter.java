/*
 * Runs the welcome screen's startup requests. One request caches the province list in
 * SharedPreferences. The other stores server start-up info on the MyApplication singleton and
 * decides which screen opens next. Both use the apiStores and addSubscription callback pattern,
 * where a Result code of "0" means success and any other code or a failure shows a message.
 * Neither method opens the progress dialog itself, yet both close it in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.VersionInfo;
import com.zallelin.sufaka.presenter.IFlashActivityPresenter;
import com.zallelin.sufaka.uiview.IFlashActivityView;
import com.zallelin.sufaka.utils.GsonUtil;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

/**
 * 欢迎页面前端控制器
 */
public class FlashActivityPresenter extends BasePresenter<IFlashActivityView> implements IFlashActivityPresenter {

    public FlashActivityPresenter(IFlashActivityView view) {
        super();
        attachView(view);
    }

    @Override
    public void getProvinces() {
        addSubscription(apiStores.provinces(), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()) {
                    case "0":
                        // The province data is turned back into a JSON string with GsonUtil so it
                        // can be stored as a plain preference value; the "v1" value under
                        // PROVINCES_FLAGE is written after it, marking that the cache has been
                        // filled.
                        SharedPreferencesUtil.set("PROVINCES_INFO", GsonUtil.Object2String(model.getJsonData()));
                        SharedPreferencesUtil.set("PROVINCES_FLAGE", "v1");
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
    public void getAPPStartInfo() {
        addSubscription(apiStores.getAPPStartInfo(), new SubscriberCallBack<>(new APICallback<Result<VersionInfo>>() {
            @Override
            public void onSuccess(Result<VersionInfo> model) {
                switch (model.getCode()) {
                    case "0":
                        // The server timestamp and register protocol URL are kept on the
                        // application object so other code can read them without another request.
                        MyApplication.getInstance().timestamp = model.getJsonData().getTimestamp();
                        MyApplication.getInstance().registerProtocolUrl = model.getJsonData().getRegisterProtocolUrl();
                        // time is the local clock minus the server timestamp, taken when the reply
                        // arrives; e.g. local 1,000,500 and server 1,000,000 give 500, meaning the
                        // device is ahead, provided the server timestamp is in milliseconds like
                        // currentTimeMillis.
                        MyApplication.getInstance().time = System.currentTimeMillis() - MyApplication.getInstance().timestamp;
                        // IS_FIRST defaults to true, so a device with no stored flag goes to the
                        // first-run screen; otherwise IS_LOGIN, defaulting to false, chooses main
                        // over login.
                        if (SharedPreferencesUtil.get("IS_FIRST", true)) {
                            view.goFirstActivity();
                        } else {
                            if (SharedPreferencesUtil.get("IS_LOGIN", false)) {
                                view.goMainActivity();
                            } else {
                                view.goLoginActivity();
                            }
                        }
                        // The update check runs after the navigation call, with the same
                        // VersionInfo, whichever screen was chosen.
                        view.CheckUpdate(model.getJsonData());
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
