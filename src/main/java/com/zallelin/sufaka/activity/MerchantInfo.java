/*
 * Shows the merchant's profile screen and lets a user whose role is "01" edit the email, logo and
 * business category, or start certification. Each time the screen resumes it asks the presenter
 * for data. Results come back through reqResult, keyed by a tag string: one fills the views and
 * copies the merchant record into public static fields, the other supplies the category tree that
 * the wheel popup built in initView reads when a category is picked. The email screen is started
 * for a result, and the edited email is written back in onActivityResult.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zallelin.sufaka.MyApplication;
import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.user_cici.EditMail;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.model.QYInfo;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IMerchantInfoPresenter;
import com.zallelin.sufaka.presenter.impl.MerchantInfoPresenter;
import com.zallelin.sufaka.uiview.IMerchantInfoView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：商户信息
 */

public class MerchantInfo extends MVPActivity<IMerchantInfoPresenter>  implements
        IMerchantInfoView<Object> {


    /**
     * Request code passed when opening HeardImageActivity from the logo row.
     */
    private static final int SELECT_IMAGE_REQUEST_CODE = 17;
    // 详情界面
    @BindView(R.id.logo_layout)
    RelativeLayout logo_layout;// logo
    @BindView(R.id.etName)
    TextView etName;// 名称
    @BindView(R.id.selectRenzhen)
    LinearLayout selectRenzhen;// 切换状态
    @BindView(R.id.renzheng)
    TextView renzheng;// 切换状态
    @BindView(R.id.sanjiao_iv)
    ImageView sanjiao_iv;
    @BindView(R.id.selectleimu)
    LinearLayout selectleimu;// 点击弹框选经营类目
    @BindView(R.id.leimu)
    TextView leimu;// 经营类目
    @BindView(R.id.selectMail)
    LinearLayout selectMail;// 编辑邮箱
    @BindView(R.id.mail)
    TextView mail;// 邮箱


    /**
     * Rows for the legal person, the licence number and the detailed address; reqResult makes them
     * visible and read-only only when the status is "03".
     */
    @BindView(R.id.yrz_frLayout)
    LinearLayout yrz_frLayout;//法人
    @BindView(R.id.etFaRen)
    EditText etFaRen;
    @BindView(R.id.yrz_yyzzLayout)
    LinearLayout yrz_yyzzLayout;//营业执照
    @BindView(R.id.edit_yyzz)
    EditText edit_yyzz;
    @BindView(R.id.yrz_xxdzLayout)
    LinearLayout yrz_xxdzLayout;//详细地址
    @BindView(R.id.etdizhi)
    EditText etdizhi;

    @BindView(R.id.logo)
    RoundedImageView logo;//头像

    @BindView(R.id.sshy_layout)
    LinearLayout sshy_layout;//所属行业
    @BindView(R.id.sHName)
    TextView sHName;

    /**
     * Status code copied from the last QYInfo result; onClick uses it to decide whether the
     * certification row opens MerchantCA. It is null until the first result arrives, and until
     * then that row does nothing for role "01".
     */
    private String ClickEnterpriseStatus;
    /**
     * Email from the last QYInfo result, handed to EditMail as the "mail" extra; onActivityResult
     * does not update it.
     */
    private String MailStr;
    private QYInfo qYInfo;
    /**
     * Category tree from the "reqWeChatApplyService" result; while it is null, the category row
     * shows a toast and the wheel's second column stays empty.
     */
    private WeChatApplyService weChatApplyService;
    /**
     * Selection state from the wheel popup. These fields keep their values across confirmations,
     * so a confirm that lacks one level reuses the id and name from an earlier pick.
     */
    private String primaryCategoryId;
    private String primaryCategoryName;
    private String secondaryCategoryName;
    private String secondaryCategoryId;
    /**
     * Final "primary-secondary" label, also stored in MyApplication.chooseCategoryResult.
     */
    private String categoryResult;


    /**
     * Built once in initView and reused for every category pick; its first column is filled in
     * onClick and its second on demand through getWheelDataBean.
     */
    private WheelPopupWindow popupWindow;

    /**
     * Public static copies of the merchant record, filled by reqResult; they outlive this activity
     * and any class can read them. Each is overwritten only when the matching QYInfo value is
     * non-null, so a null field in a later result keeps the earlier value.
     */
    public static ArrayList<String> industries;
    public static String BGshname = "";//名称
    public static String BGhy = "";//行业
    public static String BGfrname = "";//法人姓名
    public static String BGzjlx = "";//身份证件类型
    public static String BGzjhm = "";//证件号码
    public static String BGzjxzzhm = "";//营业执照注册号...注册号码
    public static String BGdjrq = "";//登记日期
    public static String BGgszcd = "";//公司注册地
    public static String BGCity = "";//PCC 省信息

    /**
     * Unlike the fields around them, these start as null rather than "", and stay so until a
     * result with a province description arrives.
     */
    public static String BGCityID;//PCC 市
    public static String BGCcountryId;//PCC 县
    public static String BGxxdz = "";//详细地址

    /**
     * Image sources for the certification documents, taken from the QYInfo image fields under the
     * same non-null rule.
     */
    public static String mTempPhotoPath1 = "";//营业执照证件
    public static String mTempPhotoPath2 = "";//商户经营更换证明
    public static String mTempPhotoPath11 = "";//法人正面
    public static String mTempPhotoPath22 = "";//法人反面
    public static String mTempPhotoPath33 = "";//手持证件


    /**
     * Binding must run before initView, because initView writes to etName and the wheel callback
     * later writes to leimu; the returned Unbinder is released in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchant_info);
        unbinder = ButterKnife.bind(this);
        presenter.reqWeChatApplyService();
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return from a child screen such as MerchantCA or
        // EditMail, so the data is requested again each time the screen becomes visible.
        presenter.getInfoList();
        super.onResume();
    }

    @Override
    public void reqResult(Object result, String tag) {
        Log.i("weChatApplyService --- ", "" + weChatApplyService);
        try {
            // Results are routed by tag; a null or empty tag, or one not listed here, is dropped
            // without any change.
            if (!StrHelper.isEmpty(tag)) {
                if (StrHelper.equals(tag, "QYInfoQYInfo")) {
                    // Any exception in this block, including a failed cast, is caught below,
                    // leaving the views updated only up to the failing line.
                    qYInfo = (QYInfo) result;
                    //认证
                    ClickEnterpriseStatus = qYInfo.getEnterpriseStatus();

                    // Status "03" reveals the extra rows and locks the edit texts by turning off
                    // focus in both modes, so they show values but take no typing.
                    if ("03".equals(qYInfo.getEnterpriseStatus())) {//已认证

                        yrz_frLayout.setVisibility(View.VISIBLE);//法人
                        yrz_yyzzLayout.setVisibility(View.VISIBLE);//营业执照
                        yrz_xxdzLayout.setVisibility(View.VISIBLE);//详细地址
                        sshy_layout.setVisibility(View.VISIBLE);//所属行业


                        etFaRen.setText(qYInfo.getPersonName());
                        etFaRen.setFocusable(false);//不可用
                        etFaRen.setFocusableInTouchMode(false);

                        edit_yyzz.setText(qYInfo.getLicenseNo());
                        edit_yyzz.setFocusable(false);
                        edit_yyzz.setFocusableInTouchMode(false);

                        etdizhi.setText(qYInfo.getAddress());
                        etdizhi.setFocusable(false);
                        etdizhi.setFocusableInTouchMode(false);

                        renzheng.setText("已认证");

                        sanjiao_iv.setVisibility(View.GONE);//三角去掉

                        sHName.setText(qYInfo.getIndustry());//所属行业

                    } else if ("02".equals(qYInfo.getEnterpriseStatus())) {//待审核

                        // Status "02" only relabels and recolours the status text and hides the
                        // arrow; the extra rows keep their layout visibility.
                        renzheng.setText("待审核");
                        renzheng.setTextColor(Color.parseColor("#dd5555"));
                        sanjiao_iv.setVisibility(View.GONE);//三角去掉

                    } else if ("01".equals(qYInfo.getEnterpriseStatus())) {
                        // Status "01" passes an empty label and no listener in place of the 变更信息
                        // action set in initView. Any other status, such as "00", leaves that
                        // action as it is.
                        showRightText("", null);
                    }
                    // Email and logo are refreshed for every status; the drawable is given as the
                    // logo placeholder.
                    mail.setText(qYInfo.getEmail());
                    MailStr = qYInfo.getEmail();

                    ImageUtil.displayWithGlide(this, logo, qYInfo.getAvatarSrc(), R.drawable.iv_qy_empty);
                    logo.setTag(qYInfo.getAvatarSrc());


                    if (qYInfo.getIndustries() != null) {
                        industries=qYInfo.getIndustries();
                    }
                    if (qYInfo.getEnterpriseName() != null) {
                        BGshname = qYInfo.getEnterpriseName();
                    }
                    if (qYInfo.getIndustry() != null) {
                        BGhy = qYInfo.getIndustry();
                    }
                    if (qYInfo.getPersonName() != null) {
                        BGfrname = qYInfo.getPersonName();
                    }
                    if (qYInfo.getPersonIdentityType() != null) {
                        BGzjlx =qYInfo.getPersonIdentityType();
                    }
                    if (qYInfo.getPersonIdentityNo() != null) {
                        BGzjhm = qYInfo.getPersonIdentityNo();
                    }
                    if (qYInfo.getLicenseNo() != null) {
                        BGzjxzzhm = qYInfo.getLicenseNo();
                    }
                    if (qYInfo.getLicenseDate() != null) {
                        BGdjrq = qYInfo.getLicenseDate();
                    }
                    if (qYInfo.getProvinceDesc() != null) {
                        // The registration place is the three descriptions joined with no
                        // separator: province "A", city "B" and county "C" give "ABC". The
                        // matching codes go to BGCity, BGCityID and BGCcountryId, and only the
                        // province description gates this block.
                        BGgszcd=qYInfo.getProvinceDesc()+qYInfo.getCityDesc()+qYInfo.getCountyDesc();

                        BGCity=qYInfo.getProvince();
                        BGCityID=qYInfo.getCity();
                        BGCcountryId=qYInfo.getCounty();
                    }
                    if (qYInfo.getAddress() != null) {
                        BGxxdz = qYInfo.getAddress();
                    }

                    if (qYInfo.getLicenseImgSrc() != null) {
                        mTempPhotoPath1 = qYInfo.getLicenseImgSrc();
                    }
                    if (qYInfo.getGuaranteeImgSrc() != null) {
                        mTempPhotoPath2 = qYInfo.getGuaranteeImgSrc();
                    }
                    if (qYInfo.getPersonIdentityFrontImgSrc() != null) {
                        mTempPhotoPath11 = qYInfo.getPersonIdentityFrontImgSrc();
                    }
                    if (qYInfo.getPersonIdentityBackImgSrc() != null) {
                        mTempPhotoPath22 = qYInfo.getPersonIdentityBackImgSrc();
                    }
                    if (qYInfo.getPersonIdentityImgSrc() != null) {
                        mTempPhotoPath33 = qYInfo.getPersonIdentityImgSrc();
                    }

                } else if (StrHelper.equals(tag, "reqWeChatApplyService")) {
                    // Kept for the category wheel; no view changes here, so the category row works
                    // only once this result has arrived.
                    weChatApplyService = (WeChatApplyService) result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected IMerchantInfoPresenter createPresenter() {
        // Supplies the presenter used in onResume, passing this activity as its IMerchantInfoView.
        return new MerchantInfoPresenter(this);
    }


    /**
     * 初始化相关的view
     */
    @Override
    protected void initView() {

        setTitle("商户信息");
        // The right-hand action opens MerchantCA in change mode only for role "01"; other roles
        // see it, but tapping does nothing.
        showRightText("变更信息", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    startActivity(new Intent(MerchantInfo.this, MerchantCA.class).putExtra("info_type", "变更信息"));
                }
            }
        });
        // The name comes from the app-wide MyApplication, not from QYInfo.
        etName.setText(MyApplication.getInstance().enterpriseName);

        popupWindow = new WheelPopupWindow(this, 2);
        popupWindow.setCallBackListener(new WheelPopupWindow.WheelCallBackListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm(List<WheelDataBean> wheelDataBeanList, int mWheelType) {
                Log.i("mWheelType == ", "" + mWheelType);
                Log.i("wheelDataBeanList == ", "" + wheelDataBeanList.size());
                Log.i("wheelDataBeanList == ", "" + wheelDataBeanList);
                // Needs at least two selected entries. Each entry is sorted by its data type, and
                // a later entry of the same type overwrites an earlier one.
                if (wheelDataBeanList != null && wheelDataBeanList.size() > 1) {

                    // 获取最终的结果
                    for (WheelDataBean wheelDataBean : wheelDataBeanList) {
                        if (StrHelper.equals(wheelDataBean.getDataType(), "Category")) {
                            primaryCategoryId = wheelDataBean.getValue();
                            primaryCategoryName = wheelDataBean.getDataValue();
                        } else if (StrHelper.equals(wheelDataBean.getDataType(), "secondCategory")) {
                            secondaryCategoryId = wheelDataBean.getValue();
                            secondaryCategoryName = wheelDataBean.getDataValue();
                        }
                    }

                    // 获取选择好的类目
                    if (!StrHelper.isEmpty(primaryCategoryId) && !StrHelper.isEmpty(secondaryCategoryId)) {
                        categoryResult = primaryCategoryName + "-" + secondaryCategoryName;
                        MyApplication.getInstance().chooseCategoryResult = categoryResult;
                        leimu.setText(categoryResult);
                        Log.i("最终选择好的类目 === > ", "" + MyApplication.getInstance().chooseCategoryResult);
                    }
                }
            }

            @Override
            public WheelDataBean[] getWheelDataBean(WheelDataBean wheelDataBean, WheelDataBean secondwheelDataBean, int index) {
                Log.i("index == 1", "" + index);
                WheelDataBean[] beans = new WheelDataBean[0];
                //获取二级类目
                if (weChatApplyService == null) {
                    return beans;
                } else if (index == 2) {

                    String categoryId = wheelDataBean.getValue();

                    WeChatApplyService.SubCateGory targetSubCateGory = null;

                    List<WeChatApplyService.SubCateGory> primaryCategories = weChatApplyService.getCategory().getPrimaryCategories();

                    // The loop does not stop at the first hit, so with duplicate ids the last
                    // match is used; with no match, DataFactory receives null.
                    for (WeChatApplyService.SubCateGory subCateGory : primaryCategories) {
                        if (StrHelper.equals(categoryId, subCateGory.getCategoryId())) {
                            targetSubCateGory = subCateGory;
                        }
                    }
                    beans = DataFactory.productCategoryData(targetSubCateGory);
                    return beans;
                } else {
                    return beans;
                }
            }
        });
    }


    /**
     * Every action below is limited to role "01", except that the certification row also opens for
     * a null role.
     */
    @OnClick({R.id.logo_layout, R.id.selectRenzhen, R.id.selectleimu, R.id.selectMail})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectMail://编辑邮箱
                if ("01".equals(MyApplication.getInstance().userRole)) {

                    Intent intent = new Intent(this, EditMail.class);
                    intent.putExtra("mail", MailStr);
                    // Request 1010 pairs with result code 10000 in onActivityResult.
                    startActivityForResult(intent, 1010);

                }
                break;

            case R.id.selectleimu:
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    if (weChatApplyService != null) {
                        // The first wheel column is built from the full category tree; the popup
                        // opens only if that yields at least one entry.
                        WheelDataBean[] wheelDataBeans = DataFactory.productCategoryData(weChatApplyService.getCategory());
                        if (wheelDataBeans != null && wheelDataBeans.length > 0) {
                            popupWindow.setmFirstWheelData(wheelDataBeans);
                            popupWindow.show();
                        }
                    } else {
                        ToastUtil.showToast("请先认证商户");
                    }
                }

                break;
            case R.id.logo_layout:
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    // The logo's current source is read from the view tag, cast to String, and
                    // sent as the "src" extra.
                    String heardUrl = (String) findViewById(R.id.logo).getTag();
                    Intent intent1 = new Intent(this, HeardImageActivity.class).putExtra("src", heardUrl);
                    startActivityForResult(intent1, SELECT_IMAGE_REQUEST_CODE);
                }

                break;

            case R.id.selectRenzhen:
                Log.i("userRole --> ", "" + MyApplication.getInstance().userRole);
                if ("01".equals(MyApplication.getInstance().userRole)) {
                    // Statuses "00" and "01" open MerchantCA with an empty info_type; "03" and
                    // every other status, including "02" and null, do nothing.
                    if ("00".equals(ClickEnterpriseStatus)) {
                        startActivity(new Intent(this, MerchantCA.class).putExtra("info_type", ""));
                    } else if ("01".equals(ClickEnterpriseStatus)) {
                        startActivity(new Intent(this, MerchantCA.class).putExtra("info_type", ""));
                    } else if ("03".equals(ClickEnterpriseStatus)) {
                    }
                } else if (MyApplication.getInstance().userRole == null) {
                    startActivity(new Intent(this, MerchantCA.class).putExtra("info_type", ""));
                }

                break;
        }
    }


    /**
     * Holds the ButterKnife binding created in onCreate, which is released in onDestroy.
     */
    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) {
            unbinder.unbind();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the email screen's result is handled, and only with result code 10000. A non-empty
        // editMail replaces the shown text, while MailStr keeps its old value until the next
        // QYInfo result.
        if (requestCode == 1010 && resultCode == 10000) {
            String editMail = data.getStringExtra("editMail");
            if (editMail != null && !"".equals(editMail)) {
                mail.setText(editMail);
            }
        }


    }

}
