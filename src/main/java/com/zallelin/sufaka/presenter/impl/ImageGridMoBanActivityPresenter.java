/*
 * Fetches the template list and passes the Temlate payload to the view's getData method. The
 * request follows the shared presenter pattern. The dialog opens before the call and closes in
 * onCompleted; Result code "0" is success, and any other code or a failure is shown as a message.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.model.Temlate;
import com.zallelin.sufaka.presenter.IImageGridMoBanActivityPresenter;
import com.zallelin.sufaka.uiview.IImageGridMoBanView;

public class ImageGridMoBanActivityPresenter extends BasePresenter<IImageGridMoBanView> implements IImageGridMoBanActivityPresenter {

    private final String TAG = this.getClass().getSimpleName();

    public ImageGridMoBanActivityPresenter(IImageGridMoBanView view) {
        super();
        attachView(view);
    }

    @Override
    public void getList() {
        view.showProgressDialog();
        // No paging or filter is sent with reqlistTemlate, so repeated calls request the same
        // list.
        addSubscription(apiStores.reqlistTemlate(), new SubscriberCallBack<>(new APICallback<Result<Temlate>>() {
            @Override
            public void onSuccess(Result<Temlate> model) {
                switch (model.getCode()) {
                    case "0":
                        view.getData(model.getJsonData());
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
