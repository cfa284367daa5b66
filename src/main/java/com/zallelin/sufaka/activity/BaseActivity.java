/*
 * Base activity for the app's screens. onCreate locks the screen to portrait, installs the shared
 * custom action bar layout, registers the activity with AppManager and caches the launching
 * intent. Most other methods find one child of that custom view by id, then show, hide, relabel or
 * rewire it; each does nothing, or returns null or an empty string, when the window has no action
 * bar. It also supplies the dialog and toast calls of IBaseView, a permission request with a
 * rationale dialog, and an image flow: crop, handle the result while deleting the temp photo, then
 * wrap the file for multipart upload.
 */
package com.zallelin.sufaka.activity;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.uiview.IBaseView;
import com.zallelin.sufaka.utils.AppManager;
import com.zallelin.sufaka.utils.KeyBoardUtils;
import com.zallelin.sufaka.utils.ProgressDialogUtil;
import com.zallelin.sufaka.utils.ToastUtil;
import com.zallelin.sufaka.view.crop.UCrop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 基类
 */
public abstract class BaseActivity extends FragmentActivity implements IBaseView {

    /**
     * Set only in setActionBar and null when the window has no action bar; every helper below
     * checks it before touching the custom view.
     */
    private ActionBar actionBar;
    /**
     * Assigned at the end of onCreate, so it is still null in field initializers or in any code
     * that runs before that point.
     */
    protected Intent intent;
    /**
     * Request codes to pass to requestPermission; the permission result comes back carrying the
     * same code, so callers can tell read and write requests apart.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Elevation exists only from Lollipop on; setting it to zero removes the shadow under the
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && getActionBar() != null)
            getActionBar().setElevation(0);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before any show or hide helper is used, because it is the only place actionBar
        // is assigned; until then every helper is a no-op.
        setActionBar();
        AppManager.getAppManager().addActivity(this);
        intent = this.getIntent();
    }

    /**
     * Swaps the stock title and home icon for common_actionbar. The default back handler closes
     * the soft keyboard before going back, so the keyboard does not stay open over the previous
     * screen.
     */
    protected void setActionBar() {
        actionBar = this.getActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(R.layout.common_actionbar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            // The layout must contain actionbar_back, or this cast result is null and the next
            // line throws.
            ImageView backImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back);
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyBoardUtils.closeKeybord(BaseActivity.this);
                    onBackPressed();
                }
            });
        }
    }

    /**
     * -----------------
     * 顶部按钮处理
     */
    public void setBack(View.OnClickListener onClickListener) {
        // Replaces the default handler from setActionBar, so the keyboard is no longer closed on
        // back unless the new listener does it.
        if (actionBar != null) {
            ImageView backImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back);
            backImageView.setOnClickListener(onClickListener);
        }
    }

    protected abstract void initView();

    protected void hideActionBar() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Overrides Activity.setTitle to write into the custom title view, since the stock title is
     * hidden; with no action bar the call does nothing at all, and super is never called.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (actionBar != null) {
            TextView title_bt = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
            title_bt.setText(title);
        }
    }

    /**
     * Returns null when there is no action bar, so callers must check before using the view.
     */
    public TextView getTitleView() {
        TextView textView = null;
        if (actionBar != null) {
            textView = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_title);
        }
        return textView;
    }

    /**
     * Works on actionbar_back_new, a second back image that is separate from actionbar_back; its
     * visibility and listener do not affect the first one.
     */
    protected void showNewBack(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView backNewImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back_new);
            backNewImageView.setVisibility(View.VISIBLE);
            backNewImageView.setOnClickListener(onClickListener);
        }
    }

    protected void hideNewBack() {
        if (actionBar != null) {
            ImageView backNewImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back_new);
            backNewImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same work on actionbar_text as showSave below; either can be undone with
     * hideRightText.
     */
    public void showRightText(String text, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_text);
            text_right.setText(text);
            text_right.setVisibility(View.VISIBLE);
            text_right.setOnClickListener(onClickListener);
        }
    }

    /**
     * Clearing the listener as well as hiding the view means a later showRightText must pass its
     * listener again.
     */
    protected void hideRightText() {
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_text);
            text_right.setVisibility(View.GONE);
            text_right.setOnClickListener(null);
        }
    }

    /**
     * Returns an empty string, not null, when there is no action bar.
     */
    protected String getRightText() {
        String textStr = "";
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_text);
            textStr = text_right.getText().toString();
        }
        return textStr;
    }

    /**
     * A null or non-positive textSize keeps the current size; for example, 14 makes the text 14sp,
     * while 0 or null leaves it unchanged.
     */
    protected void showRightTitleBtn(String text, Integer textSize, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.rightTitleBtn);
            text_right.setText(text);
            if (null != textSize && textSize > 0) {
                text_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);//sp
            }
            text_right.setVisibility(View.VISIBLE);
            text_right.setOnClickListener(onClickListener);
        }
    }

    protected void hideRightTitleBtn() {
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.rightTitleBtn);
            text_right.setVisibility(View.GONE);
            text_right.setOnClickListener(null);
        }
    }

    /**
     * Loads the image and listener into labelImageView and makes it visible; the view itself can
     * be fetched through getRightLabelImage.
     */
    protected void showRightLabelImage(int resourceId, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView labelImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.labelImageView);
            labelImageView.setImageResource(resourceId);
            labelImageView.setVisibility(View.VISIBLE);
            labelImageView.setOnClickListener(onClickListener);
        }
    }

    protected void showRightEditImage(int resourceId, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView editImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.editImageView);
            editImageView.setImageResource(resourceId);
            editImageView.setVisibility(View.VISIBLE);
            editImageView.setOnClickListener(onClickListener);
        }
    }

    /**
     * Overload that shows the image without a listener and returns the view, so the caller can
     * wire it; it returns null when there is no action bar.
     */
    protected ImageView showRightEditImage(int resourceId) {
        ImageView editImageView = null;
        if (actionBar != null) {
            editImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.editImageView);
            editImageView.setImageResource(resourceId);
            editImageView.setVisibility(View.VISIBLE);
        }
        return editImageView;
    }

    protected ImageView getRightEditImage() {
        ImageView editImageView = null;
        if (actionBar != null) {
            editImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.editImageView);
        }
        return editImageView;
    }

    protected ImageView getRightLabelImage() {
        ImageView labelImageView = null;
        if (actionBar != null) {
            labelImageView = (ImageView) actionBar.getCustomView().findViewById(R.id.labelImageView);
        }
        return labelImageView;
    }

    protected String getRightTitleText() {
        String textStr = "";
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.rightTitleBtn);
            textStr = text_right.getText().toString();
        }
        return textStr;
    }

    /**
     * Shows the action bar message icon; this differs from showMsg(String) further down, which
     * shows a toast.
     */
    protected void showMsg(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView msg_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_msg);
            msg_im.setVisibility(View.VISIBLE);
            msg_im.setOnClickListener(onClickListener);
        }
    }

    protected void hideMsg() {
        if (actionBar != null) {
            ImageView msg_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_msg);
            msg_im.setVisibility(View.GONE);
        }
    }

    protected void showChange(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView add_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_addshanghu);
            add_im.setVisibility(View.VISIBLE);
            add_im.setOnClickListener(onClickListener);
        }
    }

    protected void hideChange() {
        if (actionBar != null) {
            ImageView add_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_addshanghu);
            add_im.setVisibility(View.GONE);
        }
    }

    protected void showADD(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView add_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_add);
            add_im.setVisibility(View.VISIBLE);
            add_im.setOnClickListener(onClickListener);
        }
    }

    protected void showSave(String text, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            TextView text_right = (TextView) actionBar.getCustomView().findViewById(R.id.actionbar_text);
            text_right.setText(text);
            text_right.setVisibility(View.VISIBLE);
            text_right.setOnClickListener(onClickListener);
        }
    }

    /**
     * The back icon stays visible but no longer reacts to clicks; setBack can attach a handler
     * again.
     */
    protected void NoClickBack() {
        if (actionBar != null) {
            ImageView add_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back);
            add_im.setOnClickListener(null);
        }
    }

    protected void hideBack() {
        if (actionBar != null) {
            ImageView add_im = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_back);
            add_im.setVisibility(View.GONE);
        }
    }

    public void ShowNewTitle() {
    }

    /**
     * The red dot is a separate view from actionbar_msg, so it can be shown even while the message
     * icon is hidden.
     */
    public void showMsgRed() {
        if (actionBar != null) {
            actionBar.getCustomView().findViewById(R.id.actionbar_msg_red).setVisibility(View.VISIBLE);
        }
    }

    public void hideMsgRed() {
        if (actionBar != null) {
            actionBar.getCustomView().findViewById(R.id.actionbar_msg_red).setVisibility(View.GONE);
        }
    }

    /**
     * ---------------------
     * 请求弹框
     */
    @Override
    public void showProgressDialog() {
        // Shows the dialog with an empty message; close() takes no activity, so it closes whatever
        // dialog ProgressDialogUtil holds.
        ProgressDialogUtil.show(this, false, "");

    }

    @Override
    public void showProgressDialog(String msg) {
        ProgressDialogUtil.show(this, false, msg);
    }

    @Override
    public void closeProgressDialog() {
        ProgressDialogUtil.close();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // Android returns true here when the user denied this permission before without choosing
        // not to be asked again. In that case OK asks again, while Cancel has no listener, so the
        // dialog just closes and no request is made.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Null listeners are allowed; such a button only closes the dialog.
     */
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    /**
     * 打开图片裁剪界面
     */
    public void startCropActivity(Uri sourceUri, Uri mDestinationUri) {
        Log.i("startCropActivity ", " ======================== ");
        // Launches CropActivity with a square 1:1 crop whose output is scaled to at most 512x512;
        // the result comes back to this activity's onActivityResult, where handleCropResult or
        // handleCropError takes over.
        UCrop.of(sourceUri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(512, 512)
                .withTargetActivity(CropActivity.class)
                .start(BaseActivity.this);
    }

    /**
     * 处理裁剪结果
     */
    protected String handleCropResult(Intent result, String mTempPhotoPath) {
        // 删除临时照片文件
        deleteTempPhotoFile(mTempPhotoPath);
        String path = "";
        // The temp photo has already been deleted whether or not the crop worked. The encoded path
        // is decoded so it can be used as a file path, for example %20 becomes a space. On failure
        // an empty string is returned, which prepareFilePart treats as no file.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            path = resultUri.getEncodedPath();
            //解码成字符串
            path = Uri.decode(path);
        } else {
            ToastUtil.showToast("无法剪切选择图片");
        }
        return path;
    }

    /**
     * 处理裁剪错误
     */
    protected void handleCropError(Intent result, String mTempPhotoPath) {
        // 删除临时照片文件
        deleteTempPhotoFile(mTempPhotoPath);
        // The error may be absent from the intent, in which case a generic toast is shown.
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e("HeardImageActivity", "handleCropError: ", cropError);
            ToastUtil.showToast(cropError.getMessage());
        } else {
            ToastUtil.showToast("无法剪切选择图片");
        }
    }

    /**
     * 删除临时照片文件
     */
    protected void deleteTempPhotoFile(String mTempPhotoPath) {
        // mTempPhotoPath must not be null, since new File(null) throws NullPointerException;
        // directories are never deleted, and the delete result is ignored.
        File tempFile = new File(mTempPhotoPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * 准备图片
     */
    public static MultipartBody.Part prepareFilePart(String filePath, String form) {
        // Static, so it needs no activity. A null or empty path returns null so the caller can
        // leave the part out. Otherwise the part is labelled image/jpg whatever the file holds,
        // with form as the field name and the file's own name as the filename.
        MultipartBody.Part filePart;
        File file;
        if (TextUtils.isEmpty(filePath)) {
            filePart = null;
        } else {
            file = new File(filePath);
            RequestBody inputRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            filePart = MultipartBody.Part.createFormData(form, file.getName(), inputRequestBody);
        }
        return filePart;
    }
}
