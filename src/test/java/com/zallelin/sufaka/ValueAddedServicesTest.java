/*
 * Robolectric tests of the value-added services screen and the payment flow behind it, all run
 * against the in-memory backend. ReportApi.service returns the backend's map for one kind of
 * service, such as "fkba", "lwbs" or "wxkb", and the tests change its status and orders directly
 * to set up each case. A service row opens its screen only if the merchant, its region and its
 * role allow it, and otherwise shows a dialog. PayConfirmActivity creates an order when the QR
 * screen opens, and paying that QR code marks the order paid and turns the service on.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ReportApi;
import backend.State;

import com.zallelin.sufaka.activity.FaKaBeiAnLianWang;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.PayConfirmActivity;
import com.zallelin.sufaka.activity.PayOkActivity;
import com.zallelin.sufaka.activity.QRWXActivity;
import com.zallelin.sufaka.activity.SuBaoSongActivity;
import com.zallelin.sufaka.activity.WxServiceRecordActivity;
import com.zallelin.sufaka.activity.user_cici.ValueAddServicesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The value-added services: their states on "我的" -> 增值服务 and the screens each row opens, paying
 * for a service on the confirmation screen, and the records of what was bought.
 */
@RunWith(RobolectricTestRunner.class)
public class ValueAddedServicesTest extends BackendTest {

    @Test
    public void servicesShowTheirStatesAndOpenTheirScreens() {
        Map<String, Object> user = seedMerchant("13800001801", "abc123");
        // Province code "310000" lets the Shanghai-only service open here; the next test leaves it
        // unset and gets the refusal instead.
        enterprise(user).put("province", "310000");
        ReportApi.service(backend.state, user, "fkba").put("status", "1");
        ReportApi.service(backend.state, user, "lwbs").put("status", "2");
        ValueAddServicesActivity services = openValueAddServices(user);
        // Status "1" shows as 审核中, status "2" as 已开通, and a service with no status set shows 未开通.
        assertEquals("审核中 >", text(services, R.id.beian_right_tv));
        assertEquals("已开通 >", text(services, R.id.lianwang_right_tv));
        assertEquals("未开通 >", text(services, R.id.weixin_right_tv));
        assertEquals("未开通 >", text(services, R.id.line_right));

        click(services, R.id.kafa_layout);
        assertEquals("速备案", assertOpens(services, FaKaBeiAnLianWang.class).getStringExtra("mName"));
        click(services, R.id.lianwang_layout);
        // The reporting row opens its own screen with ssbType "2", while the other three rows
        // share FaKaBeiAnLianWang and differ by mName.
        assertEquals("2", assertOpens(services, SuBaoSongActivity.class).getStringExtra("ssbType"));
        click(services, R.id.wx_layout);
        assertEquals("开通微信会员卡", assertOpens(services, FaKaBeiAnLianWang.class).getStringExtra("mName"));
        click(services, R.id.line_layout);
        // The online payment row opens here because the filing and reporting services have
        // statuses set; in the next test, with neither, it is refused.
        Intent topUp = assertOpens(services, FaKaBeiAnLianWang.class);
        assertEquals("线上支付", topUp.getStringExtra("mName"));
        assertEquals("0", topUp.getStringExtra("status"));
    }

