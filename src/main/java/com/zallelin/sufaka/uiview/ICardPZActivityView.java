/*
 * Extends the base view with a save callback and callbacks that receive CardPZ and CardInfo
 * models.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.CardInfo;
import com.zallelin.sufaka.model.CardPZ;

public interface ICardPZActivityView<T> extends IBaseView {
    void saveOK();

    void showInfo(CardPZ cardPZ);

    void reqCardInfo(CardInfo cardInfo);
}
