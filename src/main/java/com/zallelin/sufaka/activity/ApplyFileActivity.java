/*
 * Lets a merchant submit a mini-program application by picking a two-level category, an
 * authorization end date and a photo of the authorization letter. On creation it asks the
 * presenter for service data. That reply comes back through reqResult, keyed by tag, and supplies
 * the amounts, the pay flag, the start date and the enterprise header. The category picker and the
 * fee routing do nothing until that reply arrives. Wheel popups write the picked category and date
 * into fields, and the picture popup leads through the camera, the gallery and UCrop to
 * onActivityResult, which sets invitationPath. Apply checks these values, then goes to
 * PayConfirmActivity if payment is required, or else submits directly.
 */
package com.zallelin.sufaka.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.DataFactory;
import com.zallelin.sufaka.databinding.ActivityApplyFileBinding;
import com.zallelin.sufaka.dialog.SelectPicturePopupWindow;
import com.zallelin.sufaka.model.ApplyServiceBean;
import com.zallelin.sufaka.model.WeChatApplyService;
import com.zallelin.sufaka.model.WeChatBaseBean;
import com.zallelin.sufaka.model.WheelDataBean;
import com.zallelin.sufaka.presenter.IWeChatPresenter;
import com.zallelin.sufaka.presenter.impl.WeChatPresenter;
import com.zallelin.sufaka.uiview.IWeChatActivityView;
import com.zallelin.sufaka.utils.CameraGalleryUtil;
import com.zallelin.sufaka.utils.DateUtils;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.WheelPopupWindow;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 微信小程序申请
 */

public class ApplyFileActivity extends MVPActivity<IWeChatPresenter> implements View.OnClickListener, WheelPopupWindow.WheelCallBackListener, SelectPicturePopupWindow.OnSelectedListener, IWeChatActivityView<WeChatBaseBean> {

    ActivityApplyFileBinding applyFileBinding;

    // 类目名称
    public static String primaryCategoryName;

    // 类目Id
    public static String primaryCategoryId;

    // 子类目Id
    public static String secondaryCategoryId;

    // 子类目名称
    public static String secondaryCategoryName;

    /**
     * Local path of the authorization letter image. It is set by onActivityResult, checked by the
     * apply button and uploaded as protocolImageFile.
     */
    public static String invitationPath;

    /**
     * Two-wheel picker for primary and secondary category. The second wheel is filled on demand
     * from the selected primary category.
     */
    private WheelPopupWindow popupWindow;

    /**
     * Copied from the service response and forwarded to PayConfirmActivity along with expressAmt.
     */
    private String serviceAmt;

    private String expressAmt;

    // 是否收取费用
    private String isPayRequired;

    //授权时间
    private String dateTime;

    // 判断是否是自己的公章
    public static String isOwnSeal = "1";

    /**
     * Cache-dir file that gallery crops are written to. It is given a new timestamped name each
     * time the letter area is tapped.
     */
    private Uri mDestinationUri;

    private SelectPicturePopupWindow mSelectPicturePopupWindow;

    /**
     * Request codes routed by onActivityResult. Only GALLERY_REQUEST_CODE and CAMERA_REQUEST_CODE
     * are launched from this class.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int INVITATION_GALLERY_REQUEST_CODE = 9954;

    // 拍照 缓存文件
    private String mTempPhotoPath1;

    /**
     * Null until the reqWeChatApplyService reply arrives. Category clicks, category wheel filling
     * and the download extras all check for null before using it.
     */
    private WeChatApplyService weChatApplyService;

    /**
     * Start date from the service response. It is the baseline for the 30-day end-date check and
     * is forwarded to the payment screen.
     */
    private String currentDate;

    /**
     * Three-wheel year/month/day picker whose callbacks are this activity's own onConfirm and
     * getWheelDataBean.
     */
    private WheelPopupWindow wheelPopupWindow;

    /**
     * Same start date as currentDate, kept only to prefix the date label as "start ~ end".
     */
    private String startDate;

