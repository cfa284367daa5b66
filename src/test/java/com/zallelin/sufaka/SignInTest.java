/*
 * Drives the sign-in screens and the forgotten-password screens through their views against an
 * in-process backend that is seeded per test, then checks what the app saved and what the
 * backend's tables hold. Each test seeds a merchant with its own phone, types into fields by id
 * and clicks. It waits for the asynchronous answer before asserting on toasts, preferences or the
 * next started activity. Three login screens are covered: LoginActivity, UserLoginInActivity with
 * its extra shanghu_edtext field, and LoginActivity_New. The reset tests go through ForgetActivity
 * and ForgetUserActivity and compare the stored password with the AESHelper encryption of the
 * expected one.
 */
package com.zallelin.sufaka;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zallelin.sufaka.activity.ForgetActivity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.LoginActivity_New;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.user_cici.ForgetUserActivity;
import com.zallelin.sufaka.activity.user_cici.ResetPassWordActivity;
import com.zallelin.sufaka.activity.user_cici.UserLoginInActivity;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sign-in (LoginActivity, the merchant-ID login) and the reset of a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends BackendTest {

    @Test
    public void rightPasswordOpensMainAndKeepsTheSession() {
        // The returned map is the user row as the backend keeps it, so its userId can be compared
        // with what the app saved.
        Map<String, Object> user = seedMerchant("13900000001", "abc123");
        signIn("13900000001", "abc123");
        assertTrue(SharedPreferencesUtil.get("IS_LOGIN", false));
        assertEquals(user.get("userId"), SharedPreferencesUtil.get("USER_ID", ""));
        // The saved TOKEN must resolve back to this very user row in the backend, which ties the
        // session to this sign-in.
        assertEquals(user, backend.state.userByToken(SharedPreferencesUtil.get("TOKEN", "")));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndRefreshesTheCaptcha() {
        seedMerchant("13900000002", "abc123");
        // setup() runs the activity through create, start and resume, so its views are ready to
        // type into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone, "13900000002");
        type(login, R.id.psd, "xyz789");
        click(login, R.id.login_btn);
        // The first failed try shows the captcha row; the code for it is then read from the
        // backend by the screen's static captchaKey.
        waitUntil(() -> login.findViewById(R.id.ll_ver_code).isShown());
        String first = LoginActivity.captchaKey;
        type(login, R.id.captcha, captchaCode(first));
        click(login, R.id.login_btn);
        // A second wrong password makes the screen fetch a new captcha, so the static key changes;
        // waiting on that change is how the test knows the answer has arrived.
        waitUntil(() -> !first.equals(LoginActivity.captchaKey));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The new key must be one the backend actually issued.
        assertTrue(backend.state.find("captchas", "captchaKey", LoginActivity.captchaKey) != null);
        assertTrue(!login.isFinishing());
    }

    @Test
    public void badFieldsAreRefusedOnTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Counted before any click so the end of the test can show that none of the refused
        // attempts fetched a captcha.
        int captchas = backend.state.table("captchas").size();
        type(login, R.id.psd, "abc123");
        click(login, R.id.login_btn);
        // These toasts are checked right after the click with no waiting: an empty phone, then a
        // 3-character password, then one with an underscore are refused on the screen itself.
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone, "13900000003");
        type(login, R.id.psd, "abc");
        click(login, R.id.login_btn);
        assertEquals("密码应该为6~12位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.psd, "abc_12");
        click(login, R.id.login_btn);
        assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());

        UserLoginInActivity byId = Robolectric.buildActivity(UserLoginInActivity.class).setup().get();
        // On UserLoginInActivity a 5-digit login account gets its own refusal message.
        type(byId, R.id.phone, "12345");
        type(byId, R.id.psd, "abc123");
        click(byId, R.id.login_btn);
        assertEquals("登录账号有误", ShadowToast.getTextOfLatestToast());
        // Checked only after settle(), so a late request would show up in the captcha count.
        settle();
        assertEquals(captchas, backend.state.table("captchas").size());
        assertEquals(View.GONE, byId.findViewById(R.id.ll_ver_code).getVisibility());
    }

    @Test
    public void merchantIdLoginOpensMain() {
        seedMerchant("13900000004", "abc123");
        UserLoginInActivity login = Robolectric.buildActivity(UserLoginInActivity.class).setup().get();
        type(login, R.id.shanghu_edtext, "1001");
        type(login, R.id.phone, "13900000004");
        type(login, R.id.psd, "abc123");
        click(login, R.id.login_btn);
        // Like LoginActivity, this screen shows a captcha on the first try and signs in on the
        // second with the code filled in.
        waitUntil(() -> login.findViewById(R.id.ll_ver_code).isShown());
        type(login, R.id.captcha, captchaCode(UserLoginInActivity.captchaKey));
        click(login, R.id.login_btn);
        next(login, MainActivity.class);
        assertTrue(SharedPreferencesUtil.get("IS_LOGIN", false));
    }

    @Test
    public void secondLoginScreenSignsInToo() {
        seedMerchant("13900000005", "abc123");
        LoginActivity_New login = Robolectric.buildActivity(LoginActivity_New.class).setup().get();
        type(login, R.id.phone, "13900000005");
        type(login, R.id.psd, "abc123");
        click(login, R.id.login_btn);
        waitUntil(() -> login.findViewById(R.id.ll_ver_code).isShown());
        type(login, R.id.captcha, captchaCode(LoginActivity_New.captchaKey));
        click(login, R.id.login_btn);
        next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetFromLogin() {
        Map<String, Object> user = seedMerchant("13900000006", "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn_forget);
        // next(...) returns the ForgetActivity the login screen started, so the reset runs on the
        // screen the button opened.
        resetPassword(next(login, ForgetActivity.class), "13900000006", "new456");
        // The backend keeps the password encrypted with AESHelper; equality with a fresh
        // encryption of new456 shows the row was rewritten.
        assertEquals(new AESHelper().encrypt("new456"), user.get("password"));
        // Signing in with the new password proves the reset took effect end to end.
        signIn("13900000006", "new456");
    }

    @Test
    public void forgottenPasswordIsResetFromMerchantIdLogin() {
        Map<String, Object> user = seedMerchant("13900000007", "old123");
        UserLoginInActivity login = Robolectric.buildActivity(UserLoginInActivity.class).setup().get();
        click(login, R.id.login_btn_forget);
        // This screen's forget button leads to a menu first; restPwd_layout opens
        // ForgetUserActivity, kept as a controller so it can be torn down below.
        ResetPassWordActivity menu = next(login, ResetPassWordActivity.class);
        click(menu, R.id.restPwd_layout);
        ActivityController<ForgetUserActivity> forget = open(menu, ForgetUserActivity.class);
        resetPassword(forget.get(), "13900000007", "new456");
        assertEquals(new AESHelper().encrypt("new456"), user.get("password"));
        // 倒计时未完就关掉：之后的计时不再走到已关闭的界面
        forget.pause().stop().destroy();
        // Waits about 1.5 seconds of wall time after destroy so pending countdown ticks get their
        // chance to run; the test passes only if they throw nothing.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void resetRefusesUnknownPhoneAndWrongCode() {
        seedMerchant("13900000008", "old123");
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.phone, "13900000009");
        click(forget, R.id.btn_verCode);
        // 13900000009 was never seeded, so asking for a code for it must bring the 手机号未注册 toast.
        waitUntil(() -> "手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        ForgetActivity again = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        // A valid code for the seeded phone with "0" appended is one character longer and so
        // cannot match.
        type(again, R.id.sms, smsCode(again, "13900000008") + "0");
        type(again, R.id.psd, "new456");
        click(again, R.id.forget_btn);
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset must leave the stored password as the encryption of old123.
        assertEquals(new AESHelper().encrypt("old123"), backend.state.find("users", "mobile", "13900000008").get("password"));
    }

    /** Asks for a reset code on the screen, then sends it with the new password. */
    private static void resetPassword(FragmentActivity forget, String phone, String password) {
        // smsCode asks for a code through the given screen for this phone; the code is then typed
        // together with the new password.
        type(forget, R.id.sms, smsCode(forget, phone));
        type(forget, R.id.psd, password);
        click(forget, R.id.forget_btn);
        // The screen finishing is the sign that the reset succeeded; only then is the toast read.
        waitUntil(forget::isFinishing);
        assertEquals("密码已找回", ShadowToast.getTextOfLatestToast());
    }
}
