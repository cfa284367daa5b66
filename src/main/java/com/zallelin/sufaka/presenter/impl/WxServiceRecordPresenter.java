/*
 * Holds a list of WxServiceRecordBean entries for a record view; getWxList only resets that list
 * to a new empty one and makes no request.
 */
package com.zallelin.sufaka.presenter.impl;

import com.zallelin.sufaka.model.WxServiceRecordBean;
import com.zallelin.sufaka.presenter.IWxServiceRecordPresenter;
import com.zallelin.sufaka.uiview.IBaseView;

import java.util.ArrayList;

public class WxServiceRecordPresenter extends BasePresenter<IBaseView> implements IWxServiceRecordPresenter {
    /**
     * The field is static, so it is shared by all instances, and a reset from any presenter clears
     * it for every other.
     */
    static
     public ArrayList<WxServiceRecordBean> list;

    public WxServiceRecordPresenter(IBaseView iBaseView){
        this.attachView(iBaseView);
    }

    @Override
    public void getWxList() {
        list = new ArrayList<>();
    }
}
