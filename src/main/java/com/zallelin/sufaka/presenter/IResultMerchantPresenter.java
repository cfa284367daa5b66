/*
 * Presenter contract that loads one merchant list.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IResultMerchantView;

public interface IResultMerchantPresenter extends Presenter<IResultMerchantView>{
    void getMerchantList();//获取退租转复租名单

}
