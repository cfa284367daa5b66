/*
 * Presenter contract that pages through a list, deletes an entry by id and publishes new content.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IShangHuGongGaoView;

public interface IShangHuGongGaoPresenter extends Presenter<IShangHuGongGaoView> {
    void getList(int pageIndex, int pageSize);
    void deleteList(String id);
    void Publish(String content);
}
