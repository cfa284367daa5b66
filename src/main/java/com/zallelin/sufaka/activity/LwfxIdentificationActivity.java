/*
 * The merchant's network-issuing identification (SuBaoSongActivity's 联网信息 row): shows the
 * identification logo ("logo" extra), its number ("name") and the public query address
 * ("uniqueQueryUrl"). The left button saves the identification card as a picture in the gallery,
 * the right one opens the query address in WebViewAty.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.ImageUtil;
import com.zallelin.sufaka.utils.ToastUtil;

/**
 * 联网信息 - 联网发行标识
 */
public class LwfxIdentificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.linearlayout_image)
    RelativeLayout linearlayout_image;// 标识卡片 (保存为图片)
    @BindView(R.id.mTotal)
    LinearLayout mTotal;
    @BindView(R.id.left_btn)
    TextView left_btn;// 保存图片
    @BindView(R.id.right_btn)
    TextView right_btn;// 查询
    @BindView(R.id.name)
    TextView name;// 标识编号
    @BindView(R.id.name2)
    TextView name2;// 查询网址
    @BindView(R.id.logo_iv)
    ImageView logo_iv;// 标识图

    /**
     * The query address is kept from the intent for the query button. It may be missing, in which
     * case that button shows a toast instead of opening a page.
     */
    private String uniqueQueryUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lwfx_identification);
        // Binding must follow setContentView so the ids exist in the inflated layout. It must also
        // come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        setTitle("联网信息");
        uniqueQueryUrl = intent.getStringExtra("uniqueQueryUrl");
        name.setText(intent.getStringExtra("name"));
        name2.setText(uniqueQueryUrl);
        ImageUtil.displayWithGlide(this, logo_iv, intent.getStringExtra("logo"));
        left_btn.setOnClickListener(this);
        // Both buttons share onClick, which tells them apart by view id.
        right_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // 把标识卡片画成图片存入相册
                Bitmap bitmap = Bitmap.createBitmap(linearlayout_image.getWidth(), linearlayout_image.getHeight(), Bitmap.Config.ARGB_8888);
                // The bitmap takes the card's current width and height, so the card must already
                // be laid out. draw then paints the card and its children, logo and texts as
                // currently shown, onto that bitmap.
                linearlayout_image.draw(new Canvas(bitmap));
                // insertImage returns the new image's content URI as a string, or null when the
                // insert fails; the description argument is passed as null.
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "联网发行标识", null);
                ToastUtil.showToast(saved != null ? "已保存到相册" : "保存失败");
                break;
            case R.id.right_btn:
                // TextUtils.isEmpty covers both a missing extra (null) and an empty string.
                if (TextUtils.isEmpty(uniqueQueryUrl)) {
                    ToastUtil.showToast("暂无查询地址");
                } else {
                    // WebViewAty receives the address under "url" and a fixed page title under
                    // "title".
                    startActivity(new Intent(this, WebViewAty.class)
                            .putExtra("url", uniqueQueryUrl)
                            .putExtra("title", "联网信息查询"));
                }
                break;
            default:
                break;
        }
    }
}
