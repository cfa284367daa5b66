/*
 * Edits the deposit-custody section of a report: the user picks a deposit type from a popup, which
 * shows the bank-custody fields (linear_layoutA), the guarantee-insurance fields (linear_layoutB)
 * or neither. Date fields are filled through four three-wheel date popups that all call back into
 * this activity, and leimuType records which field the next confirmed date belongs to. Confirming
 * runs ver(). On success every field's text is copied into the public static fields and the
 * activity finishes, so those values and the isEditName, isEditType and isEditOK flags keep their
 * values after it closes.
 */
package com.zallelin.sufaka.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.zallelin.sufaka.view.WheelPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZJCGXXEditActivity extends BaseActivity implements View.OnClickListener, WheelPopupWindow.WheelCallBackListener {

    /**
     * Static results of the last successful confirmation. The _A fields come from the bank-custody
     * group and the _B fields from the insurance group, and all of them are overwritten on every
     * confirmation, whichever type is selected.
     */
    public static String bxf2_B;
    public static String bxfl_B;
    public static String bxje_B;
    public static String etYYZZ_A;
    public static String etIDCrad_A;
    public static String etIDCrad2_A;
    /**
     * Label and code of the current deposit type ("无" with "0", "银行存管" with "1", "履约保证保险" with
     * "2"). They are set both when initView matches the incoming label and when the user picks a
     * type from the chooser.
     */
    public static String isEditName = "";
    /**
     * Set true once ver() passes. Nothing in this class sets it back to false, and because it is
     * static it keeps its value across instances.
     */
    public static boolean isEditOK = false;
    public static String khyh_A;
    public static String khzh_A;
    public static String ckzhh_A;
    public static String ckjz_A;
    public static String cksx_A;
    public static String cksx_b_B;
    public static String ckfl_A;
    public static String isEditType = "";
    public static String bxf_B;
    public static String ckjz_b_B;
    public static String bxgs_B;
    public static String bxbh_B;
    public static String fvzx_A;

    /**
     * One popup per date field. wheelPopupWindow1 is shared by cksx and fvzx, so only leimuType
     * tells the two targets apart when a date is confirmed.
     */
    private WheelPopupWindow wheelPopupWindow1;
    private WheelPopupWindow wheelPopupWindow2;
    private WheelPopupWindow wheelPopupWindow3;
    private WheelPopupWindow wheelPopupWindow4;
    /**
     * Seeds the initial wheel selection when a date popup opens; the shown code never assigns it
     * after this initializer.
     */
    private String birthday = "";
    /**
     * Target of the next confirmed date: "1" is cksx, "2" is ckjz, "3" is cksx_b and "4" is
     * ckjz_b. Anything else, such as the "11" set for fvzx, goes to fvzx.
     */
    private String leimuType;
    /**
     * Deposit type descriptions offered by the type chooser, rebuilt in initView.
     */
    private ArrayList<String> MsgList;
    /**
     * Current deposit type. It starts as the "leimuType" extra, or null if that extra is absent,
     * and drives both initView's layout choice and the validation branch in ver().
     */
    private String leimuFlag;

    @BindView(R.id.cunkuan)
    TextView cunkuan;
    @BindView(R.id.selectcunkuan)
    LinearLayout selectcunkuan;
    @BindView(R.id.linear_layoutA)
    LinearLayout linear_layoutA;
    @BindView(R.id.linear_layoutB)
    LinearLayout linear_layoutB;
    @BindView(R.id.etYYZZ)
    EditText etYYZZ;
    @BindView(R.id.etIDCrad)
    EditText etIDCrad;
    @BindView(R.id.ckzhh)
    TextView ckzhh;
    @BindView(R.id.ckfl)
    EditText ckfl;
    @BindView(R.id.fvzx)
    TextView fvzx;
    @BindView(R.id.etIDCrad2)
    EditText etIDCrad2;
    @BindView(R.id.cksx)
    TextView cksx;
    @BindView(R.id.selectcksx)
    LinearLayout selectcksx;
    @BindView(R.id.ckjz)
    TextView ckjz;
    @BindView(R.id.selectckjz)
    LinearLayout selectckjz;
    @BindView(R.id.khyh)
    EditText khyh;
    @BindView(R.id.khzh)
    EditText khzh;
    @BindView(R.id.fvzx_layout)
    LinearLayout fvzx_layout;
    @BindView(R.id.bxgs)
    EditText bxgs;
    @BindView(R.id.bxbh)
    EditText bxbh;
    @BindView(R.id.bxje)
    EditText bxje;
    @BindView(R.id.bxfl)
    EditText bxfl;
    @BindView(R.id.bxf2)
    EditText bxf2;
    @BindView(R.id.cksx_b)
    TextView cksx_b;
    @BindView(R.id.selectcksx_b)
    LinearLayout selectcksx_b;
    @BindView(R.id.ckjz_b)
    TextView ckjz_b;
    @BindView(R.id.selectckjz_b)
    LinearLayout selectckjz_b;
    @BindView(R.id.bxf)
    EditText bxf;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getPramars must run before initView, because initView reads leimuFlag to pick the
        // visible group and the label shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zjcgxx_edit_activity);
        ButterKnife.bind(this);
        getPramars();
        initView();
    }

    private void getPramars() {
        // With no intent or no "leimuType" extra, leimuFlag stays null. initView then shows empty
        // text and leaves both groups as the layout file sets them.
        if (intent != null) {
            if (intent.hasExtra("leimuType")) {
                leimuFlag = intent.getStringExtra("leimuType");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the confirm text, the deposit-type chooser, and five date
        // pickers.
        switch (v.getId()) {
            case R.id.actionbar_text:
                // Nothing is copied and the screen stays open unless ver() passes; by then ver()
                // has already shown a toast naming the first empty field.
                if (ver()) {
                    // All seventeen fields are saved regardless of the selected type, so the text
                    // of the hidden group is published too.
                    khyh_A = khyh.getText().toString();
                    khzh_A = khzh.getText().toString();
                    etIDCrad_A = etIDCrad.getText().toString();
                    ckzhh_A = ckzhh.getText().toString();
                    etYYZZ_A = etYYZZ.getText().toString();
                    ckfl_A = ckfl.getText().toString();
                    fvzx_A = fvzx.getText().toString();
                    etIDCrad2_A = etIDCrad2.getText().toString();
                    cksx_A = cksx.getText().toString();
                    ckjz_A = ckjz.getText().toString();
                    bxgs_B = bxgs.getText().toString();
                    bxbh_B = bxbh.getText().toString();
                    bxje_B = bxje.getText().toString();
                    bxfl_B = bxfl.getText().toString();
                    bxf2_B = bxf2.getText().toString();
                    cksx_b_B = cksx_b.getText().toString();
                    ckjz_b_B = ckjz_b.getText().toString();
                    // finish() comes last so that every static value is written before the screen
                    // closes.
                    finish();
                }
                break;
            case R.id.selectcunkuan:

                // A new chooser is built on every click from MsgList, which initView must already
                // have filled.
                final SXPopupWindow timeWindow2 = new SXPopupWindow(this, MsgList);
                timeWindow2.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        timeWindow2.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        // The chosen text is shown as it is. The two known labels switch the
                        // visible group and record the matching label and code, while any other
                        // choice hides both groups and records "无" with code "0".
                        cunkuan.setText(result.toString());
                        if ("银行存管".equals(result.toString())) {
                            linear_layoutA.setVisibility(View.VISIBLE);
                            linear_layoutB.setVisibility(View.GONE);
                            isEditName = "银行存管";
                            isEditType = "1";
                            leimuFlag = "银行存管";
                        } else if ("履约保证保险".equals(result.toString())) {
                            linear_layoutA.setVisibility(View.GONE);
                            linear_layoutB.setVisibility(View.VISIBLE);
                            isEditName = "履约保证保险";
                            isEditType = "2";
                            leimuFlag = "履约保证保险";
                        } else {
                            linear_layoutA.setVisibility(View.GONE);
                            linear_layoutB.setVisibility(View.GONE);
                            isEditName = "无";
                            isEditType = "0";
                            leimuFlag = "无";
                        }
                        timeWindow2.dismissPopupWindow();
                    }
                });
                timeWindow2.showPopupWindow(this);
                break;
            case R.id.selectcksx:
                // leimuType is set before show() so that onConfirm, which all four popups share,
                // writes the picked date into cksx.
                leimuType = "1";
                // Each wheel is preset from birthday: the year wheel from its year, the month
                // wheel from its year and month, and the day wheel from its day.
                wheelPopupWindow1.setFirstCurrentData(DataFactory.productYearWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + ""));
                wheelPopupWindow1.setSecondCurrentData(DataFactory.productMonthWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + "", DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow1.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow1.show();
                break;
            case R.id.selectckjz:
                leimuType = "2";
                wheelPopupWindow2.setFirstCurrentData(DataFactory.productYearWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + ""));
                wheelPopupWindow2.setSecondCurrentData(DataFactory.productMonthWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + "", DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow2.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow2.show();
                break;
            case R.id.fvzx_layout:
                // The fvzx date reuses wheelPopupWindow1 with its own tag "11", which onConfirm
                // routes to its final else branch.
                leimuType = "11";
                wheelPopupWindow1.setFirstCurrentData(DataFactory.productYearWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + ""));
                wheelPopupWindow1.setSecondCurrentData(DataFactory.productMonthWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + "", DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow1.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow1.show();
                break;
            case R.id.selectcksx_b:
                // Tags "3" and "4" route to the insurance group's start and end dates, using their
                // own popups.
                leimuType = "3";
                wheelPopupWindow3.setFirstCurrentData(DataFactory.productYearWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + ""));
                wheelPopupWindow3.setSecondCurrentData(DataFactory.productMonthWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + "", DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow3.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow3.show();
                break;
            case R.id.selectckjz_b:
                leimuType = "4";
                wheelPopupWindow4.setFirstCurrentData(DataFactory.productYearWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + ""));
                wheelPopupWindow4.setSecondCurrentData(DataFactory.productMonthWheelDataBean(DateUtils.getYearMonthDay(birthday, "Y") + "", DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow4.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow4.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        // The right-hand "确定" text is given this activity as its listener, so its clicks reach the
        // confirm case in onClick.
        setTitle("资金存管信息");
        showRightText("确定", this);
        // The incoming label is displayed directly and then compared with the three known labels.
        // An unknown or null label matches none of them and leaves the visibility, isEditName and
        // isEditType untouched.
        cunkuan.setText(leimuFlag);
        if ("无".equals(leimuFlag)) {
            linear_layoutA.setVisibility(View.GONE);
            linear_layoutB.setVisibility(View.GONE);
            isEditName = "无";
            isEditType = "0";
        } else if ("银行存管".equals(leimuFlag)) {
            linear_layoutA.setVisibility(View.VISIBLE);
            linear_layoutB.setVisibility(View.GONE);
            isEditName = "银行存管";
            isEditType = "1";
        } else if ("履约保证保险".equals(leimuFlag)) {
            linear_layoutA.setVisibility(View.GONE);
            linear_layoutB.setVisibility(View.VISIBLE);
            isEditName = "履约保证保险";
            isEditType = "2";
        }
        selectcunkuan.setOnClickListener(this);
        MsgList = new ArrayList<>();
        // Builds the chooser's items from JiDuShangBao.depositTypeList in list order; an empty
        // list gives an empty chooser.
        for (int i = 0; i < JiDuShangBao.depositTypeList.size(); i++) {
            MsgList.add(JiDuShangBao.depositTypeList.get(i).getDepositTypeDesc());
        }

        // Each popup gets three wheels, a first wheel built by DataFactory from the value 50, and
        // this activity as callback. Later wheel contents therefore come from getWheelDataBean,
        // and results arrive in onConfirm.
        wheelPopupWindow1 = new WheelPopupWindow(this, 3);
        wheelPopupWindow1.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow1.setCallBackListener(this);
        wheelPopupWindow2 = new WheelPopupWindow(this, 3);
        wheelPopupWindow2.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow2.setCallBackListener(this);
        wheelPopupWindow3 = new WheelPopupWindow(this, 3);
        wheelPopupWindow3.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow3.setCallBackListener(this);
        wheelPopupWindow4 = new WheelPopupWindow(this, 3);
        wheelPopupWindow4.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow4.setCallBackListener(this);
    }

    // Validates the fields of the selected deposit type; any other type passes unchecked
    private boolean ver() {
        // isFlag starts false, so every failed check only shows its toast and the method returns
        // false. Checks run in a fixed order and only the first empty field is reported.
        boolean isFlag = false;
        // An empty type text fails before leimuFlag is looked at.
        if (TextUtils.isEmpty(cunkuan.getText().toString())) {
            ToastUtil.showToast("请选择资金存款信息类型");
        } else if ("无".equals(leimuFlag)) {
            isFlag = true;
        } else if ("银行存管".equals(leimuFlag)) {
            if (TextUtils.isEmpty(khyh.getText().toString())) {
                ToastUtil.showToast("请输入开户银行");
            } else if (TextUtils.isEmpty(khzh.getText().toString())) {
                ToastUtil.showToast("请输入开户支行");
            } else if (TextUtils.isEmpty(etIDCrad.getText().toString())) {
                ToastUtil.showToast("请输入专用存款账户名");
            } else if (TextUtils.isEmpty(ckzhh.getText().toString())) {
                ToastUtil.showToast("请输入专用存款账户号");
            } else if (TextUtils.isEmpty(etYYZZ.getText().toString())) {
                ToastUtil.showToast("请输入专用存管金额");
            } else if (TextUtils.isEmpty(ckfl.getText().toString())) {
                ToastUtil.showToast("请输入本季度存管费率");
            } else if (TextUtils.isEmpty(fvzx.getText().toString())) {
                ToastUtil.showToast("请输入费率执行有效期");
            } else if (TextUtils.isEmpty(etIDCrad2.getText().toString())) {
                ToastUtil.showToast("请输入沉淀资金使用");
            } else if (TextUtils.isEmpty(cksx.getText().toString())) {
                ToastUtil.showToast("请选择专用存管生效日期");
            } else if (TextUtils.isEmpty(ckjz.getText().toString())) {
                ToastUtil.showToast("请选择专用存管截止日期");
            } else {
                // Only a start date strictly after the end date is rejected; equal start and end
                // dates pass.
                if (isDateOneBigger(cksx.getText().toString(), ckjz.getText().toString())) {
                    ToastUtil.showToast("专用存管截止日期应大于生效日期");
                } else {
                    isFlag = true;
                }
            }
        } else if ("履约保证保险".equals(leimuFlag)) {
            // The insurance branch checks its own fields and its own dates, cksx_b and ckjz_b,
            // never the bank group's.
            if (TextUtils.isEmpty(bxgs.getText().toString())) {
                ToastUtil.showToast("请输入旅行保证保险公司");
            } else if (TextUtils.isEmpty(bxbh.getText().toString())) {
                ToastUtil.showToast("请输入保险编号");
            } else if (TextUtils.isEmpty(bxje.getText().toString())) {
                ToastUtil.showToast("请输入保险金额");
            } else if (TextUtils.isEmpty(bxfl.getText().toString())) {
                ToastUtil.showToast("请输入保险费率");
            } else if (TextUtils.isEmpty(bxf2.getText().toString())) {
                ToastUtil.showToast("请输入保险费(万元)");
            } else if (TextUtils.isEmpty(cksx_b.getText().toString())) {
                ToastUtil.showToast("请选择专用存管生效日期");
            } else if (TextUtils.isEmpty(ckjz_b.getText().toString())) {
                ToastUtil.showToast("请选择专用存管截止日期");
            } else {
                if (isDateOneBigger(cksx_b.getText().toString(), ckjz_b.getText().toString())) {
                    ToastUtil.showToast("专用存管截止日期应大于生效日期");
                } else {
                    isFlag = true;
                }
            }
        } else {
            isFlag = true;
        }
        // Success is also recorded in the static isEditOK, which nothing here clears.
        if (isFlag) {
            isEditOK = true;
        }
        return isFlag;
    }

    /**
     * Cancelling a date popup does nothing, so the field keeps its earlier text.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Called by every date popup. mWheelType 3 means a year-month-day pick, and each WheelDataBean
     * is recognised by its data type tag "年份", "月份" or "日期" for year, month and day.
     */
    @Override
    public void onConfirm(List<WheelDataBean> wheelDataBeanList, int mWheelType) {
        // A null or empty list, or any other wheel type, leaves every field unchanged.
        if (wheelDataBeanList != null && wheelDataBeanList.size() > 0) {
            if (mWheelType == 3) {
                String year = "";
                String monath = "";
                String day = "";
                // A missing tag leaves its part empty; for example, only year Y and month M give
                // "Y-M-". A repeated tag keeps its last value.
                for (WheelDataBean wheelDataBean : wheelDataBeanList) {
                    if (wheelDataBean.getDataType().equals("年份")) {
                        year = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("月份")) {
                        monath = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("日期")) {
                        day = wheelDataBean.getValue();
                    }
                }
                Log.i("", "");
                // The target is whichever field set leimuType last. The text is year, month and
                // day joined by hyphens, the form isDateOneBigger parses.
                if ("1".equals(leimuType)) {
                    cksx.setText(year + "-" + monath + "-" + day);
                } else if ("2".equals(leimuType)) {
                    ckjz.setText(year + "-" + monath + "-" + day);
                } else if ("3".equals(leimuType)) {
                    cksx_b.setText(year + "-" + monath + "-" + day);
                } else if ("4".equals(leimuType)) {
                    ckjz_b.setText(year + "-" + monath + "-" + day);
                } else {
                    fvzx.setText(year + "-" + monath + "-" + day);
                }
            }
        }
    }

    /**
     * Supplies the dependent wheel contents. Index 2 asks for the months of the chosen year, and
     * index 3 asks for the days of the chosen year and month, so the day count follows the month.
     * Any other index gets an empty array.
     */
    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean wheelDataBean, WheelDataBean secondwheelDataBean, int index) {
        WheelDataBean[] wheelDataBeans;
        if (index == 2) {
            wheelDataBeans = DataFactory.pruductMonthWheelData(wheelDataBean);
        } else if (index == 3) {
            wheelDataBeans = DataFactory.pruductDayWheelData(wheelDataBean, secondwheelDataBean);
        } else {
            wheelDataBeans = new WheelDataBean[]{};
        }
        return wheelDataBeans;
    }

    /**
     * Parses both strings as yyyy-MM-dd and returns true only when the first is strictly later;
     * equal dates give false. For a start of Y-M-10 and an end of Y-M-05 in the same month it
     * returns true, and ver() shows the end-date toast.
     */
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(str1);
            dt2 = sdf.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            Log.i(">>>>>", ">>>>>>>>>>>>>>>");
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            Log.i("<<<<<", "<<<<<<<<<<<<<<<");
            isBigger = false;
        }
        return isBigger;
    }
}
