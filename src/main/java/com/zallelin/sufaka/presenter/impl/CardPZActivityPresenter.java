/*
 * Loads and saves the card configuration for the card settings screen. getCardPZDetail fetches the
 * base configuration, reqCardInfo fetches the data shown before saving, and save sends name,
 * background image, discount and discount flag. Each call shows a progress dialog, registers the
 * request with addSubscription, routes code "0" to a view method and any other code to showMsg,
 * and closes the dialog in onCompleted.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.CardInfo;
import com.zallelin.sufaka.model.CardPZ;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.ICardPZActivityPresenter;
import com.zallelin.sufaka.uiview.ICardPZActivityView;
import com.zallelin.sufaka.utils.ToastUtil;

public class CardPZActivityPresenter extends BasePresenter<ICardPZActivityView> implements ICardPZActivityPresenter {

    private final String TAG = getClass().getSimpleName();

    public CardPZActivityPresenter(ICardPZActivityView view) {
        attachView(view);
    }
    //卡片基本配置
    @Override
    public void getCardPZDetail() {
        // Closed again in onCompleted, so the dialog spans the whole request.
        view.showProgressDialog();
        addSubscription(apiStores.getCardPZDetail(), new SubscriberCallBack<>(new APICallback<Result<CardPZ>>() {
            @Override
            public void onSuccess(Result<CardPZ> model) {
                // Only "0" fills the view; any other code just shows the server's message and
                // leaves the screen unchanged.
                switch (model.getCode()){
                    case "0":

                        view.showInfo(model.getJsonData());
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

    // 保存前信息
    @Override
    public void reqCardInfo() {
        // The result goes back through the view method of the same name, reqCardInfo, which is
        // distinct from this presenter method.
        view.showProgressDialog();
        addSubscription(apiStores.reqCardInfo(), new SubscriberCallBack<>(new APICallback<Result<CardInfo>>() {
            @Override
            public void onSuccess(Result<CardInfo> model) {
                switch (model.getCode()){
                    case "0":
                        view.reqCardInfo(model.getJsonData());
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
    public void save(String cardName, String backImage, String discount, boolean discountable) {
        view.showProgressDialog();
        addSubscription(apiStores.saveCardPz(cardName,backImage,discount,discountable), new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                switch (model.getCode()){
                    case "0":
                        // A success toast appears before the view's saveOK runs, so it shows even
                        // if the view then closes the screen.
                        ToastUtil.showToast("保存成功");
                        view.saveOK();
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
                // Runs after either outcome, closing the dialog opened at the start of save.
                view.closeProgressDialog();
            }
        }));
    }
}
