/*
 * Tests the merchant's offer screens with Robolectric, checking each change on screen and in the
 * backend state's "discounts" and "consumeDiscounts" tables. Each test works on a merchant known
 * by its own phone number, and the helpers map that phone to its enterpriseId. Card-opening and
 * recharge offers are added, switched, edited and deleted. The editor's amount and date checks, an
 * expired offer that stays off, and the management password keypad are also covered. The member
 * discount is added, switched off, edited without being switched back on, and deleted, including a
 * cancelled delete that later saves.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.zallelin.sufaka.activity.ConsumePZEditActivity;
import com.zallelin.sufaka.activity.ConsumeSettingActivity;
import com.zallelin.sufaka.activity.KaiHuSettingActivity;
import com.zallelin.sufaka.activity.KaiHuSettingEditActivity;
import com.zallelin.sufaka.activity.MarketingProgramActivity;
import com.zallelin.sufaka.activity.VIPDiscountsActivity;
import com.zallelin.sufaka.activity.VipAddActivity;
import com.zallelin.sufaka.view.CheckedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The offers (discount/...): card-opening (KaiHuSetting*), recharge and consume (ConsumeSetting*,
 * ConsumePZEditActivity) and the member consumption discount (VIPDiscounts, VipAdd), with the
 * management password keypad where the merchant has switched it on.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountSettingsTest extends BackendTest {

    private static Object enterpriseId(String phone) {
        // find is used here as returning null when nothing matches (consumeDiscount is asserted
        // null below). An unknown phone would therefore throw on get.
        return backend.state.find("users", "mobile", phone).get("enterpriseId");
    }

    /** The offers of the merchant of this phone, in the stand-in's state. */
    private static List<Map<String, Object>> offers(String phone) {
        List<Map<String, Object>> offers = new ArrayList<>();
        // The filter keeps the table's order, so get(0) is the merchant's first stored offer. The
        // enterpriseId is looked up again for each row.
        for (Map<String, Object> offer : backend.state.table("discounts")) {
            if (enterpriseId(phone).equals(offer.get("enterpriseId"))) {
                offers.add(offer);
            }
        }
        return offers;
    }

    private static Map<String, Object> consumeDiscount(String phone) {
        return backend.state.find("consumeDiscounts", "enterpriseId", enterpriseId(phone));
    }

    /** Picks a date on the screen's wheel: today's, moved on by some years. */
    private static void pickDate(Activity screen, int field, int yearsLater) {
        click(screen, field);
        pickDate(yearsLater);
    }

    /** The member-discount editor, opened from the marketing screen once its action reads add or edit. */
    private static VipAddActivity vipDiscountEditor(MarketingProgramActivity marketing, String action) {
        // chick2 opens the member discount screen. Waiting for the action text to read "添加" or
        // "编辑" means it has learned whether a discount exists.
        click(marketing, R.id.chick2);
        VIPDiscountsActivity vip = next(marketing, VIPDiscountsActivity.class);
        waitUntil(() -> action.equals(text(vip, R.id.actionbar_text)));
        click(vip, R.id.actionbar_text);
        return next(vip, VipAddActivity.class);
    }

    private static View row(ListView list, int position) {
        // ListView makes row views only on layout, and 720 by 1280 leaves room for the rows.
        // getChildAt counts visible children, so the index equals the adapter position only while
        // the list sits at its top.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    @Test
    public void cardOpeningOfferIsAddedSwitchedOffAndDeleted() {
        seedMerchant("13800001211", "abc123");
        signIn("13800001211", "abc123");
        // 没有界面打开办卡配置: 直接启动它
        ActivityController<KaiHuSettingActivity> screen = Robolectric.buildActivity(KaiHuSettingActivity.class).setup();
        KaiHuSettingActivity kaiHu = screen.get();
        click(kaiHu, R.id.actionbar_text);
        KaiHuSettingEditActivity add = next(kaiHu, KaiHuSettingEditActivity.class);
        type(add, R.id.rechargeMoney, "20");
        click(add, R.id.actionbar_text);
        waitUntil(add::isFinishing);

        // Resuming the directly built screen reloads it, so the new offer of 20 appears with its
        // settings block.
        screen.pause().resume();
        waitUntil(() -> kaiHu.findViewById(R.id.settingLayout).getVisibility() == View.VISIBLE);
        assertEquals("20", text(kaiHu, R.id.discountMoney));
        CheckedView enabled = kaiHu.findViewById(R.id.checkedView);
        assertTrue(enabled.isChecked());
        // Unchecking the switch is sent to the backend, where the offer's isEnable becomes false.
        enabled.performClick();
        waitUntil(() -> !enabled.isChecked());
        assertEquals(false, offers("13800001211").get(0).get("isEnable"));

        click(kaiHu, R.id.actionbar_text);
        KaiHuSettingEditActivity edit = next(kaiHu, KaiHuSettingEditActivity.class);
        assertEquals("20", text(edit, R.id.rechargeMoney));
        // Deleting from the edit screen removes the offer's row, leaving the merchant with no
        // offers.
        click(edit, R.id.deleteTextView);
        waitUntil(edit::isFinishing);
        assertTrue(offers("13800001211").isEmpty());
    }

    @Test
    public void rechargeOfferIsAddedEditedAndDeleted() {
        MarketingProgramActivity marketing = marketing("13800001212").get();
        click(marketing, R.id.chick1);
        ConsumeSettingActivity list = next(marketing, ConsumeSettingActivity.class);
        click(list, R.id.actionbar_text);
        ConsumePZEditActivity add = next(list, ConsumePZEditActivity.class);
        // The target label "充值满" shows that the editor was opened as a recharge offer.
        assertEquals("充值满", text(add, R.id.targetLabelText));
        type(add, R.id.rechargeMoney, "100");
        type(add, R.id.presentMoney, "10");
        // The begin date is today and the end date is a year later, so the dates pass the editor's
        // order check.
        pickDate(add, R.id.beginTime, 0);
        pickDate(add, R.id.endTime, 1);
        click(add, R.id.actionbar_text);
        waitUntil(add::isFinishing);

        click(marketing, R.id.chick1);
        ConsumeSettingActivity reopened = next(marketing, ConsumeSettingActivity.class);
        ListView rows = reopened.findViewById(R.id.listview);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        View first = row(rows, 0);
        assertEquals("100", text(first, R.id.moneyTv));
        assertEquals("赠送", text(first, R.id.labelTextTwo));
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. Month and day are zero-padded. For the end
        // date only the next year's prefix is checked.
        String begin = String.format("%d-%02d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        assertTrue(text(first, R.id.discountDate).startsWith(begin + " ~ " + (today.get(Calendar.YEAR) + 1) + "-"));

        // After the right title button, a row click opens that offer in the editor instead of
        // toggling it.
        click(reopened, R.id.rightTitleBtn);
        rows.performItemClick(row(rows, 0), 0, 0);
        ConsumePZEditActivity edit = next(reopened, ConsumePZEditActivity.class);
        assertEquals("10", text(edit, R.id.presentMoney));
        type(edit, R.id.presentMoney, "15");
        click(edit, R.id.actionbar_text);
        waitUntil(edit::isFinishing);
        assertEquals("15", offers("13800001212").get(0).get("discountAmount"));

        rows.performItemClick(row(rows, 0), 0, 0);
        ConsumePZEditActivity delete = next(reopened, ConsumePZEditActivity.class);
        click(delete, R.id.deleteTextView);
        waitUntil(delete::isFinishing);
        assertTrue(offers("13800001212").isEmpty());
    }

    @Test
    public void offerEditorRefusesBadAmountsAndExpiredOfferStaysOff() {
        MarketingProgramActivity marketing = marketing("13800001213").get();
        // The offer is seeded with past dates and switched off, so switching it on is refused with
        // "优惠时间已过期" and isEnable stays false.
        backend.state.insert("discounts", "discountId", "enterpriseId", enterpriseId("13800001213"), "discountType", "01",
                "targetAmount", "50", "discountAmount", "5", "beginTime", "2020-1-1", "endTime", "2020-2-1", "isEnable", false);
        click(marketing, R.id.chick1);
        ConsumeSettingActivity list = next(marketing, ConsumeSettingActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        waitUntil(() -> rows.getAdapter().getCount() == 1);
        row(rows, 0).findViewById(R.id.checkedView).performClick();
        waitUntil(() -> "优惠时间已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, offers("13800001213").get(0).get("isEnable"));

        click(list, R.id.actionbar_text);
        ConsumePZEditActivity add = next(list, ConsumePZEditActivity.class);
        type(add, R.id.presentMoney, "10");
        click(add, R.id.actionbar_text);
        // The checks run in order. A missing target is refused first, then a gift of 10 over a
        // target of 5, then a begin date a year after the end date.
        assertEquals("请输入目标金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.rechargeMoney, "5");
        click(add, R.id.actionbar_text);
        assertEquals("优惠金额不能大于目标金额", ShadowToast.getTextOfLatestToast());
        type(add, R.id.rechargeMoney, "50");
        pickDate(add, R.id.beginTime, 1);
        pickDate(add, R.id.endTime, 0);
        click(add, R.id.actionbar_text);
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
        // All three refusals keep the editor open, and only the seeded offer exists.
        assertFalse(add.isFinishing());
        assertEquals(1, offers("13800001213").size());
    }

    @Test
    public void managePasswordIsAskedAndAWrongOneRefused() {
        MarketingProgramActivity marketing = marketing("13800001214").get();
        managePwdOn(enterprise("13800001214"), "isDiscountPwdOn", "123456");
        click(marketing, R.id.chick1);
        ConsumeSettingActivity list = next(marketing, ConsumeSettingActivity.class);
        idle(); // 列表已返回 isManagePwdEnable
        click(list, R.id.actionbar_text);
        ConsumePZEditActivity add = next(list, ConsumePZEditActivity.class);
        type(add, R.id.rechargeMoney, "200");
        type(add, R.id.presentMoney, "30");
        click(add, R.id.actionbar_text);
        // The wrong password stops the save, and the table stays empty. The right one saves the
        // 200/30 offer.
        typeOnKeypad(add, "111111");
        waitUntil(() -> "管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(offers("13800001214").isEmpty());
        typeOnKeypad(add, "123456");
        waitUntil(add::isFinishing);
        assertEquals("30", offers("13800001214").get(0).get("discountAmount"));
    }

    @Test
    public void memberDiscountIsAddedEditedAndDeleted() {
        MarketingProgramActivity marketing = marketing("13800001215").get();
        VipAddActivity add = vipDiscountEditor(marketing, "添加");
        click(add, R.id.actionbar_text);
        // An empty discount is refused before anything is sent.
        assertEquals("请输入折扣", ShadowToast.getTextOfLatestToast());
        type(add, R.id.discountEdit, "9");
        click(add, R.id.actionbar_text);
        waitUntil(add::isFinishing);

        click(marketing, R.id.chick2);
        VIPDiscountsActivity shown = next(marketing, VIPDiscountsActivity.class);
        waitUntil(() -> "编辑".equals(text(shown, R.id.actionbar_text)));
        assertEquals("9", text(shown, R.id.discountEdit));
        assertTrue(((CheckedView) shown.findViewById(R.id.btn_switch)).isChecked());
        click(shown, R.id.btn_switch);
        // The switch change is written to the backend as enabled false.
        waitUntil(() -> Boolean.FALSE.equals(consumeDiscount("13800001215").get("enabled")));

        click(shown, R.id.actionbar_text);        // 改折扣：关着的开关不被打开
        VipAddActivity edit = next(shown, VipAddActivity.class);
        assertEquals("9", text(edit, R.id.discountEdit));
        type(edit, R.id.discountEdit, "8");
        click(edit, R.id.actionbar_text);
        waitUntil(edit::isFinishing);
        assertEquals("8", consumeDiscount("13800001215").get("discount"));
        // Saving the edited discount of 8 leaves enabled false.
        assertEquals(Boolean.FALSE, consumeDiscount("13800001215").get("enabled"));

        click(shown, R.id.actionbar_text);
        VipAddActivity delete = next(shown, VipAddActivity.class);
        click(delete, R.id.del_tv);
        waitUntil(delete::isFinishing);
        // Deleting removes the merchant's consumeDiscounts row, so find returns null.
        assertNull(consumeDiscount("13800001215"));
    }

    @Test
    public void memberDiscountAsksForTheManagePassword() {
        MarketingProgramActivity marketing = marketing("13800001216").get();
        managePwdOn(enterprise("13800001216"), "isDiscountPwdOn", "654321");
        VipAddActivity add = vipDiscountEditor(marketing, "添加");
        type(add, R.id.discountEdit, "8");
        click(add, R.id.actionbar_text);
        // Here the editor first shows the "请输入管理密码" toast and then takes the password on the
        // keypad.
        waitUntil(() -> "请输入管理密码".equals(ShadowToast.getTextOfLatestToast()));
        typeOnKeypad(add, "654321");
        waitUntil(add::isFinishing);
        assertEquals("8", consumeDiscount("13800001216").get("discount"));

        // 点了删除又关掉密码框，再改折扣完成：保存而不删除
        VipAddActivity edit = vipDiscountEditor(marketing, "编辑");
        click(edit, R.id.del_tv);
        // Delete opens the keypad; the dialog is cancelled before any digit is typed. The later
        // save brings up the same dialog, which is passed back in, and the discount of 7 is stored
        // rather than deleted.
        Dialog closed = typeOnKeypad(edit, "");
        closed.cancel();
        type(edit, R.id.discountEdit, "7");
        click(edit, R.id.actionbar_text);
        typeOnKeypad(edit, closed, "654321");
        waitUntil(edit::isFinishing);
        assertEquals("7", consumeDiscount("13800001216").get("discount"));
    }
}
