/*
 * Merchant certification: sends the merchant's details and the five certificate photos (a null
 * part sends no photo); open is true when an already certified merchant changes its details.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IAuthActivityView;

import okhttp3.MultipartBody;

public interface IAuthActivityPresenter extends Presenter<IAuthActivityView> {
    void auth(String usrName, String tradeId, String province, String city, String county,
              String address, String userNick, String idType, String idNo, String qyNo, String alTime,
              MultipartBody.Part bufferedSign, MultipartBody.Part guaranteeImgFile,
              MultipartBody.Part idPicFile, MultipartBody.Part idPicOtherFile,
              MultipartBody.Part idPicBackFile, boolean open);
}
