/*
 * Uploads a member-expansion reward activity as a multipart request and reports the outcome to the
 * view. The constructor attaches the view first. saveExpandmember then shows a progress dialog,
 * wraps each text field as a request part and registers the call with addSubscription. The
 * callback maps the reply code to a view action, and the completion hook closes the dialog.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IAddRewardPresenter;
import com.zallelin.sufaka.uiview.IAddRewardView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddRewardPresenter extends BasePresenter<IAddRewardView> implements IAddRewardPresenter{
    private final String TAG = getClass().getSimpleName();

    public AddRewardPresenter(IAddRewardView view) {
        attachView(view);
    }
    @Override
    public void saveExpandmember(String userid, String startTime, String endTime, String backImgs, String title, String activeStatement, MultipartBody.Part file, String couponids) {
        // Shown before the request starts; onCompleted closes it, so the two calls pair up.
        view.showProgressDialog();
        // Each text field becomes a RequestBody with no media type, so it is sent as a bare UTF-8
        // part. The file part is passed as given, and the argument order must match the API
        // method's parameter order.
        addSubscription(apiStores.saveExpandmember(RequestBody.create(null, userid)
                ,RequestBody.create(null, startTime)
                ,RequestBody.create(null, endTime)
                ,RequestBody.create(null, backImgs)
                ,RequestBody.create(null, title)
                ,RequestBody.create(null, activeStatement)
                ,file,
                RequestBody.create(null, couponids))
                , new SubscriberCallBack<>(new APICallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> model) {
                // "0" reports success. "300002" and "300003" both ask for the admin password. Any
                // other code shows the server's message.
                switch (model.getCode()){
                    case "0":
                        view.saveOk();
                        break;
                    case "300002":
                        view. adminPsd();
                        break;
                    case "300003":
                        view. adminPsd();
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
                // Closes the dialog opened at the start of saveExpandmember.
                view.closeProgressDialog();
            }
        }));
    }
}
