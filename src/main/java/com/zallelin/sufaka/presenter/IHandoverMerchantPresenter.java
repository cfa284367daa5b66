/*
 * Presenter contract for moving a merchant to new tenants: add tenants with old and new contact
 * and bank details, change tenants by id, or load tenants.
 */
package com.zallelin.sufaka.presenter;

import com.zallelin.sufaka.uiview.IHandoverMerchantView;

public interface IHandoverMerchantPresenter extends Presenter<IHandoverMerchantView>{
    void addNewTenants(String oldMagName,String oldMagMobile,String newTenantsName,String newTenantsMobile,
                       String newAddress,String ConactName,String BankName,String BankNo);//添加新租客
    void changeTenants(String tenantsId);//因转租
    void addTenants();//获取租客
}
