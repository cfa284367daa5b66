/*
 * Seeds a merchant with one member before each test and writes trades straight into the backend's
 * trades table with chosen types, amounts, pay modes and times. It then signs in and opens the
 * income and report screens from the main screen's "me" tab. Assertions compare the shown totals,
 * chart entries, list rows and month labels with sums worked out from the inserted trades, so
 * every expected number follows from the test's own data. Times are relative to the instance's now
 * and month; where a result depends on the day of the month, the test computes which case applies.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import backend.MemberApi;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.zallelin.sufaka.activity.BK_ReportActivity;
import com.zallelin.sufaka.activity.CZActivity;
import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.IncomeActivity;
import com.zallelin.sufaka.activity.IncomeDetailActivity;
import com.zallelin.sufaka.activity.IncomeDetailListActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.SXActivity;
import com.zallelin.sufaka.activity.SXMX_Activity;
import com.zallelin.sufaka.activity.StateMentActivity;
import com.zallelin.sufaka.activity.StatisticsActivity;
import com.zallelin.sufaka.activity.TJ_ReportActivity;
import com.zallelin.sufaka.view.CustormSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Statistics ("我的" -> 商户收入 / 统计报表): the income by pay mode and by day with its lists and
 * details, card issuing per month and the monthly report, which the stand-in computes from the
 * trades and members in its state.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends BackendTest {
    /**
     * Format of createTime; clock() takes the time part from index 11 of it.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Static, so each test instance gets the next number: the first gives phone 13900000000 and
     * member mobile 13600000001, since the member's number is read after the increment.
     */
    private static int merchants;
    /**
     * Taken once per test instance, so all trades of a test share one reference time.
     */
    private final LocalDateTime now = LocalDateTime.now();
    private final YearMonth month = YearMonth.now();
    private String phone;
    private Map<String, Object> user;
    private Map<String, Object> member;

    /** A merchant's founder with one member, who took the card just now. */
    @Before
    public void merchantWithMember() {
        phone = "1390000000" + merchants++;
        user = seedMerchant(phone, "abc123");
        // The member takes the card now, so it counts in the current month's card total.
        member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小王", "1360000000" + merchants);
    }

    @Test
    public void incomeShowsTodayByPayModeTheWeekByDayAndTheMonths() {
        MainActivity main = signIn(phone, "abc123");
        // Goes through the app's recharge screen and adds 100 in cash.
        recharge100InCash();
        trade("01", "50.00", "02", now);
        trade("02", "40.00", "03", now);
        LocalDateTime threeDaysAgo = now.minusDays(3);
        trade("01", "30.00", "01", threeDaysAgo);
        trade("01", "20.00", "01", month.minusMonths(1).atDay(1).atTime(10, 0));
        // Whether three days ago falls in this month decides which month the 30 counts towards.
        boolean sameMonth = YearMonth.from(threeDaysAgo).equals(month);

        IncomeActivity income = open(main, R.id.me_btn_v4, IncomeActivity.class);
        // Today's 150 is the 100 cash recharge plus the type-01 trade of 50, while the type-02
        // trade of 40 is not counted; the week adds the 30 from three days ago, giving 180.
        waitUntil(() -> "150.00".equals(text(income, R.id.todayIncomeTv)));
        assertEquals("180.00", text(income, R.id.weekIncomeTv));
        assertEquals("现金  100.00", text(income, R.id.cashTv));
        assertEquals("线上  50.00", text(income, R.id.onlineTv));
        List<PieEntry> pie = ((PieChart) income.findViewById(R.id.incomePieChart)).getData().getDataSet().getEntries();
        // The pie holds percentages: 50 of 150 online is 33.33 in entry 0, and 100 of 150 in cash
        // is 66.67 in entry 1.
        assertEquals(100 / 3f, pie.get(0).getY(), 0.01);
        assertEquals(200 / 3f, pie.get(1).getY(), 0.01);

        BarChart bars = income.findViewById(R.id.incomeBarChart);
        List<BarEntry> days = bars.getData().getDataSets().get(0).getEntries();
        // Seven bars, oldest first: index 6 is today with 150, index 3 three days ago with 30, and
        // index 5, yesterday, has nothing.
        assertEquals(7, days.size());
        assertEquals(150f, days.get(6).getY(), 0.001);
        assertEquals(30f, days.get(3).getY(), 0.001);
        assertEquals(0f, days.get(5).getY(), 0.001);
        // The axis label is the date without its year, in MM-dd form.
        assertEquals(now.toLocalDate().toString().substring(5), bars.getXAxis().getValueFormatter().getFormattedValue(6, null));

        CustormSeekBar months = income.findViewById(R.id.custormSeekBar);
        // Last month holds the 20 from its first day, plus the 30 when three days ago falls in it
        // (50); this month holds 150, or 180 when the 30 belongs here.
        assertEquals(sameMonth ? 20f : 50f, months.getLeftSeekBarData().getDataValue(), 0.001);
        assertEquals(month.minusMonths(1).getMonthValue() + "月", months.getLeftSeekBarData().getLabelValue());
        assertEquals(sameMonth ? 180f : 150f, months.getRightSeekBarData().getDataValue(), 0.001);
        assertEquals(month.getMonthValue() + "月", months.getRightSeekBarData().getLabelValue());
        // noIncomeTv shows the current month's total.
        assertEquals(sameMonth ? "180.00" : "150.00", text(income, R.id.noIncomeTv));

        click(income, R.id.actionbar_text);
        StateMentActivity explain = next(income, StateMentActivity.class);
        assertTrue(text(explain, R.id.billExplainTv).contains("线上收款于次日(T+1)结算"));
    }

    @Test
    public void incomeListsGroupByDayAndOpenOneIncome() {
        // The cash trade is 5 seconds older than the online one, so the newest-first order is
        // fixed.
        trade("01", "100.00", "01", now.minusSeconds(5));
        Map<String, Object> online = trade("01", "50.00", "02", now);
        trade("02", "40.00", "03", now);
        trade("01", "30.00", "01", now.minusDays(3));
        IncomeActivity income = open(signIn(phone, "abc123"), R.id.me_btn_v4, IncomeActivity.class);
        waitUntil(() -> "150.00".equals(text(income, R.id.todayIncomeTv)));

        click(income, R.id.today_income_layout);
        IncomeDetailListActivity today = next(income, IncomeDetailListActivity.class);
        assertEquals("今日收入", text(today, R.id.actionbar_title));
        waitUntil(() -> rows(today).size() == 3);
        // Today's list is a header with the total 150, then its incomes newest first; the type-02
        // trade of 40 is left out.
        assertEquals(List.of(day(now) + "合计 150.00", "线上收入" + day(now) + " " + clock(now) + "¥50.00",
                "现金收入" + day(now) + " " + clock(now.minusSeconds(5)) + "¥100.00"), rows(today));

        click(income, R.id.week_income_layout);
        IncomeDetailListActivity week = next(income, IncomeDetailListActivity.class);
        waitUntil(() -> rows(week).size() == 5);
        // The week list has 5 rows: today's header and two incomes, then the header for three days
        // ago at index 3 and its income.
        assertEquals(day(now.minusDays(3)) + "合计 30.00", rows(week).get(3));

        ListView list = week.findViewById(R.id.incomePinnedListView);
        // Position 1 is the online trade of 50, just below today's header.
        list.performItemClick(list.getChildAt(1), 1, 0);
        IncomeDetailActivity detail = next(week, IncomeDetailActivity.class);
        waitUntil(() -> text(detail, R.id.numTv).length() > 0);
        assertEquals(online.get("tradeId"), text(detail, R.id.numTv));
        assertEquals("¥50.00", text(detail, R.id.incomeMoneyTv));
        assertEquals("线上支付", text(detail, R.id.incomeWayTv));
        assertEquals(now.format(TIME), text(detail, R.id.dateTimeTv));
        assertEquals("总店", text(detail, R.id.storeTv));
        // The store shows as 总店 and the cashier as the founder's phone, from the founder's
        // employee row.
        assertEquals(phone, text(detail, R.id.cashierTv));
    }

    @Test
    public void weekIncomeFiltersByPayModeAndRefreshShowsAllAgain() {
        trade("01", "100.00", "01", now);
        trade("01", "50.00", "02", now);
        signIn(phone, "abc123");
        // Opens the income list directly with incomeType "04", without going through
        // IncomeActivity.
        IncomeDetailListActivity week = Robolectric.buildActivity(IncomeDetailListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IncomeDetailListActivity.class).putExtra("incomeType", "04"))
                .setup().get();
        waitUntil(() -> rows(week).size() == 3);

        click(week, R.id.actionbar_text);
        SXActivity filter = next(week, SXActivity.class);
        click(filter, R.id.rb2);
        click(filter, R.id.sureBtn);
        ShadowActivity shadow = Shadows.shadowOf(week);
        // The filter's result is handed back by hand, pairing the request the list started with
        // the result code and intent the filter set.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Shadows.shadowOf(filter).getResultCode(),
                Shadows.shadowOf(filter).getResultIntent());
        // After rb2 only the cash trade of 100 remains under its header.
        waitUntil(() -> rows(week).size() == 2);
        assertEquals(day(now) + "合计 100.00", rows(week).get(0));
        assertTrue(rows(week).get(1).startsWith("现金收入"));

        ((SwipeRefreshLayout.OnRefreshListener) week).onRefresh();
        waitUntil(() -> rows(week).size() == 3);
    }

    @Test
    public void noIncomeTodayShowsTheEmptyList() {
        // Only an older trade exists, so today has none and the empty view replaces the list.
        trade("01", "30.00", "01", now.minusDays(3));
        IncomeActivity income = open(signIn(phone, "abc123"), R.id.me_btn_v4, IncomeActivity.class);
        click(income, R.id.today_income_layout);
        IncomeDetailListActivity today = next(income, IncomeDetailListActivity.class);
        waitUntil(() -> today.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, today.findViewById(R.id.incomePinnedListView).getVisibility());
    }

    @Test
    public void cardIssuingPerMonthWithPreviousAndNextMonth() {
        for (String mobile : new String[]{"13611111111", "13622222222"}) {
            // Both extra members get an addTime on the 2nd of last month, leaving the @Before
            // member alone in this month.
            MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "老张", mobile)
                    .put("addTime", month.minusMonths(1).atDay(2) + " 09:30:00");
        }
        StatisticsActivity stats = open(signIn(phone, "abc123"), R.id.me_btn_v10, StatisticsActivity.class);
        click(stats, R.id.me_btn_v2);
        BK_ReportActivity cards = next(stats, BK_ReportActivity.class);
        // bk_num 1 is this month's single card; the labels show the month before, this one and the
        // next.
        waitUntil(() -> "1".equals(text(cards, R.id.bk_num)));
        assertEquals(month.minusMonths(1) + "|" + month + "|" + month.plusMonths(1), months(cards));
        // A row's texts run date, then 手机号 and the mobile, then the time, which is why the space
        // in addTime is replaced by that middle part.
        assertTrue(String.join("", texts(cards.findViewById(R.id.expandableListView))).contains(
                ((String) member.get("addTime")).replace(" ", "手机号" + member.get("mobile"))));
        // While this month is shown, the next-month label has no click listener, so performClick
        // returns false.
        assertFalse(cards.findViewById(R.id.Month3).performClick());

        // Month1 steps back one month: two cards and labels shifted by one; Month3 then returns to
        // this month.
        click(cards, R.id.Month1);
        waitUntil(() -> "2".equals(text(cards, R.id.bk_num)));
        assertEquals(month.minusMonths(2) + "|" + month.minusMonths(1) + "|" + month, months(cards));
        assertTrue(String.join("", texts(cards.findViewById(R.id.expandableListView)))
                .contains(month.minusMonths(1).atDay(2) + "手机号13611111111"));
        click(cards, R.id.Month3);
        waitUntil(() -> "1".equals(text(cards, R.id.bk_num)));
        assertEquals(month.minusMonths(1) + "|" + month + "|" + month.plusMonths(1), months(cards));
    }

    @Test
    public void monthlyReportTotalsDaysAndOtherMonths() {
        // Expected totals: xf_tv 40 from the type-02 trade, cz_tv 100 from the type-01 one, zs_tv
        // its giftAmount of 10, and tk_tv 5 from the type-03 trade.
        trade("01", "100.00", "01", now).put("giftAmount", "10.00");
        trade("02", "40.00", "03", now);
        trade("03", "5.00", "03", now);
        // Last month has only a type-01 trade of 20 on day 1, which gives 0.00|20.00|0.00|0.00
        // after stepping back.
        trade("01", "20.00", "02", month.minusMonths(1).atDay(1).atTime(10, 0));
        StatisticsActivity stats = open(signIn(phone, "abc123"), R.id.me_btn_v10, StatisticsActivity.class);
        click(stats, R.id.me_btn_v1);
        TJ_ReportActivity report = next(stats, TJ_ReportActivity.class);
        waitUntil(() -> "100.00".equals(text(report, R.id.cz_tv)));
        assertEquals("40.00|100.00|10.00|5.00", totals(report));
        RecyclerView days = report.findViewById(R.id.recyclerview);
        // Day rows start with the two-digit day of the month and carry that day's four totals.
        waitForList(days, String.format("%02d", now.getDayOfMonth()) + "消费金额40.00充值金额100.00赠送金额10.00退款金额5.00");
        days.getChildAt(0).performClick();
        // A day row opens SXMX_Activity with that day as yMonthDay.
        assertEquals(day(now), next(report, SXMX_Activity.class).getIntent().getStringExtra("yMonthDay"));

        click(report, R.id.Month1);
        waitUntil(() -> "20.00".equals(text(report, R.id.cz_tv)));
        assertEquals("0.00|20.00|0.00|0.00", totals(report));
        assertEquals(month.minusMonths(2) + "|" + month.minusMonths(1) + "|" + month, months(report));
        waitForList(days, "01消费金额0.00充值金额20.00赠送金额0.00退款金额0.00");
        click(report, R.id.Month3);
        waitUntil(() -> "100.00".equals(text(report, R.id.cz_tv)));
    }

    /** A recharge of 100 in cash through the app's recharge screen. */
    private void recharge100InCash() {
        CZActivity cz = Robolectric.buildActivity(CZActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CZActivity.class).putExtra("usrId", (String) member.get("custUserId"))).setup().get();
        // Waits for the member's balance of 0.00 before choosing rb12 and submitting; the confirm
        // dialog is answered before the flow reaches CashFinishedActivity.
        waitUntil(() -> "0.00".equals(text(cz, R.id.money)));
        click(cz, R.id.rb12);
        click(cz, R.id.actionbar_text);
        confirm(cz, "请确认是否充值");
        next(cz, CashFinishedActivity.class);
    }

    /** A trade of the member by the founder, as TradeApi records it. */
    private Map<String, Object> trade(String type, String amount, String payMode, LocalDateTime time) {
        // The founder's employee row supplies storeId and employeeId, so the trade counts as made
        // in the founder's store by the founder.
        Map<String, Object> founder = backend.state.find("employees", "userId", user.get("userId"));
        return backend.state.insert("trades", "tradeId", "enterpriseId", user.get("enterpriseId"),
                "custUserId", member.get("custUserId"), "tradeType", type, "tradeAmount", amount, "payMode", payMode,
                "storeId", founder.get("storeId"), "bizUserId", founder.get("employeeId"), "createTime", time.format(TIME),
                "remark", "", "balance", "0.00");
    }

    /** Opens one of the "me" tab's screens. */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> screen) {
        // Tab 2 is the "me" tab; its buttons are clicked only once me_btn_v1 carries a tag.
        MainActivity.mTabHost.setCurrentTab(2);
        waitUntil(() -> main.findViewById(R.id.me_btn_v1).getTag() != null);
        click(main, button);
        return next(main, screen);
    }

    /** The month report's list shows this first row once its delayed fill has run. */
    private static void waitForList(RecyclerView list, String firstRow) {
        waitUntil(() -> {
            // Each poll advances the main looper by 500 ms so the list's delayed fill gets to run.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return list.getChildCount() > 0 && String.join("", texts(list.getChildAt(0))).equals(firstRow);
        });
    }

    /** The texts of the income list's rows (headers and incomes), footer left out. */
    private static List<String> rows(IncomeDetailListActivity screen) {
        ListView list = screen.findViewById(R.id.incomePinnedListView);
        List<String> rows = new java.util.ArrayList<>();
        // Stops at the visible children and before the adapter's last position, which is the
        // footer.
        for (int i = 0; i < list.getChildCount() && i < list.getAdapter().getCount() - 1; i++) {
            rows.add(String.join("", texts(list.getChildAt(i))));
        }
        return rows;
    }

    private static String months(Activity screen) {
        // Month labels joined by | from left to right.
        return text(screen, R.id.Month1) + "|" + text(screen, R.id.Month2) + "|" + text(screen, R.id.Month3);
    }

    private static String totals(Activity screen) {
        // Totals joined in the order xf_tv, cz_tv, zs_tv, tk_tv.
        return text(screen, R.id.xf_tv) + "|" + text(screen, R.id.cz_tv) + "|" + text(screen, R.id.zs_tv) + "|" + text(screen, R.id.tk_tv);
    }

    private static String day(LocalDateTime time) {
        return time.toLocalDate().toString();
    }

    private static String clock(LocalDateTime time) {
        return time.format(TIME).substring(11);
    }
}
