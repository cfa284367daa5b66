/*
 * Generic view with one refreshList callback that takes a List of T.
 */
package com.zallelin.sufaka.uiview;

import java.util.List;

public interface ISimpleActivityView<T> extends IBaseView {

    void refreshList(List<T> list);
}
