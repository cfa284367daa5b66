/*
 * Drives the WeChat member card flow through real screens in Robolectric against the backend set
 * up by BackendTest. Each test seeds a merchant with its own phone number and signs in, then opens
 * the application form, either from the service statement or on its own, and fills it through the
 * helpers at the bottom. Assertions check both the screens and the backend's service record under
 * the code "wxkb", reading its status, end date, category, letter image and orders. waitUntil is
 * used wherever a screen fills in from a backend reply, before its text is read.
 */
package com.zallelin.sufaka;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.ReportApi;

import com.zallelin.sufaka.activity.ApplyFileActivity;
import com.zallelin.sufaka.activity.CardSettingActivity;
import com.zallelin.sufaka.activity.InvitationActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.PayConfirmActivity;
import com.zallelin.sufaka.activity.PayOkActivity;
import com.zallelin.sufaka.activity.QRWXActivity;
import com.zallelin.sufaka.activity.ServiceRecordActivity;
import com.zallelin.sufaka.activity.ServiceStatementActivity;
import com.zallelin.sufaka.activity.ZoomImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The WeChat member card service: its statement, the application with the signed letter, paying. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatCardTest extends BackendTest {

    @Test
    public void applyWithTheLetterThenPay() throws Exception {
        Map<String, Object> user = seedMerchant("13800001811", "abc123");
        MainActivity main = signIn("13800001811", "abc123");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        // The me tab is shown before this wait, and the tab's button is clicked only after the
        // signed-in user's role has come back as "01".
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        click(main, R.id.me_btn_h4);
        CardSettingActivity card = next(main, CardSettingActivity.class);
        click(card, R.id.synWeChatLayout);
        ServiceStatementActivity statement = next(card, ServiceStatementActivity.class);
        // The statement text arrives from the backend, so the button label is checked only after
        // the content is non-empty.
        waitUntil(() -> text(statement, R.id.weChatServiceContent).length() > 0);
        assertEquals("申请开通", text(statement, R.id.applyBtn));

        click(statement, R.id.applyBtn);
        ApplyFileActivity apply = openApply(statement);
        assertEquals("商户13800001811", text(apply, R.id.enterpriseName));
        pickCategory(apply);
        assertEquals("零售-服饰", text(apply, R.id.categoryTextView));
        LocalDate today = LocalDate.now();
        LocalDate end = today.plusYears(1);
        pickEndDate(apply, 1);
        assertEquals(today + " ~ " + end, text(apply, R.id.dateTimeTv));
        // The returned bytes are the cropped file, compared later with what the backend serves at
        // the stored letter address.
        byte[] photo = pickPhoto(apply, 0xff808080);
        assertEquals("已上传", text(apply, R.id.invitationTip));

        click(apply, R.id.applyBtn);
        PayConfirmActivity pay = next(apply, PayConfirmActivity.class);
        // Price is a tenth of a currency unit per day of the term: for 365 days this expects
        // ￥36.5, or ￥36.6 across a leap day.
        double days = ChronoUnit.DAYS.between(today, end);
        assertEquals("￥" + days / 10.0, text(pay, R.id.total_price2));
        click(pay, R.id.btn_switch);
        // The switch adds 15.0 to the total, so for 365 days this expects the text 51.5; switching
        // back restores the ￥ price.
        waitUntil(() -> text(pay, R.id.total_price2).equals("" + (days / 10.0 + 15.0)));
        click(pay, R.id.btn_switch);
        waitUntil(() -> text(pay, R.id.total_price2).equals("￥" + days / 10.0));
        click(pay, R.id.pay_btn);
        QRWXActivity qr = next(pay, QRWXActivity.class);
        assertEquals("￥" + days / 10.0, text(qr, R.id.money));

        pay(qr);
        Map<String, Object> service = ReportApi.service(backend.state, user, "wxkb");
        assertEquals("1", service.get("status"));
        // The category picked as 零售-服饰 is stored as secondary category id 203.
        assertEquals("203", service.get("secondaryCategoryId"));
        assertEquals(end.toString(), service.get("effectiveDate"));
        String letter = (String) service.get("protocolImgSrc");
        assertArrayEquals(photo, served(letter));
        PayOkActivity ok = next(qr, PayOkActivity.class);
        assertEquals("提交成功", text(ok, R.id.tv));
        // After payment the value-add services screen shows the WeChat card as under review.
        assertEquals("审核中 >", text(openValueAddServices(user), R.id.weixin_right_tv));
    }

    @Test
    public void applicationIsCheckedBeforeItIsSent() throws Exception {
        Map<String, Object> user = seedMerchant("13800001812", "abc123");
        signIn("13800001812", "abc123");
        // This first form fills in a category and a photo, so that the second opening below can be
        // checked to start with neither.
        ApplyFileActivity earlier = openApply(null);
        pickCategory(earlier);
        pickPhoto(earlier, 0xff000080);
        ApplyFileActivity apply = openApply(null);      // 再次打开：尚未选类目和图片
        click(apply, R.id.applyBtn);
        assertEquals("请选择类目", ShadowToast.getTextOfLatestToast());
        pickCategory(apply);
        click(apply, R.id.applyBtn);
        // Validation runs in this order: category, end date, letter image, then the 30-day
        // minimum; each click shows only the first missing item.
        assertEquals("请选择截止日期", ShadowToast.getTextOfLatestToast());
        pickEndDate(apply, 0);
        click(apply, R.id.applyBtn);
        assertEquals("请选择授权函图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(apply, 0xff000080);
        click(apply, R.id.applyBtn);
        // An end date zero years on is today, so the term is under 30 days and the form is
        // rejected without starting any screen.
        assertEquals("授权函截止日期必须大于30天", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(apply).getNextStartedActivity());

        // 已在审核中：确认页提交被拒，不进付款码
        ReportApi.service(backend.state, user, "wxkb").put("status", "1");
        // With a one-year end date the form passes, but the service was marked as under review
        // above, so the rejection comes from the confirm page's submit.
        pickEndDate(apply, 1);
        click(apply, R.id.applyBtn);
        PayConfirmActivity pay = next(apply, PayConfirmActivity.class);
        click(pay, R.id.pay_btn);
        waitUntil(() -> "服务审核中，请勿重复申请".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(pay).getNextStartedActivity());
        // No order may be recorded for the refused submit.
        assertEquals(0, ((List<?>) ReportApi.service(backend.state, user, "wxkb").get("orders")).size());
    }

    @Test
    public void freeApplicationIsSentAtOnce() throws Exception {
        Map<String, Object> user = seedMerchant("13800001813", "abc123");
        signIn("13800001813", "abc123");
        Map<String, Object> service = ReportApi.service(backend.state, user, "wxkb");
        // With a service price of 0.00 set before the form opens, submitting skips the confirm and
        // QR screens and goes straight to PayOkActivity.
        service.put("serviceAmt", "0.00");
        ApplyFileActivity apply = openApply(null);
        pickCategory(apply);
        pickEndDate(apply, 1);
        pickPhoto(apply, 0xff008000);
        click(apply, R.id.applyBtn);
        PayOkActivity ok = next(apply, PayOkActivity.class);
        assertEquals("开通成功", text(ok, R.id.tv));
        // The map read here was fetched before submitting, so these checks expect it to be the
        // backend's live record rather than a copy.
        assertEquals("1", service.get("status"));
        List<?> orders = (List<?>) service.get("orders");
        assertEquals(1, orders.size());
        assertEquals("0.00", ((Map<?, ?>) orders.get(0)).get("amount"));

        // Started on its own, the statement loads the record and, once under review, shows the end
        // date in place of a status and a disabled-looking apply button that starts nothing.
        ServiceStatementActivity statement = Robolectric.buildActivity(ServiceStatementActivity.class).setup().get();
        waitUntil(() -> text(statement, R.id.applyBtn).equals("审核中"));
        assertEquals(LocalDate.now().plusYears(1).toString(), text(statement, R.id.statusTextView));
        click(statement, R.id.applyBtn);
        assertNull(Shadows.shadowOf(statement).getNextStartedActivity());
        click(statement, R.id.actionbar_text);
        ServiceRecordActivity records = next(statement, ServiceRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycleView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would give null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(LocalDate.now() + " ~ " + LocalDate.now().plusYears(1),
                text(list.findViewHolderForAdapterPosition(0).itemView, R.id.serviceDateTime));
    }

    @Test
    public void letterTemplateShowsTheExampleAndStaysTheMerchantsOwn() {
        seedMerchant("13800001814", "abc123");
        signIn("13800001814", "abc123");
        ApplyFileActivity apply = openApply(null);
        click(apply, R.id.downloadFile);
        InvitationActivity invitation = next(apply, InvitationActivity.class);
        // The template address is kept from the first merchant, to be fetched again after a second
        // merchant has asked for theirs.
        String letter = invitation.getIntent().getStringExtra("protocolDownloadUrl");
        ImageView example = invitation.findViewById(R.id.invitationImage);
        // The example picture loads asynchronously; tapping it before a drawable is set would be
        // testing an empty view.
        waitUntil(() -> example.getDrawable() != null);
        click(invitation, R.id.invitationImage);
        ZoomImageActivity zoom = next(invitation, ZoomImageActivity.class);
        // The zoom screen must be given the same example image address the invitation screen was
        // started with.
        assertEquals(invitation.getIntent().getStringExtra("protocolExampleImgUrl"), zoom.getIntent().getStringExtra("imageUrl"));
        ImageView zoomed = zoom.findViewById(R.id.imageView);
        waitUntil(() -> zoomed.getDrawable() != null);

        // 另一商户取授权函模板后，本商户的下载链接仍是自己的授权函
        seedMerchant("13800001815", "abc123");
        signIn("13800001815", "abc123");
        openApply(null);
        // The first merchant's letter link must still serve a letter naming that merchant, even
        // after another merchant opened the form.
        assertTrue(new String(served(letter), StandardCharsets.UTF_8).contains("本企业商户13800001814授权"));
    }

    /** ApplyFileActivity as the statement opens it (or started alone), once the form's data is in. */
    private static ApplyFileActivity openApply(Activity from) {
        // With no starting activity the form is built and set up on its own; otherwise it is the
        // activity the given screen just started.
        ApplyFileActivity apply = from == null ? Robolectric.buildActivity(ApplyFileActivity.class).setup().get()
                : next(from, ApplyFileActivity.class);
        // The enterprise name is filled from the backend, so a non-empty name marks the form data
        // as loaded.
        waitUntil(() -> text(apply, R.id.enterpriseName).length() > 0);
        return apply;
    }

    /** 类目：second primary category, its third sub-category (零售-服饰). */
    private static void pickCategory(ApplyFileActivity apply) {
        click(apply, R.id.categoryTextView);
        // Indexes count from zero: primary 1 and sub-category 2 give 零售-服饰.
        pick(1, 2);
    }

    /** 截止日期：today's month and day, the given number of years on. */
    private static void pickEndDate(ApplyFileActivity apply, int years) {
        click(apply, R.id.dateTimeTv);
        // Zero years gives today's date, which the form rejects as under 30 days.
        pickDate(years);
    }

    /** 授权函图片：a picture of this colour from the gallery, through the crop screen; the cropped bytes. */
    private static byte[] pickPhoto(ApplyFileActivity apply, int color) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(apply, R.id.invitationLayout);
        ((ViewGroup) latestPopup()).getChildAt(1).performClick();
        pickFromGallery(apply, photo(color));
        // Returns the cropped image file's bytes, as the form uploads them.
        return Files.readAllBytes(crop(apply).toPath());
    }
}
