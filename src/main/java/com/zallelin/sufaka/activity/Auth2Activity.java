/*
 * Step 2 of the merchant certification: industry, business licence number and its registration
 * date (picked on a year/month/day WheelPopupWindow). Passes Auth1's extras on to Auth3Activity
 * with tradeId, qyNo and alTime added, named after IAuthActivityPresenter.auth's parameters.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.databinding.ActivityAuth2Binding;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;

import java.util.List;

/**
 * The WheelPopupWindow calls back into this activity: getWheelDataBean to refill a dependent wheel
 * when a higher one changes, and onConfirm or onCancel when the picker closes.
 */
public class Auth2Activity extends BaseActivity implements View.OnClickListener, WheelPopupWindow.WheelCallBackListener {

    /**
     * Generated binding for activity_auth_2; the et/tv fields below are its views.
     */
    private ActivityAuth2Binding view;
    //时间选择器
    private WheelPopupWindow wheelPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, before any click can reach onClick, which reads the fields
        // through it.
        view = DataBindingUtil.setContentView(this, R.layout.activity_auth_2);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("营业执照信息");
        // 3: 年月日三级选择
        wheelPopupWindow = new WheelPopupWindow(this, 3);
        wheelPopupWindow.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow.setCallBackListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_license_date:
                // Opens on the date already picked, or on today when none is.
                String date = view.tvLicenseDate.getText().toString();
                // The year value is read twice: once to select the year wheel, and again as the
                // parent of the month wheel. The `"" +` turns the DateUtils result into the String
                // that these DataFactory methods take.
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean("" + DateUtils.getYearMonthDay(date, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean("" + DateUtils.getYearMonthDay(date, "Y"),
                        DateUtils.getYearMonthDay(date, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(date, "D")));
                wheelPopupWindow.show();
                break;
            case R.id.next_2_btn:
                if (ver()) {
                    // This relies on the starting Intent carrying extras; getExtras returns null
                    // otherwise and the putString calls would throw. Earlier steps' keys travel on
                    // in the same Bundle.
                    Bundle bundle = getIntent().getExtras();
                    bundle.putString("tradeId", view.etIndustry.getText().toString());
                    bundle.putString("qyNo", view.etLicenseNo.getText().toString());
                    // alTime is the displayed text, which onConfirm builds as year-month-day
                    // joined by "-".
                    bundle.putString("alTime", view.tvLicenseDate.getText().toString());
                    startActivity(new Intent(this, Auth3Activity.class).putExtras(bundle));
                }
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast shows. For example,
     * with an empty industry and a bad licence number, only the industry message appears.
     */
    private boolean ver() {
        boolean verResult = true;
        if (TextUtils.isEmpty(view.etIndustry.getText().toString())) {
            ToastUtil.showToast("请填写所属行业");
            verResult = false;
        } else if (!StrHelper.isBizLicenseNo(view.etLicenseNo.getText().toString())) {
            ToastUtil.showToast("请输入正确的营业执照号码");
            verResult = false;
        } else if (TextUtils.isEmpty(view.tvLicenseDate.getText().toString())) {
            ToastUtil.showToast("请选择工商注册登记日期");
            verResult = false;
        }
        return verResult;
    }

    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean firstData, WheelDataBean secondData, int wheelType) {
        // wheelType names the wheel being refilled. For 2 it builds month data for the chosen
        // year, for 3 day data for the chosen year and month, and for any other value an empty
        // array.
        return wheelType == 2 ? DataFactory.pruductMonthWheelData(firstData)
                : wheelType == 3 ? DataFactory.pruductDayWheelData(firstData, secondData)
                : new WheelDataBean[0];
    }

    @Override
    public void onConfirm(List<WheelDataBean> resultList, int wheelType) {
        // Only a confirm from the three-level picker with at least one value updates the date.
        if (resultList != null && resultList.size() > 0 && wheelType == 3) {
            String year = "";
            String month = "";
            String day = "";
            for (WheelDataBean bean : resultList) {
                // Beans are matched by their data-type label, not by position; a label that never
                // appears leaves its part "". For example, values "2021", "06" and "15" give
                // "2021-06-15".
                if (bean.getDataType().equals("年份")) {
                    year = bean.getValue();
                } else if (bean.getDataType().equals("月份")) {
                    month = bean.getValue();
                } else if (bean.getDataType().equals("日期")) {
                    day = bean.getValue();
                }
            }
            view.tvLicenseDate.setText(year + "-" + month + "-" + day);
        }
    }

    /**
     * Cancelling leaves the previously shown date as it was.
     */
    @Override
    public void onCancel() {
    }
}
