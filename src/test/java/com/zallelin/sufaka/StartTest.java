/*
 * Starts the app at FlashActivity with fresh preferences and follows it either through the guide
 * pages to login, or, once IS_FIRST is false, straight to login.
 */
package com.zallelin.sufaka;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zallelin.sufaka.activity.FlashActivity;
import com.zallelin.sufaka.activity.GuideActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: FlashActivity fetches the start info and provinces, then guides or logs in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendTest {

    @Test
    public void firstRunShowsTheGuideThenLogin() {
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        GuideActivity guide = next(flash, GuideActivity.class);
        // FlashActivity must have saved the province list in PROVINCES_INFO before moving on; 北京市
        // is one of its entries.
        assertTrue(SharedPreferencesUtil.get("PROVINCES_INFO", "").contains("北京市"));

        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // The start button is clicked only after paging to the last guide page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.guide_start);
        LoginActivity login = next(guide, LoginActivity.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone).getVisibility());
    }

    @Test
    public void laterRunLoggedOutOpensLogin() {
        // Marks the app as already run; with no saved login, FlashActivity skips the guide and
        // opens LoginActivity.
        SharedPreferencesUtil.set("IS_FIRST", false);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        LoginActivity login = next(flash, LoginActivity.class);
        assertTrue(login.findViewById(R.id.login_btn).isShown());
    }
}
