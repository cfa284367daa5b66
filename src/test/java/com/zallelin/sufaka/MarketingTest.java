/*
 * Tests of the marketing plan screens reached from the MarketingProgramActivity menu that
 * marketing(phone) opens. chick3 opens the coupon scheme form, or LimitActivity once the merchant
 * has a scheme in use; chick4 opens AddSpreadActivity, whose content and reward sub-screens must
 * both be configured before saving, or Transmission once a promotion plan exists. Helpers read
 * backend.state "plans" filtered by merchant and marketingType ("01" for schemes, "02" for
 * promotion plans here), fill form rows through wheel popups, and read a LimitActivity tab's list.
 * ActivityControllers are kept so tests can pause and resume the menu to reload it and destroy
 * screens that have finished.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import backend.State;

import com.zallelin.sufaka.activity.AddProgrammeActivity;
import com.zallelin.sufaka.activity.AddProgrammeActivity_two;
import com.zallelin.sufaka.activity.AddSpreadActivity;
import com.zallelin.sufaka.activity.ContentConfigurationActivity;
import com.zallelin.sufaka.activity.ImageGridMoBanActivity;
import com.zallelin.sufaka.activity.LimitActivity;
import com.zallelin.sufaka.activity.MarketingProgramActivity;
import com.zallelin.sufaka.activity.PhotosShare;
import com.zallelin.sufaka.activity.RewardFragmentActivity;
import com.zallelin.sufaka.activity.Transmission;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The marketing plans: the menu (MarketingProgramActivity), the consumption coupon scheme
 * (AddProgrammeActivity_two, LimitActivity) and the promotion plan (AddSpreadActivity with its
 * content and reward screens), against the stand-in's marketing/... paths.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest extends BackendTest {

    /**
     * The merchant is found through the user row with this mobile. Plans are matched on both
     * enterpriseId and marketingType, and an empty list comes back when none match.
     */
    private static List<Map<String, Object>> plans(String phone, String kind) {
        Object enterpriseId = backend.state.find("users", "mobile", phone).get("enterpriseId");
        List<Map<String, Object>> plans = new ArrayList<>();
        for (Map<String, Object> plan : backend.state.table("plans")) {
            if (enterpriseId.equals(plan.get("enterpriseId")) && kind.equals(plan.get("marketingType"))) {
                plans.add(plan);
            }
        }
        return plans;
    }

    /** Opens a wheel popup with its row and confirms the item at this index. */
    private static void pick(View row, int item) {
        // The click opens the wheel popup; the inherited pick(item) then selects and confirms the
        // item.
        row.performClick();
        pick(item);
    }

    /** One coupon row of the scheme form: 消费满 take, 满 least, 减 reduce, 15 days, limit 3. */
    private static void couponRow(Activity screen, String take, String least, String reduce) {
        type(screen, R.id.edtext1, take);
        type(screen, R.id.edtext2, least);
        type(screen, R.id.edtext3, reduce);
        // In the time wheel, index 0 gives 30 days, 1 gives 15 and 2 gives 7, as the assertions in
        // this class show.
        pick(screen.findViewById(R.id.btn_select_time), 1);
        pick(screen.findViewById(R.id.btn_select_count), 3);
    }

    /** The texts of a tab's plan list (first plan), or null when the tab shows no data. */
    private static String tab(LimitActivity limit, String tag) {
        // Pending fragment transactions are run first so that the tab's fragment exists under its
        // tag and has a view. The result joins the texts of the first group and its first child.
        limit.getSupportFragmentManager().executePendingTransactions();
        View page = limit.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ExpandableListView list = page.findViewById(R.id.expandableListView);
        if (list.getVisibility() != View.VISIBLE) {
            assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_bg).getVisibility());
            return null;
        }
        return joinedTexts(list.getExpandableListAdapter().getGroupView(0, true, null, list))
                + joinedTexts(list.getExpandableListAdapter().getChildView(0, 0, true, null, list));
    }

    /** An in-use coupon scheme of the merchant of this phone, in the stand-in's state. */
    private static void scheme(String phone) {
        // takeLimit 0 is shown as "不限次数", and takedNum 2 with usedNum 1 as "已领2   已用1". coupons is
        // a mutable ArrayList.
        backend.state.insert("plans", "planId", "enterpriseId",
                backend.state.find("users", "mobile", phone).get("enterpriseId"), "marketingType", "01", "status", "01",
                "createTime", "2024-05-01 10:00:00", "coupons", new ArrayList<>(List.of(State.record(
                        "takeCouponLeastAmt", "100", "leastAmt", "50", "reduceAmt", "5", "effectiveDays", 7,
                        "takeLimit", 0, "takedNum", 2, "usedNum", 1))));
    }

    /** Adds one reward coupon on the reward screen's current tab: 满 least 减 reduce, 30 days. */
    private static void reward(RewardFragmentActivity rewards, String least, String reduce) {
        // Running pending transactions makes the current tab's fragment views findable. Index 0 in
        // both wheels gives effectiveDays "30"; the saved takeLimit still differs by tab ("1" on
        // the first tab, "0" on the second).
        rewards.getSupportFragmentManager().executePendingTransactions();
        type(rewards, R.id.edtext2, least);
        type(rewards, R.id.edtext3, reduce);
        pick(rewards.findViewById(R.id.btn_select_time), 0);
        pick(rewards.findViewById(R.id.btn_select_count), 0);
        click(rewards, R.id.add);
    }

    @Test
    public void couponSchemeIsAddedWithThePasswordAndListed() {
        ActivityController<MarketingProgramActivity> menu = marketing("13800001601");
        // With the discount password switch on, saving the scheme asks for the management password
        // on the keypad.
        managePwdOn(enterprise("13800001601"), "isDiscountPwdOn", "123456");

        click(menu.get(), R.id.chick3);
        ActivityController<AddProgrammeActivity_two> screen = open(menu.get(), AddProgrammeActivity_two.class);
        AddProgrammeActivity_two add = screen.get();
        couponRow(add, "100", "50", "5");
        click(add, R.id.add);
        // A successful add resets the form's time field to "请选择".
        assertEquals("请选择", text(add, R.id.time));
        ListView rows = add.findViewById(R.id.listview);
        assertEquals(1, rows.getAdapter().getCount());
        String row = joinedTexts(rows.getAdapter().getView(0, null, rows));
        assertTrue(row, row.contains("100|满(元)|50|减(元)|5|有效期|领券后15日内|每人限领(张)|3|"));

        click(add, R.id.actionbar_text);
        // The first entry is wrong and the returned keypad dialog stays up; the second call
        // retypes into that dialog, and only the right password lets the screen finish.
        Dialog wrong = typeOnKeypad(add, "111111");
        typeOnKeypad(add, wrong, "123456");
        waitUntil(add::isFinishing);
        screen.destroy();
        assertEquals(1, plans("13800001601", "01").size());
        Map<?, ?> coupon = (Map<?, ?>) ((List<?>) plans("13800001601", "01").get(0).get("coupons")).get(0);
        assertEquals("100", coupon.get("takeCouponLeastAmt"));
        assertEquals(15, coupon.get("effectiveDays"));
        assertEquals(3, coupon.get("takeLimit"));

        // Pausing and resuming reloads the menu, so chick3 now sees the saved scheme and opens
        // LimitActivity instead of the form.
        menu.pause().resume();
        idle();
        click(menu.get(), R.id.chick3);
        LimitActivity limit = next(menu.get(), LimitActivity.class);
        idle();
        assertEquals("停用", text(limit, R.id.actionbar_text));
        String shown = tab(limit, "Enable");
        assertTrue(shown, shown.contains("|5|满50可用|商户13800001601商户优惠券|自领券后的15天内生效,每人限领3次,消费满100获|"));
    }

    @Test
    public void couponSchemeFormRefusesIncompleteRowsAndAnEleventhCoupon() {
        ActivityController<MarketingProgramActivity> menu = marketing("13800001602");
        click(menu.get(), R.id.chick3);
        ActivityController<AddProgrammeActivity_two> screen = open(menu.get(), AddProgrammeActivity_two.class);
        AddProgrammeActivity_two add = screen.get();
        click(add, R.id.actionbar_text);
        // Saving with no coupon added is refused.
        assertEquals("请先保存优惠券", ShadowToast.getTextOfLatestToast());

        type(add, R.id.edtext1, "100");
        type(add, R.id.edtext2, "50");
        type(add, R.id.edtext3, "5");
        click(add, R.id.add);
        // With no time or count picked the add does nothing: the list keeps no adapter and the
        // typed amounts stay in the inputs.
        assertNull(((ListView) add.findViewById(R.id.listview)).getAdapter());
        assertEquals("100", text(add, R.id.edtext1));

        for (int i = 1; i <= 10; i++) {
            couponRow(add, "100", "50", String.valueOf(i));
            click(add, R.id.add);
        }
        couponRow(add, "100", "50", "11");
        click(add, R.id.add);
        // Ten coupons fit; the eleventh is refused with a toast, the count stays 10 and the
        // rejected input remains in the form.
        assertEquals("最多添加10张优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(10, ((ListView) add.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("11", text(add, R.id.edtext3));
        // No password switch is on for this merchant, so saving finishes without the keypad.
        click(add, R.id.actionbar_text);
        waitUntil(add::isFinishing);
        screen.destroy();
        assertEquals(10, ((List<?>) plans("13800001602", "01").get(0).get("coupons")).size());
    }

    @Test
    public void deletingARowOfTheFirstSchemeFormKeepsTheOtherRowsInput() {
        AddProgrammeActivity add = Robolectric.buildActivity(AddProgrammeActivity.class).setup().get();
        RecyclerView list = add.findViewById(R.id.swipe_target);
        // Each pass fills row `row`, then presses the add button in the view at the next position,
        // which appends an empty row. After three passes rows 1..3 are filled with time indexes
        // 0..2 (30, 15 and 7 days) and row 4 is empty.
        for (int row = 1; row <= 3; row++) {
            ((TextView) rowAt(list, row).findViewById(R.id.edtext1)).setText(row + "00");
            ((TextView) rowAt(list, row).findViewById(R.id.edtext2)).setText(row + "0");
            ((TextView) rowAt(list, row).findViewById(R.id.edtext3)).setText(String.valueOf(row));
            pick(rowAt(list, row).findViewById(R.id.btn_select_time), row - 1);
            pick(rowAt(list, row).findViewById(R.id.btn_select_count), 3);
            rowAt(list, row + 1).findViewById(R.id.add).performClick();
        }
        // Deleting row 2 shifts the old row 3 (300|30|3|7 days) up to position 2 and the empty row
        // to 3, while row 1 keeps its own input.
        rowAt(list, 2).findViewById(R.id.add_yhq).performClick();
        assertEquals("100|10|1|领券后30日内", rowInput(rowAt(list, 1)));
        assertEquals("300|30|3|领券后7日内", rowInput(rowAt(list, 2)));
        assertEquals("|||选择", rowInput(rowAt(list, 3)));
    }

    private static View rowAt(RecyclerView list, int position) {
        // The list is laid out first because findViewHolderForAdapterPosition returns null for
        // positions that have not been laid out.
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowInput(View row) {
        return text(row, R.id.edtext1) + "|" + text(row, R.id.edtext2) + "|" + text(row, R.id.edtext3) + "|" + text(row, R.id.time);
    }

    @Test
    public void stoppingTheSchemeMovesItToTheStoppedTab() {
        ActivityController<MarketingProgramActivity> menu = marketing("13800001603");
        // The scheme is inserted after the menu has opened, so the pause and resume below are
        // needed for the menu to see it.
        scheme("13800001603");
        menu.pause().resume();
        idle();
        click(menu.get(), R.id.chick3);
        LimitActivity limit = next(menu.get(), LimitActivity.class);
        waitUntil(() -> "停用".equals(text(limit, R.id.actionbar_text)));
        idle();
        String shown = tab(limit, "Enable");
        assertTrue(shown, shown.contains("自领券后的7天内生效,每人限领不限次数次,消费满100获||已领2   已用1|"));

        click(limit, R.id.actionbar_text);
        // Stopping asks for confirmation in a prompt tagged "TEST"; confirming sets the plan's
        // status to "02" and closes the screen.
        prompt(limit, "TEST").getView().findViewById(R.id.btn_confirm).performClick();
        waitUntil(limit::isFinishing);
        assertEquals("02", plans("13800001603", "01").get(0).get("status"));

        menu.pause().resume();
        idle();
        click(menu.get(), R.id.chick3);
        // With only a stopped scheme, chick3 opens the add form again.
        assertOpens(menu.get(), AddProgrammeActivity_two.class);

        // 已停用的方案：直接打开提升频度方案
        LimitActivity stopped = Robolectric.buildActivity(LimitActivity.class).setup().get();
        // With no scheme in use the Enable tab shows no data and the action text reads "添加". Tab 1
        // clears the action text and lists the stopped scheme, starting with its createTime.
        waitUntil(() -> "添加".equals(text(stopped, R.id.actionbar_text)));
        assertNull(tab(stopped, "Enable"));
        LimitActivity.mTabHost.setCurrentTab(1);
        idle();
        assertEquals("", text(stopped, R.id.actionbar_text));
        shown = tab(stopped, "unEnable");
        assertTrue(shown, shown.startsWith("2024-05-01 10:00:00|"));
        assertTrue(shown, shown.contains("消费满100获||已领2   已用1|"));
        LimitActivity.mTabHost.setCurrentTab(0);
        click(stopped, R.id.actionbar_text);
        assertOpens(stopped, AddProgrammeActivity_two.class);
    }

    @Test
    public void rewardTabsAddCouponsOfTheirTypes() {
        ActivityController<MarketingProgramActivity> menu = marketing("13800001604");
        click(menu.get(), R.id.chick4);
        ActivityController<AddSpreadActivity> screen = open(menu.get(), AddSpreadActivity.class);
        AddSpreadActivity spread = screen.get();
        click(spread, R.id.btn_jl_time);
        ActivityController<RewardFragmentActivity> rewardScreen = open(spread, RewardFragmentActivity.class);
        RewardFragmentActivity rewards = rewardScreen.get();
        rewards.getSupportFragmentManager().executePendingTransactions();
        // A reward with only the least amount filled is refused with the toast.
        type(rewards, R.id.edtext2, "30");
        click(rewards, R.id.add);
        assertEquals("完善当前方案后，方可添加下一张", ShadowToast.getTextOfLatestToast());
        reward(rewards, "30", "3");
        ListView rows = rewards.findViewById(R.id.listview);
        assertEquals(1, rows.getAdapter().getCount());

        // The tab host is static on RewardFragmentActivity; tab 1 is the second reward type.
        RewardFragmentActivity.mTabHost.setCurrentTab(1);
        rewards.getSupportFragmentManager().executePendingTransactions();
        type(rewards, R.id.edtext2, "40");
        type(rewards, R.id.edtext3, "4");
        click(rewards, R.id.add);
        assertEquals("完善当前方案后，方可添加下一张", ShadowToast.getTextOfLatestToast());
        reward(rewards, "40", "4");
        ListView right = rewards.findViewById(R.id.listview);
        assertEquals(1, right.getAdapter().getCount());
        // 删掉这一页的券再加回: 合并的方案里去掉的是它, 不是另一页的券
        right.getAdapter().getView(0, null, right).findViewById(R.id.add_yhq).performClick();
        assertEquals(0, right.getAdapter().getCount());
        reward(rewards, "40", "4");
        click(rewards, R.id.actionbar_text);
        assertTrue(rewards.isFinishing());
        rewardScreen.destroy();

        screen.pause().resume();
        // couponsGson is static on AddSpreadActivity and holds both tabs' coupons as JSON:
        // couponType "01" for the first tab and "02" for the second, each with its own values.
        assertEquals("已配置", text(spread, R.id.jiangli_tv));
        assertEquals("[{\"couponType\":\"01\",\"leastAmt\":\"30\",\"reduceAmt\":\"3\",\"effectiveDays\":\"30\",\"takeLimit\":\"1\"},"
                + "{\"couponType\":\"02\",\"leastAmt\":\"40\",\"reduceAmt\":\"4\",\"effectiveDays\":\"30\",\"takeLimit\":\"0\"}]",
                AddSpreadActivity.couponsGson);
        screen.destroy();

        // 下一个方案从空的奖励配置开始
        click(menu.get(), R.id.chick4);
        AddSpreadActivity again = next(menu.get(), AddSpreadActivity.class);
        click(again, R.id.btn_jl_time);
        RewardFragmentActivity empty = next(again, RewardFragmentActivity.class);
        click(empty, R.id.actionbar_text);
        // Leaving a new reward screen with nothing added is refused and the screen stays open,
        // which shows the static couponsGson from the previous plan was not carried over.
        assertEquals("新会员办卡奖励未保存", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void promotionPlanIsSavedAndListed() throws Exception {
        ActivityController<MarketingProgramActivity> menu = marketing("13800001605");
        click(menu.get(), R.id.chick4);
        ActivityController<AddSpreadActivity> screen = open(menu.get(), AddSpreadActivity.class);
        AddSpreadActivity spread = screen.get();
        click(spread, R.id.actionbar_text);
        // Saving checks the content configuration first; the reward configuration is checked only
        // after content is set.
        assertEquals("内容配置未完成", ShadowToast.getTextOfLatestToast());

        // 开始时间：确认选择框，结束时间随之为两天后
        click(spread, R.id.btn_begin_time);
        // Confirming the date dialog sets the begin date, and the end date is derived as
        // getDateStr(begin, 2).
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.findViewById(android.R.id.content), "确定").performClick();
        String begin = text(spread, R.id.begin_tv);
        assertEquals(AddSpreadActivity.getDateStr(begin, 2), text(spread, R.id.end_tv));

        // 内容配置：模板、标题、内容、图片
        click(spread, R.id.btn_content_time);
        ActivityController<ContentConfigurationActivity> contentScreen = open(spread, ContentConfigurationActivity.class);
        ContentConfigurationActivity content = contentScreen.get();
        type(content, R.id.title, "新会员有礼");
        click(content, R.id.actionbar_text);
        // The content screen checks the template before the content text.
        assertEquals("模板样式未选择", ShadowToast.getTextOfLatestToast());
        click(content, R.id.btn_begin_time);
        ActivityController<ImageGridMoBanActivity> gridScreen = open(content, ImageGridMoBanActivity.class);
        RecyclerView grid = gridScreen.get().findViewById(R.id.recyclerview);
        // The grid is measured and laid out at 720x1280 so that child views exist. Choosing the
        // item at index 1 gives the plan templateId "2".
        waitUntil(() -> grid.getAdapter().getItemCount() >= 2);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.getChildAt(1).findViewById(R.id.ck).performClick();
        click(gridScreen.get(), R.id.actionbar_text);
        assertTrue(gridScreen.get().isFinishing());
        gridScreen.destroy();
        contentScreen.pause().resume();
        assertEquals("已选择", text(content, R.id.tv_1));
        click(content, R.id.actionbar_text);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(content, R.id.content_edit, "办卡即送优惠券");
        click(content, R.id.add_sh_ewm);
        // The picked image is a four-byte temp file, handed back through the ImagePicker result to
        // the activity started by add_sh_ewm; the saved file on the backend has the same 4 bytes.
        File image = File.createTempFile("share", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>(List.of(item));
        shadowOf(content).receiveResult(shadowOf(content).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        click(content, R.id.actionbar_text);
        assertTrue(content.isFinishing());
        contentScreen.destroy();

        screen.pause().resume();
        assertEquals("已配置", text(spread, R.id.neirong_tv));
        click(spread, R.id.actionbar_text);
        assertEquals("奖励配置未完成", ShadowToast.getTextOfLatestToast());
        click(spread, R.id.btn_jl_time);
        ActivityController<RewardFragmentActivity> rewardScreen = open(spread, RewardFragmentActivity.class);
        reward(rewardScreen.get(), "20", "2");
        click(rewardScreen.get(), R.id.actionbar_text);
        rewardScreen.destroy();
        screen.pause().resume();

        click(spread, R.id.actionbar_text);
        // Saving closes AddSpreadActivity and opens PhotosShare. The stored plan carries the
        // title, content, begin time, template, image file id and the single reward coupon.
        waitUntil(spread::isFinishing);
        assertOpens(spread, PhotosShare.class);
        screen.destroy();
        Map<String, Object> plan = plans("13800001605", "02").get(0);
        assertEquals("新会员有礼", plan.get("activityName"));
        assertEquals("办卡即送优惠券", plan.get("detail"));
        assertEquals(begin, plan.get("startTime"));
        assertEquals("2", plan.get("templateId"));
        assertEquals(4, ((byte[]) backend.state.find("files", "fileId", plan.get("imgFileId")).get("bytes")).length);
        assertEquals(1, ((List<?>) plan.get("couponsBk")).size());

        menu.pause().resume();
        idle();
        click(menu.get(), R.id.chick4);
        // Once a promotion plan exists, chick4 opens the Transmission list, whose action text
        // becomes "停用".
        Transmission plans = next(menu.get(), Transmission.class);
        waitUntil(() -> "停用".equals(text(plans, R.id.actionbar_text)));
    }
}
