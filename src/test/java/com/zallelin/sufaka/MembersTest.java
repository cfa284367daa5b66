/*
 * Drives the member screens end to end under Robolectric, against the backend object inherited
 * from BackendTest. Each test seeds records through backend.state or MemberApi, signs in, and
 * opens screens by clicking, then checks both the views and the stored records. The maps seeded
 * and returned here are the stored records themselves. A put before a screen opens changes what it
 * shows, and asserts after a save read back what the app wrote. member, details and search are
 * shared steps. search hands SearchActivity's result to the calling screen by hand, because
 * Robolectric does not deliver activity results on its own.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import backend.MemberApi;

import com.zallelin.sufaka.activity.AddRemarkActivity;
import com.zallelin.sufaka.activity.CZActivity;
import com.zallelin.sufaka.activity.HHYGFragmentActivity;
import com.zallelin.sufaka.activity.HYEditActivity;
import com.zallelin.sufaka.activity.HYGLActivity;
import com.zallelin.sufaka.activity.HYGLDetailActivity;
import com.zallelin.sufaka.activity.HYGNewLDetailActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.SearchActivity;
import com.zallelin.sufaka.activity.TradeDetailListActivity;
import com.zallelin.sufaka.activity.UserBalanceActivity;
import com.zallelin.sufaka.activity.UserCouponActivity;
import com.zallelin.sufaka.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import static backend.State.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The members: list and search, details, editing, balance, coupons and the stock-card members. */
@RunWith(RobolectricTestRunner.class)
public class MembersTest extends BackendTest {

    /** A merchant with one member who recharged 100 (+10 gift) and holds a coupon; signs in. */
    private static Map<String, Object> member(String phone) {
        // seedMerchant's record supplies the enterpriseId that ties the card, trade and coupon
        // rows below to this merchant.
        String enterpriseId = (String) seedMerchant(phone, "abc123").get("enterpriseId");
        // openCard returns the member's stored record, and the balances are then set on it
        // directly: 110.00 is the 100.00 recharge of the trade below plus its 10.00 gift.
        Map<String, Object> m = MemberApi.openCard(backend.state, enterpriseId, "张三", "13812345678");
        m.put("balance", "110.00");
        m.put("giftBalance", "10.00");
        // A single recharge row. The detail screens sum it into 100.00 recharged and 10.00 given,
        // and the balance test follows it to its tradeId.
        backend.state.insert("trades", "tradeId", "enterpriseId", enterpriseId, "custUserId", m.get("custUserId"),
                "tradeType", "01", "tradeAmount", "100.00", "giftAmount", "10.00", "payMode", "01",
                "createTime", "2024-05-01 10:00:00");
        // An unused coupon dated 30 days ahead of today, so its expiry never falls in the past
        // whenever the test runs. Details show it as a count of 1, and the coupon list shows its
        // reduceAmount of 5.
        backend.state.insert("coupons", "couponId", "enterpriseId", enterpriseId, "custUserId", m.get("custUserId"),
                "enterpriseName", "商户", "reduceAmount", "5", "leastAmount", "50",
                "expireDate", LocalDate.now().plusDays(30).toString(), "used", false);
        return m;
    }

