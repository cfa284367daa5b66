package com.zallelin.sufaka;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.StubBackend;
import backend.UserApi;

import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.utils.AESHelper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: one stand-in backend per test class, the app's API setting pointed at
 * it, and waits that idle the main looper while the backend's answers come back.
 */
public abstract class BackendTest {
    protected static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        // Requests run where they are made (the main thread), and answers still come through the
        // main looper: no request of one test can answer into the next.
        rx.plugins.RxJavaHooks.setOnIOScheduler(scheduler -> rx.schedulers.Schedulers.immediate());
        backend = new StubBackend().start(0);
        System.setProperty("sufaka.api.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Robolectric makes the Application anew for each test in the same class loader, and
     * MyApplication sets Glide's view-tag id, which Glide takes once per process: clear it before
     * the first test of a class and after each test.
     */
    /**
     * After each test: let late answers (images, timers) reach the main looper until it stays
     * quiet, so that none lands in the next test; then clear the per-process state that
     * Robolectric does not reset between tests.
     */
    @After
    public void settleAndReset() throws ReflectiveOperationException, InterruptedException {
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(20);
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }
        clearGlideTagId();
        // ButterKnife turns clicks off until the looper runs after one; a test may end between.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @BeforeClass
    public static void clearGlideTagId() throws ReflectiveOperationException {
        for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
            java.lang.reflect.Field field = com.bumptech.glide.request.target.ViewTarget.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("tagId") ? null : false);
        }
    }

    /** Runs the main looper until the condition holds (RxJava delivers answers on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the screen to start the given activity, and starts it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** A merchant's founder in the stand-in's state, with this phone and password. */
    protected static java.util.Map<String, Object> seedMerchant(String phone, String password) {
        return UserApi.seedMerchant(backend.state, phone, new AESHelper().encrypt(password));
    }

    /**
     * Signs in through LoginActivity as a user would: phone and password, then the picture code
     * the stand-in asks for. Returns the MainActivity that the login opens.
     */
    protected static MainActivity signIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, phone);
        type(login, R.id.psd, password);
        click(login, R.id.login_btn);
        waitUntil(() -> LoginActivity.captchaKey != null
                && backend.state.find("captchas", "captchaKey", LoginActivity.captchaKey) != null);
        type(login, R.id.captcha, (String) backend.state.find("captchas", "captchaKey", LoginActivity.captchaKey).get("code"));
        click(login, R.id.login_btn);
        return next(login, MainActivity.class);
    }

    protected static void type(Activity screen, int id, String text) {
        TextView view = screen.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(view);
        // ButterKnife takes a click only after the main looper has run since the last one
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
