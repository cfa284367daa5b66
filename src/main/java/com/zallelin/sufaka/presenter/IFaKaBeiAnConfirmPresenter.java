/*
 * Presenter contract for a confirmation view with two application submissions: one carries a
 * business license, bank name and order price, and the other a certificate number. A third call
 * requests cost info for an op code.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IFaKaBeiAnConfirmView;

public interface IFaKaBeiAnConfirmPresenter extends Presenter<IFaKaBeiAnConfirmView> {
    void confirmBeiAnApply(String imgUrls, String bizLicense, String customerPhone, String mobile,
                           String customerAddress, String descriptions, String customerName, String bankName,
                           String orderPrice);
    void confirmLwbsApply(String imgUrls, String certNo, String customerPhone, String mobile,
                           String customerAddress, String descriptions, String customerName);
    void PoxyCostInfo(String op);
}
