package com.zallelin.sufaka;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.UCropView;

import backend.ServiceApi;
import backend.StubBackend;
import backend.TradeApi;
import backend.UserApi;

import com.zallelin.sufaka.activity.CropActivity;
import com.zallelin.sufaka.activity.FlashActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.MarketingProgramActivity;
import com.zallelin.sufaka.activity.QRSYActivity;
import com.zallelin.sufaka.activity.RegisterActivity;
import com.zallelin.sufaka.activity.user_cici.ValueAddServicesActivity;
import com.zallelin.sufaka.dialog.DialogVerCode;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;
import com.zallelin.sufaka.view.wheel.WheelView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Base of the app's tests: one stand-in backend per test class, the app's API setting pointed at
 * it, waits that idle the main looper while the backend's answers come back, and the steps on the
 * app's screens that several test classes take.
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
     * After each test: let late answers (images, timers) reach the main looper until it stays
     * quiet, so that none lands in the next test; then clear the per-process state that
     * Robolectric does not reset between tests.
     */
    @After
    public void settleAndReset() throws ReflectiveOperationException, InterruptedException {
        // Glide finishes its loads on the main looper; a load still running would redraw a view
        // of this test while Robolectric sets up the next one.
        java.lang.reflect.Field engineField = com.bumptech.glide.Glide.class.getDeclaredField("engine");
        engineField.setAccessible(true);
        Object engine = engineField.get(com.bumptech.glide.Glide.get(org.robolectric.RuntimeEnvironment.getApplication()));
        java.lang.reflect.Field jobsField = engine.getClass().getDeclaredField("jobs");
        jobsField.setAccessible(true);
        java.util.Map<?, ?> glideJobs = (java.util.Map<?, ?>) jobsField.get(engine);
        waitUntil(glideJobs::isEmpty);
        for (int quiet = 0; quiet < 5; ) {
            Thread.sleep(20);
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Robolectric leaves this test's windows in place: a frame that one of them still asks
        // for would lay it out while the next test's application is being set up.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        clearGlideTagId();
        // ButterKnife turns clicks off until the looper runs after one; a test may end between.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Robolectric makes the Application anew for each test in the same class loader, and
     * MyApplication sets Glide's view-tag id, which Glide takes once per process: clear it before
     * the first test of a class and after each test.
     */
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

    /** Lets a request that should not have been sent come back, if it was. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Waits until the screen's progress dialog has closed (its request has come back). */
    protected static void idle() {
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Waits for the screen to start the given activity, and starts it as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(from, screen).get();
    }

    /** Like next, but keeps the controller, for a screen that refreshes when it comes back. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) {
        waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(screen, assertOpens(from, screen)).setup();
    }

    /** Asserts that the screen started the activity (not built: other areas' screens); returns its Intent. */
    protected static Intent assertOpens(Activity from, Class<?> screen) {
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        assertNotNull("not in the manifest", from.getPackageManager().resolveActivity(started, 0));
        return started;
    }

    /** Waits for the screen to finish, and hands its result to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        waitUntil(child::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(child);
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** A merchant's founder in the stand-in's state, with this phone and password. */
    protected static Map<String, Object> seedMerchant(String phone, String password) {
        return UserApi.seedMerchant(backend.state, phone, new AESHelper().encrypt(password));
    }

    /** A certified merchant whose founder has this phone and password abc123; returns the merchant. */
    protected static Map<String, Object> merchant(String phone) {
        return enterprise(seedMerchant(phone, "abc123"));
    }

    /** The merchant of this user, in the stand-in's state. */
    protected static Map<String, Object> enterprise(Map<String, Object> user) {
        return backend.state.find("enterprises", "enterpriseId", user.get("enterpriseId"));
    }

    /** The merchant of the user with this phone, in the stand-in's state. */
    protected static Map<String, Object> enterprise(String phone) {
        return enterprise(backend.state.find("users", "mobile", phone));
    }

    /** Sets the merchant's management password and switches it on for one operation (isConsumePwdOn, ...). */
    protected static void managePwdOn(Map<String, Object> enterprise, String operation, String password) {
        enterprise.put("managePwd", new AESHelper().encrypt(password));
        enterprise.put("isManagePwdSet", "1");
        enterprise.put(operation, "1");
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

    /** The code of the picture the stand-in made for this key. */
    protected static String captchaCode(String captchaKey) {
        assertNotEquals(null, captchaKey);
        return (String) backend.state.find("captchas", "captchaKey", captchaKey).get("code");
    }

    /**
     * Taps the screen's SMS-code button for this phone; the stand-in first wants the picture code,
     * which is typed into DialogVerCode. Returns the code the stand-in sent. The button counts down.
     */
    protected static String smsCode(FragmentActivity screen, String phone) {
        backend.state.smsCodes.remove(phone);
        type(screen, R.id.phone, phone);
        waitUntil(() -> true); // ButterKnife takes no second click in the same frame
        click(screen, R.id.btn_verCode);
        DialogVerCode[] dialog = new DialogVerCode[1];
        waitUntil(() -> (dialog[0] = verCodeDialog(screen)) != null && dialog[0].getDialog() != null
                && dialog[0].getDialog().isShowing() && RegisterActivity.captchaKey != null);
        ((TextView) dialog[0].getDialog().findViewById(R.id.captcha)).setText(captchaCode(RegisterActivity.captchaKey));
        dialog[0].getDialog().findViewById(R.id.btn).performClick();
        waitUntil(() -> backend.state.smsCodes.containsKey(phone));
        TextView button = screen.findViewById(R.id.btn_verCode);
        waitUntil(() -> button.getText().toString().endsWith(" S"));
        assertTrue(!button.isEnabled());
        return backend.state.smsCodes.get(phone);
    }

    private static DialogVerCode verCodeDialog(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogVerCode) {
                return (DialogVerCode) fragment;
            }
        }
        return null;
    }

    /** The start (FlashActivity) keeps the provinces the region picker reads. */
    protected static void loadProvinces() {
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        waitUntil(() -> SharedPreferencesUtil.get("PROVINCES_INFO", "").contains("北京市"));
        // 启动页随后打开的引导或登录页不在此用
        waitUntil(() -> Shadows.shadowOf(flash).getNextStartedActivity() != null);
    }

    /** 首页 -> 营销方案, kept as a controller so that returning to it can be played. */
    protected static ActivityController<MarketingProgramActivity> marketing(String phone) {
        seedMerchant(phone, "abc123");
        MainActivity main = signIn(phone, "abc123");
        click(main, R.id.index_btn_3);
        ActivityController<MarketingProgramActivity> menu = open(main, MarketingProgramActivity.class);
        idle();
        return menu;
    }

    /** Signs in and opens 增值服务 from the "me" tab, once it shows the services. */
    protected static ValueAddServicesActivity openValueAddServices(Map<String, Object> user) {
        return openValueAddServices(user, R.id.me_btn_h1);
    }

    /** Signs in and opens 增值服务 with this button of the "me" tab, once it shows the services. */
    protected static ValueAddServicesActivity openValueAddServices(Map<String, Object> user, int button) {
        Object role = backend.state.find("employees", "userId", user.get("userId")).get("employeeRole");
        Object status = enterprise(user).get("enterpriseStatus");
        MainActivity main = signIn((String) user.get("mobile"), "abc123");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        waitUntil(() -> role.equals(MyApplication.getInstance().userRole)
                && status.equals(MyApplication.getInstance().enterpriseStatus));
        click(main, button);
        ValueAddServicesActivity services = next(main, ValueAddServicesActivity.class);
        waitUntil(() -> text(services, R.id.weixin_right_tv).length() > 0);
        return services;
    }

    /** A JPush custom message as the JPush SDK broadcasts it to the app's receiver (the JPush stand-in sends none). */
    protected static void push(String contentType, String json) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", json).putExtra("cn.jpush.android.CONTENT_TYPE", contentType));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The payment service paying what this QR screen shows, as it reports that to the backend;
     * then the paid push that the app gets. A service order (QRWXActivity) opens its service and
     * sends PUSH_003; a QR recharge (QRSYActivity) becomes the recharge trade and sends PUSH_002.
     */
    protected static void pay(Activity qr) {
        String code = qr.getIntent().getStringExtra("payQRCode");
        String notice = "{\"tradeId\":\"%s\",\"tradeAmount\":\"%s\"}";
        if (qr instanceof QRSYActivity) {
            Map<String, Object> trade = TradeApi.payDeposit(backend.state, Uri.parse(code).getQueryParameter("tradeId"));
            push("PUSH_002", String.format(notice, trade.get("tradeId"), trade.get("tradeAmount")));
        } else {
            Map<String, Object> order = ServiceApi.pay(backend.state, code);
            push("PUSH_003", String.format(notice, order.get("orderId"), order.get("amount")));
        }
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

    /** A click, then the main looper idled (ButterKnife's clicks are debounced until then). */
    protected static void tap(Activity screen, int id) {
        click(screen, id);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the screen's action bar. */
    protected static View bar(Activity screen, int id) {
        return screen.getActionBar().getCustomView().findViewById(id);
    }

    /** The text of the screen's TextView with this id. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown on the screen, in order. */
    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The texts shown under the view, in order (what is not VISIBLE is left out). */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** All texts of a view tree, shown or not, each followed by '|'. */
    protected static String joinedTexts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(joinedTexts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when a view of the screen shows exactly this text. */
    protected static boolean shown(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        return view != null && view.isShown();
    }

    /** Measures and lays the view out on a 1080x1920 screen. */
    protected static <V extends View> V layout(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The content of the latest popup window. */
    protected static View latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Confirms the latest picker (region, list or date wheel) on what it shows. */
    protected static void confirmPicker() {
        latestPopup().findViewById(R.id.btn_confirm).performClick();
    }

    /** Moves the latest popup's wheel to an item, then confirms. */
    protected static void pick(int item) {
        ((WheelView) latestPopup().findViewById(R.id.wheelview)).setCurrentItem(item);
        confirmPicker();
    }

    /** Moves the latest popup's two wheels (a category and its sub-category) to these items, then confirms. */
    protected static void pick(int first, int second) {
        View wheel = latestPopup();
        ((WheelView) wheel.findViewById(R.id.id_province)).setCurrentItem(first);
        ((WheelView) wheel.findViewById(R.id.id_city)).setCurrentItem(second);
        confirmPicker();
    }

    /** Confirms the latest date popup (opened at today) moved on by some years. */
    protected static void pickDate(int yearsLater) {
        WheelView years = latestPopup().findViewById(R.id.id_province);
        years.setCurrentItem(years.getCurrentItem() + yearsLater);
        confirmPicker();
    }

    /** Answers the gallery that the screen opened with a picture. */
    protected static void pickFromGallery(Activity screen, byte[] bytes) {
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/" + Arrays.hashCode(bytes));
        Shadows.shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        Shadows.shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** What the stand-in serves under this URL of its files. */
    protected static byte[] served(String url) {
        return (byte[]) backend.state.find("files", "fileId", url.substring(url.lastIndexOf('/') + 1)).get("bytes");
    }

    /** Whether Glide has put its picture into the view (cross-faded from a placeholder or not). */
    protected static boolean loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        if (shown instanceof TransitionDrawable) {
            shown = ((TransitionDrawable) shown).getDrawable(1);
        }
        return shown instanceof GlideDrawable;
    }

    /** A small JPEG, as the gallery or the crop would give. */
    protected static byte[] photo(int color) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * The crop screen that the screen started (CropActivity): once the picture is in, ucrop's crop
     * action; its answer goes back to the screen as Android hands it back. Returns the cropped file.
     */
    protected static File crop(Activity screen) {
        ShadowActivity.IntentForResult started = Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, started.intent).setup().visible().get();
        UCropView view = crop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        waitUntil(() -> view.getCropImageView().getDrawable() != null);
        Shadows.shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        returnResult(screen, crop);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(crop).getResultCode());
        // the gallery and the crop are done with: what the screen starts next is the next screen
        Shadows.shadowOf(screen).clearNextStartedActivities();
        return new File(UCrop.getOutput(Shadows.shadowOf(crop).getResultIntent()).getPath());
    }

    /** Waits for the screen's dialog fragment (a DialogPrompt) with this tag. */
    protected static DialogFragment prompt(FragmentActivity screen, String tag) {
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Waits for the DialogPrompt with this title and presses its confirm button. */
    protected static void confirm(FragmentActivity screen, String title) {
        View[] dialog = new View[1];
        waitUntil(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                if (f instanceof DialogFragment && v != null && ((DialogFragment) f).getDialog().isShowing()
                        && withText(v, title) != null) {
                    dialog[0] = v;
                    return true;
                }
            }
            return false;
        });
        dialog[0].findViewById(R.id.btn_confirm).performClick();
    }

    /** Types the digits on the PasswordKeypad the screen shows; returns its dialog. */
    protected static Dialog typeOnKeypad(FragmentActivity screen, String digits) {
        return typeOnKeypad(screen, null, digits);
    }

    /**
     * Waits for the screen's PasswordKeypad to show (again: another dialog than before, where one
     * is given), types the digits on its keys; returns its dialog.
     */
    protected static Dialog typeOnKeypad(FragmentActivity screen, Dialog before, String digits) {
        DialogFragment[] keypad = new DialogFragment[1];
        waitUntil(() -> (keypad[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AdminPSD")) != null
                && keypad[0].isAdded() && keypad[0].getView() != null && keypad[0].getDialog() != before
                && keypad[0].getDialog().isShowing());
        for (char digit : digits.toCharArray()) {
            withText(keypad[0].getView(), String.valueOf(digit)).performClick();
        }
        return keypad[0].getDialog();
    }
}
