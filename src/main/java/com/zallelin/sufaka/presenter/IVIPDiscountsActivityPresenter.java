/*
 * Contract for a presenter that loads VIP discount settings and saves the brand and points usage
 * options.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IVIPDiscountsActivityView;

public interface IVIPDiscountsActivityPresenter extends Presenter<IVIPDiscountsActivityView> {
    void reqInfo();
    void save(String codeBrandId,boolean isCodeBrandUsable,boolean isPointsUsable,String point);
}
