/*
 * Extends the base view with a NoticeList callback plus push and delete completion callbacks.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.NoticeList;

public interface IShangHuGongGaoView extends IBaseView {
    void getListOK(NoticeList noticeList);
    void getPushListOK();
    void getDeleteListOK();
}
