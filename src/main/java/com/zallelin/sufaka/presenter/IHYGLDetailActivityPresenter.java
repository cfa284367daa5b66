/*
 * Presenter contract for a detail view: it loads a record by id and a stock card by id, and
 * requests info for a card type. It also saves a record with an image URL and contact fields.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IHYGLDetailActivityView;

public interface IHYGLDetailActivityPresenter extends Presenter<IHYGLDetailActivityView> {
    void getHYGLDetail(String id);
    void getStockCardDetail(String id);
    /**
     * 请求会员信息
     */
    void reqHYInfo(String cardTypeId);

    /**
     * 保存会员
     */
    void saveHYInfo(String ImgUrl, String name, String mobile, String birth, String address);
}
