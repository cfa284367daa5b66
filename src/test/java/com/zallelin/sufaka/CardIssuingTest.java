package com.zallelin.sufaka;

import android.content.Intent;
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

import java.util.Map;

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
        // The QR picture arrives asynchronously; the wait ensures it is in place before the
        // invitation is tapped.
        waitUntil(() -> qr.getDrawable() != null);
        click(kaihu, R.id.yqbk_tv);               // 邀请办卡带着二维码图片
        // assertOpens only checks the started Intent; FxBkActivity itself is never built.
        Intent invite = assertOpens(kaihu, FxBkActivity.class);
        assertTrue(invite.getStringExtra("url").startsWith(backend.url() + "files/"));

        Map<String, Object> member = MemberApi.openCard(backend.state, (String) user.get("enterpriseId"), "小赵", "13900000201");
        push("PUSH_001", "{\"custUserId\":\"" + member.get("custUserId") + "\"}");
        CashFinishedActivity done = next(kaihu, CashFinishedActivity.class);
        assertNotNull(withText(done.getWindow().getDecorView(), "办卡成功"));
        click(done, R.id.rightBtn);                // 会员信息
        HYGNewLDetailActivity info = next(done, HYGNewLDetailActivity.class);
        waitUntil(() -> withText(info.getWindow().getDecorView(), (String) member.get("cardNo")) != null);

        // The issuing screen is still live after the success screen opened, so it can be clicked
        // again; next then waits for the activity it starts.
        click(kaihu, R.id.actionbar_text);        // 办卡记录
        KaihuListActivity records = next(kaihu, KaihuListActivity.class);
        ListView list = records.findViewById(R.id.pinnedListView);
        waitUntil(() -> list.getAdapter().getCount() > 1);
        // A ListView creates row views only when laid out, so without layout withText would find
        // no row.
        layout(list);
        assertNotNull(withText(list, "13900000201"));

        click(main, R.id.index_btn_4);            // 会员列表
        HYGLActivity members = next(main, HYGLActivity.class);
        // Layout runs on every poll, so rows that arrive later become child views before
        // findViewWithTag looks for the member's custUserId.
        waitUntil(() -> layout(members.findViewById(R.id.swipe_target)).findViewWithTag(member.get("custUserId")) != null);
    }
}
