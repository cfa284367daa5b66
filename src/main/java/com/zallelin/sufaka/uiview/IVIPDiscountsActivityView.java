/*
 * View contract that receives a ConsumeDiscountInfo through showInfo and a no-argument completion
 * signal through saveOK.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.ConsumeDiscountInfo;

public interface IVIPDiscountsActivityView<T> extends IBaseView {
    void showInfo(ConsumeDiscountInfo discountInfo);
    void saveOK();
}
