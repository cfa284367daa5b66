/*
 * Lets the user replace an image: it shows the current one from the "src" extra, then a tap on it
 * opens a camera/gallery popup. The chosen photo goes through UCrop cropping, and the cropped file
 * is shown. Tapping the right action text uploads that file through the presenter as a multipart
 * part. onClick sets mTempPhotoPath and mDestinationUri before the popup opens, and
 * onActivityResult reads them later, so the picture flow depends on that tap happening first. When
 * the presenter reports success, updateOk returns the new path to the caller and posts it as a
 * sticky EventBus event.
 */
package com.zallelin.sufaka.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.SelectPicturePopupWindow;
import com.zallelin.sufaka.presenter.IHeardImageActivityPresenter;
import com.zallelin.sufaka.presenter.impl.HeardImageActivityPresenter;
import com.zallelin.sufaka.uiview.IHeardImageActivityView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.StrHelper;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.vo.MessageEvent;
import com.yalantis.ucrop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class HeardImageActivity extends MVPActivity<IHeardImageActivityPresenter> implements View.OnClickListener
        , IHeardImageActivityView, SelectPicturePopupWindow.OnSelectedListener {
    /**
     * Image shown on open, read from the "src" extra; stays null when the extra is absent.
     */
    private String imageSrc;
    private ImageView imageView;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * File path the camera writes its full-size photo to; it is also handed to handleCropResult
     * and handleCropError.
     */
    private String mTempPhotoPath;
    /**
     * Where UCrop writes the cropped image, a timestamp-named JPEG in the app cache directory.
     */
    private Uri mDestinationUri;
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Result code passed to setResult in updateOk, together with the new path.
     */
    public static final int SELECT_IMAGE_OK = 0x10101;
    /**
     * Set only by a successful crop; while empty, the save action reports that nothing changed.
     */
    private String imagePath;
    /**
     * Nothing shown assigns this, so it keeps its default 0 when forwarded to presenter.updata and
     * prepareFilePart.
     */
    private int mType;
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * The camera permission request in takePhoto also uses this code.
     */
    private static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heard_image);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Must run before initView, which displays imageSrc.
        getParams_2();
        initView();
    }

    @Override
    protected IHeardImageActivityPresenter createPresenter() {
        return new HeardImageActivityPresenter(this);
    }

    private void getParams_2() {
        // With no "src" extra, imageSrc stays null and initView displays it with the iv_qy_empty
        // placeholder passed in.
        if (null != intent && intent.hasExtra("src")) {
            imageSrc = intent.getStringExtra("src");
        }
    }

    @Override
    protected void initView() {
        setTitle("选择图片");
        showRightText("保存", this);
        imageView = (ImageView) findViewById(R.id.heard_image);
        ImageUtil.displayWithGlide(this, imageView, imageSrc, R.drawable.iv_qy_empty);
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }

    /**
     * 相册、拍照及裁剪结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK and a crop error, such as a cancelled pick, are skipped
        // and only reach super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // The gallery returns a content Uri in data; the crop writes to the
                    // destination chosen at the last image tap.
                    startCropActivity(data.getData(), mDestinationUri);
                    break;
                case CAMERA_REQUEST_CODE:
                    // The camera wrote to mTempPhotoPath via EXTRA_OUTPUT, so the result intent is
                    // not read here.
                    File temp = new File(mTempPhotoPath);
                    startCropActivity(Uri.fromFile(temp), mDestinationUri);
                    break;
                case UCrop.REQUEST_CROP:
                    imagePath = handleCropResult(data, mTempPhotoPath);
                    // An empty path leaves imagePath empty, so a later save is refused with the
                    // "not modified" toast.
                    if (!StrHelper.isEmpty(imagePath)) {
                        ImageUtil.displayWithGlide(this, imageView, imagePath);
                    }
                    break;
                case UCrop.RESULT_ERROR:
                    handleCropError(data, mTempPhotoPath);
                    break;
                default:
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR && requestCode == UCrop.REQUEST_CROP) {
            handleCropError(data, mTempPhotoPath);
        }
        // super runs for every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionbar_text) {
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.showToast("图片未作出修改");
                return;
            } else if (new File(imagePath).length() > 1024 * 1024 * 5) {
                ToastUtil.showToast("选择的图片请小于5M");
                return;
            }
            // The presenter calls updateOk when the upload succeeds.
            presenter.updata(mType, prepareFilePart(mType, imagePath));
        } else if (v.getId() == R.id.heard_image) {
            // Fresh timestamp names on each tap, so every attempt gets its own crop target and
            // camera file; both must be set before the popup launches camera or gallery.
            mDestinationUri = Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpeg"));
            mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
            mSelectPicturePopupWindow.showPopupWindow(this);
        }
    }

    /**
     * Returns null for an empty path. Otherwise it wraps the file under the form field
     * "enterpriseAvatar" with media type image/jpg and keeps the file's own name. mType is not
     * used.
     */
    public static MultipartBody.Part prepareFilePart(int mType, String path) {
        MultipartBody.Part part = null;
        if (TextUtils.isEmpty(path)) return part;
        String partName = "enterpriseAvatar";
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        part = MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
        return part;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void OnSelected(View v, int position) {
        // Popup rows: 0 takes a photo, 1 opens the gallery, 2 closes the popup.
        switch (position) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void takePhoto() {
        // Each call requests at most one missing permission (camera first, then storage) and
        // returns without launching the camera, leaving the popup open.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getString(R.string.permission_camera_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.permission_write_storage_rationale), REQUEST_STORAGE_WRITE_ACCESS_PERMISSION);
        } else {
            // 跳转到系统照相机
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Gives the camera a file Uri at mTempPhotoPath, which onActivityResult later reads
            // back.
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
            startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void pickFromGallery() {
        if (Build.VERSION.SDK_INT >= 16 && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // Launch picker to choose a photo
            Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
            // Picks any image type from external media storage.
            pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
        }
    }

    /**
     * Requests given permission.
     * If the permission has been denied previously, a dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // True when the user denied before; the rationale dialog asks again only on OK, and Cancel
        // just closes it.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * This method shows dialog with given title & message.
     * Also there is an option to pass onClickListener for positive & negative button.
     *
     * @param title                         - dialog title
     * @param message                       - dialog message
     * @param onPositiveButtonClickListener - listener for positive button
     * @param positiveText                  - positive button text
     * @param onNegativeButtonClickListener - listener for negative button
     * @param negativeText                  - negative button text
     */
    @Override
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        // Builds and shows the dialog at once; a null listener makes that button only close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    @Override
    public void updateOk() {
        // Returns the new path under "src" with SELECT_IMAGE_OK. The sticky event (code 9, extra
        // "imagePath") stays available to subscribers that register later.
        setResult(SELECT_IMAGE_OK, new Intent().putExtra("src", imagePath));
        EventBus.getDefault().postSticky(new MessageEvent(9, new Intent().putExtra("imagePath", imagePath)));
        finish();
    }
}
