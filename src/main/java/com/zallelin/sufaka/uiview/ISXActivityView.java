/*
 * Generic view with store and people list setters typed by T, plus againPeople.
 */
package com.zallelin.sufaka.uiview;

import java.util.List;

public interface ISXActivityView<T> extends IBaseView {
    void setStoreList(List<T> list);

    void setPeopleList(List<T> list);

    void againPeople();
}
