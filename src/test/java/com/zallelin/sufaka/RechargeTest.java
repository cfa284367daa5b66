/*
 * Drives the recharge screen end to end under Robolectric against the backend state that
 * BackendTest exposes as backend.state. The before method seeds a merchant, one recharge offer and
 * a member, and signs in. Each test then opens CZActivity for that member through open(), clicks
 * and types its way through the flow, and checks the result through recharged(). The assertions
 * read the balance straight from the member map returned by openCard, so they rely on the backend
 * changing that same map. In the QR case nothing is credited or stored until pay() delivers the
 * payment.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.MemberApi;

import com.zallelin.sufaka.activity.CZActivity;
import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.QRSYActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Recharge: CZActivity (opened from the member's details with usrId) takes an amount, shows the
 * recharge offer it reaches, a remark and the pay mode, gets a trade token and confirms; the
 * result screen opens the new trade.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest extends BackendTest {
    /**
     * Static, unlike the instance fields, so the count is not reset by the fresh instance JUnit
     * makes for each test; it keeps the seeded phone numbers apart from test to test.
     */
    private static int merchants;
    private Map<String, Object> enterprise;
    private Map<String, Object> member;

    /** A signed-in merchant with a recharge offer (100 gets 10) and a member with nothing on the card. */
    @Before
    public void merchantWithMember() {
        // The post-increment runs before the member's number is built, so with merchants at 0 the
        // merchant gets 13700000000 and the member, built below, 13600000001.
        String phone = "1370000000" + merchants++;
        Map<String, Object> user = seedMerchant(phone, "abc123");
        enterprise = enterprise(user);
        // A single enabled offer of type "01", target 100 and bonus 10; the expected balances
        // below (110.00 for 100, 510.00 for 500, 30.00 for 30) all come from this row.
        backend.state.insert("discounts", "discountId", "enterpriseId", user.get("enterpriseId"), "discountType", "01",
                "isEnable", true, "targetAmount", "100", "discountAmount", "10");
        // The new member starts with nothing on the card, which open() waits to see as 0.00.
        member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小李", "1360000000" + merchants);
        signIn(phone, "abc123");
    }

    @Test
    public void rechargeWithOfferRaisesTheBalanceAndOpensTheTrade() {
        CZActivity cz = open();
        assertEquals(member.get("cardNo"), text(cz, R.id.cardNo));
        // rb12 is the amount that the result screen later shows as ¥100.00, which reaches the
        // offer's target.
        click(cz, R.id.rb12);
        // The seeded "100" and "10" come back as 100.0 and 10.0, so the screen shows them parsed
        // as numbers rather than as the stored strings.
        assertEquals("优惠：充值满100.0送10.0", text(cz, R.id.tvYH));
        type(cz, R.id.et_remark, "生日充值");
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        // 100 paid plus the 10 bonus gives the 110.00 balance.
        CashFinishedActivity done = recharged(cz, "¥100.00", "110.00");
        Map<String, Object> trade = backend.state.find("trades", "custUserId", member.get("custUserId"));
        assertEquals("生日充值", trade.get("remark"));
        // "01" is the pay mode of this path; the QR test expects "02" instead.
        assertEquals("01", trade.get("payMode"));

        click(done, R.id.rightBtn);
        LSDetailActivity detail = next(done, LSDetailActivity.class);
        // The details load after the screen opens, so this waits for the amount before the other
        // checks.
        waitUntil(() -> shown(detail, "100.00"));
        assertTrue(shown(detail, (String) trade.get("tradeId")));
        assertTrue(shown(detail, "10.00元"));
        // btn is the refund action that RefundTest uses on a consume; a recharge trade does not
        // offer it.
        assertEquals(View.GONE, detail.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void otherAmountWithoutOfferAndNoAmountRefused() {
        CZActivity cz = open();
        click(cz, R.id.actionbar_text);
        // Confirming with no amount chosen is refused with a toast before any dialog appears.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        click(cz, R.id.rb23);
        type(cz, R.id.et, "30");
        // Clearing the field must also clear the amount, so the next confirm is refused again.
        type(cz, R.id.et, "");                // 清空后不再是 30
        click(cz, R.id.actionbar_text);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // A lone "." goes through the amount field before the real value, and the screen must
        // still accept 30 afterwards.
        type(cz, R.id.et, ".");
        type(cz, R.id.et, "30");
        // 30 is below the offer's target of 100, so no offer applies and the balance ends at
        // 30.00.
        assertEquals("优惠：无", text(cz, R.id.tvYH));
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        next(cz, CashFinishedActivity.class);
        assertEquals("30.00", member.get("balance"));
    }

    @Test
    public void managementPasswordIsAskedAndAWrongOneRefused() {
        // Turns on the deposit password check for this enterprise with 123456 as the management
        // password.
        managePwdOn(enterprise, "isDepositPwdOn", "123456");
        CZActivity cz = open();
        click(cz, R.id.rb11);
        click(cz, R.id.actionbar_text);
        // Here the keypad comes before the confirmation dialog, unlike the refund flow, where it
        // comes after.
        typeOnKeypad(cz, "654321");
        confirm(cz, "请确认是否充值");
        waitUntil(() -> "管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused attempt must leave the balance untouched.
        assertEquals("0.00", member.get("balance"));
        typeOnKeypad(cz, "123456");
        confirm(cz, "请确认是否充值");
        next(cz, CashFinishedActivity.class);
        // rb11 is worth 50; it is below the offer target, so the credit is 50.00 with no bonus.
        assertEquals("50.00", member.get("balance"));
    }

    @Test
    public void qrRechargeIsCreditedOnceThePaymentComes() {
        // With QRCodePayStatus "03" the pay-mode row cz_type is shown, which the next line checks.
        enterprise.put("QRCodePayStatus", "03");
        CZActivity cz = open();
        assertEquals(View.VISIBLE, cz.findViewById(R.id.cz_type).getVisibility());
        click(cz, R.id.rb21);
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        QRSYActivity qr = next(cz, QRSYActivity.class);
        // The QR page receives the amount formatted as ￥500.0 and a non-empty code to show.
        assertEquals("￥500.0", qr.getIntent().getStringExtra("money"));
        assertTrue(qr.getIntent().getStringExtra("payQRCode").length() > 0);
        assertEquals("0.00", member.get("balance"));
        // Before the payment arrives there is neither a credit nor a trade row.
        assertNull(backend.state.find("trades", "custUserId", member.get("custUserId")));

        pay(qr);
        // 500 plus one bonus of 10 gives 510.00, so the offer adds a flat 10 once the target is
        // reached, not 10 for every 100.
        CashFinishedActivity done = recharged(qr, "¥500.00", "510.00");
        Map<String, Object> trade = backend.state.find("trades", "custUserId", member.get("custUserId"));
        assertEquals("02", trade.get("payMode"));
        click(done, R.id.rightBtn);
        LSDetailActivity detail = next(done, LSDetailActivity.class);
        waitUntil(() -> shown(detail, (String) trade.get("tradeId")));
        // The details name the online payment ("线上支付") for this trade.
        assertTrue(shown(detail, "线上支付"));
        // The new balance is read only after btn_more has been clicked.
        click(detail, R.id.btn_more);
        assertTrue(texts(detail).contains("510.00元"));
    }

    @Test
    public void notAMemberIsOfferedACard() {
        // An id with no member behind it makes the screen ask whether to open a card, and
        // confirming leads to KaiHuActivity.
        CZActivity cz = Robolectric.buildActivity(CZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CZActivity.class).putExtra("usrId", "no-such-member")).setup().get();
        confirm(cz, "该客户还不是您的会员");
        assertOpens(cz, KaiHuActivity.class);
    }

    /** The result screen that the recharge opened: 充值成功 with the amount; the member has the new balance. */
    private CashFinishedActivity recharged(Activity from, String amount, String balance) {
        CashFinishedActivity done = next(from, CashFinishedActivity.class);
        assertEquals("充值成功", text(done, R.id.promptTv));
        assertEquals(amount, text(done, R.id.promptMoney));
        assertEquals(balance, member.get("balance"));
        return done;
    }

    /**
     * Opens CZActivity for the seeded member by passing custUserId as usrId.
     */
    private CZActivity open() {
        CZActivity cz = Robolectric.buildActivity(CZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CZActivity.class).putExtra("usrId", (String) member.get("custUserId"))).setup().get();
        // The member's balance arrives after setup; waiting for 0.00 makes sure the screen is
        // loaded before the test starts clicking.
        waitUntil(() -> "0.00".equals(text(cz, R.id.money)));
        return cz;
    }
}
