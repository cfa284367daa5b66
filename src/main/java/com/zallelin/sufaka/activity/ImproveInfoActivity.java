/*
 * Form for adding a merchant. The region picker popup returns a display name and three ids. The
 * button runs ver, which validates the fields and builds the phone strings, then sends everything
 * to presenter.addNewTenants. On success addOK checks whether this is the first merchant. If it
 * is, a flag is stored in preferences and a guide dialog opens on MainActivity; otherwise it
 * returns ADD_OK to the caller.
 */
package com.zallelin.sufaka.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.fragment.MeFragment_ByCiCi;
import com.zallelin.sufaka.higuide.GuideUtils;
import com.zallelin.sufaka.higuide.HiGuide;
import com.zallelin.sufaka.higuide.Overlay;
import com.zallelin.sufaka.model.EnterpriseCreate;
import com.zallelin.sufaka.presenter.IHandoverMerchantPresenter;
import com.zallelin.sufaka.presenter.impl.HandoverMerchantPresenter;
import com.zallelin.sufaka.uiview.IHandoverMerchantView;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SelectAddressPopupWindow;

/**
 * 新增商户
 */

public class ImproveInfoActivity extends MVPActivity<IHandoverMerchantPresenter> implements IHandoverMerchantView<Object>, SelectAddressPopupWindow.OnSelectedListener {

