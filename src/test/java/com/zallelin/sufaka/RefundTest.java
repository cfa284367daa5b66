/*
 * Exercises a trade's details screen and the refund of a consume against the backend state. The
 * before method seeds a merchant, a member left at 60.00 and a 40.00 consume written directly
 * through trade(). Each test opens details() for a trade and acts from there. The tests check
 * which refund actions appear for each kind of trade, that a refund credits the member's balance,
 * and how CZOverActivity, the refund's own details and RefundListActivity show it. Type "01"
 * stands for the recharge case, "02" for the consume and "03" for an earlier refund linked to it
 * through relatedTradeId.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import backend.MemberApi;

import com.zallelin.sufaka.activity.CZOverActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.RefundListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A trade's details (LSDetailActivity, opened with the trade's id as orderId) and the refund of a
 * consume from there: the whole amount goes back to the member's balance, CZOverActivity shows it,
 * and RefundListActivity lists the trade's refunds.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest extends BackendTest {
    /**
     * Static so the fresh instance for each test does not reset it; it keeps the seeded phone
     * numbers distinct.
     */
    private static int merchants;
    private String enterpriseId;
    private Map<String, Object> enterprise;
    private Map<String, Object> member;
    private Map<String, Object> consume;

    /** A signed-in merchant whose member has 60.00 left after a 40.00 consume. */
    @Before
    public void merchantWithConsume() {
        String phone = "1350000000" + merchants++;
        enterpriseId = (String) seedMerchant(phone, "abc123").get("enterpriseId");
        // The stored enterprise row, which the password test passes to managePwdOn.
        enterprise = backend.state.find("enterprises", "enterpriseId", enterpriseId);
        member = MemberApi.openCard(backend.state, enterpriseId, "小赵", "1340000000" + merchants);
        // Set by hand because trade() only writes the trade row and moves no balance; 60.00 is
        // what is left after the 40.00 consume.
        member.put("balance", "60.00");
        consume = trade("02", "40.00", null);
        signIn(phone, "abc123");
    }

    @Test
    public void refundFromDetailsReturnsTheMoneyAndListsTheRefund() {
        LSDetailActivity detail = details(consume);
        assertTrue(shown(detail, "40.00"));
        click(detail, R.id.btn);
        // The confirmation promises the whole consume amount back to the member.
        confirm(detail, "退款将会把本次消费金额全数退还会员，请确认是否进行操作？");
        CZOverActivity over = next(detail, CZOverActivity.class);
        assertEquals("退款成功", text(over, R.id.title));
        assertEquals("40.00", text(over, R.id.tv_money));
        // 60.00 plus the refunded 40.00.
        assertEquals("100.00", member.get("balance"));

        // btn2 opens the refund trade's own details; they show the refunded amount, the consume's
        // id and the balance afterwards.
        click(over, R.id.btn2);
        LSDetailActivity refund = next(over, LSDetailActivity.class);
        waitUntil(() -> shown(refund, "40.00元"));
        assertTrue(shown(refund, (String) consume.get("tradeId")));
        assertTrue(shown(refund, "100.00元"));

        // Reopening the consume after its refund: the single refund button is gone, and btn2 leads
        // to the list of its refunds.
        detail = details(consume);
        assertEquals(View.GONE, detail.findViewById(R.id.btn).getVisibility());
        click(detail, R.id.btn2);
        RefundListActivity list = next(detail, RefundListActivity.class);
        ListView rows = list.findViewById(R.id.pinnedListView);
        // The list wraps its adapter in a HeaderViewListAdapter, so the rows are read from the
        // wrapped adapter.
        ListAdapter days = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        // Waits for two entries and reads the one at position 1, which carries the refund's
        // amount.
        waitUntil(() -> days.getCount() == 2);
        View row = days.getView(1, null, rows);
        assertEquals("￥40.00", text(row, R.id.tv_money));
        row.performClick();
        // The refund is found by its link back to the consume, and the row's click must open that
        // refund's details.
        Map<String, Object> made = backend.state.find("trades", "relatedTradeId", consume.get("tradeId"));
        assertEquals(made.get("tradeId"), next(list, LSDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void refundActionsFitTheTrade() {
        // A recharge offers no refund action: the single button, the double-button row and btn2
        // are all hidden.
        LSDetailActivity recharge = details(trade("01", "50.00", null));
        assertEquals(View.GONE, recharge.findViewById(R.id.btn).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.ll_double_btn).getVisibility());
        assertEquals(View.GONE, recharge.findViewById(R.id.btn2).getVisibility());

        // After an earlier partial refund of 10.00, the consume shows the double-button row
        // instead of the single button.
        trade("03", "10.00", consume.get("tradeId"));
        LSDetailActivity partly = details(consume);
        assertEquals(View.GONE, partly.findViewById(R.id.btn).getVisibility());
        assertEquals(View.VISIBLE, partly.findViewById(R.id.ll_double_btn).getVisibility());
        click(partly, R.id.btn3);
        confirm(partly, "退款将会把本次消费金额全数退还会员，请确认是否进行操作？");
        // btn3 refunds what remains, 40.00 − 10.00 = 30.00, which brings the balance from 60.00 to
        // 90.00.
        assertEquals("30.00", text(next(partly, CZOverActivity.class), R.id.tv_money));
        assertEquals("90.00", member.get("balance"));
    }

    @Test
    public void managementPasswordIsAskedAndAWrongOneRefused() {
        // Here the confirmation comes first, then a toast asks for the password, and the keypad
        // entry goes ahead without a second confirmation.
        managePwdOn(enterprise, "isRefundPwdOn", "123456");
        LSDetailActivity detail = details(consume);
        click(detail, R.id.btn);
        confirm(detail, "退款将会把本次消费金额全数退还会员，请确认是否进行操作？");
        waitUntil(() -> "请输入管理密码".equals(ShadowToast.getTextOfLatestToast()));
        typeOnKeypad(detail, "111111");
        waitUntil(() -> "管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the balance at 60.00.
        assertEquals("60.00", member.get("balance"));
        typeOnKeypad(detail, "123456");
        next(detail, CZOverActivity.class);
        assertEquals("100.00", member.get("balance"));
    }

    /**
     * Writes a trade row straight into the backend with a fixed pay mode, time and balance and
     * returns the row, whose tradeId the tests read back; pass null as relatedTradeId for an
     * unlinked trade.
     */
    private Map<String, Object> trade(String tradeType, String amount, Object relatedTradeId) {
        return backend.state.insert("trades", "tradeId", "enterpriseId", enterpriseId, "custUserId", member.get("custUserId"),
                "tradeType", tradeType, "tradeAmount", amount, "payMode", "03", "createTime", "2024-05-01 10:00:00",
                "balance", "60.00", "relatedTradeId", relatedTradeId);
    }

    /**
     * Opens the details for a trade by its id as orderId and returns once that id is on screen,
     * that is, once the details have loaded.
     */
    private static LSDetailActivity details(Map<String, Object> trade) {
        LSDetailActivity detail = Robolectric.buildActivity(LSDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LSDetailActivity.class).putExtra("orderId", (String) trade.get("tradeId"))).setup().get();
        waitUntil(() -> shown(detail, (String) trade.get("tradeId")));
        return detail;
    }
}
