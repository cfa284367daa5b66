/*
 * A dialog fragment for entering an image captcha. It reads a Base64 image string from its
 * arguments under the key "captcha", decodes it, shows it, and collects the user's typed answer.
 * Submitting non-empty text passes it to the listener. Tapping the image asks the listener for a
 * new image, which the caller then supplies through `refreshVerCode`.
 */
package com.zallelin.sufaka.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.utils.ToastUtil;

public class DialogVerCode extends BaseDialog implements View.OnClickListener{
    private ImageView ivCaptcha;
    private EditText etCaptcha;
    private DialogVerCodeOnClickListener onClickListener;

    public void setOnClickListener(DialogVerCodeOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private String captcha;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ver_code, container, false);
        ivCaptcha = (ImageView) view.findViewById(R.id.verCode_iv_captcha);
        etCaptcha = (EditText) view.findViewById(R.id.captcha);

        // Must run before the decode below, which reads the `captcha` field it fills.
        getParams();
        // Flag 0 is `Base64.DEFAULT`.
        byte[] decodedImageInBytes = android.util.Base64.decode(captcha, 0);
        // `BitmapFactory` returns null for bytes that are not an image, and `setImageBitmap(null)`
        // then leaves the view blank.
        Bitmap myImage = BitmapFactory.decodeByteArray(decodedImageInBytes, 0, decodedImageInBytes.length);
        ivCaptcha.setImageBitmap(myImage);

        view.findViewById(R.id.btn).setOnClickListener(this);
        view.findViewById(R.id.verCode_iv_captcha).setOnClickListener(this);
        return view;
    }

    private void getParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("captcha"))
                captcha = bundle.getString("captcha");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn) {
            // Empty input shows a toast and stops, so the listener only ever receives non-empty
            // text.
            if (TextUtils.isEmpty(etCaptcha.getText().toString())) {
                ToastUtil.showToast("请填写图形验证码");
                return;
            }
            if (onClickListener != null) {
                onClickListener.onClick(etCaptcha.getText().toString());
            }
        } else if (view.getId() == R.id.verCode_iv_captcha) {
            // The dialog does not fetch a new image itself; it only signals the listener.
            if (onClickListener != null)
                onClickListener.refreshVerCode();
        }
    }

    public void refreshVerCode(String newVerCode) {
        // Decodes the replacement image the same way as the first one and clears the old answer,
        // which belonged to the previous image.
        byte[] decodedImageInBytes = android.util.Base64.decode(newVerCode, 0);
        Bitmap myImage = BitmapFactory.decodeByteArray(decodedImageInBytes, 0, decodedImageInBytes.length);
        ivCaptcha.setImageBitmap(myImage);
        etCaptcha.setText("");
    }

    @Override
    public void dismiss() {
        // The input field is null if the dialog is dismissed before its view was created.
        if (etCaptcha != null)
            etCaptcha.setText("");
        super.dismiss();
    }

    public interface DialogVerCodeOnClickListener{
        void onClick(String etCaptcha);
        void refreshVerCode();
    }
}