    /**
     * Store name, the first field checked in ver.
     */
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.etAddress)
    EditText etAddress;
    /**
     * Read into telPhoneStr and checked as the mobile number.
     */
    @BindView(R.id.etPhone)
    EditText etPhone;
    /**
     * Area code, required only when a landline number is entered.
     */
    @BindView(R.id.subTelPhone)
    EditText subTelPhone;
    /**
     * Read into phoneNumStr and treated as the landline number.
     */
    @BindView(R.id.telPhone)
    EditText telPhone;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.selectAddress)
    LinearLayout selectAddress;

    public static final int ADD_OK = 0x1011;

    /**
     * The three region ids are set only by onConfirm; ver checks just pId to tell whether a region
     * was chosen.
     */
    private String pId;
    private String cityId;
    private String countryId;
    private SelectAddressPopupWindow popupWindow;
    /**
     * Landline number; after ver passes it holds "area-number".
     */
    private String phoneNumStr = "";
    private String subTelPhoneStr = "";
    private String telPhoneStr = "";
    /**
     * Sent as the first argument to addNewTenants, but ver does not check it.
     */
    @BindView(R.id.shanghu_name)
    EditText shanghu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.improve_info_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected IHandoverMerchantPresenter createPresenter() {
        return new HandoverMerchantPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("新增商户");
        popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
    }

    @Override
    public void onCancel() {
        popupWindow.dismissPopupWindow();
    }

    @Override
    public void onConfirm(String[] result) {
        // result[0] is the text shown; result[1] to result[3] go to pId, cityId and countryId in
        // that order.
        address.setText(result[0]);
        pId = result[1];
        cityId = result[2];
        countryId = result[3];
        popupWindow.dismissPopupWindow();
    }

    @OnClick({R.id.selectAddress, R.id.btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectAddress:
                popupWindow.showPopupWindow(this);
                break;
            case R.id.btn:
                if (ver()) {
                    Log.i("shanghu_name == > ", "" + shanghu_name.getText().toString());
                    Log.i("etName == > ", "" + etName.getText().toString());
                    Log.i("pId == > ", "" + pId);
                    Log.i("cityId == > ", "" + cityId);
                    Log.i("countryId == > ", "" + countryId);
                    Log.i("etAddress == > ", "" + etAddress.getText().toString());
                    Log.i("phoneNumStr == > ", "" + phoneNumStr);
                    Log.i("telPhoneStr == > ", "" + telPhoneStr);
                    // Argument order: shanghu_name, etName, the three region ids, etAddress, the
                    // landline with area code, then the mobile.
                    presenter.addNewTenants(shanghu_name.getText().toString(), etName.getText().toString(), pId, cityId, countryId, etAddress.getText().toString(), phoneNumStr, telPhoneStr);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Re-reads all inputs on each call and shows a toast for the first check that fails. It
     * returns true only when every check passes: a name, a region and an address are present, and
     * at least one contact is given. A mobile must satisfy verPhone, and a landline needs an area
     * code and must satisfy telephone.
     */
    private boolean ver() {
        boolean flag = false;
        telPhoneStr = etPhone.getText().toString();
        subTelPhoneStr = subTelPhone.getText().toString();
        // Re-reading here resets the number each time, so the area-code prefix added below is not
        // doubled on repeated taps.
        phoneNumStr = telPhone.getText().toString();
        if (TextUtils.isEmpty(etName.getText().toString()))
            ToastUtil.showToast("请输入店铺名称");
        else if (TextUtils.isEmpty(pId))
            ToastUtil.showToast("请选择店铺所在地区");
        else if (TextUtils.isEmpty(etAddress.getText().toString()))
            ToastUtil.showToast("请输入店铺详细地址");
            //联系方式最少输入一种
        else if (StrHelper.isEmpty(phoneNumStr) && StrHelper.isEmpty(telPhoneStr))
            ToastUtil.showToast("请至少输入一种联系方式");
            //如果输入了手机联系方式，则验证
        else if (!StrHelper.isEmpty(telPhoneStr) && !StrHelper.verPhone(telPhoneStr))
            ToastUtil.showToast("请输入正确店铺手机联系方式");
            //如果输入了固定联系方式，则验证
        else if (!StrHelper.isEmpty(phoneNumStr)) {
            if (StrHelper.isEmpty(subTelPhoneStr))
                ToastUtil.showToast("区号不能为空");
            else {
                // Example: area "021" and number "12345678" become "021-12345678", which is then
                // checked by StrHelper.telephone.
                this.phoneNumStr = subTelPhoneStr + "-" + phoneNumStr;
                if (!StrHelper.telephone(phoneNumStr))
                    ToastUtil.showToast("请输入正确店铺固定电话联系方式");
                else flag = true;
            }
        } else flag = true;

        return flag;
    }

    @Override
    public void refreshList(Object o) {

    }

    @Override
    public void notifyItemChanged() {

    }

    @Override
    public void addOK(Object t) {
        // The presenter must pass an EnterpriseCreate here, or this cast throws.
        EnterpriseCreate object = (EnterpriseCreate) t;
        if (object.isFirst()) {
            // Writes "isfer" = "1" to the private "is" preferences; commit writes synchronously
            // before the dialog opens.
            SharedPreferences shared = getSharedPreferences("is", MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("isfer", "1");
            editor.commit();
            // The dialog is built on MainActivity.MainActivity, so it stays up after this activity
            // finishes.
            createDialog();
            finish();
        } else {
            // No data intent; the caller only gets ADD_OK.
            setResult(ADD_OK, null);
            finish();
        }
    }

    public void createDialog() {
        // 创建对话框对象
        final Dialog mDialog = new Dialog(MainActivity.MainActivity, R.style.CustomDialog);
        // 加载布局文件
        mDialog.setContentView(R.layout.dialog_yd);
        // 点击窗体外区域不可取消
        mDialog.setCancelable(false);
        // 显示对话框
        mDialog.show();
        // A local view from the dialog layout, not the bound btn field.
        TextView btn = (TextView) mDialog.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Opens the tips screen, then switches MainActivity's tab host to index 2.
                showTip();
                MainActivity.mTabHost.setCurrentTab(2);

            }
        });
        TextView no_tks = (TextView) mDialog.findViewById(R.id.no_tks);
        no_tks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Declining the guide closes MainActivity as well.
                MainActivity.MainActivity.finish();
            }
        });
    }

    /**
     * 跳转到引导页
     */
    public void showTip() {
        // Starts ShowTipsActivity, then finishes both MainActivity and this activity.
        Intent intent = new Intent(this, ShowTipsActivity.class);
        this.startActivity(intent);

        //退出该主页
        MainActivity.MainActivity.finish();
        finish();
    }

    public void onShow1() {
        // Highlights meBtnV8 on MeFragment_ByCiCi's view with a 60dp, 8dp offset and a 35 margin
        // for the tip. Tapping outside does not close it. Tapping the highlight opens
        // ShangHuPeiZhi_Activity with "frist_yd" = "1" and closes MainActivity.
        new HiGuide(MainActivity.MainActivity)
                .addHightLight(MeFragment_ByCiCi.view.meBtnV8,
                        // 偏移量
                        new int[]{dp2px(60), dp2px(8)},
                        // 此处设置提示信息距离高亮区域的边距
                        35, new Overlay.Tips(R.layout.layout_tips, 1,
                                4
                                , null))
                // 点击透明区域时不消失
                .touchDismiss(false).addHightLightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.MainActivity, ShangHuPeiZhi_Activity.class)
                        .putExtra("frist_yd", "1"));
                MainActivity.MainActivity.finish();
            }
        }).show();
    }

    /**
     * Converts dp to pixels through GuideUtils; the cast to int drops the fraction.
     */
    private int dp2px(float dpValues) {
        return (int) GuideUtils.dp2px(this, dpValues);
    }
}
