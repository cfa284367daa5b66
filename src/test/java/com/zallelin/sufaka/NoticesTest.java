/*
 * Drives a signed-in merchant through the notice screens end to end. It goes from the "me" tab to
 * the settings menu and on to the notice list, then through the editor once empty and three times
 * with text, and finally removes rows with synthetic touch swipes. The list activity is rebuilt
 * from the Intent the menu started, so its controller can be paused and resumed to reload. Results
 * are checked both on screen and in the backend's "notices" table.
 */
package com.zallelin.sufaka;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zallelin.sufaka.activity.EditGonGaoActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.ShangHuGongGaoActivity;
import com.zallelin.sufaka.activity.ShangHuPeiZhi_Activity;
import com.zallelin.sufaka.view.DeleteRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Merchant notices: 商户配置 → 商户公告 lists them, 发布公告 publishes one, a row swiped open deletes it. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest extends BackendTest {

    @Test
    public void noticesArePublishedListedAndDeleted() {
        seedMerchant("13920000001", "abc123");
        MainActivity main = signIn("13920000001", "abc123");
        // The tab switch creates the "me" page lazily, so the button is polled for before it is
        // clicked.
        MainActivity.mTabHost.setCurrentTabByTag("me");
        waitUntil(() -> main.findViewById(R.id.me_btn_v8) != null);
        click(main, R.id.me_btn_v8);
        ShangHuPeiZhi_Activity menu = next(main, ShangHuPeiZhi_Activity.class);
        click(menu, R.id.me_btn_v5);
        // The started Intent is replayed through Robolectric.buildActivity instead of next(),
        // which gives a controller whose pause/resume later forces the list to reload.
        Intent started = Shadows.shadowOf(menu).getNextStartedActivity();
        ActivityController<ShangHuGongGaoActivity> controller =
                Robolectric.buildActivity(ShangHuGongGaoActivity.class, started).setup();
        ShangHuGongGaoActivity notices = controller.get();
        // Before anything is published, the empty list shows itself only as this toast.
        waitUntil(() -> "暂无公告".equals(ShadowToast.getTextOfLatestToast()));

        EditGonGaoActivity empty = editor(notices);
        // Publishing with no content is rejected by toast, and the editor must stay open.
        bar(empty, R.id.actionbar_text).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("参数含有非法数据"));
        assertFalse(empty.isFinishing());
        // Each notice gets a fresh editor, and the loop waits for that editor to finish so the
        // toast read next belongs to this publish.
        for (String content : new String[]{"公告一", "公告二", "公告三"}) {
            EditGonGaoActivity edit = editor(notices);
            type(edit, R.id.content_edit, content);
            bar(edit, R.id.actionbar_text).performClick();
            waitUntil(edit::isFinishing);
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        }
        controller.pause().resume();
        waitUntil(() -> texts(notices).contains("公告一"));
        assertTrue(texts(notices).containsAll(Arrays.asList("公告三", "公告二")));

        // 最新的在最上面：连删两次第一行，剩下最早的一条
        DeleteRecyclerView list = notices.findViewById(R.id.id_item_remove_recyclerview);
        swipeDelete(list);
        swipeDelete(list);
        waitUntil(() -> backend.state.table("notices").size() == 1);
        assertEquals("公告一", backend.state.table("notices").get(0).get("content"));
        // After both deletions the second-newest is gone and the oldest remains, in the UI as well
        // as in the table.
        assertFalse(texts(notices).contains("公告二"));
        assertTrue(texts(notices).contains("公告一"));
    }

    /**
     * Tapping the list's action-bar text opens the editor, which is returned for the caller to
     * fill or submit.
     */
    private static EditGonGaoActivity editor(ShangHuGongGaoActivity notices) {
        bar(notices, R.id.actionbar_text).performClick();
        return next(notices, EditGonGaoActivity.class);
    }

    /** Drags the first row left to open its delete button, then taps the button. */
    private static void swipeDelete(DeleteRecyclerView list) {
        // The touch height comes from the first row's bounds, so the row must be attached and laid
        // out with a nonzero height first.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).getHeight() > 0);
        View row = list.getChildAt(0);
        // Touches run along the row's vertical middle, starting 5 px inside the list's right edge.
        // For a 480 px list, down is at x 475, the ten moves step 48 px left to -5, and up is at
        // -5.
        float y = row.getTop() + row.getHeight() / 2f;
        float right = list.getWidth() - 5;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, right - step * list.getWidth() / 10f, y);
        }
        touch(list, MotionEvent.ACTION_UP, right - list.getWidth(), y);
        // The second down/up pair is a tap at the starting point near the right edge, where the
        // opened row's delete button is expected.
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        touch(list, MotionEvent.ACTION_UP, right, y);
        waitUntil(() -> true);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0. Each event is recycled after
        // dispatch because MotionEvent.obtain takes it from a shared pool.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
