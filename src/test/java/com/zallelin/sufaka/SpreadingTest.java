/*
 * Exercises the promotion plan screens: plans are inserted straight into the backend's plans
 * table, the app is signed in and walked from the main screen to MarketingProgramActivity and
 * Transmission, and the tests read the two tabs' expandable lists, the coupon list screens and the
 * detail and poster screens. The plan builder gives each plan a known set of coupons, so row texts
 * can be compared character by character. Transmission's tab host is a static field, so tests
 * switch tabs through it directly and switch back to tab 0 when the action bar text matters.
 * Status changes show up in the maps the builder returned, since the backend changes those rows in
 * place.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.zallelin.sufaka.activity.AddMoBan;
import com.zallelin.sufaka.activity.AddSpreadActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.MarketingProgramActivity;
import com.zallelin.sufaka.activity.PhotosShare;
import com.zallelin.sufaka.activity.Transmission;
import com.zallelin.sufaka.activity.TransmissionExpandmemberDetailActivity;
import com.zallelin.sufaka.activity.Transmission_BKActivity;
import com.zallelin.sufaka.activity.Transmission_HYActivity;
import com.zallelin.sufaka.activity.Transmission_UnBKActivity;
import com.zallelin.sufaka.activity.Transmission_UnHYActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.State.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The promotion plans (传播获客方案): Transmission's two tabs of plans in use and stopped, stopping
 * the plan in use, the four coupon list screens and the plan's detail with its poster button, against
 * the stand-in's marketing/listExpandmember, marketing/stop and marketing/expandmemberDetail.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadingTest extends BackendTest {

    /** A promotion plan of the merchant: bk coupons 满100减1.., hysc coupons 满50减5 (7 days, no limit). */
    private static Map<String, Object> plan(Map<String, Object> user, boolean inUse, String title, int bk, int hysc) {
        // bk coupons are numbered from 1, so reduceAmt steps 10, 20, and so on; with bk = 2 the
        // plan has 满100减10 and 满100减20, each for 30 days, one per person, 3 taken and 2 used.
        List<Map<String, Object>> bks = new ArrayList<>();
        for (int i = 1; i <= bk; i++) {
            bks.add(record("leastAmt", "100", "reduceAmt", String.valueOf(i * 10), "effectiveDays", 30,
                    "takeLimit", 1, "takedNum", 3, "usedNum", 2));
        }
        List<Map<String, Object>> hyscs = new ArrayList<>();
        // Every hysc coupon is the same 满50减5 for 7 days with takeLimit 0, which the screens show
        // as 不限次数.
        for (int i = 0; i < hysc; i++) {
            hyscs.add(record("leastAmt", "50", "reduceAmt", "5", "effectiveDays", 7,
                    "takeLimit", 0, "takedNum", 0, "usedNum", 0));
        }
        // insert keys the row by a new planId and returns it; inUse picks status "01", otherwise
        // "02". All plans share createTime, start and end times and templateId, so only the title
        // and coupons tell them apart.
        return backend.state.insert("plans", "planId", "enterpriseId", user.get("enterpriseId"),
                "marketingType", "02", "status", inUse ? "01" : "02", "createTime", "2024-05-01 10:00:00",
                "activityName", title, "detail", "办卡送券", "startTime", "2024-05-01 00:00:00",
                "endTime", "2024-06-01 00:00:00", "templateId", "1", "imgFileId", null,
                "couponsBk", bks, "couponsHysc", hyscs);
    }

    /** 首页 -> 营销方案 (kept as a controller, to come back to it) after the app's sign-in. */
    private static ActivityController<MarketingProgramActivity> menu(String phone) {
        // Uses the fixed password abc123, so the merchant must have been seeded with it.
        MainActivity main = signIn(phone, "abc123");
        click(main, R.id.index_btn_3);
        // The menu is built from the intent MainActivity started on index_btn_3, and kept as a
        // controller so a test can pause and resume it later.
        ActivityController<MarketingProgramActivity> menu = Robolectric.buildActivity(MarketingProgramActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle();
        return menu;
    }

    /** 营销方案 -> 传播获客方案 (the menu opens it while a plan is in use). */
    private static Transmission plans(ActivityController<MarketingProgramActivity> menu) {
        // chick4 opens Transmission only while a plan is in use; with none it opens
        // AddSpreadActivity, as stoppingMovesThePlanToTheStoppedTab shows.
        click(menu.get(), R.id.chick4);
        return next(menu.get(), Transmission.class);
    }

    /** The list of a tab once its answer has come: null when the tab shows its no-data background. */
    private static ExpandableListView tab(Transmission screen, String tag) {
        // Runs pending fragment transactions so the tab's fragment, found by its tag Enable or
        // unEnable, already has a view.
        screen.getSupportFragmentManager().executePendingTransactions();
        View page = screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ExpandableListView list = page.findViewById(R.id.expandableListView);
        View empty = page.findViewById(R.id.no_data_bg);
        // Either the adapter gets set or no_data_bg becomes visible once the tab's request has
        // been answered.
        waitUntil(() -> list.getExpandableListAdapter() != null || empty.getVisibility() == View.VISIBLE);
        return empty.getVisibility() == View.VISIBLE ? null : list;
    }

    private static View group(ExpandableListView list, int position) {
        // Builds a fresh group view from the adapter with no recycled view, so texts and click
        // listeners come from the adapter itself, not from rows on screen.
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    private static View child(ExpandableListView list, int position) {
        // Only child 0 of the group is built; each plan has one child holding the bk and hysc
        // counts and their click areas.
        return list.getExpandableListAdapter().getChildView(position, 0, true, null, list);
    }

    /** The rows a coupon list screen shows. */
    private static List<String> rows(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        List<String> rows = new ArrayList<>();
        // Every adapter position is built, not only those on screen, and each row is flattened by
        // joinedTexts.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(joinedTexts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    @Test
    public void plansInUseAndStoppedAreListedByTab() {
        Map<String, Object> user = seedMerchant("13800002001", "abc123");
        // Eleven stopped plans are one more than the stopped tab's first page of 10.
        for (int i = 1; i <= 11; i++) {
            plan(user, false, "旧活动" + i, 1, 0);
        }
        plan(user, true, "新会员有礼", 2, 1);
        Transmission screen = plans(menu("13800002001"));
        // The in-use tab's action bar offers 停用, while the stopped tab clears it.
        assertEquals("停用", text(screen, R.id.actionbar_text));
        ExpandableListView inUse = tab(screen, "Enable");
        assertEquals(1, inUse.getExpandableListAdapter().getGroupCount());
        assertEquals("2024-05-01 10:00:00|新会员有礼|2024-05-01 00:00:00 ~ 2024-06-01 00:00:00|详情|分享|",
                joinedTexts(group(inUse, 0)));
        // The child shows 2 bk coupons and 1 hysc coupon, as built for this plan.
        assertEquals("新会员办卡奖励|2|邀请好友办卡首充奖励|1|", joinedTexts(child(inUse, 0)));

        // 已停用: 第一页 10 个, 最近的在前
        Transmission.mTabHost.setCurrentTab(1);
        assertEquals("", text(screen, R.id.actionbar_text));
        ExpandableListView stopped = tab(screen, "unEnable");
        assertEquals(10, stopped.getExpandableListAdapter().getGroupCount());
        // Newest first: 旧活动11 is row 0 and 旧活动2 is row 9, so 旧活动1 falls off the first page.
        assertTrue(joinedTexts(group(stopped, 0)).contains("|旧活动11|"));
        assertTrue(joinedTexts(group(stopped, 9)).contains("|旧活动2|"));
        Transmission.mTabHost.setCurrentTab(0);
        assertEquals("停用", text(screen, R.id.actionbar_text));
    }

    @Test
    public void stoppingMovesThePlanToTheStoppedTab() {
        Map<String, Object> user = seedMerchant("13800002002", "abc123");
        Map<String, Object> plan = plan(user, true, "开业大酬宾", 1, 1);
        ActivityController<MarketingProgramActivity> menu = menu("13800002002");
        Transmission screen = plans(menu);
        Transmission.mTabHost.setCurrentTab(1);
        // Before anything is stopped the stopped tab shows its no-data background, so tab returns
        // null.
        assertNull(tab(screen, "unEnable"));
        Transmission.mTabHost.setCurrentTab(0);

        // 再想想: 不停用
        click(screen, R.id.actionbar_text);
        // Cancel in the prompt tagged TEST must leave the status at "01"; only the confirm button
        // stops the plan.
        prompt(screen, "TEST").getView().findViewById(R.id.btn_cancel).performClick();
        assertEquals("01", plan.get("status"));
        click(screen, R.id.actionbar_text);
        prompt(screen, "TEST").getView().findViewById(R.id.btn_confirm).performClick();
        // After stopping, Transmission finishes itself and the backend row reads "02".
        waitUntil(screen::isFinishing);
        assertEquals("02", plan.get("status"));

        // 没有使用中的方案: 菜单打开添加, 方案列表里启用中为空, 右上角"添加"
        menu.pause().resume();
        idle();
        click(menu.get(), R.id.chick4);
        assertOpens(menu.get(), AddSpreadActivity.class);
        // A freshly started Transmission shows an empty in-use tab and offers 添加, which also opens
        // AddSpreadActivity.
        Transmission again = Robolectric.buildActivity(Transmission.class).setup().get();
        assertNull(tab(again, "Enable"));
        waitUntil(() -> "添加".equals(text(again, R.id.actionbar_text)));
        Transmission.mTabHost.setCurrentTab(1);
        assertTrue(joinedTexts(group(tab(again, "unEnable"), 0)).contains("|开业大酬宾|"));
        Transmission.mTabHost.setCurrentTab(0);
        click(again, R.id.actionbar_text);
        assertOpens(again, AddSpreadActivity.class);
    }

    @Test
    public void couponListsShowThePlansCoupons() {
        Map<String, Object> user = seedMerchant("13800002003", "abc123");
        // 无券活动 and 春季活动 are stopped, in that order of insertion; 夏季活动 is in use with 2 bk coupons
        // and 1 hysc coupon.
        plan(user, false, "无券活动", 0, 0);
        plan(user, false, "春季活动", 1, 1);
        plan(user, true, "夏季活动", 2, 1);
        Transmission screen = plans(menu("13800002003"));
        ExpandableListView inUse = tab(screen, "Enable");
        child(inUse, 0).findViewById(R.id.bk_click).performClick();
        Transmission_BKActivity bk = next(screen, Transmission_BKActivity.class);
        assertEquals(2, rows(bk).size());
        // A bk row reads reduce amount, threshold, the merchant name 商户<phone>商户优惠券, validity and
        // limit, then the amount again and the taken and used counts 3 and 2.
        assertEquals("10|满100可用|商户13800002003商户优惠券|自领券后的30天内生效,每人限领1次|10|已领3   已用2||", rows(bk).get(0));
        assertTrue(rows(bk).get(1).startsWith("20|满100可用|"));

        child(inUse, 0).findViewById(R.id.hy_click).performClick();
        Transmission_HYActivity hy = next(screen, Transmission_HYActivity.class);
        // takeLimit 0 is shown as 限领不限次数次, and the zero counts give 已领0 and 已用0.
        assertEquals(List.of("5|满50可用|商户13800002003商户优惠券|自领券后的7天内生效,每人限领不限次数次||已领0   已用0||"), rows(hy));

        Transmission.mTabHost.setCurrentTab(1);
        ExpandableListView stopped = tab(screen, "unEnable");
        child(stopped, 0).findViewById(R.id.bk_click).performClick();
        Transmission_UnBKActivity unBk = next(screen, Transmission_UnBKActivity.class);
        // The stopped screens append ,消费满<leastAmt>获 to the terms and leave the following amount
        // field empty.
        assertEquals(List.of("10|满100可用|商户13800002003商户优惠券|自领券后的30天内生效,每人限领1次,消费满100获||已领3   已用2||"), rows(unBk));
        child(stopped, 0).findViewById(R.id.hy_click).performClick();
        Transmission_UnHYActivity unHy = next(screen, Transmission_UnHYActivity.class);
        assertTrue(rows(unHy).get(0), rows(unHy).get(0).contains("|自领券后的7天内生效,每人限领不限次数次,消费满50获|"));

        // 没有券的一类: 点了不打开列表
        View empty = child(stopped, 1);
        assertEquals("0", text(empty, R.id.bk_tv));
        empty.findViewById(R.id.bk_click).performClick();
        empty.findViewById(R.id.hy_click).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void detailShowsThePlanAndOpensThePosterAndShare() {
        Map<String, Object> user = seedMerchant("13800002004", "abc123");
        plan(user, true, "新会员有礼", 1, 1);
        Transmission screen = plans(menu("13800002004"));
        // The group view is kept so its tv3 share button can be clicked after the detail and
        // poster checks.
        View group = group(tab(screen, "Enable"), 0);
        group.findViewById(R.id.tag_tv).performClick();
        TransmissionExpandmemberDetailActivity detail = next(screen, TransmissionExpandmemberDetailActivity.class);
        // The detail fills after its request, so the title is waited on before the rest is read.
        waitUntil(() -> "新会员有礼".equals(text(detail, R.id.bannerType_title)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scrollView_A).getVisibility());
        assertEquals("商户13800002004", text(detail, R.id.bannerType_name));
        // 10元 is the first bk coupon's reduceAmt and 5元 the hysc coupon's, shown as the two bonus
        // images.
        assertEquals("10元", text(detail, R.id.bonusImg_left_tv));
        assertEquals("5元", text(detail, R.id.bonusImg_right_tv));
        assertEquals("办卡送券", text(detail, R.id.hdxq_tv));
        assertEquals("新会员办卡：满100减10元，领券后30天内有效", text(detail, R.id.hdyh_tv1));
        assertEquals("邀请好友办卡：满50减5元，领券后7天内有效", text(detail, R.id.hdyh_tv2));
        assertEquals("商户微信号", text(detail, R.id.mchQrcodeTV));

        click(detail, R.id.btn_tv);
        // The poster repeats the detail's title and bonus, and its mchQrcodeUrl extra ends with
        // files/qr and the plan's planId read back from the backend.
        AddMoBan poster = next(detail, AddMoBan.class);
        assertEquals("新会员有礼", text(poster, R.id.bannerType_title));
        assertEquals("10元", text(poster, R.id.bonusImg_left_tv));
        assertTrue(poster.getIntent().getStringExtra("mchQrcodeUrl").endsWith("files/qr" + backend.state
                .find("plans", "activityName", "新会员有礼").get("planId")));

        // tv3 on the plan's row opens PhotosShare.
        group.findViewById(R.id.tv3).performClick();
        assertOpens(screen, PhotosShare.class);
    }
}
