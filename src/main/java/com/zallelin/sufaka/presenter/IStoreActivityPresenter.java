/*
 * Presenter contract for store records: fetch by contact, add or update with contact and account
 * fields plus an operation string, or delete by name. Only update takes a numeric store id.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IStoreActivityView;

public interface IStoreActivityPresenter extends Presenter<IStoreActivityView> {
    void getStore(String contact);
    void addStore(String name,String mobile,String address,String contact,String account,String remark,String opration);
    void updateStore(int storeId,String name,String mobile,String address,String contact,String account,String remark,String opration);
    void deleteStore(String name);
}
