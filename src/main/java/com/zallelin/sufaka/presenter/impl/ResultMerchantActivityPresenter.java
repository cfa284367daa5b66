/*
 * Attaches a merchant-result view through BasePresenter and fulfils the IResultMerchantPresenter
 * contract.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.presenter.IResultMerchantPresenter;
import com.zallelin.sufaka.uiview.IResultMerchantView;

public class ResultMerchantActivityPresenter extends BasePresenter<IResultMerchantView> implements IResultMerchantPresenter {
    public ResultMerchantActivityPresenter(IResultMerchantView view) {
        this.attachView(view);
    }

    @Override
    public void getMerchantList() {

    }
}