    @Test
    public void staffAndMerchantsOutsideShanghaiAreTurnedAway() {
        Map<String, Object> user = seedMerchant("13800001802", "abc123");
        ValueAddServicesActivity services = openValueAddServices(user);
        click(services, R.id.lianwang_layout);
        // The dialog texts keep their leading and trailing newlines and spaces, and the comparison
        // is exact.
        assertEquals("\n 很抱歉，只有上海地区才可以开通速报送服务 \n ", dialogText());
        click(services, R.id.line_layout);
        assertEquals("\n 很抱歉，你还未进行速备案or速上报服务，请先前往开通 \n ", dialogText());
        assertNull(Shadows.shadowOf(services).getNextStartedActivity());

        // 待认证商户（从"我的"页不经检查的入口进来）：每项都先请去认证
        enterprise(user).put("enterpriseStatus", "01");
        // This entry skips the checks made on the usual path, so the screen opens and each service
        // click asks for certification first.
        ValueAddServicesActivity uncertified = openValueAddServices(user, R.id.me_btn_v9);
        click(uncertified, R.id.wx_layout);
        // The prompt is a DialogFragment, looked up by its tag "TEST".
        DialogFragment certify = prompt(uncertified, "TEST");
        assertEquals("认证商户后即可开通极速会员卡功能", text(certify.getView(), R.id.title));
        certify.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirming the prompt sends the merchant to MerchantInfo to complete certification.
        assertOpens(uncertified, MerchantInfo.class);

        // The enterprise is still uncertified, yet a role of "02" gets the staff refusal, so the
        // role check comes before the certification check.
        backend.state.find("employees", "userId", user.get("userId")).put("employeeRole", "02");
        ValueAddServicesActivity staff = openValueAddServices(user, R.id.me_btn_v9);
        click(staff, R.id.wx_layout);
        assertEquals("普通员工没有查看增值服务权限", text(prompt(staff, "ValueAddServicesActivity").getView(), R.id.title));
        assertNull(Shadows.shadowOf(staff).getNextStartedActivity());
    }

    @Test
    public void payingWithAnInvoiceAddsThePostage() {
        Map<String, Object> user = seedMerchant("13800001803", "abc123");
        signIn("13800001803", "abc123");
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, new Intent()
                .putExtra("type", "lwbs").putExtra("deadline", "1").putExtra("lwfxbsContactNum", "13800001803")
                .putExtra("serviceAmt", "980.00").putExtra("expressAmt", "15.00")).setup().get();
        // Without an invoice the total is the serviceAmt text unchanged, "980.00".
        assertEquals("980.00", text(pay, R.id.total_price2));
        click(pay, R.id.btn_switch);
        // Asking for an invoice adds the postage: 980.00 + 15.00 is shown as "995.0", one decimal,
        // because the sum is formatted as a number and not as the original text.
        waitUntil(() -> text(pay, R.id.total_price2).equals("995.0"));
        click(pay, R.id.pay_btn);
        // The invoice title is checked first, and then the contact phone.
        assertEquals("发票抬头不能为空", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.etFp, "上海某某有限公司");
        type(pay, R.id.etSh, "91310000MA1K000000");
        type(pay, R.id.etXm, "张三");
        type(pay, R.id.etTel, "1380000");
        type(pay, R.id.etAddress, "上海市黄浦区某路1号");
        click(pay, R.id.pay_btn);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Refused attempts create no order.
        assertEquals(0, orders(user, "lwbs").size());

