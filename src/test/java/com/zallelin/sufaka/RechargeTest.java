package com.zallelin.sufaka;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.MemberApi;

import com.zallelin.sufaka.activity.CZActivity;
import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.QRSYActivity;
import com.zallelin.sufaka.utils.AESHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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
    private static int merchants;
    private Map<String, Object> enterprise;
    private Map<String, Object> member;

    /** A signed-in merchant with a recharge offer (100 gets 10) and a member with nothing on the card. */
    @Before
    public void merchantWithMember() {
        String phone = "1370000000" + merchants++;
        Map<String, Object> user = seedMerchant(phone, "abc123");
        enterprise = backend.state.find("enterprises", "enterpriseId", user.get("enterpriseId"));
        backend.state.insert("discounts", "discountId", "enterpriseId", user.get("enterpriseId"), "discountType", "01",
                "isEnable", true, "targetAmount", "100", "discountAmount", "10");
        member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小李", "1360000000" + merchants);
        signIn(phone, "abc123");
    }

    @Test
    public void rechargeWithOfferRaisesTheBalanceAndOpensTheTrade() {
        CZActivity cz = open();
        assertEquals(member.get("cardNo"), text(cz, R.id.cardNo));
        click(cz, R.id.rb12);
        assertEquals("优惠：充值满100.0送10.0", text(cz, R.id.tvYH));
        type(cz, R.id.et_remark, "生日充值");
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        CashFinishedActivity done = next(cz, CashFinishedActivity.class);
        assertEquals("充值成功", text(done, R.id.promptTv));
        assertEquals("¥100.00", text(done, R.id.promptMoney));
        assertEquals("110.00", member.get("balance"));
        Map<String, Object> trade = backend.state.find("trades", "custUserId", member.get("custUserId"));
        assertEquals("生日充值", trade.get("remark"));
        assertEquals("01", trade.get("payMode"));

        click(done, R.id.rightBtn);
        LSDetailActivity detail = next(done, LSDetailActivity.class);
        waitUntil(() -> shown(detail, "100.00"));
        assertTrue(shown(detail, (String) trade.get("tradeId")));
        assertTrue(shown(detail, "10.00元"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn).getVisibility());
    }

    @Test
    public void otherAmountWithoutOfferAndNoAmountRefused() {
        CZActivity cz = open();
        click(cz, R.id.actionbar_text);
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        click(cz, R.id.rb23);
        type(cz, R.id.et, "30");
        assertEquals("优惠：无", text(cz, R.id.tvYH));
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        next(cz, CashFinishedActivity.class);
        assertEquals("30.00", member.get("balance"));
    }

    @Test
    public void managementPasswordIsAskedAndAWrongOneRefused() {
        enterprise.put("isManagePwdSet", "1");
        enterprise.put("isDepositPwdOn", "1");
        enterprise.put("managePwd", new AESHelper().encrypt("123456"));
        CZActivity cz = open();
        click(cz, R.id.rb11);
        click(cz, R.id.actionbar_text);
        password(cz, "654321");
        confirm(cz, "请确认是否充值");
        waitUntil(() -> "管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", member.get("balance"));
        password(cz, "123456");
        confirm(cz, "请确认是否充值");
        next(cz, CashFinishedActivity.class);
        assertEquals("50.00", member.get("balance"));
    }

    @Test
    public void qrRechargeShowsTheCodeAndWaitsForThePayment() {
        enterprise.put("QRCodePayStatus", "03");
        CZActivity cz = open();
        assertEquals(View.VISIBLE, cz.findViewById(R.id.cz_type).getVisibility());
        click(cz, R.id.rb21);
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        QRSYActivity qr = next(cz, QRSYActivity.class);
        assertEquals("￥500.0", qr.getIntent().getStringExtra("money"));
        assertTrue(qr.getIntent().getStringExtra("payQRCode").length() > 0);
        assertEquals("0.00", member.get("balance"));
        assertNull(backend.state.find("trades", "custUserId", member.get("custUserId")));
    }

    @Test
    public void notAMemberIsOfferedACard() {
        CZActivity cz = Robolectric.buildActivity(CZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CZActivity.class).putExtra("usrId", "no-such-member")).setup().get();
        confirm(cz, "该客户还不是您的会员");
        assertEquals(KaiHuActivity.class.getName(), Shadows.shadowOf(cz).getNextStartedActivity().getComponent().getClassName());
    }

    private CZActivity open() {
        CZActivity cz = Robolectric.buildActivity(CZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CZActivity.class).putExtra("usrId", (String) member.get("custUserId"))).setup().get();
        waitUntil(() -> "0.00".equals(text(cz, R.id.money)));
        return cz;
    }

    /** Waits for the DialogPrompt with this title and presses its confirm button. */
    static void confirm(FragmentActivity screen, String title) {
        View[] dialog = new View[1];
        waitUntil(() -> {
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                if (f instanceof DialogFragment && v != null && ((DialogFragment) f).getDialog().isShowing()
                        && withText(v, title) != null) {
                    dialog[0] = v;
                    return true;
                }
            }
            return false;
        });
        dialog[0].findViewById(R.id.btn_confirm).performClick();
    }

    /** Types the digits on the PasswordKeypad the screen shows. */
    static void password(FragmentActivity screen, String digits) {
        waitUntil(() -> {
            DialogFragment keypad = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AdminPSD");
            return keypad != null && keypad.getView() != null && keypad.getDialog().isShowing();
        });
        View keypad = screen.getSupportFragmentManager().findFragmentByTag("AdminPSD").getView();
        for (char c : digits.toCharArray()) {
            withText(keypad, String.valueOf(c)).performClick();
        }
    }

    /** True when a view of the screen shows exactly this text. */
    static boolean shown(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        return view != null && view.isShown();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first view under root showing this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
