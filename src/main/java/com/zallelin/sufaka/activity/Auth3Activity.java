/*
 * Step 3 of the merchant certification: the legal person's name, certificate type and number.
 * Passes the received extras on to Auth4Activity with userNick, idType and idNo added, named after
 * IAuthActivityPresenter.auth's parameters; idType carries the code "0" to "3" as MerchantCA
 * sends it.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.databinding.ActivityAuth3Binding;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SXPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * The certificate-type popup writes its choice into tvIdType, and next_3_btn turns that text back
 * into a code.
 */
public class Auth3Activity extends BaseActivity implements View.OnClickListener {

    private ActivityAuth3Binding view;
    //证件类型, 下标即提交的代码
    private List<String> zjList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = DataBindingUtil.setContentView(this, R.layout.activity_auth_3);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("法人信息");
        // The order of these entries fixes the submitted codes. Inserting or reordering one
        // changes what every later type sends.
        zjList = new ArrayList<>();
        zjList.add("身份证");
        zjList.add("护照");
        zjList.add("港澳通行证");
        zjList.add("台湾通行证");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_id_type:
                // A new popup is built on each tap. Its listener closes it on both cancel and
                // confirm.
                final SXPopupWindow zjWindow = new SXPopupWindow(this, zjList);
                zjWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        zjWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // The text set here must equal one of the zjList strings for the indexOf
                        // lookup in next_3_btn to find it.
                        view.tvIdType.setText(result.toString());
                        zjWindow.dismissPopupWindow();
                    }
                });
                zjWindow.showPopupWindow(this);
                break;
            case R.id.next_3_btn:
                if (ver()) {
                    // As in the earlier steps, this needs the starting Intent to carry extras, or
                    // getExtras returns null.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("userNick", view.etPersonName.getText().toString());
                    // The code is the entry's position in zjList. For example, "护照" gives "1";
                    // text not in the list would give "-1".
                    bundle.putString("idType", "" + zjList.indexOf(view.tvIdType.getText().toString()));
                    bundle.putString("idNo", view.etIdNo.getText().toString());
                    startActivity(new Intent(this, Auth4Activity.class).putExtras(bundle));
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, so each tap shows at most one toast.
     */
    private boolean ver() {
        boolean verResult = true;
        if (TextUtils.isEmpty(view.etPersonName.getText().toString())) {
            ToastUtil.showToast("请填写法人姓名");
            verResult = false;
        } else if (TextUtils.isEmpty(view.tvIdType.getText().toString())) {
            ToastUtil.showToast("请选择证件类型");
            verResult = false;
        } else if (TextUtils.isEmpty(view.etIdNo.getText().toString())) {
            ToastUtil.showToast("请填写证件号码");
            verResult = false;
        }
        return verResult;
    }
}
