/*
 * Presenter contract whose single call submits a member's personal details, an OkHttp multipart
 * image part and an id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IAddRewardView;

import okhttp3.MultipartBody;

public interface IAddRewardPresenter extends Presenter<IAddRewardView> {
    void saveExpandmember(String name,String mobile,String sex,
                          String birth,String address,String remark,MultipartBody.Part image,String id);
}
