package com.zallelin.sufaka;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zallelin.sufaka.activity.CashFinishedActivity;
import com.zallelin.sufaka.activity.FxBkActivity;
import com.zallelin.sufaka.activity.HYGLActivity;
import com.zallelin.sufaka.activity.HYGNewLDetailActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.KaihuListActivity;
import com.zallelin.sufaka.activity.MainActivity;

import backend.MemberApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Card issuing: KaiHuActivity shows the merchant's card-issuing QR code; a customer who takes the
 * card (in the stand-in: MemberApi.openCard, and the JPush notice the backend sends) shows in the
 * issuing records and the member list.
 */
@RunWith(RobolectricTestRunner.class)
public class CardIssuingTest extends BackendTest {

    @Test
    public void issuedCardShowsInRecordsAndMembers() {
        Map<String, Object> user = seedMerchant("13800000201", "abc123");
        MainActivity main = signIn("13800000201", "abc123");
        click(main, R.id.index_btn_2);
        KaiHuActivity kaihu = next(main, KaiHuActivity.class);
        ImageView qr = kaihu.findViewById(R.id.iv_qrcode);
        waitUntil(() -> qr.getDrawable() != null);
        click(kaihu, R.id.yqbk_tv);               // 邀请办卡带着二维码图片
        Intent invite = Shadows.shadowOf(kaihu).getNextStartedActivity();
        assertEquals(FxBkActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra("url").startsWith(backend.url() + "files/"));

        Map<String, Object> member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小赵", "13900000201");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"custUserId\":\"" + member.get("custUserId") + "\"}")
                .putExtra("cn.jpush.android.CONTENT_TYPE", "PUSH_001"));
        CashFinishedActivity done = next(kaihu, CashFinishedActivity.class);
        assertNotNull(CashierTest.withText(done.getWindow().getDecorView(), "办卡成功"));
        click(done, R.id.rightBtn);                // 会员信息
        HYGNewLDetailActivity info = next(done, HYGNewLDetailActivity.class);
        waitUntil(() -> CashierTest.withText(info.getWindow().getDecorView(), (String) member.get("cardNo")) != null);

        click(kaihu, R.id.actionbar_text);        // 办卡记录
        KaihuListActivity records = next(kaihu, KaihuListActivity.class);
        ListView list = records.findViewById(R.id.pinnedListView);
        waitUntil(() -> list.getAdapter().getCount() > 1);
        layout(list);
        assertNotNull(CashierTest.withText(list, "13900000201"));

        click(main, R.id.index_btn_4);            // 会员列表
        HYGLActivity members = next(main, HYGLActivity.class);
        waitUntil(() -> layout(members.findViewById(R.id.swipe_target)).findViewWithTag(member.get("custUserId")) != null);
    }

    private static View layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }
}
