/*
 * Loads the home page data for the index fragment and spreads it into shared application state and
 * the view. homePage sends the fixed arguments "01" and "v1". On code "0" it copies the enterprise
 * status, status description, avatar URL and QR code content into fields of the MyApplication
 * singleton and saves the avatar URL in shared preferences. It then updates the banner, the
 * marquee and the unread indicator. Other codes and failures are shown as messages, and
 * onCompleted closes the progress dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import android.text.TextUtils;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.HomePage;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IIndexFragmentPresenter;
import com.zallelin.sufaka.uiview.IIndexFragmentView;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

public class IndexFragmentPresenter extends BasePresenter<IIndexFragmentView> implements IIndexFragmentPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public IndexFragmentPresenter(IIndexFragmentView iView) {
        this.attachView(iView);
    }

    @Override
    public void homePage() {
        view.showProgressDialog();
        addSubscription(apiStores.homePage("01", "v1"),
                new SubscriberCallBack<>(new APICallback<Result<HomePage>>() {

                    @Override
                    public void onSuccess(Result<HomePage> model) {
                        switch (model.getCode()) {
                            case "0":
                                HomePage jsonData = model.getJsonData();
                                // These fields are written before any view call, so code reached
                                // from the view callbacks that reads MyApplication already sees
                                // the new values.
                                MyApplication.getInstance().enterpriseStatus = jsonData.getEnterpriseStatus();
                                MyApplication.getInstance().enterpriseStatusDesc = jsonData.getEnterpriseStatusDesc();
                                MyApplication.getInstance().urlQYBitmao = jsonData.getEnterpriseAvatarSrc();
                                // The avatar URL is also persisted under the key "QY_VATAR_URL",
                                // so it outlives the in-memory field on MyApplication.
                                SharedPreferencesUtil.set("QY_VATAR_URL", MyApplication.getInstance().urlQYBitmao);
                                MyApplication.getInstance().enterpriseQRCodeContent = jsonData.getEnterpriseQRCodeContent();

                                ((IIndexFragmentView) view).refreshBanner(jsonData.getBanners());

                                // TextUtils.isEmpty is true for both null and "", so in either
                                // case showMarqueeTextView is not called at all.
                                if (!TextUtils.isEmpty(jsonData.getRollingNotify())) {
                                    view.showMarqueeTextView(jsonData.getRollingNotify());
                                }

                                // getIsUnread is passed to showMeInfo on every successful load,
                                // with no check here.
                                view.showMeInfo(jsonData.getIsUnread());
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
