/*
 * Extends the base view with addOk and a callback that receives StoreDetails.
 */
package com.zallelin.sufaka.uiview;

import com.zallelin.sufaka.model.StoreDetails;

public interface IStoreActivityView<T> extends IBaseView {
    void addOk();

    void show(StoreDetails storeDetails);
}
