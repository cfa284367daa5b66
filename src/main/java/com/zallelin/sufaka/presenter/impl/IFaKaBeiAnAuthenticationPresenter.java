/*
 * Declares the presenter contract for the filing authentication view: one call that submits a
 * category string together with a license file as a multipart part.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.presenter.Presenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnAuthenticationView;

import okhttp3.MultipartBody;

public interface IFaKaBeiAnAuthenticationPresenter extends Presenter<IFaKaBeiAnAuthenticationView> {

    void CommitFreeAuth(String category, MultipartBody.Part licenseFile);

}
