/*
 * Certification photos for MerchantCA: five slots (1 business licence, 2 organisation-code
 * certificate (optional), 11 ID card front, 22 ID card back, 33 hand-held ID card). Tapping a slot
 * picks a picture from the gallery; it is copied into the cache folder and its path kept in the
 * public static mTempPhotoPath* field that MerchantCA reads; the close icon clears it. In
 * "变更信息" mode ("info_type" extra) a slot without a new picture shows the stored one
 * (MerchantInfo.mTempPhotoPath*). "提交" returns result code 4113 (MerchantCA.ADD_MAC_CODE's
 * answer).
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 上传证件照片
 */
public class UploadMAC extends BaseActivity {

    /**
     * 各槽位新选照片的本地路径, 未选为 ""; MerchantCA 读取
     */
    public static String mTempPhotoPath1 = "";//营业执照
    /**
     * Static fields outlive the activity, so a picked path stays set across visits until the
     * process ends, the close icon clears it, or another pick replaces it.
     */
    public static String mTempPhotoPath2 = "";//机构代码证
    public static String mTempPhotoPath11 = "";//身份证正面
    public static String mTempPhotoPath22 = "";//身份证反面
    public static String mTempPhotoPath33 = "";//手持身份证

    /**
     * ButterKnife fills these in onCreate, so they are null before bind runs.
     */
    @BindView(R.id.comit_btn)
    TextView comit_btn;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.btn_iv_1)
    TextView btn_iv_1;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.btn_close_iv1)
    ImageView btnCloseIv1;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    @BindView(R.id.btn_iv_2)
    TextView btn_iv_2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.btn_close_iv2)
    ImageView btnCloseIv2;
    @BindView(R.id.layout_11)
    RelativeLayout layout_11;
    @BindView(R.id.btn_iv_11)
    TextView btn_iv_11;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.btn_close_iv11)
    ImageView btnCloseIv11;
    @BindView(R.id.layout_22)
    RelativeLayout layout_22;
    @BindView(R.id.btn_iv_22)
    TextView btn_iv_22;
    @BindView(R.id.iv22)
    ImageView iv22;
    @BindView(R.id.btn_close_iv22)
    ImageView btnCloseIv22;
    @BindView(R.id.layout_33)
    RelativeLayout layout_33;
    @BindView(R.id.btn_iv_33)
    TextView btn_iv_33;
    @BindView(R.id.iv33)
    ImageView iv33;
    @BindView(R.id.btn_close_iv33)
    ImageView btnCloseIv33;

    /**
     * 五个槽位的视图, 下标 0..4 对应 1, 2, 11, 22, 33; 相册请求码即下标
     */
    private RelativeLayout[] layouts;
    /**
     * These arrays are parallel to layouts, so the same index always refers to the same slot in
     * each of them.
     */
    private TextView[] tips;
    private ImageView[] images;
    private ImageView[] closes;
    /**
     * Set once in initView and read by showSlot.
     */
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_mac);
        // Binding must come before initView, because initView copies the bound fields into the
        // slot arrays.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("上传证件照片");
        // Calling equals on the literal makes a missing extra give false rather than throw.
        isModify = "变更信息".equals(intent.getStringExtra("info_type"));
        layouts = new RelativeLayout[]{layout_1, layout_2, layout_11, layout_22, layout_33};
        tips = new TextView[]{btn_iv_1, btn_iv_2, btn_iv_11, btn_iv_22, btn_iv_33};
        images = new ImageView[]{iv1, iv2, iv11, iv22, iv33};
        closes = new ImageView[]{btnCloseIv1, btnCloseIv2, btnCloseIv11, btnCloseIv22, btnCloseIv33};
        for (int i = 0; i < layouts.length; i++) {
            // The final copy gives each listener its own slot; the slot index also serves as the
            // gallery request code.
            final int slot = i;
            layouts[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent pick = new Intent(Intent.ACTION_PICK);
                    pick.setType("image/*");
                    startActivityForResult(pick, slot);
                }
            });
            closes[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing stores "", so in change mode showSlot falls back to the stored
                    // photo; the close icon removes only the new pick.
                    setPath(slot, "");
                    showSlot(slot);
                }
            });
            // Drawing each slot at start shows any paths still held in the static fields from an
            // earlier visit.
            showSlot(i);
        }
        comit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is sent without checking which slots are filled.
                setResult(4113);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range check ignores request codes outside 0..4, and a cancelled pick or missing data
        // leaves the slot unchanged.
        if (requestCode >= 0 && requestCode < layouts.length && resultCode == RESULT_OK && data != null) {
            // 复制成本地文件, 以便 MerchantCA 作为 multipart 上传
            File file = new File(getCacheDir(), "mac_" + requestCode + "_" + System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes both streams on success and on IOException.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end; a 20000-byte image is copied in reads of 8192, 8192
                // and 3616 bytes.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The path is stored only after the whole copy succeeds; on IOException the slot
                // keeps its earlier path.
                setPath(requestCode, file.getAbsolutePath());
                showSlot(requestCode);
            } catch (IOException e) {
                ToastUtil.showToast("无法读取所选图片");
            }
        }
    }

    /**
     * 显示槽位: 新选的照片 (可删除), 变更时其次显示已存的照片, 都没有时显示上传提示
     */
    private void showSlot(int slot) {
        String path = getPath(slot);
        // The close icon follows only the new pick, so a stored photo shown in change mode has no
        // close icon.
        closes[slot].setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(path) && isModify) {
            path = getStoredPath(slot);
        }
        if (TextUtils.isEmpty(path)) {
            // Clearing the drawable keeps a removed picture from staying on screen.
            images[slot].setImageDrawable(null);
            tips[slot].setVisibility(View.VISIBLE);
        } else {
            ImageUtil.displayWithGlide(this, images[slot], path);
            tips[slot].setVisibility(View.GONE);
        }
    }

    /**
     * Index 4, and any index above 3, falls through to the hand-held ID card field; callers in
     * this class pass only 0..4.
     */
    private static String getPath(int slot) {
        switch (slot) {
            case 0:
                return mTempPhotoPath1;
            case 1:
                return mTempPhotoPath2;
            case 2:
                return mTempPhotoPath11;
            case 3:
                return mTempPhotoPath22;
            default:
                return mTempPhotoPath33;
        }
    }

    /**
     * This must use the same index-to-field order as getPath, or a pick would be saved to one slot
     * and shown from another.
     */
    private static void setPath(int slot, String path) {
        switch (slot) {
            case 0:
                mTempPhotoPath1 = path;
                break;
            case 1:
                mTempPhotoPath2 = path;
                break;
            case 2:
                mTempPhotoPath11 = path;
                break;
            case 3:
                mTempPhotoPath22 = path;
                break;
            default:
                mTempPhotoPath33 = path;
                break;
        }
    }

    /**
     * 商户已存的照片 (MerchantInfo 读到的地址)
     */
    private static String getStoredPath(int slot) {
        // This uses the same index order as getPath, reading the MerchantInfo fields instead of
        // this class's.
        switch (slot) {
            case 0:
                return MerchantInfo.mTempPhotoPath1;
            case 1:
                return MerchantInfo.mTempPhotoPath2;
            case 2:
                return MerchantInfo.mTempPhotoPath11;
            case 3:
                return MerchantInfo.mTempPhotoPath22;
            default:
                return MerchantInfo.mTempPhotoPath33;
        }
    }
}
