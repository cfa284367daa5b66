/*
 * Tests the filing and online payment service screens with Robolectric. Each screen is started
 * directly with intent extras after a merchant signs in. The free certification refuses a missing
 * number and a missing photo, then hands both in, and the service screen shows the pending state.
 * The proxy filing screen checks the category and the email before opening payment with the fee
 * and category; when the fee is 0.00 it submits at once to PayOkActivity. The last test applies
 * for online payment and checks the enterprise's QRCodePayStatus. ReportApi.service reads the
 * merchant's "fkba" service record.
 */
package com.zallelin.sufaka;

import android.content.Intent;

import backend.ReportApi;

import com.zallelin.sufaka.activity.FaKaBeiAnAuthenticationAcyivity;
import com.zallelin.sufaka.activity.FaKaBeiAnConfirmActivity;
import com.zallelin.sufaka.activity.FaKaBeiAnLianWang;
import com.zallelin.sufaka.activity.PayConfirmActivity;
import com.zallelin.sufaka.activity.PayOkActivity;
import com.zallelin.sufaka.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Card filing (速备案): the service screen, the free certification with a photo, and the proxy filing. */
@RunWith(RobolectricTestRunner.class)
public class FilingTest extends BackendTest {

    @Test
    public void freeCertificationHandsInTheNumberAndPhoto() {
        Map<String, Object> user = seedMerchant("13800001901", "abc123");
        signIn("13800001901", "abc123");
        ActivityController<FaKaBeiAnLianWang> controller = Robolectric.buildActivity(FaKaBeiAnLianWang.class,
                new Intent(RuntimeEnvironment.getApplication(), FaKaBeiAnLianWang.class).putExtra("mName", "速备案")).setup();
        FaKaBeiAnLianWang filing = controller.get();
        // Waiting for the button labels means the service details have loaded, including the
        // 300.00 fee on the proxy button.
        waitUntil(() -> text(filing, R.id.left_btn).equals("备案认证（免费）"));
        assertEquals("代办备案(￥300.00)", text(filing, R.id.rigth_btn));

        tap(filing, R.id.left_btn);
        FaKaBeiAnAuthenticationAcyivity auth = next(filing, FaKaBeiAnAuthenticationAcyivity.class);
        // The checks run in order: the filing number is asked for first, then the photo.
        tap(auth, R.id.next_btn);
        assertEquals("请输入备案号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.tvduixiang, "沪商备2020001");
        tap(auth, R.id.next_btn);
        assertEquals("请上传备案证明照片", ShadowToast.getTextOfLatestToast());

        tap(auth, R.id.layout_11);
        // A three-byte picture is returned from the gallery pick, which fills the photo slot.
        pickFromGallery(auth, new byte[]{1, 2, 3});
        tap(auth, R.id.next_btn);
        waitUntil(auth::isFinishing);
        Map<String, Object> service = ReportApi.service(backend.state, user, "fkba");
        assertEquals("沪商备2020001", service.get("recordNo"));
        // The record keeps the typed number and status "1", which the service screen shows as
        // "审核中" after the resume below.
        assertEquals("1", service.get("status"));

        // Resuming the service screen makes it read the record again.
        controller.pause().resume();
        waitUntil(() -> text(filing, R.id.centre_btn).equals("审核中"));
        assertEquals("沪商备2020001", text(filing, R.id.etNumber));
    }

    /** Picks the filing category through the screen's wheel. */
    private static void pickCategory(FaKaBeiAnConfirmActivity confirm, int index) {
        tap(confirm, R.id.tvduixiang);
        ((WheelView) latestPopup().findViewById(R.id.id_province)).setCurrentItem(index);
        confirmPicker();
    }

    private static FaKaBeiAnConfirmActivity openConfirm() {
        FaKaBeiAnConfirmActivity confirm = Robolectric.buildActivity(FaKaBeiAnConfirmActivity.class,
                new Intent().putExtra("type", "beian")).setup().get();
        // The phone field is filled from the signed-in merchant, which marks the screen as loaded.
        waitUntil(() -> text(confirm, R.id.etTel).length() > 0);
        return confirm;
    }

    @Test
    public void proxyFilingChecksThenGoesToPayment() {
        seedMerchant("13800001902", "abc123");
        signIn("13800001902", "abc123");
        FaKaBeiAnConfirmActivity confirm = openConfirm();
        assertEquals("13800001902", text(confirm, R.id.etTel));

        tap(confirm, R.id.next_btn);
        assertEquals("请选择备案对象", ShadowToast.getTextOfLatestToast());
        pickCategory(confirm, 1);
        assertEquals("集团和品牌发卡企业", text(confirm, R.id.tvduixiang));
        // An email without a domain is refused, and no activity is started.
        type(confirm, R.id.et_mail, "shop@");
        tap(confirm, R.id.next_btn);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(confirm).getNextStartedActivity());

        type(confirm, R.id.et_mail, "shop@example.com");
        tap(confirm, R.id.next_btn);
        Intent pay = assertOpens(confirm, PayConfirmActivity.class);
        assertEquals("fkba", pay.getStringExtra("type"));
        assertEquals("300.00", pay.getStringExtra("serviceAmt"));
        assertEquals("GROUP_AND_BRAND", pay.getStringExtra("primaryCategoryId"));
        assertEquals("shop@example.com", pay.getStringExtra("email"));
    }

    @Test
    public void freeProxyFilingSubmitsAtOnce() {
        Map<String, Object> user = seedMerchant("13800001903", "abc123");
        signIn("13800001903", "abc123");
        Map<String, Object> service = ReportApi.service(backend.state, user, "fkba");
        // The service fee is set to 0.00, so the confirm screen skips payment and submits. This
        // sets beianType and status and opens PayOkActivity with payType "confirmBeiAnApply".
        service.put("serviceAmt", "0.00");
        FaKaBeiAnConfirmActivity confirm = openConfirm();
        pickCategory(confirm, 0);
        tap(confirm, R.id.next_btn);
        PayOkActivity ok = next(confirm, PayOkActivity.class);
        assertEquals("confirmBeiAnApply", ok.getIntent().getStringExtra("payType"));
        assertEquals("SCALE", service.get("beianType"));
        assertEquals("1", service.get("status"));
    }

    @Test
    public void onlineTopUpAppliesFromTheServiceScreen() {
        Map<String, Object> user = seedMerchant("13800001904", "abc123");
        signIn("13800001904", "abc123");
        FaKaBeiAnLianWang topUp = Robolectric.buildActivity(FaKaBeiAnLianWang.class, new Intent()
                .putExtra("mName", "线上支付").putExtra("status", "0")).setup().get();
        waitUntil(() -> text(topUp, R.id.type_content).length() > 0);
        assertEquals("申请开通", text(topUp, R.id.centre_btn));
        tap(topUp, R.id.centre_btn);
        waitUntil(topUp::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> enterprise = enterprise(user);
        assertNotNull(enterprise);
        assertEquals("02", enterprise.get("QRCodePayStatus"));
    }
}
