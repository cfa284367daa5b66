/*
 * Walks the registration, start and account-recovery screens against the backend state and checks
 * the toasts each input problem produces. registerCreatesTheAccountAndShowsTheProtocol goes from
 * the splash screen to a stored user. registerRefusesBadInputWrongCodeAndKnownPhone steps through
 * the refusals one check at a time. The two other tests follow only the navigation of the newer
 * screens and the merchant-ID recovery. smsCode, a BackendTest helper, supplies the code the
 * backend issued for a number. It leaves the code field empty, as merchantIdRecovery shows, so
 * each test types the code itself.
 */
package com.zallelin.sufaka;

import android.webkit.WebView;

import com.zallelin.sufaka.activity.FlashActivity;
import com.zallelin.sufaka.activity.FristLogin_Activity;
import com.zallelin.sufaka.activity.LoginActivity;
import com.zallelin.sufaka.activity.RegisterActivity;
import com.zallelin.sufaka.activity.RegisterActivity_New;
import com.zallelin.sufaka.activity.RegisterYzm_Activity;
import com.zallelin.sufaka.activity.WebViewAty;
import com.zallelin.sufaka.activity.user.CustomerIDListActivity;
import com.zallelin.sufaka.activity.user.FoundIDActivity;
import com.zallelin.sufaka.activity.user.ResetFoundPwdActivity;
import com.zallelin.sufaka.activity.user.UserLoginActivity;
import com.zallelin.sufaka.activity.user.UserRegisterActivity;
import com.zallelin.sufaka.activity.user_cici.ForgetMerchantActivity;
import com.zallelin.sufaka.activity.user_cici.RegisterPsd_Activity;
import com.zallelin.sufaka.activity.user_cici.ResetPassWordActivity;
import com.zallelin.sufaka.activity.user_cici.UserLoginInActivity;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration, the start and registration steps of the newer screens, and the merchant-ID recovery. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends BackendTest {

    @Test
    public void registerCreatesTheAccountAndShowsTheProtocol() {
        // With IS_FIRST false the splash screen leads to LoginActivity, which the next line waits
        // for.
        SharedPreferencesUtil.set("IS_FIRST", false);
        LoginActivity login = next(Robolectric.buildActivity(FlashActivity.class).setup().get(), LoginActivity.class);
        click(login, R.id.login_btn_register);
        RegisterActivity register = next(login, RegisterActivity.class);

        click(register, R.id.btn_protocol);
        WebViewAty protocol = next(register, WebViewAty.class);
        WebView web = protocol.findViewById(R.id.web_view);
        // The web view's last loaded URL is fetched from the backend through served() and decoded
        // as UTF-8 to check the agreement's heading.
        String protocolPage = new String(served(Shadows.shadowOf(web).getLastLoadedUrl()), StandardCharsets.UTF_8);
        assertTrue(protocolPage.contains("<h3>速发卡用户注册协议</h3>"));

        // The returned code is typed into the code field by the test.
        type(register, R.id.sms, smsCode(register, "13700000001"));
        type(register, R.id.psd, "abc123");
        click(register, R.id.register_btn);
        // Success finishes the screen, so the test waits for that before reading the toast and the
        // stored user.
        waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = backend.state.find("users", "mobile", "13700000001");
        // The stored password is compared with a fresh AESHelper encryption of the same text, so
        // this only holds while that encryption gives the same output each time.
        assertEquals(new AESHelper().encrypt("abc123"), user.get("password"));
    }

    @Test
    public void registerRefusesBadInputWrongCodeAndKnownPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.phone, "1370000");
        // A seven-digit number is refused before any code is requested.
        click(register, R.id.btn_verCode);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.psd, "abc123");
        click(register, R.id.register_btn);
        // With the same short number, registering fails on the phone first, even though a password
        // is filled in.
        assertEquals("手机号码信息不正确", ShadowToast.getTextOfLatestToast());
        type(register, R.id.phone, "13700000002");
        click(register, R.id.register_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.sms, "123456");
        // The space makes the password fail its format check even though every other field is
        // filled.
        type(register, R.id.psd, "abc 12");
        click(register, R.id.register_btn);
        assertEquals("密码格式不对", ShadowToast.getTextOfLatestToast());
        // settle() runs what is still queued, so the absence of a user is not checked before a
        // late request could land.
        settle();
        assertNull(backend.state.find("users", "mobile", "13700000002"));

        // Appending "0" turns the issued code into a wrong one, which the backend refuses.
        type(register, R.id.sms, smsCode(register, "13700000002") + "0");
        type(register, R.id.psd, "abc123");
        click(register, R.id.register_btn);
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.state.find("users", "mobile", "13700000002"));

        seedMerchant("13700000003", "abc123");
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.phone, "13700000003");
        click(again, R.id.btn_verCode);
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A number that is already registered gets no code issued at all.
        assertNull(backend.state.smsCodes.get("13700000003"));
    }

    @Test
    public void startScreensLeadThroughTheRegistrationSteps() {
        FristLogin_Activity start = Robolectric.buildActivity(FristLogin_Activity.class).setup().get();
        click(start, R.id.zhuceBtn);
        RegisterActivity_New first = next(start, RegisterActivity_New.class);
        click(first, R.id.register_btn_new);
        RegisterYzm_Activity code = next(first, RegisterYzm_Activity.class);
        click(code, R.id.register_btn_new);
        // The code step refuses to go on without a phone number, then moves to the password step
        // once a real code is typed.
        assertEquals("手机号码信息不正确", ShadowToast.getTextOfLatestToast());
        type(code, R.id.sms, smsCode(code, "13700000004"));
        click(code, R.id.register_btn_new);
        next(code, RegisterPsd_Activity.class);

        UserLoginActivity userLogin = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(userLogin, R.id.registerBtn);
        next(userLogin, UserRegisterActivity.class);
    }

    @Test
    public void merchantIdRecovery() {
        seedMerchant("13700000005", "abc123");
        UserLoginInActivity login = Robolectric.buildActivity(UserLoginInActivity.class).setup().get();
        click(login, R.id.login_btn_forget);
        ResetPassWordActivity menu = next(login, ResetPassWordActivity.class);
        click(menu, R.id.restID_layout);
        // open() returns the controller rather than the activity, so the screen can be destroyed
        // later in the lifecycle.
        ActivityController<ForgetMerchantActivity> screen = open(menu, ForgetMerchantActivity.class);
        ForgetMerchantActivity forget = screen.get();
        click(forget, R.id.forget_btn);
        assertEquals("手机号码信息不正确", ShadowToast.getTextOfLatestToast());
        smsCode(forget, "13700000005");
        click(forget, R.id.forget_btn);
        // The code was requested but not typed, so the screen now refuses an empty code.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // 倒计时中离开：之后的计时不再走到已关闭的界面
        screen.pause().stop().destroy();
        // Waits 1.5 seconds of real time after the screen is destroyed, so ticks still pending
        // from its countdown come due while this test is running.
        long end = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > end);

        UserLoginActivity userLogin = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        click(userLogin, R.id.resetPwdBtn);
        ResetFoundPwdActivity found = next(userLogin, ResetFoundPwdActivity.class);
        click(found, R.id.foundIdLayout);
        FoundIDActivity foundId = next(found, FoundIDActivity.class);
        // Submitting with nothing filled in still leads to CustomerIDListActivity.
        click(foundId, R.id.submitBtn);
        next(foundId, CustomerIDListActivity.class);
    }
}
