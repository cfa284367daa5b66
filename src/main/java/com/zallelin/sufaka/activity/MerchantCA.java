/*
 * Collects merchant certification data on one form and submits it, either as a first-time
 * certification or as a change to already-stored details, through the presenter's auth call.
 * onCreate reads the mode label from the intent, and initView builds the pickers and, in change
 * mode, pre-fills the form from MerchantInfo's static BG* fields. The photo paths live in static
 * fields of UploadMAC, which is opened for result, and in MerchantInfo; ver() checks them with the
 * text fields before submission. Pop-up callbacks write picked values into the views and into pId,
 * cityId and countryId. Each non-empty photo path becomes a multipart part named for the server
 * field. goOver ends the screen once the presenter reports success.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IAuthActivityPresenter;
import com.zallelin.sufaka.presenter.impl.AuthActivityPresenter;
import com.zallelin.sufaka.uiview.IAuthActivityView;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.zallelin.sufaka.view.SelectAddressPopupWindow;
import com.zallelin.sufaka.view.WheelPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 商户认证
 */

public class MerchantCA extends MVPActivity<IAuthActivityPresenter> implements IAuthActivityView, SelectAddressPopupWindow.OnSelectedListener, WheelPopupWindow.WheelCallBackListener {

    /**
     * Holds the ButterKnife binding so that onDestroy can release the view references.
     */
    private Unbinder unbinder;

    /**
     * ---------  定义变量----------
     */
    //时间选择器
    private WheelPopupWindow wheelPopupWindow;

    /**
     * Set only by the address pop-up's onConfirm, from result[2] and result[3]. They stay null
     * until the user picks an address.
     */
    private String cityId;
    private String countryId;

    private String info_type;   //是否变更信息
    /**
     * Also filled by the address pop-up, from result[1]. On submit it is sent in the city
     * argument, not on its own.
     */
    private String pId;

    /**
     * Never reassigned in this class, so every opening of the date wheel positions it from this
     * same value through DateUtils.
     */
    private String birthday = "";

    /**
     * Request code for the UploadMAC screen. onActivityResult reacts only when this code comes
     * back with result code 4113.
     */
    public static final int ADD_MAC_CODE = 4353;

    /**
     * Chooses both the validation rules in ver() and which path fields are uploaded. It is set
     * once in initView from info_type.
     */
    private boolean isModify;   //是否变更信息

    /**
     * Public photo paths, one per upload slot; onActivityResult and the change-mode submit assign
     * them. Slots 1, 2, 11, 22 and 33 go to the license, guarantee, ID front, ID back and
     * hand-held ID form fields.
     */
    public String Path1 = "";
    public String Path2 = "";
    public String Path11 = "";
    public String Path22 = "";
    public String Path33 = "";

    /**
     * Becomes true after the first confirmed address pick. From then on, submission sends pId,
     * cityId and countryId instead of the stored MerchantInfo location.
     */
    private boolean isAddress = false;


