/*
 * Robolectric tests for the account screens, run against the backend held by BackendTest. Most
 * tests seed a merchant user, sign in, click through the UI, then check the next screen, a toast,
 * the stored backend record or a saved file. Asynchronous results are awaited with waitUntil.
 * Screens started for a result are built by hand from the captured intent, and their result is fed
 * back to the caller.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.zallelin.sufaka.activity.AboutSuFaKaActivity;
import com.zallelin.sufaka.activity.HandoverMerchantActivity;
import com.zallelin.sufaka.activity.ImproveInfoActivity;
import com.zallelin.sufaka.activity.InvitationActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.OperateDetailActivity;
import com.zallelin.sufaka.activity.PeopleSetting_Activity;
import com.zallelin.sufaka.activity.SimpleListActivity;
import com.zallelin.sufaka.activity.UpdateUsrPsdActivity;
import com.zallelin.sufaka.activity.UsrInfoActivity;
import com.zallelin.sufaka.activity.WebViewAty;
import com.zallelin.sufaka.activity.user_cici.EditMail;
import com.zallelin.sufaka.service.DownloadService;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.Config;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account settings, password, system messages, manuals, email, switching merchant, invitation. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    @Test
    public void accountSettingsShowTheUserAndLogOut() {
        // The seeded user gets a name so the info screen can be checked for both the phone number
        // and the name.
        seedMerchant("13800000001", "abc123").put("userName", "张三");
        MainActivity main = meTab("13800000001");
        click(main, R.id.me_btn_v1);
        UsrInfoActivity info = next(main, UsrInfoActivity.class);
        assertEquals("13800000001", text(info, R.id.userName));
        assertEquals("张三", text(info, R.id.name));
        click(info, R.id.btn_update);
        next(info, UpdateUsrPsdActivity.class);

        // Logging out must finish both the main screen and the info screen, then open login.
        click(info, R.id.btn);
        assertTrue(main.isFinishing() && info.isFinishing());
        // Reading with a default of true means the assertion fails unless logout actually stored
        // false.
        assertFalse(SharedPreferencesUtil.get(Config.IS_LOGIN, true));
        next(info, LoginActivity.class);
    }

    @Test
    public void changePasswordIsCheckedThenOnlyTheNewOneHolds() {
        Map<String, Object> user = seedMerchant("13800000002", "abc123");
        signIn("13800000002", "abc123");
        UpdateUsrPsdActivity screen = Robolectric.buildActivity(UpdateUsrPsdActivity.class).setup().get();
        // The stored password before any attempt; the failed cases are later checked against it to
        // prove nothing was written.
        String before = (String) user.get("password");

        // A too-short new password and a mismatched confirmation are rejected at once with a
        // toast. A wrong old password is rejected only after the request returns, hence the
        // waitUntil.
        password(screen, "abc123", "ab", "ab");
        assertEquals("新密码有误", ShadowToast.getTextOfLatestToast());
        password(screen, "abc123", "new456", "new457");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        password(screen, "wrong1", "new456", "new456");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user.get("password"));
        assertFalse(screen.isFinishing());

        password(screen, "abc123", "new456", "new456");
        waitUntil(screen::isFinishing);
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
        // The stored value must equal AESHelper's encryption of the new password, not the plain
        // text.
        assertEquals(new AESHelper().encrypt("new456"), user.get("password"));
    }

    @Test
    public void systemMessagesShowNewestFirstOnePage() {
        Map<String, Object> user = seedMerchant("13800000003", "abc123");
        // 25 messages with the same time. A first page of 20 is expected, highest number first, so
        // row 0 is message 25 and row 19 is message 25 - 19 = 6.
        for (int i = 1; i <= 25; i++) {
            backend.state.insert("messages", "messageId", "userId", user.get("userId"), "title", "消息" + i,
                    "content", "内容" + i, "time", "2024-01-01 10:00:00", "isRead", "0");
        }
        MainActivity main = signIn("13800000003", "abc123");
        click(main, R.id.actionbar_msg);
        SimpleListActivity list = next(main, SimpleListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertTrue(texts(row(rows, 0)).containsAll(List.of("消息25", "内容25")));
        assertTrue(texts(row(rows, 19)).contains("消息6"));
    }

    @Test
    public void manualsOpenTheirPagesInTheWebView() {
        seedMerchant("13800000004", "abc123");
        MainActivity main = meTab("13800000004");
        click(main, R.id.me_btn_v3);
        OperateDetailActivity manuals = next(main, OperateDetailActivity.class);
        RecyclerView rows = manuals.findViewById(R.id.recycleView);
        // At least two rows are needed because row 1 is opened; its first text becomes the
        // expected title.
        waitUntil(() -> rows.getAdapter().getItemCount() > 1);
        String name = texts(row(rows, 1)).get(0);

        row(rows, 1).performClick();
        WebViewAty web = next(manuals, WebViewAty.class);
        assertEquals(name, web.getIntent().getStringExtra("title"));
        // The page behind the URL handed to the web view must contain a heading built from the
        // manual's name.
        String page = new String(served(web.getIntent().getStringExtra("url")), StandardCharsets.UTF_8);
        assertTrue(page.contains("<h3>" + name + "操作说明</h3>"));
    }

    @Test
    public void emailIsCheckedSavedAndShownOnTheMerchant() {
        seedMerchant("13800000005", "abc123");
        MainActivity main = meTab("13800000005");
        click(main, R.id.shanghu_renzheng);
        MerchantInfo merchant = next(main, MerchantInfo.class);
        // Waits until the merchant screen shows the seeded merchant's name before editing.
        waitUntil(() -> "商户13800000005".equals(text(merchant, R.id.etName)));
        click(merchant, R.id.selectMail);
        ShadowActivity.IntentForResult started = shadowOf(merchant).getNextStartedActivityForResult();
        // EditMail is started for a result, so it is built from the captured intent rather than
        // followed with next.
        EditMail edit = Robolectric.buildActivity(EditMail.class, started.intent).setup().get();

        type(edit, R.id.etMail, "shop.example.com");
        click(edit, R.id.actionbar_text);
        // An address without an @ is rejected on the screen with a toast and leaves the stored
        // email empty.
        assertEquals("邮箱格式不正确!", ShadowToast.getTextOfLatestToast());
        assertEquals("", enterprise("13800000005").get("email"));

        type(edit, R.id.etMail, "shop@example.com");
        click(edit, R.id.actionbar_text);
        waitUntil(edit::isFinishing);
        assertEquals("shop@example.com", enterprise("13800000005").get("email"));
        // The edit screen's result is delivered by hand so the merchant screen's handling of it
        // can be checked.
        shadowOf(merchant).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("shop@example.com", text(merchant, R.id.mail));
    }

    @Test
    public void createAnotherMerchantThenSwitchBack() {
        Map<String, Object> user = seedMerchant("13800000006", "abc123");
        Object first = user.get("enterpriseId");
        MainActivity main = meTab("13800000006");
        loadProvinces();
        click(main, R.id.actionbar_addshanghu);
        HandoverMerchantActivity handover = next(main, HandoverMerchantActivity.class);
        RecyclerView rows = handover.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        click(handover, R.id.actionbar_add);
        ShadowActivity.IntentForResult started = shadowOf(handover).getNextStartedActivityForResult();
        ImproveInfoActivity add = Robolectric.buildActivity(ImproveInfoActivity.class, started.intent).setup().get();
        type(add, R.id.shanghu_name, "二号商户");
        type(add, R.id.etName, "二号店");
        click(add, R.id.selectAddress);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirmPicker();
        // Waits for the address picker popup to close after it is confirmed.
        waitUntil(() -> !picker.isShowing());
        type(add, R.id.etAddress, "人民路1号");
        type(add, R.id.etPhone, "13800000066");
        click(add, R.id.btn);
        waitUntil(add::isFinishing);
        // Only the result code is fed back, with no data intent; the list is then expected to
        // reload with two merchants.
        shadowOf(handover).receiveResult(started.intent, shadowOf(add).getResultCode(), null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(rows).containsAll(List.of("商户13800000006", "二号商户")));
        // The new merchant in row 1 shows the flag, and the user's enterpriseId has moved off the
        // first merchant, so the new one became current.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.flag).getVisibility());
        assertFalse(first.equals(user.get("enterpriseId")));

        // Clicking the first row closes the switcher and must move enterpriseId back to the
        // original merchant.
        row(rows, 0).performClick();
        assertTrue(handover.isFinishing());
        waitUntil(() -> first.equals(user.get("enterpriseId")));
    }

    @Test
    public void tenMerchantsAreTheLimit() {
        seedMerchant("13800000007", "abc123");
        // Nine extra enterprises plus the seeded one make ten, so adding another must show the
        // prompt and start no screen.
        for (int i = 0; i < 9; i++) {
            Map<String, Object> e = backend.state.insert("enterprises", "enterpriseId", "enterpriseName", "商户" + i);
            backend.state.insert("employees", "employeeId", "enterpriseId", e.get("enterpriseId"),
                    "employeeMobile", "13800000007", "employeeRole", "02", "employeeStatus", "01");
        }
        MainActivity main = meTab("13800000007");
        click(main, R.id.actionbar_addshanghu);
        HandoverMerchantActivity handover = next(main, HandoverMerchantActivity.class);
        RecyclerView rows = handover.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);

        click(handover, R.id.actionbar_add);
        assertTrue(texts(prompt(handover, "TEST").getView()).contains("很抱歉，该手机号添加商户已达上限"));
        assertNull(shadowOf(handover).getNextStartedActivity());
    }

    @Test
    public void invitationDownloadSavesTheFile() throws Exception {
        // With no download URL extra, the click must show an error toast and start no service.
        InvitationActivity none = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        click(none, R.id.downloadFile);
        assertEquals("下载错误！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(none).getNextStartedService());

        byte[] letter = "%PDF-1.4 授权函".getBytes(StandardCharsets.UTF_8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                .putExtra("protocolDownloadUrl", backend.saveFile(letter))
                .putExtra("protocolExplain", "请下载授权函并盖章后上传");
        InvitationActivity screen = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        assertEquals("请下载授权函并盖章后上传", text(screen, R.id.protocolExplain));
        click(screen, R.id.downloadFile);
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast());
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());

        // Runs the captured service intent through Robolectric's IntentService builder, delivering
        // it with flags 0 and start id 1.
        Robolectric.buildIntentService(DownloadService.class, service).create().startCommand(0, 1);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载邀请函完成"));
        File saved = new File(screen.getExternalFilesDir(Config.DOWNLOAD_FILE_FOLDER_NAME), "invitation.pdf");
        // The saved file must hold exactly the bytes given to backend.saveFile.
        assertArrayEquals(letter, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void personalSettingsAndAboutRouteToTheirScreens() {
        seedMerchant("13800000008", "abc123").put("userName", "李四");
        MainActivity main = meTab("13800000008");
        click(main, R.id.me_btn_v6);
        next(main, AboutSuFaKaActivity.class);
        click(main, R.id.me_btn_v11);
        PeopleSetting_Activity settings = next(main, PeopleSetting_Activity.class);
        assertEquals("李四", text(settings, R.id.qy_name));
        assertEquals("13800000008", text(settings, R.id.phoneName));

        click(settings, R.id.me_btn_v8);
        next(settings, UpdateUsrPsdActivity.class);
        click(settings, R.id.me_btn_v9);
        next(settings, OperateDetailActivity.class);
        click(settings, R.id.me_btn_v10);
        next(settings, AboutSuFaKaActivity.class);
        click(settings, R.id.labelIcon);
        // The prompt's first text holds the nickname label, the name and the phone number on
        // separate lines.
        assertEquals(List.of("用户昵称\n李四\n13800000008"), texts(prompt(settings, "TEST").getView()).subList(0, 1));
    }

    /** Signs in and opens the "me" tab, once it shows the user's info. */
    private static MainActivity meTab(String phone) {
        MainActivity main = signIn(phone, "abc123");
        // Index 2 is the tab holding me_btn_v1; the wait below treats a non-null tag on that
        // button as the sign that the info arrived.
        MainActivity.mTabHost.setCurrentTab(2);
        waitUntil(() -> main.findViewById(R.id.me_btn_v1).getTag() != null);
        return main;
    }

    /**
     * Fills the old, new and confirmation fields, then submits; each case in the password test
     * goes through here.
     */
    private static void password(UpdateUsrPsdActivity screen, String old, String new1, String new2) {
        type(screen, R.id.et_ole_psd, old);
        type(screen, R.id.et_new_psd1, new1);
        type(screen, R.id.et_new_psd2, new2);
        click(screen, R.id.btn);
    }

    private static View row(RecyclerView rows, int position) {
        // RecyclerView binds holders only for laid-out positions, so the row is scrolled into view
        // and the test waits for its holder before using it.
        rows.scrollToPosition(position);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }
}