        type(pay, R.id.etTel, "13800001803");
        click(pay, R.id.pay_btn);
        QRWXActivity qr = next(pay, QRWXActivity.class);
        assertEquals("￥995.0", text(qr, R.id.money));
        Map<String, Object> order = orders(user, "lwbs").get(0);
        // The stored order amount has two decimals, "995.00", even though the screens show
        // "995.0".
        assertEquals("995.00", order.get("amount"));
        assertEquals("上海某某有限公司", order.get("invoiceTitle"));
        pay(qr);
        assertEquals("1", order.get("paid"));
        // Payment sets the reporting service's status to "2" and marks the enterprise with
        // isLwfxbs "1".
        assertEquals("2", ReportApi.service(backend.state, user, "lwbs").get("status"));
        assertEquals("1", enterprise(user).get("isLwfxbs"));
    }

    @Test
    public void filingWithoutAnInvoicePaysTheFee() {
        Map<String, Object> user = seedMerchant("13800001804", "abc123");
        signIn("13800001804", "abc123");
        PayConfirmActivity pay = Robolectric.buildActivity(PayConfirmActivity.class, new Intent()
                .putExtra("type", "fkba").putExtra("serviceAmt", "300.00").putExtra("expressAmt", "15.00")
                .putExtra("beianContactNum", "13800001804").putExtra("email", "shop@example.com")
                .putExtra("primaryCategoryId", "SCALE").putExtra("primaryCategoryName", "规模发卡企业")).setup().get();
        click(pay, R.id.btn_switch);
        waitUntil(() -> text(pay, R.id.total_price2).equals("315.0"));
        click(pay, R.id.btn_switch);
        // Switching the invoice off again restores the original text "300.00" rather than a
        // computed total.
        waitUntil(() -> text(pay, R.id.total_price2).equals("300.00"));
        click(pay, R.id.pay_btn);
        QRWXActivity qr = next(pay, QRWXActivity.class);
        assertEquals("￥300.00", text(qr, R.id.money));
        // The order already exists once the QR screen opens, before anything is paid.
        assertEquals("300.00", orders(user, "fkba").get(0).get("amount"));
        // 付款前：订单未付，服务未开
        Map<String, Object> service = ReportApi.service(backend.state, user, "fkba");
        assertEquals("0", orders(user, "fkba").get(0).get("paid"));
        assertEquals("0", service.get("status"));
        assertNull(service.get("beianType"));
        assertNull(enterprise(user).get("isBeian"));

        pay(qr);
        // Payment turns filing on with status "1", which the services screen shows as 审核中, and
        // copies primaryCategoryId into beianType.
        assertEquals("1", service.get("status"));
        assertEquals("SCALE", service.get("beianType"));
        assertEquals("1", enterprise(user).get("isBeian"));
        PayOkActivity ok = next(qr, PayOkActivity.class);
        assertEquals("稍后所需材料会发送到您的邮箱", text(ok, R.id.tv2));
        click(ok, R.id.return_btn);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void recordsListTheOrdersOfEachService() {
        Map<String, Object> user = seedMerchant("13800001805", "abc123");
        signIn("13800001805", "abc123");
        // Rows are added straight to the service's orders list, the same list the backend reads
        // the records from.
        orders(user, "lwbs").add(State.record("orderId", "1", "amount", "995.00", "paid", "1", "isInvoiceRequired", "1",
                "invoiceTitle", "上海某某有限公司", "startTime", "2024-01-01", "endTime", "2025-01-01"));
        orders(user, "wxkb").add(State.record("orderId", "2", "amount", "36.50", "paid", "1", "isInvoiceRequired", "0",
                "invoiceTitle", "", "startTime", "2024-03-01", "endTime", "2025-03-01"));

        // An order that needs an invoice shows its title; one that does not shows 不开票. The period
        // joins the start and end dates with " ~ " and the amount gets a ￥ prefix.
        assertEquals(List.of("速上报", "2024-01-01 ~ 2025-01-01", "￥995.00", "上海某某有限公司"), firstRecord("lwbsRecord"));
        assertEquals(List.of("开通微信会员卡", "2024-03-01 ~ 2025-03-01", "￥36.50", "不开票"), firstRecord("wxkbRecord"));
    }

    /** WxServiceRecordActivity as its service screen opens it; the texts of its first row. */
    private static List<String> firstRecord(String type) {
        // The type extra names which service's records to show, such as "lwbsRecord" or
        // "wxkbRecord".
        WxServiceRecordActivity records = Robolectric.buildActivity(WxServiceRecordActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Measuring and laying out the list creates the view holder read below; without it the
        // first position has no view.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        List<String> texts = new ArrayList<>();
        // The texts are collected in a fixed order: service name, period, amount, invoice.
        for (int id : new int[]{R.id.service, R.id.qixian, R.id.money, R.id.fapiao}) {
            texts.add(text(row, id));
        }
        return texts;
    }

    private static String dialogText() {
        // The dialog's content is expected to hold a view group whose first child is the message
        // TextView.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) root.getChildAt(0)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Map<String, Object> user, String kind) {
        // The cast is unchecked because the service map stores its values as Object.
        return (List<Map<String, Object>>) ReportApi.service(backend.state, user, kind).get("orders");
    }
}