    private ApplyServiceBean applyServiceBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFileBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_file);
        // The selections are static, so they are cleared here; otherwise values left by an earlier
        // instance would pass the apply checks without the user choosing anything.
        primaryCategoryId = null;
        primaryCategoryName = null;
        secondaryCategoryId = null;
        secondaryCategoryName = null;
        invitationPath = null;
        // Asynchronous request. Its result reaches reqResult with tag "reqWeChatApplyService".
        presenter.reqWeChatApplyService();
        initView();
    }

    @Override
    protected IWeChatPresenter createPresenter() {
        return new WeChatPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("提交材料");
        wheelPopupWindow = new WheelPopupWindow(ApplyFileActivity.this, 3);
        // Only the year wheel is preloaded. The month and day wheels are built on demand by
        // getWheelDataBean when type 2 or 3 is requested.
        wheelPopupWindow.setmFirstWheelData(DataFactory.pruductYearWheelData(50));
        wheelPopupWindow.setCallBackListener(this);

        popupWindow = new WheelPopupWindow(this, 2);
        popupWindow.setCallBackListener(new WheelPopupWindow.WheelCallBackListener() {

            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm(List<WheelDataBean> wheelDataBeanList, int mWheelType) {
                // Needs at least two entries, one primary and one secondary, before anything is
                // stored.
                if (wheelDataBeanList == null || wheelDataBeanList.size() <= 1) {
                    return;
                }
                for (WheelDataBean wheelDataBean : wheelDataBeanList) {
                    if (StrHelper.equals(wheelDataBean.getDataType(), "Category")) {
                        primaryCategoryId = wheelDataBean.getValue();
                        primaryCategoryName = wheelDataBean.getDataValue();
                    } else if (StrHelper.equals(wheelDataBean.getDataType(), "secondCategory")) {
                        secondaryCategoryId = wheelDataBean.getValue();
                        secondaryCategoryName = wheelDataBean.getDataValue();
                    }
                }
                // The label is only updated once both ids are set. Because the fields are static,
                // an id from an earlier confirm still counts here.
                if (!StrHelper.isEmpty(primaryCategoryId) && !StrHelper.isEmpty(secondaryCategoryId)) {
                    String categoryResult = primaryCategoryName + "-" + secondaryCategoryName;
                    applyFileBinding.categoryTextView.setText(categoryResult);
                }

            }

            @Override
            public WheelDataBean[] getWheelDataBean(WheelDataBean firstWheelBean, WheelDataBean secondWheelBean, int mWheelType) {
                // Stays empty if the service data has not loaded or the wheel type is not 2, so
                // the secondary wheel shows nothing.
                WheelDataBean datas[] = new WheelDataBean[0];
                if (weChatApplyService == null) {
                    return datas;
                }
                if (mWheelType == 2) {
                    WeChatApplyService.SubCateGory subCateGory = null;
                    String firstCategoryId = firstWheelBean.getValue();
                    List<WeChatApplyService.SubCateGory> data = weChatApplyService.getCategory().getPrimaryCategories();
                    // Scans every primary category and keeps the last one whose id matches the
                    // selected first wheel. subCateGory stays null if none match.
                    for (WeChatApplyService.SubCateGory temSubCateGory : data) {
                        if (StrHelper.equals(firstCategoryId, temSubCateGory.getCategoryId())) {
                            subCateGory = temSubCateGory;
                        }
                    }

                    datas = DataFactory.productCategoryData(subCateGory);
                }
                return datas;
            }
        });

        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.categoryTextView:
                if (weChatApplyService != null) {
                    // The primary category list only opens when service data exists and yields at
                    // least one entry.
                    WheelDataBean datas1[] = DataFactory.productCategoryData(weChatApplyService.getCategory());
                    if (datas1 == null || datas1.length <= 0) {
                        return;
                    }
                    popupWindow.setmFirstWheelData(datas1);
                    popupWindow.show();
                }
                break;

            case R.id.invitationLayout:
                // Both paths use the current time as a file name, so each tap gets new files
                // instead of overwriting earlier ones.
                mDestinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpeg"));
                mTempPhotoPath1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
                mSelectPicturePopupWindow.showPopupWindow(ApplyFileActivity.this);
                break;

            case R.id.downloadFile: {
                Intent intent = new Intent(ApplyFileActivity.this, InvitationActivity.class);
                if (weChatApplyService != null) {
                    intent.putExtra("protocolDownloadUrl", weChatApplyService.getProtocolDownloadUrl());
                    intent.putExtra("protocolExampleImgUrl", weChatApplyService.getProtocolExampleImgUrl());
                    intent.putExtra("protocolExplain", weChatApplyService.getProtocolExplain());
                }
                startActivity(intent);
            }
            break;

            case R.id.dateTimeTv:
                // Positions the three wheels on the currently chosen end date before showing the
                // picker.
                wheelPopupWindow.setFirstCurrentData(DataFactory.productYearWheelDataBean("" + DateUtils.getYearMonthDay(dateTime, "Y")));
                wheelPopupWindow.setSecondCurrentData(DataFactory.productMonthWheelDataBean("" + DateUtils.getYearMonthDay(dateTime, "Y"), DateUtils.getYearMonthDay(dateTime, "M")));
                wheelPopupWindow.setThirdCurrentData(DataFactory.productDayWheelDataBean(DateUtils.getYearMonthDay(dateTime, "D")));
                wheelPopupWindow.show();
                break;

            case R.id.applyBtn:

                // Checks run in this order and stop at the first failure, so only one toast is
                // shown per tap.
                if (StrHelper.isEmpty(primaryCategoryId) || StrHelper.isEmpty(secondaryCategoryId)) {
                    ToastUtil.showToast("请选择类目");
                    return;
                }

                if (StrHelper.isEmpty(dateTime)) {
                    ToastUtil.showToast("请选择截止日期");
                    return;
                }

                if (StrHelper.isEmpty(invitationPath)) {
                    ToastUtil.showToast("请选择授权函图片");
                    return;
                }

                // Whole days from the start date to the end date. A missing or unparsable date
                // yields 0 and fails here. For example, an end date 45 days after the start gives
                // 45 and passes, while 29 is rejected.
                double count = getGapCount(dateTime, currentDate);
                if (count < 30) {
                    ToastUtil.showToast("授权函截止日期必须大于30天");
                    return;
                }

                // The checkbox decides the seal flag sent either to the payment screen or to the
                // presenter.
                if (applyFileBinding.isOwnSealView.isChecked()) {
                    isOwnSeal = "1";
                } else {
                    isOwnSeal = "0";
                }

                Log.i("需要付款确认 ", "需要付款确认 ");

                // Only the exact string "1" routes to payment. Any other value, including null
                // before the service reply, submits directly.
                if ("1".equals(isPayRequired)) {
                    startActivity(new Intent(ApplyFileActivity.this, PayConfirmActivity.class)
                            .putExtra("type", "wxkb").putExtra("expressAmt",
                                    expressAmt).putExtra("serviceAmt", serviceAmt).putExtra("currentDate", currentDate)
                            .putExtra("endTime", dateTime).putExtra("primaryCategoryId", primaryCategoryId)
                            .putExtra("primaryCategoryName", primaryCategoryName)
                            .putExtra("secondaryCategoryId", secondaryCategoryId)
                            .putExtra("secondaryCategoryName", secondaryCategoryName)
                            .putExtra("protocolImageFile", invitationPath)
                            .putExtra("isOwnSeal", isOwnSeal)
                            .putExtra("endTime", dateTime));
                    // This form is closed, because the payment screen carries all of the collected
                    // values in its extras.
                    finish();
                } else {
                    confirmWeChatApply();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 授权确认
     */
    public void confirmWeChatApply() {
        // 调用接口 微信授权确认
        presenter.confirmWeChatApply(primaryCategoryId, primaryCategoryName, secondaryCategoryId, secondaryCategoryName,
                isOwnSeal, dateTime, prepareFilePart(invitationPath, "protocolImageFile"), "0", "", "", "", "", "");

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(List<WheelDataBean> wheelDataBeanList, int mWheelType) {

        // The date is only built when all three wheels, year, month and day, are returned.
        if (wheelDataBeanList == null || wheelDataBeanList.size() <= 2) {
            return;
        }

        String year = "";
        String monath = "";
        String day = "";
        for (WheelDataBean wheelDataBean : wheelDataBeanList) {
            if (wheelDataBean.getDataType().equals("年份")) {
                year = wheelDataBean.getValue();
            } else if (wheelDataBean.getDataType().equals("月份")) {
                monath = wheelDataBean.getValue();
            } else if (wheelDataBean.getDataType().equals("日期")) {
                day = wheelDataBean.getValue();
            }
        }
        // Produces the yyyy-MM-dd style string that getGapCount parses. Any wheel type that is
        // missing leaves an empty segment.
        dateTime = year + "-" + monath + "-" + day;

        if (!"".equals(startDate) && startDate != null) {
            applyFileBinding.dateTimeTv.setText(startDate + " ~ " + dateTime);
        } else {
            applyFileBinding.dateTimeTv.setText(dateTime);
        }
    }

    @Override
    public WheelDataBean[] getWheelDataBean(WheelDataBean firstWheelBean, WheelDataBean secondWheelBean, int mWheelType) {
        WheelDataBean[] wheelDataBeans;
        // Type 2 asks for the month list of the selected year, and type 3 for the day list of the
        // selected year and month, so day counts follow the chosen month.
        if (mWheelType == 2) {
            wheelDataBeans = DataFactory.pruductMonthWheelData(firstWheelBean);
        } else if (mWheelType == 3) {
            wheelDataBeans = DataFactory.pruductDayWheelData(firstWheelBean, secondWheelBean);
        } else {
            wheelDataBeans = new WheelDataBean[0];
        }
        return wheelDataBeans;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are routed by request code. A failed crop arrives with
        // UCrop.RESULT_ERROR as the result code and is handled in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // Gallery picks are not used directly; they go through cropping into
                    // mDestinationUri, and the REQUEST_CROP case then records the path.
                    startCropActivity(intent.getData(), mDestinationUri);
                    Log.i("直接从相册获取 ", "直接从相册获取");
                    break;
                case CAMERA_REQUEST_CODE:
                    File mTempPhotoPath = new File(mTempPhotoPath1);
                    // The camera wrote its full image to the path that takePhoto put in
                    // EXTRA_OUTPUT, so that path becomes the letter image and is previewed as the
                    // layout background.
                    invitationPath = mTempPhotoPath1;
                    Drawable bitmapDrawable2 = Drawable.createFromPath(invitationPath);
                    applyFileBinding.invitationLayout.setBackgroundDrawable(bitmapDrawable2);
                    applyFileBinding.invitationTip.setText("已上传");
                    break;
                // 裁剪完成
                case UCrop.REQUEST_CROP:
                    // handleCropResult returns the cropped file's path. An empty result leaves the
                    // previous letter image untouched.
                    mTempPhotoPath1 = handleCropResult(intent, mTempPhotoPath1);
                    if (!StrHelper.isEmpty(mTempPhotoPath1)) {
                        invitationPath = mTempPhotoPath1;
                        Drawable bitmapDrawable = Drawable.createFromPath(invitationPath);
                        applyFileBinding.invitationLayout.setBackgroundDrawable(bitmapDrawable);
                        applyFileBinding.invitationTip.setText("已上传");
                    }
                    break;
                // 裁剪出错
                case UCrop.RESULT_ERROR:
                    handleCropError(intent, mTempPhotoPath1);
                    break;
                case INVITATION_GALLERY_REQUEST_CODE:
                    Uri selectedImage = CameraGalleryUtil.getInstance().getPictureUri(intent, this);
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    //通过Uri和selection来获取真实的图片路径
                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String imagePath;
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                        cursor.close();
                    } else {
                        imagePath = intent.getDataString();
                    }
                    startCropActivity(intent.getData(), selectedImage);

                    Log.i("imagePath -- ", "" + imagePath);
                    Log.i("selectedImage -- > ", "" + selectedImage);
                    Log.i("mTempPhotoPath1 -- ", "" + mTempPhotoPath1);

                    // The resolved path is stored and previewed at once, independently of the crop
                    // started above.
                    invitationPath = imagePath;
                    Drawable bitmapDrawable1 = Drawable.createFromPath(invitationPath);
                    applyFileBinding.invitationLayout.setBackgroundDrawable(bitmapDrawable1);
                    applyFileBinding.invitationTip.setText("已上传");
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪出错
            handleCropError(intent, mTempPhotoPath1);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void takePhoto() {
        // Camera permission is checked first, then storage write permission. A missing permission
        // is only requested here and nothing is launched, so the user must choose the camera
        // again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_camera_rationale),
                    102);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale), 102);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Fresh timestamped target. EXTRA_OUTPUT makes the camera write the full image there,
            // and the CAMERA_REQUEST_CODE branch reads mTempPhotoPath1 back.
            mTempPhotoPath1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
            Uri photoUri = Uri.fromFile(new File(mTempPhotoPath1));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void pickFromGallery(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale), 101);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // Picks from external image content only. The given request code decides which branch
            // of onActivityResult handles the result.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, requestCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void OnSelected(View view, int position) {
        // Positions follow the picture popup's items: 0 opens the camera, 1 opens the gallery, 2
        // closes the popup.
        switch (position) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery(GALLERY_REQUEST_CODE);
                break;
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void reqResult(WeChatBaseBean weChatBaseBean, String tag) {
        Log.i("reqResult === > ", "reqResult");
        try {
            // An empty tag closes the screen.
            if (StrHelper.isEmpty(tag)) {
                finish();
                return;
            }
            Log.i("isEmpty === > ", "isEmpty");
            Log.i("tag === > ", tag);
            if (StrHelper.equals(tag, "reqWeChatApplyService")) {
                // A reply of another type makes this cast throw. The catch below only prints it,
                // so the screen stays open.
                weChatApplyService = ((WeChatApplyService) weChatBaseBean);
                if (weChatApplyService == null) {
                    return;
                }

                serviceAmt = weChatApplyService.getServiceAmt();
                isPayRequired = weChatApplyService.getIsPayRequired();
                // currentDate and startDate take the same start date: one is used for the 30-day
                // check, the other for the label prefix.
                currentDate = weChatApplyService.getStartDate();
                expressAmt = weChatApplyService.getExpressAmt();
                applyFileBinding.enterpriseName.setText(weChatApplyService.getEnterpriseName());
                startDate = weChatApplyService.getStartDate();
                if (!"".equals(startDate) && startDate != null) {
                    // Shows the start date followed by a grey "please select" placeholder until an
                    // end date is chosen.
                    applyFileBinding.dateTimeTv.setText(Html.fromHtml(startDate + " ~ " + "<font color=" + "#ffdddddd" + ">请选择</font>"));
                }

                if (weChatApplyService.getEnterpriseAvatarSrc() != null) {
                    ImageUtil.displayWithGlide(this, applyFileBinding.logoImage, weChatApplyService.getEnterpriseAvatarSrc());
                }


            } else if (StrHelper.equals(tag, "updateHeadImage")) {
                Log.i("updateHeadImage === > ", "updateHeadImage");
                mTempPhotoPath1 = "";
            } else if (StrHelper.equals(tag, "confirmWeChatApply")) {
                Intent intent = new Intent(ApplyFileActivity.this, PayOkActivity.class);
                intent.putExtra("isPayRequired", "0");
                intent.putExtra("payType", "confirmWeChatApply");
                startActivity(intent);
                finish();

            } else {
                // Any unrecognized tag closes the screen.
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void reqWeChatResult(String tag) {
        // Same navigation as the confirmWeChatApply branch of reqResult, for results that carry
        // only a tag.
        if (StrHelper.equals(tag, "confirmWeChatApply")) {
            Intent intent = new Intent(ApplyFileActivity.this, PayOkActivity.class);
            intent.putExtra("isPayRequired", "0");
            intent.putExtra("payType", "confirmWeChatApply");
            startActivity(intent);
            finish();
        }
    }

    // 输入两个日期得到相隔天数的
    public double getGapCount(String firstDate, String secondDate) {
        // Subtracts the two midnight times and divides by 86400000 ms, truncating toward zero. For
        // example, 3888000000 ms gives 45. An end date before the start gives a negative count.
        // Empty input or a ParseException leaves 0, and the value is cast to int before being
        // widened back to double, so it is always whole.
        long days = 0;
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            if (!StrHelper.isEmpty(firstDate) && !StrHelper.isEmpty(secondDate)) {
                Date parsedFirstDate = dateFormat.parse(firstDate);
                Date parsedSecondDate = dateFormat.parse(secondDate);
                days = (parsedFirstDate.getTime() - parsedSecondDate.getTime()) / 86400000L;
            }
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        return ((int) days);
    }
}
