/*
 * Collects a title, body text, template choice and an optional picked image, and hands them back
 * through static fields rather than an Intent result. On entry it prefills from
 * AddSpreadActivity's static title and content, and onResume shows the template state from
 * ImageGridMoBanActivity.IsCheck. The right-hand action checks template, then title, then content.
 * Only when all three pass does it copy the text into AddSpreadActivity's statics, set both
 * isFinish flags and finish. The back button instead asks for confirmation through DialogPrompt,
 * whose confirm and cancel callbacks close or keep the screen.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.dialog.DialogPrompt;
import com.zallelin.sufaka.imageloader.GlideImageLoader;
import com.zallelin.sufaka.utils.ImageUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;

public class ContentConfigurationActivity extends BaseActivity implements View.OnClickListener , DialogPrompt.PromptOnClickListener{
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.content_edit)
    EditText content_edit;
    @BindView(R.id.btn_begin_time)
    LinearLayout btn_begin_time;
    @BindView(R.id.add_sh_ewm)
    ImageView add_sh_ewm;
    @BindView(R.id.tv_1)
    TextView tv_1;
    /**
     * Static so other screens can read it after this one finishes; in this class it is only ever
     * set to true, on a successful save.
     */
    public static boolean isFinish = false;
    private ImagePicker imagePicker;
    /**
     * Last selection returned by the picker, null until onActivityResult fills it; it is passed
     * back into the picker on the next launch.
     */
    ArrayList<ImageItem> images = null;
    private DialogPrompt dialogPrompt;
    /**
     * Static copies of the last submitted text, written in the done branch of onClick; title_hiti
     * holds the title field's hint, not user input.
     */
    public static String content_str ,title_str,title_hiti;
    public static String mTempPhotoPath = "";//保存所选图片地址

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, so coming back from ImageGridMoBanActivity updates the label
        // without any result callback.
        if (ImageGridMoBanActivity.IsCheck){
            tv_1.setText("已选择");
        }else {
            tv_1.setText("请选择");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_configuration_activity);
        ButterKnife.bind(this);
        initView();
        // getInstance returns a shared picker, so these settings stay on that instance after this
        // screen is gone.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(false);  //不显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        Integer width = 280;
        Integer height = 280;
        // The 280dp focus box is converted to pixels for the current screen; at density 3.0 it
        // becomes 840 px per side, truncated by the int cast.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, this.getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, this.getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);
        imagePicker.setFocusHeight(height);


    }



    @Override
    protected void initView() {
        setTitle("内容配置");
        // Only non-empty values overwrite the layout's text, so a null or empty stored title
        // leaves the field as inflated.
        if (AddSpreadActivity.title_str != null&& !"".equals(AddSpreadActivity.title_str)){
            title.setText(AddSpreadActivity.title_str);
        }
        if (AddSpreadActivity.content_str != null && !"".equals(AddSpreadActivity.content_str)){
            content_edit.setText(AddSpreadActivity.content_str);
        }

        showRightText("完成",this);
        setBack(this);
        btn_begin_time.setOnClickListener(this);
        add_sh_ewm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_begin_time:
                // Started without a result; the choice comes back through
                // ImageGridMoBanActivity.IsCheck, which onResume reads.
                startActivity(new Intent(ContentConfigurationActivity.this, ImageGridMoBanActivity.class));
                break;
            case R.id.actionbar_back:
                // Leaving is not immediate: the dialog's confirm() finishes the activity, and
                // cancel() keeps it open.
                dialogPrompt   = new DialogPrompt("内容配置尚未保存，是否确定要返回？", false, "确定","再想想");
                dialogPrompt.setPromptOnClickListener(this);
                dialogPrompt.show(getSupportFragmentManager(), "TEST");
                break;
            case R.id.actionbar_text:
                // Read before validation, so these statics take the current text even when a check
                // fails and the screen stays open.
                title_hiti = title.getHint().toString();
                title_str = title.getEditableText().toString();
                content_str = content_edit.getEditableText().toString();
                // Only the first failing check is shown; for example, an unchosen template hides a
                // missing title.
                if (!ImageGridMoBanActivity.IsCheck){
                    Toast.makeText(this,"模板样式未选择",Toast.LENGTH_SHORT).show();
                }else if ("".equals(title_str)){
                    Toast.makeText(this,"请输入标题",Toast.LENGTH_SHORT).show();
                }else if ("".equals(content_str)){
                    Toast.makeText(this,"请输入内容",Toast.LENGTH_SHORT).show();
                }else {
                    // AddSpreadActivity's fields change only here, so a failed check or a back
                    // exit leaves them as they were.
                    isFinish = true;
                    AddSpreadActivity.isFinish = true;
                    AddSpreadActivity.title_str = title_str;
                    AddSpreadActivity.content_str = content_str;
                    finish();
                }


                break;
            case R.id.add_sh_ewm:
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(intent, 100);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports a selection with its own result code, not RESULT_OK; any other result
        // code falls through with no toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                Log.i("images == ","images");
                // Single-select mode is set in onCreate, so only the first item is used; its path
                // is shown in the thumbnail and kept in mTempPhotoPath.
                ImageUtil.displayWithGlide(this, add_sh_ewm, images.get(0).path);
                mTempPhotoPath = images.get(0).path;
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void confirm() {
        // Both callbacks dismiss the dialog created in the back branch; confirm then closes the
        // screen without copying the edited text anywhere.
        dialogPrompt.dismiss();
        this.finish();
    }

    @Override
    public void cancel() {
        dialogPrompt.dismiss();
    }
}
