/*
 * Extends TradePresenter for a checkout view, combining two network calls, one to confirm a
 * consumption and one to fetch discounts, with local helpers. The helpers parse a total, validate
 * input against its history, pick a discount from a list for a total, apply a member discount, map
 * a keypad position to its string value and check a length limit.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.model.CashDataBean;
import com.zallelin.sufaka.uiview.ICashActivityView;

import java.util.List;

public interface ICashActivityPresenter extends TradePresenter<ICashActivityView> {
    void confirmConsume(String description, String orderPrice, String payType, String couponsNo,
                        String stockCardNo, String calculatePrice, boolean useCoupon, boolean is);
    void reqDiscounts();
    double calculateTotalMoney(String string);
    boolean judgeInputData(String string,String history);
    String reqSelectedDiscountType(boolean is,boolean isdiscount);
    CashDataBean.Discount calculateDiscount(String string, Double total, List<CashDataBean.Discount> list);
    Double calculateMemberDiscount(String status,Double totalMoney,String useMartketStockCard);
    String keyBoradValue(int position);
    boolean isBigger6(String num);
}
