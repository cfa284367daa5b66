/*
 * Shows a QR code for collecting a payment, with the amount and a description taken from the
 * launching intent. onCreate reads the extras and then builds the screen, encoding the code string
 * into a 500 by 500 bitmap. While the screen is in the foreground it registers itself as the
 * single static push listener on JPushBroadCastReceiver. A push of type PUSH_002 opens
 * CashFinishedActivity with the trade amount and id and closes this screen. onPause removes the
 * listener, so pushes arriving in the background are not handled here.
 */
package com.zallelin.sufaka.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
 * 二维码收款页面
 */

public class QRSYActivity extends BaseActivity implements View.OnClickListener{
    private ImageView mQRCode;
    private TextView tvMoney;
    private TextView qRCodePayDesc;
    /**
     * The three strings default to empty so initView can display them even when no intent is
     * present.
     */
    private String strQRCode = "";
    private String strMoney = "";
    private String codePayDesc ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrsy);
        // Extras must be read before initView, since initView displays and encodes them.
        getParams_2();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Assigning a static field replaces any listener registered by another screen; the last
        // resumed screen wins.
        JPushBroadCastReceiver.callBackListener = new CallBackListener<PushDataBean>() {
            @Override
            public void callBackResult(PushDataBean pushDataBean) {
                if (pushDataBean.getContent_type().equals("PUSH_002")) {
                    Intent resultIntent = new Intent(QRSYActivity.this, CashFinishedActivity.class);
                    // The amount and trade id come from the push itself, not from the money extra
                    // shown on this screen.
                    resultIntent.putExtra("cashMoney", pushDataBean.getTradeAmount());
                    resultIntent.putExtra("activityType", 88);
                    resultIntent.putExtra("tradId", pushDataBean.getTradeId());
                    startActivity(resultIntent);
                    // Finishing keeps the back button from returning to a code that has already
                    // been paid.
                    finish();
                }
            }
        };
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static listener so a paused or destroyed screen does not react to later
        // pushes.
        JPushBroadCastReceiver.removeListener();
    }
    private void getParams_2() {
        if(intent != null){
            strQRCode = intent.getStringExtra("payQRCode");
            strMoney = intent.getStringExtra("money");
            codePayDesc = intent.getStringExtra("codePayDesc");
            // Missing extras become empty strings, so the setText calls in initView never receive
            // null.
            if(strQRCode == null)strQRCode = "";
            if(strMoney == null)strMoney = "";
            if(codePayDesc == null)codePayDesc = "";
        }
    }

    @Override
    protected void initView() {
        setTitle("二维码收款");
        mQRCode = (ImageView)findViewById(R.id.iv_qrcode);
        tvMoney = (TextView)findViewById(R.id.money);
        qRCodePayDesc = (TextView)findViewById(R.id.qRCodePayDesc);

        tvMoney.setText(strMoney);
        qRCodePayDesc.setText(codePayDesc);
        Log.i("strQRCode ==== > ", "" + strQRCode);


        // The encode call runs on every creation without checking whether strQRCode is empty.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try{
            //参数分别是 要生成二维的字符串 格式 , 宽 ， 高
            BitMatrix bitMatrix = multiFormatWriter.encode(strQRCode, BarcodeFormat.QR_CODE,500,500);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            mQRCode.setImageBitmap(bitmap);

        }catch (WriterException e){
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

    }
}
