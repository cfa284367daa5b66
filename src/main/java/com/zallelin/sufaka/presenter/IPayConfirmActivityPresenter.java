/*
 * Presenter contract for a payment confirmation view with three application submissions.
 * confirmBeiAnApply and confirmLwbsApply take the same parameter lists as the matching calls in
 * IFaKaBeiAnConfirmPresenter.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IPayConfirmActivityView;

import okhttp3.MultipartBody;

public interface IPayConfirmActivityPresenter extends Presenter<IPayConfirmActivityView> {
    /**
     * Unlike the other two submissions, this one also takes an OkHttp multipart file part plus
     * email, city and province fields.
     */
    void confirmWeChatApply(String imgUrls, String bizLicense, String customerPhone, String mobile,
                            MultipartBody.Part addExpImg, String customerAddress, String descriptions,
                            String bankName, String orderPrice, String customerEmil, String customerName,
                            String city,String province);
    void confirmBeiAnApply(String imgUrls, String bizLicense, String customerPhone, String mobile,
                           String customerAddress, String descriptions, String customerName, String bankName,
                           String orderPrice);
    void confirmLwbsApply(String imgUrls, String certNo, String customerPhone, String mobile,
                          String customerAddress, String descriptions, String customerName);
}
