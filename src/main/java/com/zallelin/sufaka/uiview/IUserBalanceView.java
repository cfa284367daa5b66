/*
 * View contract with two callbacks that hand a BalanceDetails to getInfo and a LiuShui to getList.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.BalanceDetails;
import com.zallelin.sufaka.model.LiuShui;

public interface IUserBalanceView extends IBaseView {
    void getInfo(BalanceDetails balanceDetails);
    void getList(LiuShui shui);
}
