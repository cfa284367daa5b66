/*
 * Exercises the poster and sharing screens against the test backend, each test seeding its own
 * merchant under a distinct phone number. A helper inserts a promotion plan with one coupon of
 * each kind, and the plan's template id decides which poster layout, A or B, the poster screen
 * shows. Saved pictures are checked as files under Config.MOBAN_PATH, each deleted beforehand so
 * the check sees a file this test wrote. Sharing is checked through the chooser Intent the screen
 * starts and the toast it shows afterwards.
 */
package com.zallelin.sufaka;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallelin.sufaka.activity.AddMoBan;
import com.zallelin.sufaka.activity.ContentConfigurationActivity;
import com.zallelin.sufaka.activity.FxBkActivity;
import com.zallelin.sufaka.activity.ImageGridMoBanActivity;
import com.zallelin.sufaka.activity.InvitationActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.PhotosShare;
import com.zallelin.sufaka.activity.TransmissionExpandmemberDetailActivity;
import com.zallelin.sufaka.activity.ZoomImageActivity;
import com.zallelin.sufaka.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static backend.State.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Posters and sharing: the template grid of a promotion plan, the poster AddMoBan saves, the plan's
 * share picture (PhotosShare) and the card-issuing QR code (FxBkActivity) handed to the share
 * chooser, and the enlarged picture (ZoomImageActivity). Native graphics: the saves hand their JPEG to
 * MediaStore.Images.Media.insertImage, whose ImageDecoder the legacy graphics mode cannot run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterTest extends BackendTest {

    @Test
    public void gridListsTemplatesAndATapSelectsOne() {
        seedMerchant("13800001701", "abc123");
        signIn("13800001701", "abc123");
        // A controller is kept so the configuration screen can be paused and resumed later to show
        // the selection.
        ActivityController<ContentConfigurationActivity> content = Robolectric.buildActivity(ContentConfigurationActivity.class).setup();
        click(content.get(), R.id.btn_begin_time);
        ImageGridMoBanActivity grid = next(content.get(), ImageGridMoBanActivity.class);
        RecyclerView list = grid.findViewById(R.id.recyclerview);
        // Both the adapter's four templates and four attached rows are awaited, since
        // getChildAt(1) needs the second row laid out.
        waitUntil(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        View second = list.getChildAt(1);
        // The template image must be loaded before it is tapped, so the preview has a picture to
        // show.
        waitUntil(() -> loaded(second.findViewById(R.id.mb)));

        // 点模板图: 全屏看大图, 点大图关闭
        second.findViewById(R.id.mb).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pager = preview.findViewById(R.id.gallery01);
        // The preview pages only the tapped template, never the whole grid.
        assertEquals(1, pager.getAdapter().getCount());
        waitUntil(() -> pager.getChildCount() == 1 && loaded((ImageView) pager.getChildAt(0)));
        pager.getChildAt(0).performClick();
        assertFalse(preview.isShowing());

        second.findViewById(R.id.ck).performClick();
        // The choice lives in a static field. The second row maps to id "2".
        assertEquals("2", ImageGridMoBanActivity.templateId);
        click(grid, R.id.actionbar_text);
        assertTrue(grid.isFinishing());
        // Pausing and resuming makes the configuration screen re-read the choice and show "已选择".
        content.pause().resume();
        assertEquals("已选择", text(content.get(), R.id.tv_1));
    }

    /** A promotion plan of the signed-in merchant, in use, with one coupon of each kind. */
    private static Map<String, Object> plan(Map<String, Object> user, String templateId, String title) {
        // The returned record is the inserted row. couponsBk (spend 100, minus 20) feeds layout
        // B's left badge as "20元", and couponsHysc (spend 50, minus 5) feeds layout A's right
        // badge as "5元". The plan's start and end times are what the share screen prints.
        return backend.state.insert("plans", "planId", "enterpriseId", user.get("enterpriseId"),
                "marketingType", "02", "status", "01", "createTime", "2024-05-01 10:00:00",
                "activityName", title, "detail", "办卡送券", "startTime", "2024-05-01 00:00:00",
                "endTime", "2024-06-01 00:00:00", "templateId", templateId, "imgFileId", null,
                "couponsBk", Arrays.asList(record("leastAmt", "100", "reduceAmt", "20", "effectiveDays", 30,
                        "takeLimit", 1, "takedNum", 0, "usedNum", 0)),
                "couponsHysc", Arrays.asList(record("leastAmt", "50", "reduceAmt", "5", "effectiveDays", 7,
                        "takeLimit", 1, "takedNum", 0, "usedNum", 0)));
    }

    @Test
    public void posterOfTemplateBIsSavedAsJpeg() throws IOException {
        Map<String, Object> user = seedMerchant("13800001702", "abc123");
        // Template "2" makes the poster screen pick layout B, so the test uses only the B-suffixed
        // views.
        plan(user, "2", "夏季办卡");
        signIn("13800001702", "abc123");
        // Storage permission is granted up front so that saving goes ahead, unlike the template-A
        // test, which leaves it ungranted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TransmissionExpandmemberDetailActivity detail = Robolectric.buildActivity(TransmissionExpandmemberDetailActivity.class).setup().get();
        waitUntil(() -> "夏季办卡".equals(text(detail, R.id.bannerType_title_B)));
        click(detail, R.id.btn_tv_B);
        AddMoBan poster = next(detail, AddMoBan.class);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.scrollView_B).getVisibility());
        assertEquals(View.GONE, poster.findViewById(R.id.scrollView_A).getVisibility());
        assertEquals("夏季办卡", text(poster, R.id.bannerType_title_B));
        assertEquals("20元", text(poster, R.id.bonusImg_left_tv_B));
        ImageView qr = poster.findViewById(R.id.mchQrcodeUrl_B);
        waitUntil(() -> loaded(qr));

        poster.onWindowFocusChanged(true);        // 窗口获得焦点 (Robolectric 不发): 记下海报区域的位置
        // The file is deleted first so that reading it after the toast proves this save wrote it.
        File saved = new File(Config.MOBAN_PATH, "screenshot.JPEG");
        saved.delete();
        click(poster, R.id.btn_tv_B);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] bytes = Files.readAllBytes(saved.toPath());
        Bitmap jpeg = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The JPEG's width and height equal scrollView_B's, so the saved picture is exactly the
        // poster area.
        assertEquals(poster.findViewById(R.id.scrollView_B).getWidth(), jpeg.getWidth());
        assertEquals(poster.findViewById(R.id.scrollView_B).getHeight(), jpeg.getHeight());
        int corner = jpeg.getPixel(2, 2);         // 模板 2 的底色 3366CC, 不是标题栏
        // A tolerance of 10 per channel absorbs JPEG compression error. Only red and blue are
        // compared.
        assertTrue(Math.abs(Color.red(corner) - 0x33) < 10 && Math.abs(Color.blue(corner) - 0xCC) < 10);
    }

    @Test
    public void posterOfTemplateAWaitsForStoragePermission() {
        Map<String, Object> user = seedMerchant("13800001706", "abc123");
        // Template "3" gives layout A, the one with unsuffixed view ids.
        plan(user, "3", "春季办卡");
        signIn("13800001706", "abc123");
        TransmissionExpandmemberDetailActivity detail = Robolectric.buildActivity(TransmissionExpandmemberDetailActivity.class).setup().get();
        waitUntil(() -> "春季办卡".equals(text(detail, R.id.bannerType_title)));
        click(detail, R.id.btn_tv);
        AddMoBan poster = next(detail, AddMoBan.class);
        assertEquals(View.VISIBLE, poster.findViewById(R.id.scrollView_A).getVisibility());
        assertEquals(View.GONE, poster.findViewById(R.id.scrollView_B).getVisibility());
        assertEquals("5元", text(poster, R.id.bonusImg_right_tv));
        // 未授权存储: 点保存只申请权限
        click(poster, R.id.btn_tv);
        // Without the storage grant, the save button only requests permission, and the request
        // code asserted is 54.
        assertEquals(54, Shadows.shadowOf(poster).getLastRequestedPermission().requestCode);
    }

    @Test
    public void planPictureIsSavedAndShared() {
        Map<String, Object> user = seedMerchant("13800001703", "abc123");
        plan(user, "1", "开业大酬宾");
        signIn("13800001703", "abc123");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PhotosShare share = Robolectric.buildActivity(PhotosShare.class).setup().get();
        TextView title = share.findViewById(R.id.titie2);
        // contentEquals is used because getText returns a CharSequence, not a String.
        waitUntil(() -> "开业大酬宾".contentEquals(title.getText()));
        // The first title is "商户" followed by the merchant's phone number.
        assertEquals("商户13800001703", text(share, R.id.titie1));
        // The time line joins the plan's startTime and endTime with " ~ " after the "活动时间:"
        // prefix.
        assertEquals("活动时间:2024-05-01 00:00:00 ~ 2024-06-01 00:00:00", text(share, R.id.time));
        ImageView qr = share.findViewById(R.id.ewm_image);
        waitUntil(() -> loaded(qr));

        File saved = new File(Config.MOBAN_PATH, "share_image.JPEG");
        saved.delete();
        // The left button saves share_image.JPEG, and the right button shares it.
        click(share, R.id.left_btn);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);

        click(share, R.id.right_btn);
        Intent chooser = Shadows.shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream is the file URI of the saved picture, which is why the save comes
        // before the share.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharePictureWithoutPlanOrShareApp() {
        seedMerchant("13800001707", "abc123");
        signIn("13800001707", "abc123");
        PhotosShare share = Robolectric.buildActivity(PhotosShare.class).setup().get();
        // With no plan, the screen reports it by toast and leaves the title empty.
        waitUntil(() -> "尚未创建推广活动".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(share, R.id.titie2));

        // 没有能接收分享的应用: 监听收到 onError
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new File(Config.MOBAN_PATH, "share_image.JPEG").delete();
        click(share, R.id.right_btn);
        // Sharing before any save is refused with a toast, checked at once without waiting.
        assertEquals("请先保存图片", ShadowToast.getTextOfLatestToast());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share, R.id.left_btn);
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        click(share, R.id.right_btn);
        // Only the prefix is matched because the failure text goes on after it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("分享 失败"));
    }

    @Test
    public void cardIssuingQrIsSavedAndShared() {
        seedMerchant("13800001704", "abc123");
        MainActivity main = signIn("13800001704", "abc123");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.index_btn_2);
        KaiHuActivity kaihu = next(main, KaiHuActivity.class);
        // The card-issuing screen's own QR must be drawn before moving on to the invite screen.
        waitUntil(() -> ((ImageView) kaihu.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        click(kaihu, R.id.yqbk_tv);
        FxBkActivity fxbk = next(kaihu, FxBkActivity.class);
        ImageView qr = fxbk.findViewById(R.id.iv_qrcode2);
        waitUntil(() -> loaded(qr));

        File saved = new File(Config.MOBAN_PATH, "商户二维码.jpg");
        saved.delete();
        click(fxbk, R.id.yqbk_tv);
        // A one-slot array holds the Intent because the lambda cannot assign a local variable. The
        // chooser is polled since it is started only after the save completes.
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = Shadows.shadowOf(fxbk).getNextStartedActivity()) != null);
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The file is checked after the chooser appears, so the share must have followed a
        // successful write.
        assertTrue(saved.length() > 0);
        waitUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void zoomShowsTheTappedPicture() {
        // An 8×6 PNG is stored in the backend's "files" table under fileId "sample", and the
        // invite screen gets its URL as protocolExampleImgUrl.
        String url = backend.url() + "files/sample";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        backend.state.table("files").add(record("fileId", "sample", "bytes", png.toByteArray()));
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvitationActivity.class)
                        .putExtra("protocolExampleImgUrl", url)).setup().get();
        click(invitation, R.id.invitationImage);
        ZoomImageActivity zoom = next(invitation, ZoomImageActivity.class);
        ImageView image = zoom.findViewById(R.id.imageView);
        waitUntil(() -> loaded(image));
        // Tapping the bottom view closes the zoomed picture.
        click(zoom, R.id.bottomView);
        assertTrue(zoom.isFinishing());
    }
}
