/*
 * Tests the reporting service screens against the backend state. openService seeds and signs in a
 * merchant, and ReportApi.service gives the test the service row, whose status, price, export
 * count and orders it sets directly. The flows covered are applying with and without payment, the
 * rows of an opened service, the quarterly report with its deposit section, the report records and
 * the export. ZJCGXXEditActivity and JiDuShangBao hold the deposit section in static fields shared
 * between screens. clearDepositSection resets them before each test, and the report screen reads
 * them back once it is resumed.
 */
package com.zallelin.sufaka;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.ReportApi;

import com.zallelin.sufaka.activity.JiDuShangBao;
import com.zallelin.sufaka.activity.LianWangBaoSongConfirmActivity;
import com.zallelin.sufaka.activity.LwfxIdentificationActivity;
import com.zallelin.sufaka.activity.PayConfirmActivity;
import com.zallelin.sufaka.activity.PayOkActivity;
import com.zallelin.sufaka.activity.SSBSXActivity;
import com.zallelin.sufaka.activity.ShangBaoJiLuActivity;
import com.zallelin.sufaka.activity.SuBaoSongActivity;
import com.zallelin.sufaka.activity.UpHistoryData;
import com.zallelin.sufaka.activity.ZJCGXXActivity;
import com.zallelin.sufaka.activity.ZJCGXXEditActivity;
import com.zallelin.sufaka.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Networked issuance reporting (速上报): applying, the service's rows, the quarterly report, its records and export. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest extends BackendTest {

    /** ZJCGXXEditActivity keeps the deposit section in statics, as the app does between screens. */
    @Before
    public void clearDepositSection() {
        // Static state outlives the test that set it, so without this reset a section filled in
        // one test would already count in the next.
        ZJCGXXEditActivity.isEditOK = false;
        ZJCGXXEditActivity.isEditName = "";
        JiDuShangBao.depositTypeList.clear();
    }

    /**
     * Returns the seeded user row, which ReportApi.service needs in order to find this merchant's
     * service.
     */
    private static Map<String, Object> openService(String phone) {
        Map<String, Object> user = seedMerchant(phone, "abc123");
        signIn(phone, "abc123");
        return user;
    }

    /**
     * Gives an empty string when no dialog has been shown, so a contains() check fails plainly
     * instead of throwing.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : joinedTexts(dialog.getWindow().getDecorView());
    }

    @Test
    public void applyingNeedsTheAgreementThenGoesToPayment() {
        openService("13800001911");
        SuBaoSongActivity service = Robolectric.buildActivity(SuBaoSongActivity.class,
                new Intent().putExtra("ssbType", "0")).setup().get();
        // With ssbType "0" the main button offers to apply at 980.00 a year.
        waitUntil(() -> text(service, R.id.centre_btn).equals("申请开通980.00元/年"));
        // The identification row leads nowhere before the service is open, so no activity is
        // started.
        tap(service, R.id.lwxx_layout);
        assertNull(Shadows.shadowOf(service).getNextStartedActivity());

        tap(service, R.id.centre_btn);
        LianWangBaoSongConfirmActivity confirm = next(service, LianWangBaoSongConfirmActivity.class);
        // The confirmation form is prefilled from the seeded merchant, whose name is 商户 followed
        // by its phone.
        waitUntil(() -> text(confirm, R.id.etName).equals("商户13800001911"));
        tap(confirm, R.id.btn);
        // Without the agreement ticked, a dialog asks to read and accept it and nothing is
        // started.
        assertTrue(dialogText().contains("请先阅读并同意"));
        assertNull(Shadows.shadowOf(confirm).getNextStartedActivity());

        tap(confirm, R.id.radio_btn);
        tap(confirm, R.id.btn);
        PayConfirmActivity pay = next(confirm, PayConfirmActivity.class);
        // PayConfirmActivity receives the service type, its price and the contact number from the
        // form.
        assertEquals("lwbs", pay.getIntent().getStringExtra("type"));
        assertEquals("980.00", pay.getIntent().getStringExtra("serviceAmt"));
        assertEquals("13800001911", pay.getIntent().getStringExtra("lwfxbsContactNum"));
    }

    @Test
    public void freeApplicationOpensTheServiceRows() {
        Map<String, Object> user = openService("13800001912");
        Map<String, Object> lwbs = ReportApi.service(backend.state, user, "lwbs");
        // A price of 0.00 makes the confirmation skip payment and go straight to PayOkActivity.
        lwbs.put("serviceAmt", "0.00");
        ActivityController<LianWangBaoSongConfirmActivity> controller = Robolectric.buildActivity(
                LianWangBaoSongConfirmActivity.class, new Intent().putExtra("type", "lwbs")).setup();
        LianWangBaoSongConfirmActivity confirm = controller.get();
        waitUntil(() -> text(confirm, R.id.etTel).equals("13800001912"));
        tap(confirm, R.id.radio_btn);
        click(confirm, R.id.btn);
        if (confirm.isFinishing()) {
            controller.pause().stop().destroy(); // as Android would, before the answer comes
        }
        // next() is asked of the confirmation screen even when it has been destroyed, so the start
        // of PayOkActivity must be recorded on it, and the service row must be set to status "2".
        assertEquals("confirmLianWangApply", next(confirm, PayOkActivity.class).getIntent().getStringExtra("payType"));
        assertEquals("2", lwbs.get("status"));

        SuBaoSongActivity service = Robolectric.buildActivity(SuBaoSongActivity.class,
                new Intent().putExtra("ssbType", "2")).setup().get();
        // With ssbType "2" the screen shows the service's effective date as its end date.
        waitUntil(() -> text(service, R.id.jzri_data).equals("截止至：" + lwbs.get("effectiveDate")));
        tap(service, R.id.lwxx_layout);
        LwfxIdentificationActivity identification = next(service, LwfxIdentificationActivity.class);
        assertEquals(lwbs.get("uniqueNo"), text(identification, R.id.name));
        // The identification screen shows the service's unique number and a file URL served by the
        // backend.
        assertTrue(text(identification, R.id.name2).startsWith(backend.url() + "files/"));
        tap(identification, R.id.left_btn);
        // left_btn saves that image, confirmed by the toast.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        tap(service, R.id.lssj_layout);
        UpHistoryData history = next(service, UpHistoryData.class);
        assertTrue(text(history, R.id.history_url).startsWith(backend.url() + "files/"));
        tap(history, R.id.history_download);
        Intent download = Shadows.shadowOf(history).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The download starts DownloadService and hands it the URL shown on the history screen.
        assertEquals(text(history, R.id.history_url), download.getStringExtra("service.intent.download_url"));

        tap(service, R.id.rcyysj_layout);
        assertOpens(service, SSBSXActivity.class);
        tap(service, R.id.jdyysj_layout);
        // getBooleanExtra defaults to true here, so false proves the row set isReporting to false
        // itself.
        assertFalse(next(service, JiDuShangBao.class).getIntent().getBooleanExtra("isReporting", true));
    }

    @Test
    public void quarterlyReportIsSubmittedAndListed() {
        Map<String, Object> user = openService("13800001913");
        // Status "2" marks the service as open, which the backend requires before it accepts a
        // report; depositSectionChecksTheTypeChosenLast shows the refusal when it is not set.
        ReportApi.service(backend.state, user, "lwbs").put("status", "2");
        ActivityController<JiDuShangBao> controller = Robolectric.buildActivity(JiDuShangBao.class,
                new Intent().putExtra("isReporting", false)).setup();
        JiDuShangBao report = controller.get();
        // The quarter and mobile fields load after setup, so the test waits for both.
        waitUntil(() -> text(report, R.id.jdsb_quarter).length() > 0 && text(report, R.id.jdsb_mobile).length() > 0);
        assertEquals("商户13800001913", text(report, R.id.jdsb_enterprise));
        tap(report, R.id.jdsb_submit);
        // The income is checked first and the deposit section only after it.
        assertEquals("请输入本季度主营业务收入", ShadowToast.getTextOfLatestToast());
        type(report, R.id.jdsb_income, "120000");
        type(report, R.id.jdsb_profit, "30000");
        type(report, R.id.jdsb_last_income, "110000");
        tap(report, R.id.jdsb_submit);
        assertEquals("请填写资金存管信息", ShadowToast.getTextOfLatestToast());

        tap(report, R.id.jdsb_deposit_layout);
        ZJCGXXActivity category = next(report, ZJCGXXActivity.class);
        tap(category, R.id.selectleimu);
        // Choice 1 is 银行存管, which later reaches the backend as depositType "1".
        pick(1);
        assertEquals("银行存管", text(category, R.id.leimu));
        tap(category, R.id.actionbar_text);
        ZJCGXXEditActivity edit = next(category, ZJCGXXEditActivity.class);
        // Bank deposit shows the linear_layoutA block of fields, each of which must be filled.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linear_layoutA).getVisibility());
        tap(edit, R.id.actionbar_text);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.khyh, "工商银行");
        type(edit, R.id.khzh, "浦东支行");
        type(edit, R.id.etIDCrad, "商户专用存款账户");
        type(edit, R.id.ckzhh, "6222000011112222");
        type(edit, R.id.etYYZZ, "50");
        type(edit, R.id.ckfl, "0.3");
        type(edit, R.id.etIDCrad2, "0");
        tap(edit, R.id.fvzx_layout);
        // The start date uses pick 0 and the end date pick 1, which the edit screen accepts;
        // depositSectionChecksTheTypeChosenLast shows the reverse refused.
        pickDate(1);
        tap(edit, R.id.selectcksx);
        pickDate(0);
        tap(edit, R.id.selectckjz);
        pickDate(1);
        tap(edit, R.id.actionbar_text);
        // Saving finishes the edit screen and leaves the section in the statics.
        assertTrue(edit.isFinishing());

        // Pausing and resuming the report screen makes it pick up the section the edit screen left
        // behind.
        controller.pause().resume();
        assertEquals("银行存管", text(report, R.id.jdsb_deposit));
        tap(report, R.id.jdsb_submit);
        waitUntil(report::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> saved = backend.state.find("reports", "enterpriseId", user.get("enterpriseId"));
        assertEquals("1", saved.get("depositType"));
        assertEquals("工商银行", saved.get("bankName"));
        // The stored report keeps the income exactly as typed.
        assertEquals("120000", saved.get("majorBizIncome"));

        // 再进季度运营数据：本季度上报中，不能再报；右上角看上报记录
        SuBaoSongActivity service = Robolectric.buildActivity(SuBaoSongActivity.class,
                new Intent().putExtra("ssbType", "2")).setup().get();
        waitUntil(() -> text(service, R.id.jzri_data).startsWith("截止至："));
        tap(service, R.id.jdyysj_layout);
        JiDuShangBao again = next(service, JiDuShangBao.class);
        // While this quarter's report is pending, the submit button shows that state and is
        // disabled.
        assertEquals("本季度数据上报中", text(again, R.id.jdsb_submit));
        assertFalse(again.findViewById(R.id.jdsb_submit).isEnabled());
        // The action bar of the report screen leads to the records.
        tap(again, R.id.actionbar_text);
        ShangBaoJiLuActivity records = next(again, ShangBaoJiLuActivity.class);
        waitUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // 列表延迟 1 秒交给适配器
            return records.findViewById(R.id.sbjl_tag) != null;
        });
        assertEquals("上报中", text(records, R.id.sbjl_tag));
        assertEquals("银行存管", text(records, R.id.sbjl_sbzj));
        assertEquals("120000", text(records, R.id.sbjl_jdsr));
        // The period shown for the record begins with the year stored in the report.
        assertTrue(text(records, R.id.sbjl_jd).startsWith(String.valueOf(saved.get("year"))));
    }

    @Test
    public void depositSectionChecksTheTypeChosenLast() {
        Map<String, Object> user = openService("13800001914");
        // The service is never opened in this test, so the backend refuses the final submit.
        JiDuShangBao report = Robolectric.buildActivity(JiDuShangBao.class, new Intent()).setup().get();
        waitUntil(() -> text(report, R.id.jdsb_quarter).length() > 0);
        tap(report, R.id.jdsb_deposit_layout);
        ZJCGXXActivity category = next(report, ZJCGXXActivity.class);
        tap(category, R.id.actionbar_text);
        // Continuing without choosing a category is refused.
        assertEquals("请选择资金存管信息", ShadowToast.getTextOfLatestToast());
        tap(category, R.id.selectleimu);
        pick(0);
        tap(category, R.id.actionbar_text);
        ZJCGXXEditActivity edit = next(category, ZJCGXXEditActivity.class);
        // Choice 0 shows as 无 on the edit screen.
        assertEquals("无", text(edit, R.id.cunkuan));

        // 在本页改选银行存管：按银行存管检查
        tap(edit, R.id.selectcunkuan);
        // Switching to bank deposit on the edit screen itself makes the checks follow the bank
        // fields.
        pick(1);
        tap(edit, R.id.actionbar_text);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.khyh, R.id.khzh, R.id.etIDCrad, R.id.ckzhh, R.id.etYYZZ, R.id.ckfl, R.id.etIDCrad2}) {
            type(edit, id, "1");
        }
        tap(edit, R.id.fvzx_layout);
        // Picks 0, 1, 0 put the end date before the start date, so saving is refused with the date
        // error.
        pickDate(0);
        tap(edit, R.id.selectcksx);
        pickDate(1);
        tap(edit, R.id.selectckjz);
        pickDate(0);
        tap(edit, R.id.actionbar_text);
        assertEquals("专用存管截止日期应大于生效日期", ShadowToast.getTextOfLatestToast());

        tap(edit, R.id.selectcunkuan);
        pick(2);
        tap(edit, R.id.actionbar_text);
        // Choice 2 asks for the travel guarantee insurer, and the screen stays open.
        assertEquals("请输入旅行保证保险公司", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        tap(edit, R.id.selectcunkuan);
        pick(0);
        tap(edit, R.id.actionbar_text);
        assertTrue(edit.isFinishing());
        // Going back to choice 0 lets the screen save, and the type kept is the last one chosen.
        assertEquals("0", ZJCGXXEditActivity.isEditType);

        // 速上报未开通：服务端拒收
        type(report, R.id.jdsb_income, "1");
        type(report, R.id.jdsb_profit, "1");
        type(report, R.id.jdsb_last_income, "1");
        tap(report, R.id.jdsb_submit);
        waitUntil(() -> "速上报服务未开通".equals(ShadowToast.getTextOfLatestToast()));
        // The server's refusal leaves no report stored.
        assertNull(backend.state.find("reports", "enterpriseId", user.get("enterpriseId")));
    }

    @Test
    public void exportSendsTheChosenPeriodWithinTheDailyLimit() {
        Map<String, Object> user = openService("13800001915");
        Map<String, Object> lwbs = ReportApi.service(backend.state, user, "lwbs");
        lwbs.put("status", "2");
        // One export left today: after it, the toast reports 0 and a second attempt is refused.
        lwbs.put("exportTimes", "1");
        List<Map<String, Object>> orders = new ArrayList<>();
        orders.add(Map.of("startTime", LocalDate.now().minusMonths(2).toString()));
        lwbs.put("orders", orders);
        SSBSXActivity export = Robolectric.buildActivity(SSBSXActivity.class).setup().get();
        // With no mail stored the field shows 未设置, which the first tap rejects as a malformed
        // address.
        waitUntil(() -> text(export, R.id.mail).equals("未设置"));
        tap(export, R.id.btn);
        assertEquals("邮箱格式不正确!", ShadowToast.getTextOfLatestToast());
        type(export, R.id.mail, "boss@example.com");
        tap(export, R.id.btn);
        // A valid address then fails on the missing start date.
        assertEquals("起始日期不能为空", ShadowToast.getTextOfLatestToast());

        // rb_date_1 fills in the start date, which the backend later records as 8 days before
        // today.
        tap(export, R.id.rb_date_1);
        tap(export, R.id.btn_end);
        // Confirming the date dialog without changing it sets the end date to today.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals(LocalDate.now().toString(), text(export, R.id.end));
        tap(export, R.id.btn);
        waitUntil(export::isFinishing);
        // A successful export finishes the screen and reports how many exports are left today.
        assertEquals("今日还剩 0 次导出次数!", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = backend.state.find("exports", "enterpriseId", user.get("enterpriseId"));
        assertEquals(LocalDate.now().minusDays(8).toString(), sent.get("startTime"));
        assertEquals(LocalDate.now().toString(), sent.get("endTime"));
        assertEquals("boss@example.com", sent.get("email"));

        SSBSXActivity again = Robolectric.buildActivity(SSBSXActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.mail).equals("未设置"));
        type(again, R.id.mail, "boss@example.com");
        tap(again, R.id.rb_date_1);
        tap(again, R.id.btn);
        assertTrue(dialogText().contains("今日导出次数已用完"));
        // The refused second attempt adds no export row, leaving exactly one.
        assertEquals(1, backend.state.table("exports").size());
    }
}
