/*
 * Robolectric tests drive the main screen after signing in against the test backend. Each test
 * seeds rows into backend.state (users, merchants, notices, members, trades), calls signIn to get
 * a MainActivity, and switches tabs through the static MainActivity.mTabHost by tag ("index",
 * "company", "me"). It then clicks views and checks either the next started activity or the texts
 * and visibilities shown. Loads that finish later are awaited with waitUntil before asserting.
 * Private helpers at the end insert trades and look up the prompt fragment, the bill tab's
 * OrderFragment and a shown dialog by its text.
 */
package com.zallelin.sufaka;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelin.sufaka.activity.AboutSuFaKaActivity;
import com.zallelin.sufaka.activity.CardSettingActivity;
import com.zallelin.sufaka.activity.CashActivity;
import com.zallelin.sufaka.activity.FlashActivity;
import com.zallelin.sufaka.activity.HYGLActivity;
import com.zallelin.sufaka.activity.HandoverMerchantActivity;
import com.zallelin.sufaka.activity.ImproveInfoActivity;
import com.zallelin.sufaka.activity.IncomeActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.MarketingProgramActivity;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.OperateDetailActivity;
import com.zallelin.sufaka.activity.PeopleSetting_Activity;
import com.zallelin.sufaka.activity.SKTypeActivity;
import com.zallelin.sufaka.activity.SXActivity;
import com.zallelin.sufaka.activity.ShangHuPeiZhi_Activity;
import com.zallelin.sufaka.activity.SimpleListActivity;
import com.zallelin.sufaka.activity.StatisticsActivity;
import com.zallelin.sufaka.activity.UpdateAdminPsdActivity;
import com.zallelin.sufaka.activity.UsrInfoActivity;
import com.zallelin.sufaka.activity.WebViewAty;
import com.zallelin.sufaka.activity.user_cici.ValueAddServicesActivity;
import com.zallelin.sufaka.fragment.OrderFragment;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home screen: its three tabs (index, bill, me) and its prompts (pushes: QrPayTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /**
     * The notice row is keyed to the merchant's enterpriseId, so only this merchant's index tab
     * should show it in the marquee. The test then clicks the first banner page and each index
     * button and checks the screen each one starts.
     */
    @Test
    public void indexShowsBannerNoticeAndOpensItsScreens() {
        // merchant returns the live enterprise record, not a copy: other tests put fields into it
        // after creation and the app reads them back on sign-in.
        Map<String, Object> enterprise = merchant("13900000001");
        backend.state.insert("notices", "noticeId", "enterpriseId", enterprise.get("enterpriseId"), "content", "今日全场八折");
        MainActivity main = signIn("13900000001", "abc123");

        TextView marquee = main.findViewById(R.id.marqueetextview);
        waitUntil(() -> marquee.getVisibility() == View.VISIBLE);
        assertEquals("今日全场八折", marquee.getText().toString());
        // 后台的横幅：每页显示它的图片
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        // Clicking is held off until the pager has more than one page view and the first page's
        // ImageView reports its image loaded.
        waitUntil(() -> banner.getChildCount() > 1 && loaded((ImageView) banner.getChildAt(0)));
        // 新建商户的系统消息未读：消息图标上的红点
        assertEquals(View.VISIBLE, bar(main, R.id.actionbar_msg_red).getVisibility());

        banner.getChildAt(0).performClick();
        // The WebViewAty intent carries both a title and a url extra; the check below ties the two
        // together.
        Intent web = assertOpens(main, WebViewAty.class);
        String title = web.getStringExtra("title");
        // served fetches the url's bytes from the backend, so the page must exist there and its
        // <title> element must equal the title extra.
        String page = new String(served(web.getStringExtra("url")), StandardCharsets.UTF_8);
        assertTrue(page.contains("<title>" + title + "</title>"));

        // Each index button maps to one screen: btn_2 to KaiHuActivity, btn_3 to
        // MarketingProgramActivity, btn_4 to HYGLActivity and btn_1 to CashActivity.
        click(main, R.id.index_btn_2);
        assertOpens(main, KaiHuActivity.class);
        click(main, R.id.index_btn_3);
        assertOpens(main, MarketingProgramActivity.class);
        click(main, R.id.index_btn_4);
        assertOpens(main, HYGLActivity.class);
        click(main, R.id.index_btn_1);
        next(main, CashActivity.class);
    }

    @Test
    public void withoutMerchantButtonsAndBillTabPromptToCreateOne() {
        // Only a user row is inserted, with no enterprise, and the password is stored in its
        // AESHelper-encrypted form; the status this account gets after sign-in is "00".
        backend.state.insert("users", "userId", "mobile", "13900000002",
                "password", new AESHelper().encrypt("abc123"), "userName", "13900000002");
        MainActivity main = signIn("13900000002", "abc123");
        // The click is made only after enterpriseStatus reads "00", so the no-merchant branch of
        // the button is the one being exercised.
        waitUntil(() -> "00".equals(MyApplication.getInstance().enterpriseStatus));

        click(main, R.id.index_btn_1);
        waitUntil(() -> prompt(main) != null);
        assertEquals("您尚未创建商户", text(prompt(main), R.id.title));
        // The button itself starts nothing; ImproveInfoActivity opens only after the prompt is
        // confirmed.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        prompt(main).findViewById(R.id.btn_confirm).performClick();
        assertOpens(main, ImproveInfoActivity.class);

        MainActivity.mTabHost.setCurrentTabByTag("company");
        // On the bill tab the prompt must be both present and shown, and the list's empty view
        // tv_empty is visible behind it.
        waitUntil(() -> prompt(main) != null && prompt(main).isShown());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void billTabListsPagesRefreshesAndOpensTrades() {
        Map<String, Object> enterprise = merchant("13900000003");
        backend.state.insert("members", "custUserId", "enterpriseId", enterprise.get("enterpriseId"), "mobile", "13700000000");
        Object member = backend.state.find("members", "mobile", "13700000000").get("custUserId");
        // Twelve trades of type "02": i = 0..5 fall on 2024-05-02 with amounts 1.00..6.00 and
        // times 10:10..10:15, and i = 6..11 fall on 2024-05-01 with amounts 7.00..12.00 and times
        // 10:16..10:21.
        for (int i = 0; i < 12; i++) {
            trade(enterprise, member, "2024-05-0" + (i < 6 ? 2 : 1) + " 10:" + (10 + i) + ":00", "02", (i + 1) + ".00");
        }
        MainActivity main = signIn("13900000003", "abc123");
        waitUntil(() -> "03".equals(MyApplication.getInstance().enterpriseStatus));
        MainActivity.mTabHost.setCurrentTabByTag("company");
        waitUntil(() -> main.findViewById(R.id.pinnedListView) != null);
        ListView list = main.findViewById(R.id.pinnedListView);
        // 第一页 10 笔：两个日期组头 + 10 行 + 底部一行
        waitUntil(() -> list.getAdapter().getCount() == 13);
        View day = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-02", text(day, R.id.date));
        // The 2024-05-02 group total is 1+2+3+4+5+6 = 21.00, so the first header sums only that
        // day's six trades.
        assertEquals("消：21.00", text(day, R.id.xiao));
        // 滑到底停下：取第二页，同一天的接到已有的组里
        ((AbsListView.OnScrollListener) list).onScroll(list, 0, 13, 13);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page holds the last two 2024-05-01 trades; they join the existing group, so
        // no header is added and the count goes from 13 to 15.
        waitUntil(() -> list.getAdapter().getCount() == 15);
        // 从详情回来：从第一页重取，不重复第二页
        order(main).onResume();
        waitUntil(() -> list.getAdapter().getCount() == 13);

        // This type "01" trade is the newest. After the refresh the first page has 1 row on 05-03,
        // 6 on 05-02 and 3 on 05-01: 3 headers + 10 rows + the footer = 14, and position 1 is this
        // trade's row.
        trade(enterprise, member, "2024-05-03 09:00:00", "01", "50.00");
        order(main).onRefresh();
        waitUntil(() -> list.getAdapter().getCount() == 14);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("￥50.00", text(row, R.id.tv_money));
        row.performClick();
        LSDetailActivity detail = next(main, LSDetailActivity.class);
        // The detail screen gets the trade's tradeId as its "orderId" extra.
        assertEquals(backend.state.find("trades", "createTime", "2024-05-03 09:00:00").get("tradeId"),
                detail.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void meTabShowsUserInfoAndRowsOpenTheirScreens() {
        merchant("13900000004");
        MainActivity main = signIn("13900000004", "abc123");
        MainActivity.mTabHost.setCurrentTabByTag("me");
        waitUntil(() -> main.findViewById(R.id.qy_name) != null);
        TextView name = main.findViewById(R.id.qy_name);
        waitUntil(() -> name.getText().length() > 0);
        // merchant names the enterprise "商户" plus the phone and its store "总店"; userName is the
        // phone itself.
        assertEquals("商户13900000004", name.getText().toString());
        assertEquals("总店", text(main, R.id.storeName));
        assertEquals("13900000004", text(main, R.id.userName));

        // rows and screens are parallel arrays, so row i must open screens[i]. me_btn_h1 and
        // me_btn_v9 both lead to ValueAddServicesActivity.
        int[] rows = {R.id.shanghu_renzheng, R.id.me_btn_v3, R.id.me_btn_v6, R.id.me_btn_h1, R.id.me_btn_h4,
                R.id.me_btn_v2, R.id.me_btn_v4, R.id.me_btn_v5, R.id.me_btn_v8, R.id.me_btn_v9, R.id.me_btn_v10, R.id.me_btn_v11};
        Class<?>[] screens = {MerchantInfo.class, OperateDetailActivity.class, AboutSuFaKaActivity.class,
                ValueAddServicesActivity.class, CardSettingActivity.class, UpdateAdminPsdActivity.class, IncomeActivity.class,
                SKTypeActivity.class, ShangHuPeiZhi_Activity.class, ValueAddServicesActivity.class, StatisticsActivity.class,
                PeopleSetting_Activity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertOpens(main, screens[i]);
        }
        // me_btn_h2 and me_btn_h3 both open SimpleListActivity and differ only in the int extra
        // "type" (3 and 2); the index tab's message icon uses 1.
        click(main, R.id.me_btn_h2);
        assertEquals(3, assertOpens(main, SimpleListActivity.class).getIntExtra("type", 0));
        click(main, R.id.me_btn_h3);
        assertEquals(2, assertOpens(main, SimpleListActivity.class).getIntExtra("type", 0));
        bar(main, R.id.actionbar_addshanghu).performClick();
        assertOpens(main, HandoverMerchantActivity.class);
        click(main, R.id.me_btn_v1);
        UsrInfoActivity info = next(main, UsrInfoActivity.class);
        // UsrInfoActivity receives the signed-in mobile as "phone".
        assertEquals("13900000004", info.getIntent().getStringExtra("phone"));
    }

    @Test
    public void meTabOfAnEmployeeInAnUncertifiedMerchant() {
        Map<String, Object> enterprise = merchant("13900000007");
        // Both records are changed after merchant() and before signIn, so the app loads
        // enterpriseStatus "01" and employeeRole "02" on sign-in.
        enterprise.put("enterpriseStatus", "01");
        backend.state.find("employees", "employeeMobile", "13900000007").put("employeeRole", "02");
        MainActivity main = signIn("13900000007", "abc123");
        MainActivity.mTabHost.setCurrentTabByTag("me");
        // Row visibility is checked only once userRole reads "02": v8 and v10 are hidden for this
        // role and v11 stays visible.
        waitUntil(() -> "02".equals(MyApplication.getInstance().userRole));
        assertEquals(View.GONE, main.findViewById(R.id.me_btn_v8).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.me_btn_v10).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_btn_v11).getVisibility());

        // 待认证：增值服务入口提示去认证，确认后打开商户认证
        click(main, R.id.me_btn_h1);
        waitUntil(() -> prompt(main) != null);
        assertEquals("认证商户后即可开通极速会员卡功能", text(prompt(main), R.id.title));
        prompt(main).findViewById(R.id.btn_confirm).performClick();
        assertOpens(main, MerchantInfo.class);
        // The first prompt must be gone before the second click, or prompt(main) below could
        // return the old view.
        waitUntil(() -> prompt(main) == null);
        // The recharge icon follows the same route as me_btn_h1: a prompt whose confirm opens
        // MerchantInfo.
        click(main, R.id.rechargeIcon);
        waitUntil(() -> prompt(main) != null);
        prompt(main).findViewById(R.id.btn_confirm).performClick();
        assertOpens(main, MerchantInfo.class);
    }

    @Test
    public void tabsResetTheActionBar() {
        merchant("13900000005");
        MainActivity main = signIn("13900000005", "abc123");
        TextView title = (TextView) bar(main, R.id.actionbar_title);
        assertEquals("极速会员卡", title.getText().toString());
        MainActivity.mTabHost.setCurrentTabByTag("company");
        assertEquals("流水", title.getText().toString());
        assertEquals(View.VISIBLE, bar(main, R.id.actionbar_text).getVisibility());
        assertEquals(View.GONE, bar(main, R.id.actionbar_msg).getVisibility());
        bar(main, R.id.actionbar_text).performClick();
        assertOpens(main, SXActivity.class);
        MainActivity.mTabHost.setCurrentTabByTag("me");
        assertEquals("我的", title.getText().toString());
        assertEquals(View.GONE, bar(main, R.id.actionbar_text).getVisibility());
        assertEquals(View.VISIBLE, bar(main, R.id.actionbar_addshanghu).getVisibility());
        MainActivity.mTabHost.setCurrentTabByTag("index");
        assertEquals("极速会员卡", title.getText().toString());
        assertEquals(View.GONE, bar(main, R.id.actionbar_addshanghu).getVisibility());
        bar(main, R.id.actionbar_msg).performClick();
        assertEquals(1, assertOpens(main, SimpleListActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void guideFinishedDialogAndUpdatePrompt() {
        // With IS_FIRST false, the splash screen is expected to go straight to LoginActivity.
        SharedPreferencesUtil.set("IS_FIRST", false);
        next(Robolectric.buildActivity(FlashActivity.class).setup().get(), LoginActivity.class);
        merchant("13900000006");
        MainActivity main = signIn("13900000006", "abc123");
        // 示例服务器提供的新版本：对话框显示其说明，“更新”打开其下载页
        Map<String, Object> latest = backend.state.table("launch").get(0);
        Dialog update = dialogWith((String) latest.get("latestVersionDesc"));
        assertTrue(update.isShowing());
        // The update button is found by its text among the dialog's touchable views.
        for (View v : update.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "更新".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Pressing "更新" starts an ACTION_VIEW intent on the download URL, the backend serves a
        // page there that contains "下载", and the dialog closes.
        Intent download = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(latest.get("latestVersionDownUrl"), download.getDataString());
        assertTrue(new String(served(download.getDataString()), StandardCharsets.UTF_8).contains("下载"));
        assertFalse(update.isShowing());

        // A MainActivity started with the extra "yd_over" shows the guide-finished dialog. Back
        // does not dismiss it; only its btn does, and that writes "0" under "isfer" in the "is"
        // preferences.
        MainActivity guided = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("yd_over", "yd_over")).setup().get();
        Dialog over = dialogWith("引导完成");
        assertTrue(over.isShowing());
        over.onBackPressed();
        assertTrue(over.isShowing());
        over.findViewById(R.id.btn).performClick();
        assertFalse(over.isShowing());
        assertEquals("0", guided.getSharedPreferences("is", 0).getString("isfer", ""));
    }

    /**
     * insert's second argument names the id column, followed by alternating column names and
     * values; every trade here uses payMode "01".
     */
    private static void trade(Map<String, Object> enterprise, Object member, String time, String type, String amount) {
        backend.state.insert("trades", "tradeId", "enterpriseId", enterprise.get("enterpriseId"), "custUserId", member,
                "tradeType", type, "tradeAmount", amount, "payMode", "01", "createTime", time);
    }

    /** The showing DialogPrompt's view, or null. */
    private static View prompt(MainActivity main) {
        // DialogPrompt fragments are added under the tag "TEST". Once the fragment is removed this
        // returns null, which is what waitUntil(() -> prompt(main) == null) relies on.
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("TEST");
        return f == null ? null : f.getView();
    }

    private static OrderFragment order(MainActivity main) {
        // The bill tab's fragment is tagged "company"; tests call its onResume and onRefresh
        // directly to run the reload paths.
        return (OrderFragment) main.getSupportFragmentManager().findFragmentByTag("company");
    }

    /** The last dialog shown that holds this text. */
    private static Dialog dialogWith(String text) {
        // Every shown dialog is scanned, so when several hold the text the one shown last is
        // returned; none matching fails the assertion with the text as its message.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (joinedTexts(d.getWindow().getDecorView()).contains(text)) {
                found = d;
            }
        }
        assertNotNull(text, found);
        return found;
    }
}
