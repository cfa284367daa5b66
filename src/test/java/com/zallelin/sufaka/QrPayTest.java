/*
 * Opens each QR payment screen directly from an Intent carrying the amount, a description and the
 * pay URL, then checks that the QR image is drawn. It then feeds messages through push and expects
 * each screen to move on only for its own kind. The recharge screen follows PUSH_002 and ignores
 * PUSH_003, while the service-payment screen does the reverse.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.widget.ImageView;

import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.PayOkActivity;
import com.zallelin.sufaka.activity.QRSYActivity;
import com.zallelin.sufaka.activity.QRWXActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * QR payments: the screens draw the pay URL as a QR code; the paid notice arrives as a JPush
 * custom message, sent here as JPush broadcasts it (the JPush stand-in sends none).
 */
@RunWith(RobolectricTestRunner.class)
public class QrPayTest extends BackendTest {

    @Test
    public void rechargeQrCodeMovesOnWhenPaid() {
        QRSYActivity qr = Robolectric.buildActivity(QRSYActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRSYActivity.class)
                .putExtra("money", "￥50.0").putExtra("codePayDesc", "请会员使用微信扫一扫付款")
                .putExtra("payQRCode", "sufaka://pay?tradeId=1001")).setup().get();
        assertEquals("￥50.0", text(qr, R.id.money));
        // The QR drawable is present right after setup, without waiting, so it is drawn while the
        // screen is created.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());

        push("PUSH_003", "{\"tradeId\":\"1001\",\"tradeAmount\":\"50.00\"}");     // 别的推送不理
        // No activity is started, which shows the message of the other kind was ignored.
        assertNull(Shadows.shadowOf(qr).getNextStartedActivity());
        push("PUSH_002", "{\"tradeId\":\"1001\",\"tradeAmount\":\"50.00\"}");
        CashFinishedActivity finished = next(qr, CashFinishedActivity.class);
        assertEquals("充值成功", text(finished, R.id.promptTv));
        // The amount comes from the push's tradeAmount "50.00", shown as "¥50.00", not from the
        // "￥50.0" extra the screen was opened with.
        assertEquals("¥50.00", text(finished, R.id.promptMoney));
    }

    @Test
    public void servicePaymentQrCodeMovesOnWhenPaid() {
        QRWXActivity qr = Robolectric.buildActivity(QRWXActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRWXActivity.class)
                .putExtra("money", "￥300.0").putExtra("codePayDesc", "请使用微信扫码支付")
                .putExtra("payQRCode", "sufaka://pay?serviceId=1").putExtra("payType", "confirmBeiAnApply")).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qrcode)).getDrawable());
        // Here PUSH_002 is the kind to ignore, the opposite of the recharge screen.
        push("PUSH_002", "{\"tradeId\":\"1\"}");
        assertNull(Shadows.shadowOf(qr).getNextStartedActivity());
        push("PUSH_003", "{\"tradeId\":\"1\"}");
        PayOkActivity ok = next(qr, PayOkActivity.class);
        // The payType extra travels from the QR screen into PayOkActivity unchanged.
        assertEquals("confirmBeiAnApply", ok.getIntent().getStringExtra("payType"));
    }
}
