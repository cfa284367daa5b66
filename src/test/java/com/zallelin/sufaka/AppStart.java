package com.zallelin.sufaka;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallelin.sufaka.activity.FlashActivity;
import com.zallelin.sufaka.activity.GuideActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): runs the app under Robolectric against the stand-in backend from
 * FlashActivity through the guide and the login of a merchant to the home screen, printing each
 * screen it reaches and the texts it shows. Not a test (Surefire's default names skip it):
 * mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends BackendTest {

    @Test
    public void start() {
        System.out.println("stand-in backend at " + backend.url());
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        print(flash);
        GuideActivity guide = next(flash, GuideActivity.class);
        print(guide);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        click(guide, R.id.guide_start);
        print(next(guide, LoginActivity.class));

        seedMerchant("13800000000", "demo123");
        System.out.println("signing in as 13800000000 / demo123");
        MainActivity main = signIn("13800000000", "demo123");
        waitUntil(() -> true);
        print(main);
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                texts.add(text.toString().replace('\n', ' '));
            } else if (((TextView) view).getHint() != null) {
                texts.add("[" + ((TextView) view).getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
