/*
 * Presenter contract for card configuration: load details, request card info, and save a card
 * type's content with an enabled flag.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ICardPZActivityView;

public interface ICardPZActivityPresenter extends Presenter<ICardPZActivityView> {
    void getCardPZDetail();
    void save(String cardTypeId,String cardTypeName,String content,boolean isUse);
    void reqCardInfo();
}
