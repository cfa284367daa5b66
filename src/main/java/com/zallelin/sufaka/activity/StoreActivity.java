/*
 * Creates or edits a store. A "storeId" extra switches to edit mode: the title changes, a delete
 * action appears, and the presenter loads the store and hands it back through show, which fills
 * the form and region codes. The address popup sets pId, cityId and countryId via onConfirm. The
 * submit button runs ver, then calls addStore or updateStore with the phone fields ver leaves
 * behind. The presenter reports success through addOk, which returns ADD_OK to the caller and
 * closes the screen.
 */
package com.zallelin.sufaka.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityStoreBinding;
import com.zallelin.sufaka.model.StoreDetails;
import com.zallelin.sufaka.presenter.IStoreActivityPresenter;
import com.zallelin.sufaka.presenter.impl.StoreActivityPresenter;
import com.zallelin.sufaka.uiview.IStoreActivityView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SelectAddressPopupWindow;

/**
 * 功能: 门店编辑
 */
public class StoreActivity extends MVPActivity<IStoreActivityPresenter> implements IStoreActivityView, View.OnClickListener, SelectAddressPopupWindow.OnSelectedListener {
    private SelectAddressPopupWindow popupWindow;
    /**
     * Region codes, set either by onConfirm or by show from loaded details; ver checks only pId.
     */
    private String pId;
    private String cityId;
    private String countryId;
    private ActivityStoreBinding view;
    private String phoneNum = "";//手机号
    /**
     * Result code 4112; SimpleListActivity compares against this constant to decide whether to
     * reload.
     */
    public static final int ADD_OK = 4112;//添加完成
    private String storeId;
    /**
     * After a passing ver, telPhone holds the area code and number joined as "area-number", and
     * that joined form is what gets submitted.
     */
    private String subTelPhone = "";//区号
    private String telPhone = "";//固定电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_store);
        getParams_2();
        initView();
//        门店id不为空，请求门店信息，填入
        if (!StrHelper.isEmpty(storeId)) {
            presenter.getStore(storeId);
        }
    }

    private void getParams_2() {
        if (intent != null && intent.hasExtra("storeId")) {
            storeId = intent.getStringExtra("storeId");
        }
    }

    @Override
    protected void initView() {
        if (TextUtils.isEmpty(storeId)) {
            setTitle("添加门店");
//            新增门店时，不能删除
        } else {
            setTitle("编辑门店");
            showRightText("删除", this);
        }
        popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
    }

    /*
     * 非空验证
     * */
    private boolean ver() {
        phoneNum = view.etPhone.getText().toString();
        subTelPhone = view.subTelPhone.getText().toString();
        telPhone = view.telPhone.getText().toString();
        if (TextUtils.isEmpty(view.etName.getText().toString())) {
            ToastUtil.showToast("请输入店铺名称");
        } else if (TextUtils.isEmpty(pId)) {
            ToastUtil.showToast("请选择店铺所在地区");
        } else if (TextUtils.isEmpty(view.etAddress.getText().toString())) {
            ToastUtil.showToast("请输入店铺详细地址");
        } else if (StrHelper.isEmpty(phoneNum) && StrHelper.isEmpty(telPhone)) {
            ToastUtil.showToast("请至少输入一种联系方式");
        } else if (!StrHelper.isEmpty(phoneNum) && !StrHelper.verPhone(phoneNum)) {
            ToastUtil.showToast("请输入正确店铺手机联系方式");
        } else if (!StrHelper.isEmpty(telPhone)) {
            if (StrHelper.isEmpty(subTelPhone)) {
                ToastUtil.showToast("区号不能为空");
            } else {
//                固定电话的正则
                telPhone = subTelPhone + "-" + telPhone;
                if (!StrHelper.telephone(telPhone)) {
                    ToastUtil.showToast("请输入正确店铺固定电话联系方式");
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAddress://弹出地址选择框
                popupWindow.showPopupWindow(this);
                break;
            case R.id.btn:
                // ver also refreshes phoneNum and telPhone, so it must run before either presenter
                // call reads them.
                if (ver()) {
                    if (TextUtils.isEmpty(storeId)) {
                        presenter.addStore(view.etName.getText().toString(), pId, cityId, countryId, view.etAddress.getText().toString(), telPhone, phoneNum);
                        Log.i("etName ", "" + view.etName.getText().toString());
                        Log.i("pId ", "" + pId);
                        Log.i("cityId ", "" + cityId);
                        Log.i("countryId ", "" + countryId);
                        Log.i("etAddress ", "" + view.etAddress.getText().toString());
                        Log.i("phoneNum ", "" + phoneNum);
                        Log.i("telPhone ", "" + telPhone);
                    } else {
                        // storeId must be decimal integer text here; otherwise parseInt throws
                        // NumberFormatException.
                        int i = Integer.parseInt(storeId);
                        presenter.updateStore(i, view.etName.getText().toString(), pId, cityId, countryId, view.etAddress.getText().toString(), telPhone, phoneNum);
                        Log.i("i == ", "" + i);
                        Log.i("etName ", "" + view.etName.getText().toString());
                        Log.i("pId ", "" + pId);
                        Log.i("cityId ", "" + cityId);
                        Log.i("countryId ", "" + countryId);
                        Log.i("etAddress ", "" + view.etAddress.getText().toString());
                        Log.i("phoneNum ", "" + phoneNum);
                        Log.i("telPhone ", "" + telPhone);
                    }
                }
                break;
            case R.id.actionbar_text:

                // The delete text is shown only in edit mode, so storeId is non-empty when this
                // runs.
                presenter.deleteStore(storeId);

                break;
        }
    }

    @Override
    public void addOk() {
        // Returns no data; the caller relies only on the result code.
        setResult(ADD_OK, null);
        finish();
    }

    @Override
    protected IStoreActivityPresenter createPresenter() {
        return new StoreActivityPresenter(this);
    }

    @Override
    public void onCancel() {
        popupWindow.dismissPopupWindow();
    }

    @Override
    public void onConfirm(String[] result) {
        // result[0] is the display text, and result[1] to result[3] are the province, city and
        // country codes.
        view.address.setText(result[0]);
        pId = result[1];
        cityId = result[2];
        countryId = result[3];

        popupWindow.dismissPopupWindow();
    }

    @Override
    public void show(StoreDetails details) {
//        回填地区编码，提交时使用
        pId = details.getProvince();
        cityId = details.getCity();
        countryId = details.getCountry();
        view.address.setText(details.getProvinceDesc() + "-" + details.getCityDesc() + "-" + details.getCountryDesc());
        view.etPhone.setText(details.getContactPhone());
        view.etName.setText(details.getStoreName());
        view.etAddress.setText(details.getAddress());
//        固定电话
        String telPhoneNum = details.getTelPhone();
        if (!StrHelper.isEmpty(telPhoneNum)) {
            // "021-1234567" fills the area-code and number fields; "1234567" fills only the number
            // field; three or more parts leave both fields unchanged.
            String[] telPhoneArray = telPhoneNum.split("-");
            if (telPhoneArray != null) {
                int length = telPhoneArray.length;
                if (length == 1) {
                    view.telPhone.setText(telPhoneArray[0]);
                } else if (length == 2) {
                    view.subTelPhone.setText(telPhoneArray[0]);
                    view.telPhone.setText(telPhoneArray[1]);
                }
            }
        }
    }
}
