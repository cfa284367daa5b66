/*
 * Free filing certification (FaKaBeiAnLianWang's "备案认证（免费）"): the merchant types the filing
 * number it already holds and adds a photo of the filing certificate picked from the gallery;
 * "提交" sends both through FaKaBeiAnAuthenticationPresenter.CommitFreeAuth, and CommitOK closes
 * the screen (FaKaBeiAnLianWang reloads its status on resume).
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.presenter.impl.FaKaBeiAnAuthenticationPresenter;
import com.zallelin.sufaka.presenter.impl.IFaKaBeiAnAuthenticationPresenter;
import com.zallelin.sufaka.uiview.IFaKaBeiAnAuthenticationView;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 备案认证
 */
public class FaKaBeiAnAuthenticationAcyivity extends MVPActivity<IFaKaBeiAnAuthenticationPresenter> implements IFaKaBeiAnAuthenticationView {

    /**
     * Matched in onActivityResult to tell this activity's gallery pick apart from other results.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 11;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.tvduixiang)
    EditText tvduixiang;// 备案号
    @BindView(R.id.next_btn)
    TextView next_btn;// 提交
    @BindView(R.id.layout_11)
    RelativeLayout layout_11;// 点击选择备案证明照片
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.btn_close_iv11)
    ImageView btnCloseIv11;// 删除照片

    /**
     * 选中照片复制到缓存目录后的路径, 未选时为 ""
     */
    private String photoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fakabeian_authentication);
        // Binding must come after setContentView so the views with these ids already exist.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected IFaKaBeiAnAuthenticationPresenter createPresenter() {
        // Passes this activity, as the IFaKaBeiAnAuthenticationView, to the presenter that
        // CommitFreeAuth is sent to.
        return new FaKaBeiAnAuthenticationPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("备案认证");
    }

    /**
     * There are three actions: pick a photo, drop the chosen photo, or validate and submit.
     */
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_11:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
                break;
            case R.id.btn_close_iv11:
                // Resetting photoPath to "" makes the submit branch refuse until a new photo is
                // picked.
                photoPath = "";
                iv11.setImageDrawable(null);
                btnCloseIv11.setVisibility(View.GONE);
                break;
            case R.id.next_btn:
                // Trimming means a number of only spaces counts as empty.
                String recordNo = tvduixiang.getText().toString().trim();
                if (TextUtils.isEmpty(recordNo)) {
                    ToastUtil.showToast("请输入备案号");
                } else if (TextUtils.isEmpty(photoPath)) {
                    ToastUtil.showToast("请上传备案证明照片");
                } else {
                    // The trimmed number and the cached photo are sent together, with the photo as
                    // a part named licenseFile.
                    presenter.CommitFreeAuth(recordNo, prepareFilePart(photoPath, "licenseFile"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without data are ignored, which leaves
        // any earlier photo in place.
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // 复制成本地文件, 以便作为 multipart 上传
            File file = new File(getCacheDir(), "beian_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams whether the copy finishes or throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // photoPath and the preview change only after the whole copy succeeds. On an
                // IOException the previous photo stays selected.
                photoPath = file.getAbsolutePath();
                ImageUtil.displayWithGlide(this, iv11, photoPath);
                btnCloseIv11.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                ToastUtil.showToast("无法读取所选图片");
            }
        }
    }

    @Override
    public void CommitOK() {
        ToastUtil.showToast("提交成功");
        finish();
    }
}
