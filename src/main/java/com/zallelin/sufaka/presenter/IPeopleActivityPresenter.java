/*
 * Presenter contract for managing people: look up or delete by name, load stores, add, and update
 * with an extra operation string.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IPeopleActivityView;

public interface IPeopleActivityPresenter extends Presenter<IPeopleActivityView> {
    void getPeopleDetail(String name);

    void getStores();

    void addPeople(String name, String mobile, String info);

    void deletePeople(String name);

    void updatePeople(String name, String mobile, String info, String opertion);

}
