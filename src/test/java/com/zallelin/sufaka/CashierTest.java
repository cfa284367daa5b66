/*
 * Tests checkout with Robolectric. Each test starts from a new merchant with one member holding
 * 100.00. It types an amount on CashActivity's keypad, moves to CashierActivity with the scan
 * button, and feeds it a code by calling callBackResult directly. Results are read from screens,
 * toasts and dialogs, and from the member and trade maps in the backend state. The cases are: a
 * paid checkout with offers, label and remark; empty, zero and too-long amounts; a balance too
 * low; an unknown code; and the management password keypad.
 */
package com.zallelin.sufaka;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zallelin.sufaka.activity.AddRemarkActivity;
import com.zallelin.sufaka.activity.CZActivity;
import com.zallelin.sufaka.activity.CashActivity;
import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.CashierActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.model.CashLabelBean;
import com.zallelin.sufaka.utils.ConfigUtils;

import backend.MemberApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static backend.State.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Checkout: CashActivity takes the amount, offers, label and remark; CashierActivity scans the
 * member's code (handed to it as its CustomCaptureManager does), asks the management password
 * where it is on, and spends from the member's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest extends BackendTest {
    /**
     * Counts the merchants seeded so far, so that each test gets new phone numbers for its
     * merchant and member.
     */
    private static int merchants;
    private Map<String, Object> enterprise;
    private Map<String, Object> member;
    private MainActivity main;

    /** A signed-in merchant with one member holding 100.00; the camera is allowed. */
    @Before
    public void merchantWithMember() {
        // merchants++ yields the old value before counting up. The first setup therefore seeds
        // merchant "13800000000" and member "13900000001".
        String phone = "1380000000" + merchants++;
        Map<String, Object> user = seedMerchant(phone, "abc123");
        enterprise = enterprise(user);
        member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小王", "1390000000" + merchants);
        // The balance assertions below read this same map, so the 100.00 put here is the balance
        // the checkout spends from.
        member.put("balance", "100.00");
        // The camera permission is granted up front so the scan screen can open without a
        // permission prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = signIn(phone, "abc123");
    }

    @Test
    public void quickCheckoutWithOffersLabelAndRemark() {
        backend.state.table("consumeDiscounts").add(record("enterpriseId", enterprise.get("enterpriseId"), "enabled", true, "discount", "9"));
        backend.state.insert("discounts", "discountId", "enterpriseId", enterprise.get("enterpriseId"), "discountType", "02",
                "isEnable", true, "targetAmount", "20", "discountAmount", "5");
        // The label is saved into ConfigUtils before the cash screen opens, so the label popup
        // lists "午餐".
        ConfigUtils.saveLabelToNative(Collections.singletonList(label("午餐")));
        CashActivity cash = openCash();
        keys(cash, R.id.twoTv, R.id.fiveTv);

        click(cash, R.id.discountLabelTv);        // 会员折扣和满减都选上
        View offers = latestPopup();
        offers.findViewById(R.id.discountLayout).performClick();
        // The member discount row is clicked only when it is unchecked, because a click on a
        // checked row would toggle it off.
        if (!((com.zallelin.sufaka.view.CheckedView) offers.findViewById(R.id.memberCheckedView)).isChecked()) {
            offers.findViewById(R.id.memberDiscountLayout).performClick();
        }
        offers.findViewById(R.id.sureTv).performClick();
        // Keys 2 and 5 give 25. The member discount of 9 makes 22.5, which still reaches the 20
        // target, so the 5 off gives 17.5. The trade stores the pre-offer 25.00 as consumeAmount,
        // and the balance falls from 100.00 to 82.50.
        assertEquals("17.5", text(cash, R.id.totalMoneyTv));

        click(cash, R.id.choose_layout);          // 选标签
        View labels = latestPopup();
        // The popup is laid out so withText can find the label row.
        layout(labels);
        withText(labels, "午餐").performClick();
        labels.findViewById(R.id.sureTv).performClick();

        click(cash, R.id.editImageView);          // 备注
        // The start intent is peeked, not taken, so the same request can be matched when the
        // remark's result is delivered by hand below.
        Intent request = Shadows.shadowOf(cash).peekNextStartedActivity();
        AddRemarkActivity remark = next(cash, AddRemarkActivity.class);
        type(remark, R.id.msgEditText, "不要葱");
        click(remark, R.id.actionbar_text);
        assertTrue(remark.isFinishing());
        // The remark screen's result intent is passed back to CashActivity explicitly through its
        // shadow.
        Shadows.shadowOf(cash).receiveResult(request, Activity.RESULT_OK, Shadows.shadowOf(remark).getResultIntent());

        CashFinishedActivity finished = pay(cash, (String) member.get("cardNo"));
        assertEquals("消费成功", text(finished, R.id.promptTv));
        assertEquals("¥17.50", text(finished, R.id.promptMoney));
        assertEquals("82.50", member.get("balance"));
        Map<String, Object> trade = backend.state.find("trades", "custUserId", member.get("custUserId"));
        assertEquals("午餐", trade.get("labels"));
        assertEquals("不要葱", trade.get("remark"));
        assertEquals("25.00", trade.get("consumeAmount"));
    }

    @Test
    public void emptyOrZeroAmountIsNotSent() {
        CashActivity cash = openCash();
        click(cash, R.id.scanPayTv);
        // The first scan press has an empty amount. The keys 0, point, 0 then give a zero amount.
        // Neither press starts an activity.
        keys(cash, R.id.zeroTv, R.id.pointTv, R.id.zeroTv);
        click(cash, R.id.scanPayTv);
        assertNull(Shadows.shadowOf(cash).getNextStartedActivity());
        // After clear, 1 and six zeros make seven digits. The seventh is refused with the toast,
        // and the display stays at "100000".
        keys(cash, R.id.clearTv, R.id.oneTv, R.id.zeroTv, R.id.zeroTv, R.id.zeroTv, R.id.zeroTv, R.id.zeroTv, R.id.zeroTv);
        assertEquals("单次消费金额不得超过6位数", ShadowToast.getTextOfLatestToast());
        assertEquals("100000", text(cash, R.id.dataTextView));
    }

    @Test
    public void moreThanTheBalanceIsRefusedAndOffersRecharge() {
        CashActivity cash = openCash();
        // 101 is more than the balance of 100.00. The cashier shows the top-up dialog, hands the
        // member's custUserId to CZActivity as "usrId", and leaves the balance untouched.
        keys(cash, R.id.oneTv, R.id.zeroTv, R.id.oneTv);
        CashierActivity cashier = scan(cash, (String) member.get("cardNo"));
        View dialog = waitDialog("余额不足,请前往充值");
        withText(dialog, "前往充值").performClick();
        Intent recharge = assertOpens(cashier, CZActivity.class);
        assertEquals(member.get("custUserId"), recharge.getStringExtra("usrId"));
        assertEquals("100.00", member.get("balance"));
    }

    @Test
    public void unknownCodeOffersCardIssuing() {
        CashActivity cash = openCash();
        keys(cash, R.id.fiveTv);
        CashierActivity cashier = scan(cash, "no-such-card");
        withText(waitDialog("该客户还不是您的会员"), "前往办卡").performClick();
        assertOpens(cashier, KaiHuActivity.class);
    }

    @Test
    public void managementPasswordIsAskedAndAWrongOneRefused() {
        // With the consume password on, the cashier asks for it on a keypad. "111111" is refused
        // and nothing is spent; "123456" completes the checkout and takes 30 off 100.00, leaving
        // 70.00.
        managePwdOn(enterprise, "isConsumePwdOn", "123456");
        CashActivity cash = openCash();
        keys(cash, R.id.threeTv, R.id.zeroTv);
        CashierActivity cashier = scan(cash, (String) member.get("cardNo"));
        typeOnKeypad(cashier, "111111");
        waitUntil(() -> "管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100.00", member.get("balance"));
        typeOnKeypad(cashier, "123456");
        next(cashier, CashFinishedActivity.class);
        assertEquals("70.00", member.get("balance"));
    }

    private CashActivity openCash() {
        click(main, R.id.index_btn_1);
        CashActivity cash = next(main, CashActivity.class);
        // openCash returns only once the offers answer has arrived, so the offer popups have
        // choices to show.
        waitUntil(() -> offersLoaded(cash));
        return cash;
    }

    /** The screen has its trade/consume answer: the offers choice (a private list) is filled. */
    private static boolean offersLoaded(CashActivity cash) {
        try {
            // The private list is read by reflection; a non-null value means the screen has
            // received its offers.
            java.lang.reflect.Field list = CashActivity.class.getDeclaredField("discountTypeList");
            list.setAccessible(true);
            return list.get(cash) != null;
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test at once instead of leaving waitUntil
            // polling.
            throw new IllegalStateException(e);
        }
    }

    private static CashierActivity scan(CashActivity cash, String code) {
        click(cash, R.id.scanPayTv);
        CashierActivity cashier = next(cash, CashierActivity.class);
        // The zxing Result carries only the text and the QR_CODE format, with no raw bytes or
        // points, and the BarcodeResult has no source image. The cashier is handed the code the
        // way its capture manager would hand it.
        cashier.callBackResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        return cashier;
    }

    private static CashFinishedActivity pay(CashActivity cash, String code) {
        // pay expects the scan to lead straight to CashFinishedActivity, so it fits only checkouts
        // with no password step and enough balance.
        return next(scan(cash, code), CashFinishedActivity.class);
    }

    private static void keys(Activity screen, int... ids) {
        for (int id : ids) {
            click(screen, id);
        }
    }

    private static CashLabelBean label(String name) {
        CashLabelBean label = new CashLabelBean();
        label.setLabelName(name);
        return label;
    }

    private static View waitDialog(String message) {
        // The dialog must be the latest one, still showing, and contain the message; its decor
        // view is returned so buttons can be found in it by text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
