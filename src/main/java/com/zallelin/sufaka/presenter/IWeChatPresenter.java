/*
 * Contract for a presenter serving a WeChat service screen: it requests service info, two kinds of
 * records and apply-service data, then submits an application with a multipart head image. The
 * head image can also be updated on its own.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IWeChatActivityView;

import okhttp3.MultipartBody;

public interface IWeChatPresenter extends Presenter<IWeChatActivityView> {
    void reqWeChatServiceInfo();
    void reqWeChatServiceRecord();
    void reqLwbsServiceRecord();
    void reqWeChatApplyService();
    /**
     * The head image travels as a ready multipart part, and all other application fields are plain
     * strings.
     */
    void confirmWeChatApply(String name, String mobile, String email, String province, String city, String district, MultipartBody.Part head, String addr, String id, String bankname, String ba, String ids, String psd);
    void updateHeadImage(MultipartBody.Part head);
}
