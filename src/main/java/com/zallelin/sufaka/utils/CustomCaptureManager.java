/*
 * zxing-android-embedded's CaptureManager, but for a scanner that stays on the screen: decode()
 * scans continuously and hands every result to the CallBackListener instead of returning it as
 * the activity result and finishing.
 */
package com.zallelin.sufaka.utils;

import android.app.Activity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zallelin.sufaka.common.CallBackListener;

import java.util.List;

public class CustomCaptureManager extends CaptureManager {

    private final DecoratedBarcodeView barcodeView;
    private CallBackListener<BarcodeResult> callBackListener;

    public CustomCaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        super(activity, barcodeView);
        this.barcodeView = barcodeView;
    }

    public void setCallBackListener(CallBackListener<BarcodeResult> callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    public void decode() {
        barcodeView.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (callBackListener != null) {
                    callBackListener.callBackResult(result);
                }
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        });
    }
}
