/*
 * Tests of the management password. The first test requests an SMS code in UpdateAdminPsdActivity,
 * reads the code from backend.state.smsCodes, saves the password, then reopens the same "me" row
 * to reach SetAdminPsdActivity and toggles the master and per-operation switches. After each step
 * it checks the toast and the enterprise record's fields (managePwd, isConsumePwdOn,
 * isDepositPwdOn, isRefundPwdOn, isDiscountPwdOn). The second test walks the form's validation
 * messages in the order the form checks them.
 */
package com.zallelin.sufaka;

import android.view.View;

import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.SetAdminPsdActivity;
import com.zallelin.sufaka.activity.UpdateAdminPsdActivity;
import com.zallelin.sufaka.utils.AESHelper;
import com.zallelin.sufaka.view.CheckedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The management password: set with an SMS code (UpdateAdminPsdActivity), switched per operation (SetAdminPsdActivity). */
@RunWith(RobolectricTestRunner.class)
public class ManagePasswordTest extends BackendTest {

    @Test
    public void passwordIsSetWithSmsCodeThenSwitchedPerOperation() {
        Map<String, Object> enterprise = merchant("13930000001");
        MainActivity main = signIn("13930000001", "abc123");
        MainActivity.mTabHost.setCurrentTabByTag("me");
        // me_btn_v2 is clicked only once the role "01" has loaded.
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        click(main, R.id.me_btn_v2);
        UpdateAdminPsdActivity update = next(main, UpdateAdminPsdActivity.class);
        click(update, R.id.btn_verCode);
        waitUntil(() -> "短信已经发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the SMS is sent the code button stays disabled.
        assertFalse(update.findViewById(R.id.btn_verCode).isEnabled());
        type(update, R.id.psd, "123456");
        type(update, R.id.psd2, "123456");
        // The only code accepted is the one the backend recorded for this mobile.
        type(update, R.id.sms, backend.state.smsCodes.get("13930000001"));
        click(update, R.id.btn);
        waitUntil(update::isFinishing);
        // The saved managePwd is the AESHelper encryption of "123456".
        assertEquals(new AESHelper().encrypt("123456"), enterprise.get("managePwd"));

        // 设置过后，同一入口打开开关页：总开关打开四项
        click(main, R.id.me_btn_v2);
        SetAdminPsdActivity set = next(main, SetAdminPsdActivity.class);
        // The switch page shows managerPwdLayout only after its load, so the checks wait for it;
        // at first the master switch is off and the per-operation list ll is hidden.
        waitUntil(() -> set.findViewById(R.id.managerPwdLayout).getVisibility() == View.VISIBLE);
        assertFalse(checked(set, R.id.btn_switch));
        assertEquals(View.GONE, set.findViewById(R.id.ll).getVisibility());
        click(set, R.id.btn_switch);
        waitUntil(() -> "已全部开启".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll).getVisibility());
        // Turning on the master switch sets all four fields to "1" on the backend.
        for (String field : new String[]{"isConsumePwdOn", "isDepositPwdOn", "isRefundPwdOn", "isDiscountPwdOn"}) {
            assertEquals(field, "1", enterprise.get(field));
        }
        // btn_switch_3 maps to isRefundPwdOn; turning it off leaves the other fields at "1" and
        // the master switch checked.
        click(set, R.id.btn_switch_3);
        waitUntil(() -> "退款已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", enterprise.get("isRefundPwdOn"));
        assertEquals("1", enterprise.get("isDepositPwdOn"));
        assertTrue(checked(set, R.id.btn_switch));

        // 开关页显示的是后台的状态
        enterprise.put("isDepositPwdOn", "0");
        // A freshly built screen reads the switches from the backend: 1 consume (on), 2 deposit
        // (set off above), 3 refund (off), 4 discount (on). The test waits on switch 1 because it
        // only becomes checked once loaded.
        SetAdminPsdActivity again = Robolectric.buildActivity(SetAdminPsdActivity.class).setup().get();
        waitUntil(() -> checked(again, R.id.btn_switch_1));
        assertFalse(checked(again, R.id.btn_switch_2));
        assertFalse(checked(again, R.id.btn_switch_3));
        assertTrue(checked(again, R.id.btn_switch_4));
    }

    @Test
    public void passwordFormRefusesBadInput() {
        Map<String, Object> enterprise = merchant("13930000002");
        signIn("13930000002", "abc123");
        UpdateAdminPsdActivity update = Robolectric.buildActivity(UpdateAdminPsdActivity.class).setup().get();
        click(update, R.id.btn);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(update, R.id.psd, "12345");
        click(update, R.id.btn);
        assertEquals("请输入6位密码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.psd, "123456");
        click(update, R.id.btn);
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        type(update, R.id.psd2, "654321");
        click(update, R.id.btn);
        assertEquals("确认密码不正确", ShadowToast.getTextOfLatestToast());
        type(update, R.id.psd2, "123456");
        click(update, R.id.btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // 没有发过的验证码，后台拒绝
        type(update, R.id.sms, "000000");
        click(update, R.id.btn);
        waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code keeps the screen open and leaves managePwd unset on the record.
        assertFalse(update.isFinishing());
        assertNull(enterprise.get("managePwd"));
    }

    /**
     * Reads the checked state of a CheckedView switch on any screen.
     */
    private static boolean checked(android.app.Activity screen, int id) {
        return ((CheckedView) screen.findViewById(id)).isChecked();
    }
}
