/*
 * Shows a QR code that the customer pays with. The code string, amount, description and a payType
 * value are read from the launching intent. initView encodes a non-empty code into a 500 by 500
 * bitmap. While the screen is resumed it is the static push listener on JPushBroadCastReceiver. A
 * PUSH_003 push opens PayOkActivity, passing the payType through unchanged, and closes this
 * screen. onPause removes the listener again, so only the foreground screen receives pushes.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.common.CallBackListener;
import com.zallelin.sufaka.model.PushDataBean;
import com.zallelin.sufaka.receive.JPushBroadCastReceiver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

/**
 * 二维码付款页面
 */

public class QRWXActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mQRCode;
    private TextView tvMoney;
    private TextView qRCodePayDesc;
    private String strQRCode = "";
    private String strMoney = "";
    private String codePayDesc = "";
    /**
     * Unlike the other strings it is not defaulted, so it stays null when the extra is absent and
     * is forwarded as null.
     */
    private String payType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrwx);
        // Must precede initView, which displays and encodes the values read here.
        getParams_2();
        initView();
    }

    @Override
    protected void onResume() {
        Log.i("onResume -- ? ","onResume");
        super.onResume();
        // Replaces whatever listener is currently registered; it stays active until onPause.
        JPushBroadCastReceiver.callBackListener = new CallBackListener<PushDataBean>() {
            @Override
            public void callBackResult(PushDataBean pushDataBean) {
                Log.i("pushDataBean -- ? ", "" + pushDataBean.getContent_type());
                // Other push types are ignored here, including PUSH_002, which the collection
                // screen handles.
                if (pushDataBean.getContent_type().equals("PUSH_003")) {
                    Intent resultIntent = new Intent(QRWXActivity.this, PayOkActivity.class);
                    // payType is only relayed from the incoming intent; this screen never reads it
                    // itself.
                    resultIntent.putExtra("payType", payType);
                    startActivity(resultIntent);
                    finish();
                }
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this the static listener would keep a reference to this activity after it leaves
        // the foreground.
        JPushBroadCastReceiver.removeListener();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initView() {
        setTitle("二维码付款");
        mQRCode = (ImageView) findViewById(R.id.iv_qrcode);
        tvMoney = (TextView) findViewById(R.id.money);
        qRCodePayDesc = (TextView) findViewById(R.id.qRCodePayDesc);
        tvMoney.setText(strMoney);
        Log.i("strMoney -- ",""+strMoney);

        qRCodePayDesc.setText(codePayDesc);
        Log.i("strQRCode ==== > ", "" + strQRCode);

        // An empty code skips encoding entirely, leaving the image view as laid out; because of
        // the defaulting in getParams_2, the null check never matters.
        if(!"".equals(strQRCode) && strQRCode != null){
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            try {
                //参数分别是 要生成二维的字符串 格式 , 宽 ， 高
                BitMatrix bitMatrix = multiFormatWriter.encode(strQRCode, BarcodeFormat.QR_CODE, 500, 500);
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
                mQRCode.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    private void getParams_2() {
        if (intent != null) {
            strQRCode = intent.getStringExtra("payQRCode");
            strMoney = intent.getStringExtra("money");
            codePayDesc = intent.getStringExtra("codePayDesc");
            payType = intent.getStringExtra("payType");
            // Nulls become empty strings so setText and the empty check in initView handle a
            // missing extra.
            if (strQRCode == null) strQRCode = "";
            if (strMoney == null) strMoney = "";
            if (codePayDesc == null) codePayDesc = "";
        }
    }
}
