/*
 * Collects a merchant's name, a region and a street address, then passes them on to Auth2Activity.
 * The region comes from SelectAddressPopupWindow, whose onConfirm fills the label and three region
 * ids. The next button runs ver and only moves on when every check passes.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SelectAddressPopupWindow;

public class Auth1Activity extends BaseActivity implements View.OnClickListener, SelectAddressPopupWindow.OnSelectedListener {

    private EditText etName;
    private EditText etAddress;
    private TextView tvAddress;
    /**
     * Region ids set only by onConfirm. They stay null until an address is picked.
     */
    private String pId;
    private String cityId;
    private String countryId;
    private SelectAddressPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_1);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("商户信息");
        tvAddress = (TextView) findViewById(R.id.tv_selected);
        etName = (EditText) findViewById(R.id.et_name);
        etAddress = (EditText) findViewById(R.id.et_address);

        popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                popupWindow.showPopupWindow(this);
                break;
            case R.id.next_1_btn:
                if (ver()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pId", pId);
                    bundle.putString("cityId", cityId);
                    bundle.putString("countryId", countryId);
                    bundle.putString("qyName", etName.getText().toString());
                    // The displayed region text is sent alongside the ids.
                    bundle.putString("cityAddress", tvAddress.getText().toString());
                    bundle.putString("address", etAddress.getText().toString());
                    startActivity(new Intent(this, Auth2Activity.class).putExtras(bundle));
                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. The region is judged by pId
     * alone.
     */
    private boolean ver() {
        boolean verResult = true;
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast("请填写商户名称");
            verResult = false;
        } else if (TextUtils.isEmpty(pId)) {
            ToastUtil.showToast("请选择联系地址");
            verResult = false;
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showToast("请填写详情地址");
            verResult = false;
        }
        return verResult;
    }

    @Override
    public void onCancel() {
        popupWindow.dismissPopupWindow();
    }

    @Override
    public void onConfirm(String[] result) {
        // Expects at least four entries: the display text at index 0 and the region ids at indexes
        // 1 to 3.
        tvAddress.setText(result[0]);
        pId = result[1];
        cityId = result[2];
        countryId = result[3];
        popupWindow.dismissPopupWindow();
    }

}
