/*
 * Tests the cashier's label editor and the remark added to a trade, through Robolectric. The label
 * test opens the editor from the cash screen's label popup and adds labels through
 * AddRemarkActivity. It then uses the action bar button to enter and leave delete mode, and checks
 * that ConfigUtils keeps the remaining label, even for a newly built editor. The remark test
 * inserts a trade straight into the backend state, opens its detail screen with the tradeId as
 * "orderId", and checks that the remark lands in the trade's supplementRemark and shows after a
 * resume.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zallelin.sufaka.activity.AddRemarkActivity;
import com.zallelin.sufaka.activity.CashActivity;
import com.zallelin.sufaka.activity.EditLabelActivity;
import com.zallelin.sufaka.activity.LSDetailActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.utils.ConfigUtils;

import backend.MemberApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The cashier's labels (EditLabelActivity, kept by ConfigUtils) and a trade's added remark. */
@RunWith(RobolectricTestRunner.class)
public class CashLabelTest extends BackendTest {

    @Test
    public void labelsAreAddedDeletedAndKept() {
        seedMerchant("13800000101", "abc123");
        MainActivity main = signIn("13800000101", "abc123");
        click(main, R.id.index_btn_1);
        CashActivity cash = next(main, CashActivity.class);
        click(cash, R.id.choose_layout);
        latestPopup().findViewById(R.id.eidtTextView).performClick();
        ActivityController<EditLabelActivity> controller = open(cash, EditLabelActivity.class);
        EditLabelActivity edit = controller.get();
        addLabel(edit, "午餐");
        // The pause and resume between adds let the screen refresh before the duplicate "午餐" is
        // tried. The toast then shows that the duplicate was refused.
        controller.pause().resume();
        addLabel(edit, "午餐");                    // 已有的标签不再加
        assertEquals("\"午餐\"标签已经存在", ShadowToast.getTextOfLatestToast());
        addLabel(edit, "外卖");
        controller.pause().resume();
        assertNotNull(withText(list(edit), "外卖"));
        // Two kept labels, "午餐" and "外卖", prove that the repeated name was not stored twice.
        assertEquals(2, ConfigUtils.getCashLabelDatas().size());

        click(edit, R.id.actionbar_text);          // 删除模式：点掉"午餐"，完成
        // The close image is searched in the parent of the matching text view, so it belongs to
        // the "午餐" tile itself.
        View close = ((View) withText(list(edit), "午餐").getParent()).findViewById(R.id.closeImage);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        click(edit, R.id.actionbar_text);
        // Closing the tile and leaving delete mode drops the kept count from 2 to 1.
        assertEquals(1, ConfigUtils.getCashLabelDatas().size());

        // A newly built editor has no in-memory labels, so seeing only "外卖" shows that the
        // deletion was written through ConfigUtils.
        EditLabelActivity again = Robolectric.buildActivity(EditLabelActivity.class).setup().get();
        assertNotNull(withText(list(again), "外卖"));
        assertNull(withText(list(again), "午餐"));
    }

    @Test
    public void remarkIsAddedToATrade() {
        Map<String, Object> user = seedMerchant("13800000102", "abc123");
        signIn("13800000102", "abc123");
        Map<String, Object> member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小李", "13900000102");
        // The trade starts with an empty remark; the remark added on screen is expected under the
        // separate key supplementRemark.
        Map<String, Object> trade = backend.state.insert("trades", "tradeId", "enterpriseId", user.get("enterpriseId"),
                "custUserId", member.get("custUserId"), "tradeType", "02", "tradeAmount", "12.00", "payMode", "03",
                "createTime", "2024-05-01 10:00:00", "remark", "", "balance", "0.00");
        ActivityController<LSDetailActivity> controller = Robolectric.buildActivity(LSDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LSDetailActivity.class).putExtra("orderId", (String) trade.get("tradeId"))).setup();
        LSDetailActivity detail = controller.get();
        // Waiting for the amount "12.00" marks the trade details as loaded before the action bar
        // is used.
        waitUntil(() -> withText(detail.getWindow().getDecorView(), "12.00") != null);
        click(detail, R.id.actionbar_text);
        AddRemarkActivity remark = next(detail, AddRemarkActivity.class);
        type(remark, R.id.msgEditText, "顾客要发票");
        click(remark, R.id.actionbar_text);
        waitUntil(remark::isFinishing);
        // The remark is read straight from the map that insert returned, with no second lookup in
        // the state.
        assertEquals("顾客要发票", trade.get("supplementRemark"));
        // Resuming the detail screen makes it load the trade again, so the new remark shows.
        controller.pause().resume();
        waitUntil(() -> withText(detail.getWindow().getDecorView(), "顾客要发票") != null);
    }

    /** The add tile opens AddRemarkActivity for a label; the name typed is saved on 完成. */
    private static void addLabel(EditLabelActivity edit, String name) {
        RecyclerView list = list(edit);
        View add = null;
        // Every visible child is checked, and the last one whose add image is visible is taken. If
        // none is visible, add stays null and performClick throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i).findViewById(R.id.labelAddBtnImg);
            add = tile.getVisibility() == View.VISIBLE ? tile : add;
        }
        add.performClick();
        AddRemarkActivity remark = next(edit, AddRemarkActivity.class);
        type(remark, R.id.msgEditText, name);
        click(remark, R.id.actionbar_text);
        // The helper accepts either a finished remark screen (the name was taken) or a "已经存在"
        // toast (a duplicate), so the same helper serves new and repeated labels.
        assertTrue(remark.isFinishing() || ShadowToast.getTextOfLatestToast().contains("已经存在"));
    }

    private static RecyclerView list(EditLabelActivity edit) {
        // The list is passed through layout so that it has child rows to search.
        return layout(edit.findViewById(R.id.recycleView));
    }
}
