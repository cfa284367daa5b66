/*
 * Presenter contract that loads a list, loads people for an id, and resubmits one person.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.ISXActivityView;

public interface ISXActivityPresenter extends Presenter<ISXActivityView> {
    void getList();
    void getPeopleList(String id);
    void againPeople(String id,String mobile,String info,String name);
}
