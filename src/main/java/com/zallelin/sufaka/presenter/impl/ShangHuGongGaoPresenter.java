/*
 * Lists, publishes and deletes notices for the view. All three operations follow one pattern: show
 * the progress dialog, send the request, call a view callback on code "0", show a message on any
 * other code or on failure, and close the dialog on completion. Only the list call hands data to
 * the view. Publish and delete just signal success and do not reload the list here.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.NoticeList;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IShangHuGongGaoPresenter;
import com.zallelin.sufaka.uiview.IShangHuGongGaoView;

public class ShangHuGongGaoPresenter extends BasePresenter<IShangHuGongGaoView> implements IShangHuGongGaoPresenter {
    private final String TAG = getClass().getSimpleName();

    public ShangHuGongGaoPresenter(IShangHuGongGaoView view) {
        attachView(view);
    }

    @Override
    public void getList(int pageNo, int pageSize) {
        view.showProgressDialog();
        addSubscription(apiStores.reqNoticeList(pageNo, pageSize), new SubscriberCallBack<>(new APICallback<Result<NoticeList>>() {

            @Override
            public void onSuccess(Result<NoticeList> model) {
                switch (model.getCode()) {
                    case "0":
                        view.getListOK(model.getJsonData());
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
    public void Publish(String content) {
        view.showProgressDialog();
        // The response is typed as NoticeList, but its body is not read; only the code decides the
        // outcome.
        addSubscription(apiStores.reqNoticePublish(content), new SubscriberCallBack<>(new APICallback<Result<NoticeList>>() {

            @Override
            public void onSuccess(Result<NoticeList> model) {
                switch (model.getCode()) {
                    case "0":
                        view.getPushListOK();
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
    public void deleteList(String noticeId) {
        // noticeId is sent as given. A non-zero code, for example for an id the server rejects,
        // shows the server's message and skips getDeleteListOK.
        view.showProgressDialog();
        addSubscription(apiStores.reqNoticeDelete(noticeId), new SubscriberCallBack<>(new APICallback<Result<NoticeList>>() {

            @Override
            public void onSuccess(Result<NoticeList> model) {
                switch (model.getCode()) {
                    case "0":
                        // Only a success code reaches this callback, so the view can rely on the
                        // server having accepted the deletion.
                        view.getDeleteListOK();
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
