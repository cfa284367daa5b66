/*
 * Collects and checks a shop's store details: name, region, street address and contact numbers,
 * with region and address pre-filled from the launching intent's extras. Region choice goes
 * through a SelectAddressPopupWindow, and its onConfirm callback writes the display text and three
 * region ids back into fields. ver() reads the form and stops at the first failed check with a
 * toast. goOver is the view callback after a successful submission: it closes the earlier auth
 * screens, updates the application's enterpriseStatus and opens Auth5Activity. prepareFilePart
 * builds an image multipart part from a file path.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityAuth4Binding;
import com.zallelin.sufaka.presenter.IAuthActivityPresenter;
import com.zallelin.sufaka.presenter.impl.AuthActivityPresenter;
import com.zallelin.sufaka.uiview.IAuthActivityView;
import com.zallelin.sufaka.utils.AppManager;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SelectAddressPopupWindow;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class Auth4Activity extends MVPActivity<IAuthActivityPresenter> implements View.OnClickListener, IAuthActivityView, SelectAddressPopupWindow.OnSelectedListener {
    /**
     * phoneNum, subTelPhone and telPhone are re-read from their edit texts on every ver() call, so
     * they only reflect the form as of the last check.
     */
    private String phoneNum = "";
    private String subTelPhone = "";

    /**
     * Region ids come from the extras or from onConfirm; ver() only requires pId.
     */
    private String pId;
    private String cityId;
    private String countryId;
    private String telPhone = "";
    private Bundle mBundle;
    private ActivityAuth4Binding view;
    private SelectAddressPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before getParams_2, which writes into view.address and
        // view.etAddress.
        view = DataBindingUtil.setContentView(this, R.layout.activity_auth_4);
        getParams_2();
        initView();
    }

    private void getParams_2() {
        if (intent != null) {
            mBundle = intent.getExtras();
            pId = mBundle.getString("pId");
            cityId = mBundle.getString("cityId");
            countryId = mBundle.getString("countryId");
            String cityAddress = mBundle.getString("cityAddress");
            String address = mBundle.getString("address");
            // An empty or missing extra leaves the field as the layout defines it.
            if (!StrHelper.isEmpty(cityAddress)) {
                view.address.setText(cityAddress);
            }
            if (!StrHelper.isEmpty(address)) {
                view.etAddress.setText(address);
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("门店信息");
        // One popup is built and reused; with this as its listener, the region result arrives in
        // onConfirm.
        popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectAddress:
                popupWindow.showPopupWindow(this);
                break;
            case R.id.btn:
                if (ver()) {
                    presenter.auth(mBundle.getString("qyName"), mBundle.getString("tradeId"), pId, cityId, countryId,
                            view.etAddress.getText().toString(), mBundle.getString("userNick"), mBundle.getString("idType"),
                            mBundle.getString("idNo"), mBundle.getString("qyNo"), mBundle.getString("alTime"),
                            null, null, null, null, null, false);
                }
                break;
        }
    }

    /**
     * Returns true only when every check passes, in this order: shop name, region (pId), detailed
     * address, at least one of mobile or landline, a valid mobile if one is given, then an area
     * code and a valid landline if a landline is given.
     */
    private boolean ver() {
        boolean temp = false;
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
            ToastUtil.showToast("请输入正确手机联系方式");
        } else {
            if (!StrHelper.isEmpty(telPhone)){
                if (StrHelper.isEmpty(subTelPhone)){
                    ToastUtil.showToast("区号不能为空");
                    return temp;
                }else{
                    // The area code is joined to the number before format checking, e.g.
                    // subTelPhone "021" and telPhone "12345678" give "021-12345678"; the telPhone
                    // field keeps this joined form afterwards.
                    telPhone = subTelPhone + "-" + telPhone;
                }

                if (!StrHelper.telephone(telPhone)){
                    ToastUtil.showToast("请输入正确店铺固定电话联系方式");
                    return temp;
                }
            }
            temp = true;
        }
        return temp;
    }

    @Override
    protected IAuthActivityPresenter createPresenter() {
        return new AuthActivityPresenter(this);
    }

    @Override
    public void goOver() {
        ToastUtil.showToast("提交成功");
        // Closes the earlier steps of the flow so that finishing this screen does not return to
        // them.
        AppManager.getAppManager().finishActivity(Auth3Activity.class);
        AppManager.getAppManager().finishActivity(Auth2Activity.class);
        AppManager.getAppManager().finishActivity(Auth1Activity.class);
        MyApplication.getInstance().enterpriseStatus = "02";
        startActivity(new Intent(this, Auth5Activity.class));
        finish();
    }

    /**
     * Returns null for a null or empty path; otherwise the part is named partName, carries the
     * file's own name and uses the image/jpg media type.
     */
    public static MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        MultipartBody.Part body = null;
        if (!TextUtils.isEmpty(fileUri)) {
            File file = new File(fileUri);
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse("image/jpg"),
                            file
                    );

            body = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        }
        return body;
    }

    @Override
    public void onConfirm(String[] result) {
        // Index 0 is the display text and indexes 1 to 3 are the province, city and county ids, in
        // that order.
        view.address.setText(result[0]);
        pId = result[1];
        cityId = result[2];
        countryId = result[3];
        popupWindow.dismissPopupWindow();
    }

    @Override
    public void onCancel() {
        popupWindow.dismissPopupWindow();
    }
}
