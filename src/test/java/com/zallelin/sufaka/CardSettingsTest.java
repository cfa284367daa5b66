/*
 * Drives the member card screens through Robolectric against the backend state shared from
 * BackendTest. Each test seeds a merchant, signs in, opens the card screen from the main screen's
 * "me" tab, and from there opens the card editor. The first test checks the defaults built from
 * the merchant's phone, then saves a new name, image and discount and reads them back on screen
 * and in the cardSettings table. The second test checks that the editor refuses an empty name and
 * a discount of 10, and that the stored row is left unchanged.
 */
package com.zallelin.sufaka;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;

import com.zallelin.sufaka.activity.CardSettingActivity;
import com.zallelin.sufaka.activity.CardSettingEditActivity;
import com.zallelin.sufaka.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The member card settings: "我的" -> 会员卡配置 shows the card, its editor changes it. */
@RunWith(RobolectricTestRunner.class)
public class CardSettingsTest extends BackendTest {

    /** Signs in the merchant's founder and opens the card screen from the "me" tab. */
    private static CardSettingActivity openCard(MainActivity main) {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        // The card button is clicked only after the app holds the user role "01", so the click
        // does not race the sign-in answer.
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        click(main, R.id.me_btn_h4);
        CardSettingActivity card = next(main, CardSettingActivity.class);
        // Returning only once the card name is filled lets callers assert on the loaded card
        // rather than on an empty layout.
        waitUntil(() -> text(card, R.id.cardName).length() > 0);
        return card;
    }

    @Test
    public void editedCardShowsOnTheCard() {
        seedMerchant("13800001201", "abc123");
        MainActivity main = signIn("13800001201", "abc123");
        CardSettingActivity card = openCard(main);
        assertEquals("商户13800001201会员卡", text(card, R.id.cardName));
        assertEquals("商户13800001201", text(card, R.id.qyName));
        assertEquals("10折", text(card, R.id.discountTextView));
        assertEquals("申请开通", text(card, R.id.statusTextView));

        click(card, R.id.actionbar_text);
        CardSettingEditActivity edit = next(card, CardSettingEditActivity.class);
        RecyclerView images = edit.findViewById(R.id.recycleView);
        waitUntil(() -> images.getAdapter().getItemCount() == 6);
        // RecyclerView creates view holders only when it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null. Position 2 is the
        // third image, and the saved cardImageId is expected to be 3.
        images.measure(0, 0);
        images.layout(0, 0, 720, 200);
        images.findViewHolderForAdapterPosition(2).itemView.performClick();
        type(edit, R.id.et, "金卡");
        type(edit, R.id.discountEdit, "8.5");
        click(edit, R.id.actionbar_text);
        returnResult(card, edit);
        // The new name is checked only after the editor's result has been handed back to the card
        // screen.
        assertEquals("金卡", text(card, R.id.cardName));
        Map<String, Object> saved = backend.state.find("cardSettings", "cardName", "金卡");
        assertEquals(3, saved.get("cardImageId"));
        assertEquals("8.5", saved.get("discount"));

        // Reopening the card screen reads the saved discount back, and 8.5 shows as "8.5折".
        assertEquals("8.5折", text(openCard(main), R.id.discountTextView));
    }

    @Test
    public void editorRefusesEmptyNameAndDiscountOutOfRange() {
        seedMerchant("13800001202", "abc123");
        CardSettingActivity card = openCard(signIn("13800001202", "abc123"));
        click(card, R.id.actionbar_text);
        CardSettingEditActivity edit = next(card, CardSettingEditActivity.class);
        // Waiting until the name field is prefilled makes the empty typing below clear loaded text
        // instead of racing the load.
        waitUntil(() -> text(edit, R.id.et).length() > 0);

        type(edit, R.id.et, "");
        click(edit, R.id.actionbar_text);
        assertEquals("请填写卡片名称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et, "金卡");
        type(edit, R.id.discountEdit, "10");
        click(edit, R.id.actionbar_text);
        // 10 lies outside the allowed 1 to 9.9, so the editor stays open and the stored card keeps
        // its default name with discount "10".
        assertEquals("会员折扣只能是1～9.9", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("商户13800001202会员卡", backend.state.find("cardSettings", "discount", "10").get("cardName"));
    }
}