    /** The member's details as the member list opens them (type "2"). */
    private static ActivityController<HYGNewLDetailActivity> details(Map<String, Object> m) {
        // Built directly with the extras the list passes, rather than by clicking through the
        // list; setup runs create, start and resume. Callers that keep the controller can pause
        // and resume it to make the screen reload.
        ActivityController<HYGNewLDetailActivity> details = Robolectric.buildActivity(HYGNewLDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HYGNewLDetailActivity.class)
                        .putExtra("usrId", (String) m.get("custUserId")).putExtra("type", "2")).setup();
        // The name shows only after the load comes back, so returning earlier would let callers
        // read empty views.
        waitUntil(() -> "张三".equals(text(details.get(), R.id.userName)));
        return details;
    }

    /** Searches from a screen's search field through SearchActivity, whose answer comes back to it. */
    private static void search(Activity screen, String keyword) {
        click(screen, R.id.et_search);
        SearchActivity search = next(screen, SearchActivity.class);
        type(search, R.id.inputEdit, keyword);
        click(search, R.id.searchBtn);
        // The search screen finishes itself once a keyword is entered; with an empty keyword it
        // stays open, as the empty-input test shows.
        assertTrue(search.isFinishing());
        // Hands the result intent to the calling screen together with the intent that started the
        // search, as the system would on return, so the screen filters by the keyword.
        Shadows.shadowOf(screen).receiveResult(search.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
    }

    /**
     * Twelve members make the list page: the first load shows 10, and scrolling loads the other 2.
     * A search then narrows the list to one member and opens that member, and clearing the search
     * brings back all 12.
     */
    @Test
    public void listPagesAndSearchFiltersMembers() {
        String enterpriseId = (String) seedMerchant("13900001101", "abc123").get("enterpriseId");
        for (int i = 0; i < 12; i++) {
            // Phones are 1380000 plus the index in four digits, so i = 11 gives 13800000011, the
            // number searched below and shown as 会员11.
            MemberApi.openCard(backend.state, enterpriseId, "会员" + i, String.format("1380000%04d", i));
        }
        MainActivity main = signIn("13900001101", "abc123");
        click(main, R.id.index_btn_4);
        HYGLActivity list = next(main, HYGLActivity.class);
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        waitUntil(() -> "账户 | 12 人".equals(text(list, R.id.zhanghaoNum)));
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolls well past the last of the 10 rows; the count then rising to 12 shows that the
        // next page was loaded.
        rows.scrollBy(0, 5000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        search(list, "13800000011");
        waitUntil(() -> "账户 | 1 人".equals(text(list, R.id.zhanghaoNum)));
        assertEquals(1, rows.getAdapter().getItemCount());

        // After the search the only row left is child 0.
        rows.getChildAt(0).performClick();
        HYGNewLDetailActivity details = next(list, HYGNewLDetailActivity.class);
        waitUntil(() -> "13800000011".equals(text(details, R.id.tv_phone)));
        assertEquals("会员11", text(details, R.id.userName));

        // The clear icon drops the keyword: the count returns to 12 and the search field is empty
        // again.
        click(list, R.id.iv_clear);
        waitUntil(() -> "账户 | 12 人".equals(text(list, R.id.zhanghaoNum)));
        assertEquals("", text(list, R.id.et_search));
    }

    /**
     * The newer details screen shows the phone, the 110.00 balance, the single coupon and the card
     * number, and its recharge button passes the member id on. The older HYGLDetailActivity shows
     * the seeded sums with a 元 suffix, and its button lists the single trade.
     */
    @Test
    public void detailsShowTheMemberAndOpenRechargeAndTrades() {
        Map<String, Object> m = member("13900001102");
        signIn("13900001102", "abc123");
        HYGNewLDetailActivity details = details(m).get();
        assertEquals("13812345678", text(details, R.id.tv_phone));
        assertEquals("110.00", text(details, R.id.zhye_tv));
        assertEquals("1", text(details, R.id.yhq_tv));
        assertEquals(m.get("cardNo"), text(details, R.id.cardNo));
        click(details, R.id.cz_btn);
        assertEquals(m.get("custUserId"), next(details, CZActivity.class).getIntent().getStringExtra("usrId"));

        HYGLDetailActivity old = Robolectric.buildActivity(HYGLDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HYGLDetailActivity.class).putExtra("usrId", (String) m.get("custUserId")))
                .setup().get();
        waitUntil(() -> "100.00元".equals(text(old, R.id.ljczje)));
        assertEquals("10.00元", text(old, R.id.ljzsje));
        assertEquals("110.00元", text(old, R.id.zhye));
        click(old, R.id.hygl_btn_v4);
        TradeDetailListActivity trades = next(old, TradeDetailListActivity.class);
        ListView rows = trades.findViewById(R.id.pullListView);
        // The ListView wraps its adapter to add header views, so the row count is taken from the
        // wrapped adapter to leave the headers out.
        waitUntil(() -> ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertEquals("累计充值金额", text(trades, R.id.actionbar_title));
    }

    @Test
    public void editSavesNameSexBirthdayAndRemark() {
        Map<String, Object> m = member("13900001103");
        signIn("13900001103", "abc123");
        ActivityController<HYGNewLDetailActivity> details = details(m);
        click(details.get(), R.id.userInfoTextView);
        HYEditActivity edit = next(details.get(), HYEditActivity.class);
        waitUntil(() -> "13812345678".equals(text(edit, R.id.phoneNumTv)));
        type(edit, R.id.userNameEdit, "李四");
        // The sex picker is confirmed as shown; its first choice is 男, which is stored as sex "1".
        click(edit, R.id.sexTv);
        confirmPicker();
        assertEquals("男", text(edit, R.id.sexTv));
        click(edit, R.id.birthdayTv);
        ((WheelView) latestPopup().findViewById(R.id.id_province)).setCurrentItem(0);
        // Setting the year wheel to item 0 gives a year 50 before the current one, as checked
        // below; month and day are left as they are, so only the year prefix is compared.
        confirmPicker();
        String birthday = text(edit, R.id.birthdayTv);
        assertTrue(birthday, birthday.startsWith(LocalDate.now().minusYears(50).getYear() + "-"));
        // The action-bar text saves, and the screen finishes only once the save has come back.
        click(edit, R.id.actionbar_text);
        waitUntil(edit::isFinishing);
        assertEquals("1", m.get("sex"));
        assertEquals(birthday, m.get("birthday"));
        // Pausing and resuming the kept controller makes the details reload, which is how the new
        // name reaches them.
        details.pause().resume();
        waitUntil(() -> "李四".equals(text(details.get(), R.id.userName)));

        // The remark is saved from its own screen; the asserts after it show the name and birthday
        // saved just before are left as they were.
        click(details.get(), R.id.remarkLayout);
        AddRemarkActivity remark = next(details.get(), AddRemarkActivity.class);
        type(remark, R.id.msgEditText, "老客户");
        click(remark, R.id.actionbar_text);
        waitUntil(remark::isFinishing);
        assertEquals("老客户", m.get("remark"));
        assertEquals("李四", m.get("custUserName"));
        assertEquals(birthday, m.get("birthday"));
    }

    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void balanceShowsTheSumsAndTrades() {
        Map<String, Object> m = member("13900001104");
        signIn("13900001104", "abc123");
        HYGNewLDetailActivity details = details(m).get();
        click(details, R.id.zhye_layout);
        UserBalanceActivity balance = next(details, UserBalanceActivity.class);
        waitUntil(() -> "110.00".equals(text(balance, R.id.yue_tv)));
        assertEquals("100.00", text(balance, R.id.cz_tv));
        assertEquals("10.00", text(balance, R.id.zs_tv));
        assertEquals("100.00", text(balance, R.id.ljcz_tv));
        ExpandableListView list = balance.findViewById(R.id.expandableListView);
        waitUntil(() -> list.getExpandableListAdapter() != null);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // Child 0 of the list view is the group header and child 1 is the trade row, so waiting
        // for more than one child means the row has been laid out.
        waitUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        LSDetailActivity trade = next(balance, LSDetailActivity.class);
        assertEquals(backend.state.find("trades", "custUserId", m.get("custUserId")).get("tradeId"),
                trade.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void couponsListTheMembersCoupons() {
        Map<String, Object> m = member("13900001105");
        signIn("13900001105", "abc123");
        HYGNewLDetailActivity details = details(m).get();
        click(details, R.id.yhq_layout);
        UserCouponActivity coupons = next(details, UserCouponActivity.class);
        // the screen shows after a second what has come back by then
        idle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getChildCount() > 0);
        // The first row shows the seeded reduceAmount of 5.
        assertEquals("5", text(list.getChildAt(0), R.id.jin_e));
    }

    @Test
    public void stockCardMembersInTwoTabsAndSearch() {
        Object enterpriseId = seedMerchant("13900001106", "abc123").get("enterpriseId");
        String[][] cards = {{"600001", "13700000001", "true"}, {"600002", "13700000002", "true"},
                {"600003", "13700000003", "false"}, {"600004", "13700000004", "false"}};
        for (String[] c : cards) {
            // Rows go straight into the stockCards table; activation is the string "true" or
            // "false", which decides the tab each card lands in.
            backend.state.table("stockCards").add(record("enterpriseId", enterpriseId, "cardNo", c[0],
                    "custUserName", "老会员" + c[0], "sex", "1", "birthday", "1990-01-01", "mobile", c[1],
                    "cardBalance", "50.00", "activation", c[2]));
        }
        signIn("13900001106", "abc123");
        HYGLActivity hygl = Robolectric.buildActivity(HYGLActivity.class).setup().get();
        click(hygl, R.id.editImageView);
        HHYGFragmentActivity tabs = next(hygl, HHYGFragmentActivity.class);
        RecyclerView active = rowsOf(tabs, "Enable");
        waitUntil(() -> active.getAdapter() != null && active.getAdapter().getItemCount() == 2);
        // mTabHost is static on HHYGFragmentActivity. rowsOf then waits for the second tab's
        // fragment and its view before its rows are read.
        HHYGFragmentActivity.mTabHost.setCurrentTab(1);
        RecyclerView inactive = rowsOf(tabs, "unEnable");
        waitUntil(() -> inactive.getAdapter() != null && inactive.getAdapter().getItemCount() == 2);

        search(tabs, "600003");
        waitUntil(() -> inactive.getAdapter().getItemCount() == 1);
        inactive.getChildAt(0).performClick();
        HYGNewLDetailActivity details = next(tabs, HYGNewLDetailActivity.class);
        waitUntil(() -> "13700000003".equals(text(details, R.id.tv_phone)));
        assertEquals("50.00", text(details, R.id.zhye));
        click(details, R.id.zhye_layout);
        UserBalanceActivity balance = next(details, UserBalanceActivity.class);
        waitUntil(() -> "50.00".equals(text(balance, R.id.yue_tv)));

        // The edit opens from the same details screen. The card's sex "1" shows as 男 and is kept
        // when only the name changes.
        click(details, R.id.userInfoTextView);
        HYEditActivity edit = next(details, HYEditActivity.class);
        assertEquals("男", text(edit, R.id.sexTv));
        type(edit, R.id.userNameEdit, "王五");
        click(edit, R.id.actionbar_text);
        waitUntil(edit::isFinishing);
        Map<String, Object> card = backend.state.find("stockCards", "cardNo", "600003");
        assertEquals("王五", card.get("custUserName"));
        assertEquals("1", card.get("sex"));
    }

    /**
     * Waits until the fragment tagged with the tab name exists and has a view, since findViewById
     * on a null view would throw, then returns that fragment's RecyclerView.
     */
    private static RecyclerView rowsOf(HHYGFragmentActivity tabs, String tab) {
        waitUntil(() -> tabs.getSupportFragmentManager().findFragmentByTag(tab) != null
                && tabs.getSupportFragmentManager().findFragmentByTag(tab).getView() != null);
        return tabs.getSupportFragmentManager().findFragmentByTag(tab).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void emptyInputsAreRefusedAndEmptyListsSaySo() {
        Map<String, Object> m = member("13900001107");
        signIn("13900001107", "abc123");
        HYGLActivity list = Robolectric.buildActivity(HYGLActivity.class).setup().get();
        waitUntil(() -> "账户 | 1 人".equals(text(list, R.id.zhanghaoNum)));
        click(list, R.id.et_search);
        SearchActivity search = next(list, SearchActivity.class);
        click(search, R.id.searchBtn);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        type(search, R.id.inputEdit, "13999999999");
        click(search, R.id.searchBtn);
        // The result is handed back by hand, as in search, which is not used here because this
        // test needs the first, refused click.
        Shadows.shadowOf(list).receiveResult(search.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(search).getResultIntent());
        waitUntil(() -> "未找到相关信息".equals(text(list, R.id.tv_prompt)));
        assertEquals(View.GONE, list.findViewById(R.id.swipe_target).getVisibility());

        // Opened directly with the custUserId extra and type "2", without going through the
        // details screen.
        HYEditActivity edit = Robolectric.buildActivity(HYEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HYEditActivity.class).putExtra("custUserId", (String) m.get("custUserId")).putExtra("type", "2")).setup().get();
        waitUntil(() -> "张三".equals(text(edit, R.id.userNameEdit)));
        type(edit, R.id.userNameEdit, "");
        click(edit, R.id.actionbar_text);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", m.get("custUserName"));
    }
}
