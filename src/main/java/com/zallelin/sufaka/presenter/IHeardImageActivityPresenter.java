/*
 * Presenter contract that uploads an OkHttp multipart image part together with an integer flag.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IHeardImageActivityView;

import okhttp3.MultipartBody;

public interface IHeardImageActivityPresenter extends Presenter<IHeardImageActivityView> {
    void updata(int readnotify, MultipartBody.Part image);
}
