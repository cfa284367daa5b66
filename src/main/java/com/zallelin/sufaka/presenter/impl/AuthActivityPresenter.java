/*
 * Submits a merchant authentication (enterprise registration) with text details, five image parts
 * and a change flag, then tells the view whether it succeeded. The constructor attaches the view
 * so auth can use it. auth shows a progress dialog, logs the text fields, sends a multipart
 * request through addSubscription, and closes the dialog in the completion callback.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.https.APICallback;
import com.zallelin.sufaka.https.SubscriberCallBack;
import com.zallelin.sufaka.model.Result;
import com.zallelin.sufaka.presenter.IAuthActivityPresenter;
import com.zallelin.sufaka.uiview.IAuthActivityView;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AuthActivityPresenter extends BasePresenter<IAuthActivityView> implements IAuthActivityPresenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Attaching here means the inherited view is set for the object's whole life before any
     * request callback runs.
     */
    public AuthActivityPresenter(IAuthActivityView view) {
        attachView(view);
    }
    @Override
    public void auth(
            String usrName,
            String tradeId,
            String province,
            String city,
            String county,
            String address,
            String userNick,
            String idType,
            String idNo,
            String qyNo,
            String alTime,
            MultipartBody.Part bufferedSign,
            MultipartBody.Part guaranteeImgFile,
            MultipartBody.Part idPicFile,
            MultipartBody.Part idPicOtherFile,
            MultipartBody.Part idPicBackFile,
            boolean open) {
        // Paired with closeProgressDialog in onCompleted below.
        view.showProgressDialog();
        // Echoes each text field and the change flag to standard output before sending. The five
        // file parts are not printed. The labels name the merchant, industry, region, address,
        // legal person, ID and licence fields.
        System.out.println("商户名称-- "+usrName);
        System.out.println("所属行业 -- > "+tradeId);
        System.out.println("省-- "+province);
        System.out.println("市-- "+city);
        System.out.println("区县-- "+county);
        System.out.println("详细地址-- "+address);
        System.out.println("法人姓名-- "+userNick);
        System.out.println("证件类型-- "+idType);
        System.out.println("证件号码-- "+idNo);
        System.out.println("营业执照-- "+qyNo);
        System.out.println("工商注册登记日期-- "+alTime);
        System.out.println("是否变更-- "+open);

        // The eleven text fields are wrapped as media-type-less RequestBody parts, and the five
        // image parts are forwarded unchanged. The open flag goes through as a plain boolean
        // rather than a part, and the argument order must match the API method's signature.
        addSubscription(apiStores.enterpriseegister(
                RequestBody.create(null,usrName),
                RequestBody.create(null,tradeId),
                RequestBody.create(null,province),
                RequestBody.create(null,city),
                RequestBody.create(null,county),
                RequestBody.create(null,address),
                RequestBody.create(null,userNick),
                RequestBody.create(null,idType),
                RequestBody.create(null,idNo),
                RequestBody.create(null,qyNo),
                RequestBody.create(null,alTime),
                bufferedSign,
                guaranteeImgFile,
                idPicFile,
                idPicOtherFile,
                idPicBackFile,
                open)
                , new SubscriberCallBack<>(new APICallback<Result<Object>>() {
            @Override
            public void onSuccess(Result<Object> model) {
                // Only code "0" lets the view finish with goOver. Every other code just shows the
                // server's message, so the user stays on the form.
                switch (model.getCode()){
                    case "0":
                        view.goOver();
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
                // Closes the dialog shown at the start of auth, whichever way the reply went.
                view.closeProgressDialog();
            }
        }));

    }


}