    /**
     * ----------  实例化视图---------
     */
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.hangye)
    TextView hangye;
    @BindView(R.id.leimu)
    TextView leimu;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etFaRen)
    EditText etFaRen;
    @BindView(R.id.etIDCrad)
    EditText etIDCrad;
    @BindView(R.id.etYYZZ)
    EditText etYYZZ;
    @BindView(R.id.zjlx)
    TextView zjlx;
    @BindView(R.id.riqi)
    TextView riqi;
    @BindView(R.id.selecthangye)
    LinearLayout selecthangye;
    @BindView(R.id.toMac)
    LinearLayout toMac;
    @BindView(R.id.selectriqi)
    LinearLayout selectriqi;
    @BindView(R.id.selectleimu)
    LinearLayout selectleimu;
    @BindView(R.id.selectzjlx)
    LinearLayout selectzjlx;

    /**
     * 经营类目
     */
    private SelectAddressPopupWindow popupWindow;

    //证件类型
    private ArrayList<String> ZjList;
    //行业
    private ArrayList<String> HyList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which writes to the bound views. getParams_2 must run
        // before initView too, because info_type decides the mode.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.merchant_ca);
        unbinder = ButterKnife.bind(this);

        getParams_2();
        initView();
    }

    private void getParams_2() {
        // Without the extra, info_type stays null, and initView then treats the screen as a new
        // certification.
        if (intent != null && intent.hasExtra("info_type")) {
            info_type = intent.getStringExtra("info_type");
        }
    }


    /**
     * 创建本页面的 presenter
     */
    @Override
    protected IAuthActivityPresenter createPresenter() {
        return new AuthActivityPresenter(this);
    }

    @Override
    protected void initView() {

        // Copies the industry names into a new list for the industry pop-up, so the pop-up never
        // holds MerchantInfo.industries itself.
        HyList = new ArrayList<>();
        for (int i = 0; i < MerchantInfo.industries.size(); i++) {
            HyList.add(MerchantInfo.industries.get(i));
        }

        // The order of these four labels matches the codes "0" to "3" that initBgInfo decodes and
        // the submit branch encodes.
        ZjList = new ArrayList<>();
        ZjList.add("身份证");
        ZjList.add("护照");
        ZjList.add("港澳通行证");
        ZjList.add("台湾通行证");

        // 3: 年月日三级选择
        wheelPopupWindow = new WheelPopupWindow(this, 3);
        // The first wheel gets its year data here. The month and day wheels are filled on demand
        // through getWheelDataBean as the user scrolls.
        wheelPopupWindow.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow.setCallBackListener(this);

        // Only the exact change label enables change mode. Any other value, including null, falls
        // through to certification mode.
        if ("变更信息".equals(info_type)) {
            isModify = true;
            setTitle("变更信息");

            initBgInfo();
        } else {
            isModify = false;
            setTitle("商户认证");
        }

        // Runs after initBgInfo, so a non-empty application-wide enterpriseName replaces the
        // stored BGshname in the name field.
        if (!("".equals(MyApplication.getInstance().enterpriseName)) && MyApplication.getInstance().enterpriseName != null) {
            etName.setText(MyApplication.getInstance().enterpriseName);
        }

        // One address pop-up is reused for every tap. Its selections come back through
        // onConfirm(String[]) and onCancel below.
        popupWindow = new SelectAddressPopupWindow(this);
        popupWindow.setOnSelectedListener(this);
    }

    /**
     * 初始化变更信息
     */
    private void initBgInfo() {

        // Log.i rejects a null message, so each BG* and mTempPhotoPath* field needs to be non-null
        // before change mode opens.
        Log.i("1", MerchantInfo.BGshname);
        Log.i("2", MerchantInfo.BGhy);
        Log.i("3", MerchantInfo.BGfrname);
        Log.i("4", MerchantInfo.BGzjlx);
        Log.i("5", MerchantInfo.BGzjhm);
        Log.i("6", MerchantInfo.BGzjxzzhm);
        Log.i("7", MerchantInfo.BGdjrq);
        Log.i("8", MerchantInfo.BGgszcd);
        Log.i("9", MerchantInfo.BGxxdz);

        Log.i("10", MerchantInfo.mTempPhotoPath1);
        Log.i("11", MerchantInfo.mTempPhotoPath2);
        Log.i("12", MerchantInfo.mTempPhotoPath11);
        Log.i("13", MerchantInfo.mTempPhotoPath22);
        Log.i("14", MerchantInfo.mTempPhotoPath33);

        etName.setText(MerchantInfo.BGshname);
        hangye.setText(MerchantInfo.BGhy);
        etFaRen.setText(MerchantInfo.BGfrname);
        // Turns the stored certificate code back into its label. Codes "0" to "3" give ID card,
        // passport, the Hong Kong/Macau permit and the Taiwan permit. Any other code leaves the
        // field empty, and ver() then stops submission.
        if ("0".equals(MerchantInfo.BGzjlx)) {
            zjlx.setText("身份证");
        } else if ("1".equals(MerchantInfo.BGzjlx)) {
            zjlx.setText("护照");
        } else if ("2".equals(MerchantInfo.BGzjlx)) {
            zjlx.setText("港澳通行证");
        } else if ("3".equals(MerchantInfo.BGzjlx)) {
            zjlx.setText("台湾通行证");
        }
        etIDCrad.setText(MerchantInfo.BGzjhm);
        etYYZZ.setText(MerchantInfo.BGzjxzzhm);
        riqi.setText(MerchantInfo.BGdjrq);

        Log.i("BGgszcd ========== " , "" + MerchantInfo.BGgszcd);

        // The category/address line shows the stored location text until the address pop-up
        // replaces it.
        leimu.setText(MerchantInfo.BGgszcd);
        etAddress.setText(MerchantInfo.BGxxdz);
    }

    @OnClick({R.id.selectleimu, R.id.selecthangye, R.id.selectzjlx, R.id.toMac,
            R.id.btn, R.id.selectriqi})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:


                String city;
                String cityid;
                String countryid;

                // Starts from the stored location and falls back to the picked fields only for
                // blank stored values. For example, a stored BGCity of "A" with no pick sends "A".
                // A null stored value is not equal to "", so null itself is kept.
                if (!("".equals(MerchantInfo.BGCity))) {//市
                    city = MerchantInfo.BGCity;
                } else {
                    city = pId;
                }

                if (!("".equals(MerchantInfo.BGCityID))) {
                    cityid = MerchantInfo.BGCityID;
                } else {
                    cityid = cityId;
                }

                if (!("".equals(MerchantInfo.BGCcountryId))) {//区县
                    countryid = MerchantInfo.BGCcountryId;
                } else {
                    countryid = countryId;
                }

                System.out.println("1 -- > " + UploadMAC.mTempPhotoPath1);
                System.out.println("2 -- > " + UploadMAC.mTempPhotoPath2);
                System.out.println("11 -- > " + UploadMAC.mTempPhotoPath11);
                System.out.println("22 -- > " + UploadMAC.mTempPhotoPath22);
                System.out.println("33 -- > " + UploadMAC.mTempPhotoPath33);

                System.out.println("1 -- > " + Path1);
                System.out.println("2 -- > " + Path2);
                System.out.println("11 -- > " + Path11);
                System.out.println("22 -- > " + Path22);
                System.out.println("33 -- > " + Path33);

                // Nothing is submitted unless every check passes. ver() shows a toast for the
                // first failing field.
                if (ver()) {
                    Log.i("是否变更信息 ==== ", "" + isModify);
                    String zjlxString = zjlx.getText().toString();

                    // Maps the shown label back to its code. If the text matches no label it is
                    // sent unchanged, though ver() has already required it to be non-empty.
                    if ("身份证".equals(zjlxString)) {
                        zjlxString = "0";
                    } else if ("护照".equals(zjlxString)) {
                        zjlxString = "1";
                    } else if ("港澳通行证".equals(zjlxString)) {
                        zjlxString = "2";
                    } else if ("台湾通行证".equals(zjlxString)) {
                        zjlxString = "3";
                    }

                    System.out.println("商户名称-- " + etName.getText().toString());
                    System.out.println("所属行业 -- > " + hangye.getText().toString());
                    System.out.println("省-- "+pId);
                    System.out.println("市-- "+cityId);
                    System.out.println("区县-- "+countryId);
                    System.out.println("详细地址-- "+etAddress.getText().toString());
                    System.out.println("法人姓名-- "+etFaRen.getText().toString());
                    System.out.println("证件类型-- "+zjlxString);
                    System.out.println("证件号码-- "+etIDCrad.getText().toString());
                    System.out.println("营业执照-- "+etYYZZ.getText().toString());
                    System.out.println("工商注册登记日期-- "+riqi.getText().toString());
                    System.out.println("是否变更-- "+isModify);

                    if (isModify) {
                        Log.i("是否变更信息 ==== ", "变更信息");
                        if ("".equals(MerchantInfo.mTempPhotoPath1)) {
                            Path1 = UploadMAC.mTempPhotoPath1;
                        } else {
                            Path1 = UploadMAC.mTempPhotoPath1;
                        }

                        if ("".equals(MerchantInfo.mTempPhotoPath2)) {
                            Path2 = UploadMAC.mTempPhotoPath2;
                        } else {
                            Path2 = UploadMAC.mTempPhotoPath2;
                        }

                        if ("".equals(MerchantInfo.mTempPhotoPath11)) {
                            Path11 = UploadMAC.mTempPhotoPath11;
                        } else {
                            Path11 = UploadMAC.mTempPhotoPath11;
                        }

                        if ("".equals(MerchantInfo.mTempPhotoPath22)) {
                            Path22 = UploadMAC.mTempPhotoPath22;
                        } else {
                            Path22 = UploadMAC.mTempPhotoPath22;
                        }

                        if ("".equals(MerchantInfo.mTempPhotoPath33)) {
                            Path33 = UploadMAC.mTempPhotoPath33;
                        } else {
                            Path33 = UploadMAC.mTempPhotoPath33;
                        }

                        System.out.println("Path1 -- > " + Path1);
                        System.out.println("Path2 -- > " + Path2);
                        System.out.println("Path11 -- > " + Path11);
                        System.out.println("Path22 -- > " + Path22);
                        System.out.println("Path33 -- > " + Path33);

                        // After an address pick, the picked province, city and district ids
                        // replace the stored ones chosen above. Without a pick, the stored values
                        // from MerchantInfo are sent.
                        if (isAddress) {
                            city = pId;
                            cityid = cityId;
                            countryid = countryId;
                        }

                        // In change mode the parts are built from the Path fields just assigned.
                        // prepareFilePart turns an empty path into a null part, so a slot without
                        // a new photo sends no file.
                        presenter.auth(etName.getText().toString(), hangye.getText().toString(),
                                city, cityid,  countryid,
                                etAddress.getText().toString(), etFaRen.getText().toString(),
                                zjlxString, etIDCrad.getText().toString(), etYYZZ.getText().toString(), riqi.getText().toString(),
                                //   === ( 图片 )  ===
                                prepareFilePart("licenseImageFile", Path1),
                                prepareFilePart("guaranteeImageFile", Path2),
                                prepareFilePart("personIdentityImageFile", Path33),
                                prepareFilePart("personIdentityFrontImageFile", Path11),
                                prepareFilePart("personIdentityBackImageFile", Path22),
                                isModify);
                    } else {

                        Log.i("是否变更信息 ==== ", "提交认证");

                        if (isAddress) {
                            city = pId;
                            cityid = cityId;
                            countryid = countryId;
                        }

                        System.out.println("city -- > " + city);
                        System.out.println("cityid -- > " + cityid);
                        System.out.println("countryid -- > " + countryid);

                        // A new certification reads the five photo paths straight from UploadMAC's
                        // static fields. Path1 to Path33 play no part in this branch.
                        presenter.auth(etName.getText().toString(), hangye.getText().toString(),
                                city, cityid,  countryid,
                                etAddress.getText().toString(), etFaRen.getText().toString(),
                                zjlxString, etIDCrad.getText().toString(), etYYZZ.getText().toString(), riqi.getText().toString(),
                                //   === ( 图片 )  ===

                                prepareFilePart("licenseImageFile", UploadMAC.mTempPhotoPath1),
                                prepareFilePart("guaranteeImageFile", UploadMAC.mTempPhotoPath2),
                                prepareFilePart("personIdentityImageFile", UploadMAC.mTempPhotoPath33),
                                prepareFilePart("personIdentityFrontImageFile", UploadMAC.mTempPhotoPath11),
                                prepareFilePart("personIdentityBackImageFile", UploadMAC.mTempPhotoPath22),
                                isModify);
                    }
                }
                break;
            case R.id.selectriqi:
                // Places the three wheels on the year, month and day that DateUtils derives from
                // birthday before showing the pop-up. The user's choice returns through
                // onConfirm(List, int).
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean("" + DateUtils.getYearMonthDay(birthday, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean("" + DateUtils.getYearMonthDay(birthday, "Y"),
                        DateUtils.getYearMonthDay(birthday, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(birthday, "D")));
                wheelPopupWindow.show();
                break;
            case R.id.selectleimu:
                popupWindow.showPopupWindow(this);
                break;
            case R.id.selecthangye:
                // Builds a new pop-up on every tap over the industry list. Confirm writes the
                // picked item's string into the industry field, and cancel only closes the pop-up.
                final SXPopupWindow HyWindow = new SXPopupWindow(this, HyList);
                HyWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        HyWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        hangye.setText(result.toString());
                        HyWindow.dismissPopupWindow();
                    }
                });
                HyWindow.showPopupWindow(this);
                break;
            case R.id.selectzjlx:
                // Same pattern as the industry picker, over the four certificate labels. The
                // chosen label is later mapped to its code on submit.
                final SXPopupWindow ZjWindow = new SXPopupWindow(this, ZjList);
                ZjWindow.setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                    @Override
                    public void onCancel() {
                        ZjWindow.dismissPopupWindow();
                    }

                    @Override
                    public void onConfirm(Object result) {
                        zjlx.setText(result.toString());
                        ZjWindow.dismissPopupWindow();
                    }
                });
                ZjWindow.showPopupWindow(this);
                break;
            case R.id.toMac:
                // Passes the current mode label on to UploadMAC and waits for its result under
                // ADD_MAC_CODE.
                if ("变更信息".equals(info_type)) {
                    startActivityForResult(new Intent(this, UploadMAC.class).putExtra("info_type", "变更信息"), ADD_MAC_CODE);
                } else {
                    startActivityForResult(new Intent(this, UploadMAC.class).putExtra("info_type", "商户认证"), ADD_MAC_CODE);
                }
                break;
            default:
                break;
        }
    }


    /**
     * mac 提交成功后回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For each slot, a newly picked UploadMAC path wins and an empty one falls back to the
        // stored MerchantInfo path. For example, a slot where UploadMAC holds "" and MerchantInfo
        // holds "/x.jpg" gets "/x.jpg".
        if (requestCode == ADD_MAC_CODE && resultCode == 4113) {
            Log.i("变更信息 ====  ", "onActivityResult");

            if ("".equals(UploadMAC.mTempPhotoPath1)) {
                Path1 = MerchantInfo.mTempPhotoPath1;
                Log.i("Path1 = ", "" + Path1);
            } else {
                Path1 = UploadMAC.mTempPhotoPath1;
                Log.i("Path1 == ", "" + Path1);
            }

            if ("".equals(UploadMAC.mTempPhotoPath2)) {
                Path2 = MerchantInfo.mTempPhotoPath2;
                Log.i("Path2 = ", "" + Path2);
            } else {
                Path2 = UploadMAC.mTempPhotoPath2;
                Log.i("Path2 == ", "" + Path2);
            }

            if ("".equals(UploadMAC.mTempPhotoPath11)) {
                Path11 = MerchantInfo.mTempPhotoPath11;
                Log.i("Path11 = ", "" + Path11);
            } else {
                Path11 = UploadMAC.mTempPhotoPath11;
                Log.i("Path11 == ", "" + Path11);
            }

            if ("".equals(UploadMAC.mTempPhotoPath22)) {
                Path22 = MerchantInfo.mTempPhotoPath22;
                Log.i("Path22 = ", "" + Path22);
            } else {
                Path22 = UploadMAC.mTempPhotoPath22;
                Log.i("Path22 == ", "" + Path22);
            }

            if ("".equals(UploadMAC.mTempPhotoPath33)) {
                Path33 = MerchantInfo.mTempPhotoPath33;
                Log.i("Path33 = ", "" + Path33);
            } else {
                Path33 = UploadMAC.mTempPhotoPath33;
                Log.i("Path33 == ", "" + Path33);
            }

        }
    }


    /**
     * 判断各种信息
     *
     * @return 全部通过返回 true
     */
    private boolean ver() {
        // Both modes check the same text fields in the same order and stop at the first failure.
        // They differ only in which static paths stand for the photos.
        if (isModify) {
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtil.showToast("请填写商户名称");
                return false;
            }
            if (TextUtils.isEmpty(hangye.getText().toString())) {
                ToastUtil.showToast("请选择所属行业");
                return false;
            }
            if (TextUtils.isEmpty(riqi.getText().toString())) {
                ToastUtil.showToast("请选工商注册登记日期");
                return false;
            }
            if (TextUtils.isEmpty(zjlx.getText().toString())) {
                ToastUtil.showToast("请选择证件类型");
                return false;
            }
            if (TextUtils.isEmpty(etFaRen.getText().toString())) {
                ToastUtil.showToast("请填写法人姓名");
                return false;
            }
            // The business license number must pass StrHelper.isBizLicenseNo, while the other text
            // fields only need to be non-empty.
            if (!StrHelper.isBizLicenseNo(etYYZZ.getText().toString())) {
                ToastUtil.showToast("请输入正确的营业执照号码");
                return false;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                ToastUtil.showToast("请填写详细地址");
                return false;
            }

            //  资料图片
            if ("".equals(MerchantInfo.mTempPhotoPath1)) {
                if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath1)) {
                    ToastUtil.showToast("请上传营业执照");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(MerchantInfo.mTempPhotoPath1)) {
                    ToastUtil.showToast("请上传营业执照");
                    return false;
                }
            }
            // Any file over 5 * 1024 * 1024 = 5,242,880 bytes is refused. File.length() returns 0
            // for a path that does not exist, so a missing file passes this test.
            if (new File(UploadMAC.mTempPhotoPath1).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("营业执照文件请选择5M以下图片");
                return false;
            }
            // The guarantee photo (slot 2) is only size-checked and never required, in both modes.
            if (new File(UploadMAC.mTempPhotoPath2).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("机构代码文件请选择5M以下图片");
                return false;
            }

            if ("".equals(MerchantInfo.mTempPhotoPath11)) {
                if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath11)) {
                    ToastUtil.showToast("请上传身份证正面照");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(MerchantInfo.mTempPhotoPath11)) {
                    ToastUtil.showToast("请上传身份证正面照");
                    return false;
                }
            }
            if (new File(UploadMAC.mTempPhotoPath11).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("身份证正面照文件请选择5M以下图片");
                return false;
            }

            if ("".equals(MerchantInfo.mTempPhotoPath22)) {
                if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath22)) {
                    ToastUtil.showToast("请上传身份证反面照");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(MerchantInfo.mTempPhotoPath22)) {
                    ToastUtil.showToast("请上传身份证反面照");
                    return false;
                }
            }
            if (new File(UploadMAC.mTempPhotoPath22).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("身份证反面照文件请选择5M以下图片");
                return false;
            }

            if ("".equals(MerchantInfo.mTempPhotoPath33)) {
                if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath33)) {
                    ToastUtil.showToast("请上传手持身份证照");
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(MerchantInfo.mTempPhotoPath33)) {
                    ToastUtil.showToast("请上传手持身份证照");
                    return false;
                }
            }
            if (new File(UploadMAC.mTempPhotoPath33).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("手持身份证照文件请选择5M以下图片");
                return false;
            }
        } else {

            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtil.showToast("请填写商户名称");
                return false;
            }
            if (TextUtils.isEmpty(hangye.getText().toString())) {
                ToastUtil.showToast("请选择所属行业");
                return false;
            }
            if (TextUtils.isEmpty(riqi.getText().toString())) {
                ToastUtil.showToast("请选工商注册登记日期");
                return false;
            }
            if (TextUtils.isEmpty(zjlx.getText().toString())) {
                ToastUtil.showToast("请选择证件类型");
                return false;
            }
            if (TextUtils.isEmpty(etFaRen.getText().toString())) {
                ToastUtil.showToast("请填写法人姓名");
                return false;
            }
            if (!StrHelper.isBizLicenseNo(etYYZZ.getText().toString())) {
                ToastUtil.showToast("请输入正确的营业执照号码");
                return false;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                ToastUtil.showToast("请填写详细地址");
                return false;
            }

            //  资料图片
            if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath1)) {
                ToastUtil.showToast("请上传营业执照");
                return false;
            }
            if (new File(UploadMAC.mTempPhotoPath1).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("营业执照文件请选择5M以下图片");
                return false;
            }
            if (new File(UploadMAC.mTempPhotoPath2).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("机构代码文件请选择5M以下图片");
                return false;
            }

            if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath11)) {
                ToastUtil.showToast("请上传身份证正面照");
                return false;
            }
            if (new File(UploadMAC.mTempPhotoPath11).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("身份证正面照文件请选择5M以下图片");
                return false;
            }
            if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath22)) {
                ToastUtil.showToast("请上传身份证反面照");
                return false;
            }
            if (new File(UploadMAC.mTempPhotoPath22).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("身份证反面照文件请选择5M以下图片");
                return false;
            }
            if (TextUtils.isEmpty(UploadMAC.mTempPhotoPath33)) {
                ToastUtil.showToast("请上传手持身份证照");
                return false;
            }
            if (new File(UploadMAC.mTempPhotoPath33).length() > 5 * 1024 * 1024) {
                ToastUtil.showToast("手持身份证照文件请选择5M以下图片");
                return false;
            }
        }
        return true;
    }



    @Override
    protected void onDestroy() {
        // Unbinding after the superclass teardown drops the view references that ButterKnife
        // injected.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onCancel() {
        // Closes the category/address pop-up without touching isAddress or the location fields.
        popupWindow.dismissPopupWindow();
    }

    @Override
    public void onConfirm(List<WheelDataBean> resultWheelDataBeans, int wheelType) {
        // Acts only on the three-level date wheel with a non-empty result. Each bean is matched by
        // its year, month or day type label, so their order does not matter.
        if (resultWheelDataBeans != null && resultWheelDataBeans.size() > 0) {
            if (wheelType == 3) {
                String year = "";
                String monath = "";
                String day = "";
                for (WheelDataBean wheelDataBean : resultWheelDataBeans) {
                    if (wheelDataBean.getDataType().equals("年份")) {
                        year = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("月份")) {
                        monath = wheelDataBean.getValue();
                    } else if (wheelDataBean.getDataType().equals("日期")) {
                        day = wheelDataBean.getValue();
                    }
                }
                // Joins the parts with hyphens. For example, values "2020", "5" and "1" give
                // "2020-5-1", and a missing part leaves an empty segment.
                riqi.setText(year + "-" + monath + "-" + day);
            }
        }
    }

    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean wheelDataBean, WheelDataBean secondwheelDataBean, int index) {
        // The wheel asks for data for its second or third level. Index 2 builds months from the
        // chosen year bean, and index 3 builds days from the year and month beans. Any other index
        // gets an empty array.
        return index == 2 ? DataFactory.pruductMonthWheelData(wheelDataBean)
                : index == 3 ? DataFactory.pruductDayWheelData(wheelDataBean, secondwheelDataBean)
                : new WheelDataBean[0];
    }

    @Override
    public void onConfirm(String[] result) {

        // The result array needs at least four entries: the display text, then the province, city
        // and district ids. Setting isAddress makes the submit path prefer these over the stored
        // MerchantInfo location.
        isAddress = true;
        leimu.setText(result[0]);
        pId = result[1];
        cityId = result[2];
        countryId = result[3];
        Log.i("result 1= ", "" + pId);
        Log.i("result 2= ", "" + cityId);
        Log.i("result 3= ", "" + countryId);

        popupWindow.dismissPopupWindow();

    }

    @Override
    public void goOver() {
        // The presenter calls this after a successful submission. It shows a toast and closes the
        // screen, returning to the caller.
        ToastUtil.showToast("提交成功!");
        finish();
    }

    /**
     * Returns null for a null or empty path. Otherwise it wraps the file as an image/jpg form-data
     * part, using the path's last segment as the file name. For example, "/sdcard/a.jpg" under
     * "licenseImageFile" becomes that field with file name "a.jpg".
     */
    public static MultipartBody.Part prepareFilePart(String partName, String src) {
        MultipartBody.Part body;
        if (TextUtils.isEmpty(src)) {
            body = null;
        } else {
            File file = new File(src);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpg"), file);
            body = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        }
        return body;
    }

}
