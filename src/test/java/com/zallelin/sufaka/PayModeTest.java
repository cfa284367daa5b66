/*
 * Checks the QR-code payment entry on the payment-methods screen. Before applying it offers
 * "马上开通", and the apply screen repeats the same brief. After applying, the state reads "审核中" both
 * on return and on a newly opened screen, while the merchant's enterprise record holds
 * QRCodePayStatus "02".
 */
package com.zallelin.sufaka;

import android.support.v4.app.FragmentTabHost;
import android.widget.TextView;

import com.zallelin.sufaka.activity.KHSMActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.SKTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The payment methods: "我的" -> 收款方式 lists QR-code payment, KHSMActivity applies for it. */
@RunWith(RobolectricTestRunner.class)
public class PayModeTest extends BackendTest {

    /**
     * The tab host is looked up by the framework id. The "me" page's button appears only after the
     * tab switch, so it is polled for.
     */
    private static SKTypeActivity openPayModes(MainActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        waitUntil(() -> main.findViewById(R.id.me_btn_v5) != null);
        click(main, R.id.me_btn_v5);
        return next(main, SKTypeActivity.class);
    }

    @Test
    public void appliedQRCodePayShowsUnderReview() {
        Map<String, Object> user = seedMerchant("13800001221", "abc123");
        MainActivity main = signIn("13800001221", "abc123");
        SKTypeActivity payModes = openPayModes(main);
        TextView state = payModes.findViewById(R.id.state);
        // The state text is filled in after the screen loads, so it is polled rather than read at
        // once.
        waitUntil(() -> "马上开通".equals(state.getText().toString()));

        state.performClick();
        KHSMActivity apply = next(payModes, KHSMActivity.class);
        assertEquals(text(payModes, R.id.tv22), text(apply, R.id.khsm_brief));
        click(apply, R.id.khsm_open);
        // The result of the apply screen is handed back to the list, and the new state is asserted
        // at once, without waiting.
        returnResult(payModes, apply);
        assertEquals("审核中", state.getText().toString());
        assertEquals("02", enterprise(user).get("QRCodePayStatus"));

        // A second, fresh screen must show the same state, so it has to come from the backend and
        // not only from the first screen's memory.
        TextView reopened = openPayModes(main).findViewById(R.id.state);
        waitUntil(() -> "审核中".equals(reopened.getText().toString()));
    }
}
