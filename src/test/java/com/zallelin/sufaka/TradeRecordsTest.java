/*
 * Robolectric tests of the trade-record screens against the in-memory backend: a member's trades
 * listed by kind and narrowed by date, the merchant's trades filtered by date, kind and store and
 * grouped under day headers, paging that adds trades to an existing day, the store and staff
 * choice of the statistics filter, and one day's trades for a store. The @Before method gives each
 * test a new merchant with a main store, a second store "分店", a member and a signed-in
 * MainActivity. Tests add trades straight into the backend with trade(), then read the lists
 * through the adapters behind their header and footer rows.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import backend.MemberApi;

import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.NewPeople_Activity;
import com.zallelin.sufaka.activity.NewStore_Activity;
import com.zallelin.sufaka.activity.SXActivity;
import com.zallelin.sufaka.activity.SXActivityNew;
import com.zallelin.sufaka.activity.SXLHResultActivity;
import com.zallelin.sufaka.activity.SXMX_Activity;
import com.zallelin.sufaka.activity.TradeDetailListActivity;
import com.zallelin.sufaka.view.PinnedHeaderListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Trade records: a member's trades by kind and date (TradeDetailListActivity, with SXActivity's
 * date filter), the merchant's filtered, day-grouped and paged trades (SXActivity from the 流水
 * tab, SXLHResultActivity), the store and staff choice of the statistics filter (SXActivityNew,
 * NewStore_Activity, NewPeople_Activity) and one day's trades (SXMX_Activity).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeRecordsTest extends BackendTest {
    /**
     * ISO text such as "2024-05-01", built the same way as the dates typed into trade times, so
     * "today" trades fall inside recent date ranges.
     */
    private static final String TODAY = LocalDate.now().toString();
    /**
     * Static, so it keeps counting across tests in the same class and every test seeds a different
     * merchant phone.
     */
    private static int merchants;
    private String enterpriseId;
    private String mainStore;
    private String annex;
    private Map<String, Object> member;
    private MainActivity main;

    /** A signed-in merchant with a second store and one member. */
    @Before
    public void merchantWithMember() {
        // The counter is read before it is incremented: the first test uses phone 13300000000, and
        // the member phone below then reads the new value, giving 13200000001.
        String phone = "1330000000" + merchants++;
        enterpriseId = (String) seedMerchant(phone, "abc123").get("enterpriseId");
        mainStore = (String) backend.state.find("stores", "enterpriseId", enterpriseId).get("storeId");
        // The second store belongs to the same enterprise, so the store pickers list at least two
        // stores.
        annex = (String) backend.state.insert("stores", "storeId", "enterpriseId", enterpriseId, "storeName", "分店").get("storeId");
        member = MemberApi.openCard(backend.state, enterpriseId, "小钱", "1320000000" + merchants);
        main = signIn(phone, "abc123");
    }

    @Test
    public void memberTradesByKindAndDate() {
        // Type "01" trades carry a gift amount and type "02" trades carry none; the member lists
        // below filter on these types.
        Map<String, Object> old = trade("01", "100.00", "10.00", "2024-05-01 10:00:00", mainStore);
        Map<String, Object> recent = trade("01", "50.00", "0.00", TODAY + " 09:00:00", mainStore);
        trade("02", "30.00", null, TODAY + " 10:00:00", mainStore);
        TradeDetailListActivity list = memberTrades(TradeDetailListActivity.TRADE_CHONGZHI);
        assertEquals("累计充值金额", text(list, R.id.actionbar_title));
        ListView rows = list.findViewById(R.id.pullListView);
        // The recharge list holds only the two "01" trades; the "02" trade is left out.
        waitUntil(() -> rows(rows).getCount() == 2);
        // The first row is the newest trade, today's 50.00 rather than the older 100.00.
        assertEquals("¥50.00", amount(rows, 0));

        click(list, R.id.actionbar_text);
        SXActivity filter = next(list, SXActivity.class);
        // When opened from a member's list, the filter hides the store choice.
        assertEquals(View.GONE, filter.findViewById(R.id.btn_select_store).getVisibility());
        click(filter, R.id.rb_date_1);
        click(filter, R.id.btn);
        // The filter's result is passed back by hand so that the list reloads with the chosen date
        // range.
        Shadows.shadowOf(list).receiveResult(filter.getIntent(), Shadows.shadowOf(filter).getResultCode(),
                Shadows.shadowOf(filter).getResultIntent());
        // Only today's recharge stays within the chosen range, leaving one row.
        waitUntil(() -> rows(rows).getCount() == 1);
        // Position 1 is the first trade row, because position 0 is the ListView's header.
        rows.performItemClick(null, 1, 0);
        assertEquals(recent.get("tradeId"), next(list, LSDetailActivity.class).getIntent().getStringExtra("orderId"));

        TradeDetailListActivity gifts = memberTrades(TradeDetailListActivity.TRADE_ZENGSONG);
        ListView giftRows = gifts.findViewById(R.id.pullListView);
        // Only the old trade has a nonzero gift, 10.00, so the gift list shows just that one; the
        // 0.00 gift is left out.
        waitUntil(() -> rows(giftRows).getCount() == 1);
        assertEquals("¥10.00", amount(giftRows, 0));
        giftRows.performItemClick(null, 1, 0);
        assertEquals(old.get("tradeId"), next(gifts, LSDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void filterFromTheTradesTabGivesDayGroupedResults() {
        // Of these four trades only "wanted" passes all three filters: the 30.00 trade is in the
        // main store, the 50.00 trade is a recharge, and the 2020 trade is older than thirty days.
        trade("02", "30.00", null, TODAY + " 10:00:00", mainStore);
        Map<String, Object> wanted = trade("02", "20.00", null, TODAY + " 11:00:00", annex);
        trade("01", "50.00", "5.00", TODAY + " 12:00:00", annex);
        trade("02", "40.00", null, "2020-01-01 10:00:00", annex);
        MainActivity.mTabHost.setCurrentTabByTag("company");
        click(main, R.id.actionbar_text);
        SXActivity filter = next(main, SXActivity.class);
        withText(filter.getWindow().getDecorView(), "近30天").performClick();
        click(filter, R.id.rb1);
        // The store list loads asynchronously, so the button is clicked again until its popup
        // appears.
        waitUntil(() -> {
            click(filter, R.id.btn_select_store);
            return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Index 1 is the second store, "分店", as the assertion below confirms.
        pick(1);
        assertEquals("分店", text(filter, R.id.store));
        click(filter, R.id.btn);

        SXLHResultActivity result = next(filter, SXLHResultActivity.class);
        ListView rows = result.findViewById(R.id.pinnedListView);
        // Two rows: one day header and the one trade under it.
        waitUntil(() -> rows(rows).getCount() == 2);
        View day = rows(rows).getView(0, null, rows);
        assertEquals(TODAY, text(day, R.id.date));
        // The day header sums that day's filtered trades: 20.00 spent and 0.00 recharged, because
        // the 50.00 recharge was filtered out.
        assertEquals("消：20.00", text(day, R.id.xiao));
        assertEquals("充：0.00", text(day, R.id.chong));
        View row = rows(rows).getView(1, null, rows);
        assertEquals("￥20.00", text(row, R.id.tv_money));
        row.performClick();
        assertEquals(wanted.get("tradeId"), next(result, LSDetailActivity.class).getIntent().getStringExtra("orderId"));
    }

    @Test
    public void filterRefusesMissingOrReversedDates() {
        SXActivity filter = Robolectric.buildActivity(SXActivity.class).setup().get();
        click(filter, R.id.btn);
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        // DatePickerDialog months count from zero, so month 5 is June and the start date reads
        // "2024-06-10".
        pickDate(filter, R.id.btn_start, 2024, 5, 10);
        pickDate(filter, R.id.btn_end, 2024, 5, 1);
        assertEquals("2024-06-10", text(filter, R.id.start));
        click(filter, R.id.btn);
        // An end date of 2024-06-01 comes before the start, so the search is refused and no screen
        // opens.
        assertEquals("截止日期应在起始日期之后", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(filter).getNextStartedActivity());
    }

    @Test
    public void resultsPageWhenScrolledToTheEndAndJoinTheSplitDay() {
        for (int i = 0; i < 12; i++) {
            // Eleven trades fall today, with amounts 1.00 to 11.00 and times 10:00 to 10:10, and
            // the twelfth, 12.00, falls on 2024-05-01.
            trade("02", i + 1 + ".00", null, (i < 11 ? TODAY : "2024-05-01") + String.format(" 10:%02d:00", i), mainStore);
        }
        SXLHResultActivity result = Robolectric.buildActivity(SXLHResultActivity.class).setup().get();
        PinnedHeaderListView rows = result.findViewById(R.id.pinnedListView);
        // Eleven rows make the first page: one day header and ten trades, so one of today's trades
        // is held back.
        waitUntil(() -> rows(rows).getCount() == 11);
        // Reporting every row as visible and then the scroll as idle is how the list learns it has
        // reached its end and asks for the next page.
        rows.onScroll(rows, 0, rows.getCount(), rows.getCount());
        rows.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Fourteen rows follow: the eleventh trade of today joins the existing header instead of
        // starting a new one, and then the 2024-05-01 header and its trade are added, putting that
        // header at position 12.
        waitUntil(() -> rows(rows).getCount() == 14);
        assertEquals("2024-05-01", text(rows(rows).getView(12, null, rows), R.id.date));
    }

    @Test
    public void statisticsFilterPicksStoresAndADayShowsItsTrades() {
        // Only "mine" is in the main store on 2024-05-01; the 60.00 trade is on the same day in
        // another store, and the 70.00 trade falls on the next day.
        Map<String, Object> mine = trade("02", "30.00", null, "2024-05-01 10:00:00", mainStore);
        trade("01", "60.00", "6.00", "2024-05-01 11:00:00", "other");
        trade("02", "70.00", null, "2024-05-02 10:00:00", mainStore);
        ActivityController<SXActivityNew> back = Robolectric.buildActivity(SXActivityNew.class).setup();
        SXActivityNew filter = back.get();
        click(filter, R.id.btn_select_store);
        NewStore_Activity stores = next(filter, NewStore_Activity.class);
        RecyclerView list = stores.findViewById(R.id.recyclerview);
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return list.getAdapter().getItemCount() >= 2;
        });
        // A RecyclerView only creates view holders after it has been measured and laid out, so
        // without these calls findViewHolderForAdapterPosition returns nothing.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_box).performClick();
        assertEquals("1", NewStore_Activity.mStoreList.get(0).getIsCheck());
        click(stores, R.id.btn);
        click(filter, R.id.btn_select_people);
        NewPeople_Activity staff = next(filter, NewPeople_Activity.class);
        RecyclerView people = staff.findViewById(R.id.recyclerview);
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return people.getAdapter().getItemCount() >= 1;
        });
        click(staff, R.id.all_ck);
        assertEquals("1", NewPeople_Activity.mPeopleList.get(0).getIsCheck());
        click(staff, R.id.btn);
        // Pausing and resuming makes the filter read the selections again, so both choices now
        // show "已选择".
        back.pause().resume();
        assertEquals("已选择", text(filter, R.id.store));
        assertEquals("已选择", text(filter, R.id.store_people));
        click(filter, R.id.btn);
        // Confirming returns result code 700 to the caller.
        assertEquals(700, Shadows.shadowOf(filter).getResultCode());

        ActivityController<SXMX_Activity> dayScreen = Robolectric.buildActivity(SXMX_Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                SXMX_Activity.class).putExtra("yMonthDay", "2024-05-01").putExtra("storeId", mainStore)).setup();
        SXMX_Activity day = dayScreen.get();
        RecyclerView trades = day.findViewById(R.id.swipe_target);
        waitUntil(() -> trades.getAdapter() != null);
        // Exactly one trade matches both the day and the store.
        assertEquals(1, trades.getAdapter().getItemCount());
        trades.measure(0, 0);
        trades.layout(0, 0, 1080, 1920);
        View row = trades.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("￥30.00", text(row, R.id.tv_money));
        row.findViewById(R.id.layout_click).performClick();
        assertEquals(mine.get("tradeId"), next(day, LSDetailActivity.class).getIntent().getStringExtra("orderId"));
        // 回到这一天: 重新读取的明细里有新的交易
        trade("02", "40.00", null, "2024-05-01 12:00:00", mainStore);
        // Resuming the day screen reloads its trades, so the trade added while it was paused now
        // shows as well.
        dayScreen.pause().resume();
        waitUntil(() -> trades.getAdapter().getItemCount() == 2);
    }

    private Map<String, Object> trade(String tradeType, String amount, String gift, String time, String storeId) {
        // Each call inserts a trade for the current member in the current enterprise with payMode
        // "01"; a null gift is stored as it is.
        return backend.state.insert("trades", "tradeId", "enterpriseId", enterpriseId, "custUserId", member.get("custUserId"),
                "tradeType", tradeType, "tradeAmount", amount, "giftAmount", gift, "payMode", "01", "createTime", time,
                "storeId", storeId);
    }

    private TradeDetailListActivity memberTrades(int type) {
        // The list screen takes the trade kind under "type" and the member id under "usrId".
        return Robolectric.buildActivity(TradeDetailListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TradeDetailListActivity.class).putExtra("type", type).putExtra("usrId", (String) member.get("custUserId")))
                .setup().get();
    }

    /** The list's own adapter, without the header and footer rows. */
    private static ListAdapter rows(ListView list) {
        // The cast assumes the list wraps its adapter, as it does once header or footer rows are
        // added.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static String amount(ListView list, int position) {
        View row = rows(list).getView(position, null, list);
        // The amount is the second child of the row's view group.
        return ((TextView) ((android.view.ViewGroup) row).getChildAt(1)).getText().toString();
    }

    private static void pickDate(Activity screen, int button, int year, int month, int day) {
        click(screen, button);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the date set by the positive button reach the screen's
        // fields before the caller reads them.
        ShadowLooper.idleMainLooper();
    }
}
