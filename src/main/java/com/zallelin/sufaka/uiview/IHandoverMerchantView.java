/*
 * Generic view with a typed list refresh, an item-change notice, and addOK.
 */
package com.zallelin.sufaka.uiview;

public interface IHandoverMerchantView<T> extends IBaseView {
    void notifyItemChanged();

    void refreshList(T t);

    void addOK(Object object);
}
