/*
 * Drives the merchant screens under Robolectric: creating the first merchant and store, the two
 * certification flows, the profile with its email and logo, the configuration menu and the guide
 * screens. Each test seeds a founder through merchant, or directly in backend.state, and then
 * signs in. It moves between activities by clicking, or by building the next activity from the
 * intent the shadow recorded, and feeds results back with receiveResult. The enterprise map that
 * merchant returns is the stored record. Tests set fields on it before a screen loads and read the
 * app's writes from it afterwards. freshStart resets static state before every test.
 */
package com.zallelin.sufaka;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zallelin.sufaka.activity.CardSettingActivity;
import com.zallelin.sufaka.activity.KaiHuActivity;
import com.zallelin.sufaka.activity.QYDetailActivity;
import com.zallelin.sufaka.activity.ShangHuGongGaoActivity;
import com.zallelin.sufaka.activity.ShangHuPeiZhi_Activity;
import com.zallelin.sufaka.activity.ShowTipsActivity;
import com.zallelin.sufaka.activity.SimpleListActivity;
import com.zallelin.sufaka.activity.UpdateAdminPsdActivity;
import com.zallelin.sufaka.activity.YinDaoActivity;
import com.zallelin.sufaka.view.roundedimageview.RoundedImageView;
import com.zallelin.sufaka.activity.Auth1Activity;
import com.zallelin.sufaka.activity.Auth2Activity;
import com.zallelin.sufaka.activity.Auth3Activity;
import com.zallelin.sufaka.activity.Auth4Activity;
import com.zallelin.sufaka.activity.Auth5Activity;
import com.zallelin.sufaka.activity.CashActivity;
import com.zallelin.sufaka.activity.HeardImageActivity;
import com.zallelin.sufaka.activity.ImproveInfoActivity;
import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.MerchantCA;
import com.zallelin.sufaka.activity.MerchantInfo;
import com.zallelin.sufaka.activity.UploadMAC;
import com.zallelin.sufaka.activity.user_cici.EditMail;
import com.zallelin.sufaka.utils.AESHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Merchant setup, certification and profile. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSetupTest extends BackendTest {

    /**
     * Static state as at a fresh start of the app: ButterKnife drops clicks from its last click
     * until the main looper has run, and a test that ends before that (the looper is reset between
     * tests) would leave clicks off for the next one; UploadMAC keeps the picked photos' paths.
     */
    @Before
    public void freshStart() throws ReflectiveOperationException {
        // enabled is a private static field of ButterKnife's listener, so it is reached by
        // reflection and set on the class itself, with a null receiver.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // Clearing the five static paths keeps photos picked in one test from counting as picked
        // in the next.
        UploadMAC.mTempPhotoPath1 = UploadMAC.mTempPhotoPath2 = UploadMAC.mTempPhotoPath11 = "";
        UploadMAC.mTempPhotoPath22 = UploadMAC.mTempPhotoPath33 = "";
    }

    /** A signed-up founder whose merchant has the given status; returns the merchant's record. */
    private static Map<String, Object> merchant(String phone, String status) {
        Map<String, Object> enterprise = enterprise(seedMerchant(phone, "pass123"));
        // The status is written into the record before sign-in, so the app reads it from the first
        // load.
        enterprise.put("enterpriseStatus", status);
        return enterprise;
    }

    /** The profile as the app opens it: the "me" tab, then the merchant's name. */
    private static ActivityController<MerchantInfo> openProfile(String phone) {
        MainActivity main = signIn(phone, "pass123");
        // Waiting for userRole 01 lets sign-in finish loading the "me" tab before the merchant
        // entry is tapped.
        MainActivity.mTabHost.setCurrentTab(2);
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        tap(main, R.id.shanghu_renzheng);
        // Returned as a controller, so tests can pause and resume the profile to make it reload.
        return open(main, MerchantInfo.class);
    }

    @Test
    public void newUserCreatesMerchantAndHomeOpens() {
        loadProvinces();
        // A user with no merchant at all: the status reads 00 until the form creates one, and 01
        // after the home screen reloads.
        backend.state.insert("users", "userId", "mobile", "13900000001",
                "password", new AESHelper().encrypt("pass123"), "userName", "13900000001");
        signIn("13900000001", "pass123");
        // 登录后的主页, 保留其控制器以便回到主页
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitUntil(() -> "00".equals(MyApplication.getInstance().enterpriseStatus));

        // On a home screen with no merchant, the first button asks through a prompt dialog, and
        // confirming it opens the merchant form.
        click(main, R.id.index_btn_1);
        prompt(main, "TEST").getDialog().findViewById(R.id.btn_confirm).performClick();
        ImproveInfoActivity form = next(main, ImproveInfoActivity.class);
        type(form, R.id.shanghu_name, "好味餐厅");
        type(form, R.id.etName, "一号店");
        click(form, R.id.selectAddress);
        // The picker's first entries give 北京市-北京市-东城区, which the store keeps in its country field
        // as 110101.
        confirmPicker();
        assertEquals("北京市-北京市-东城区", text(form, R.id.address));
        type(form, R.id.etAddress, "东单1号");
        // Area code and number are joined with a hyphen into 010-12345678.
        type(form, R.id.subTelPhone, "010");
        type(form, R.id.telPhone, "12345678");
        tap(form, R.id.btn);

        waitUntil(form::isFinishing);
        Map<String, Object> store = backend.state.find("stores", "storeName", "一号店");
        assertEquals("110101", store.get("country"));
        assertEquals("010-12345678", store.get("telPhone"));
        assertEquals("好味餐厅", backend.state.find("enterprises", "enterpriseId", store.get("enterpriseId")).get("enterpriseName"));
        // 第一个商户: 主页上弹出新手引导
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());

        // Resuming the kept controller reloads the status, now 01, so the same button opens the
        // cash screen instead of the prompt.
        home.pause().resume();
        waitUntil(() -> "01".equals(MyApplication.getInstance().enterpriseStatus));
        click(main, R.id.index_btn_1);
        assertOpens(main, CashActivity.class);

        // The guide's button leads on to ShowTipsActivity and closes the home screen.
        guide.findViewById(R.id.btn).performClick();
        next(form, ShowTipsActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void merchantFormRefusesIncompleteInput() {
        loadProvinces();
        merchant("13900000009", "03");
        signIn("13900000009", "pass123");
        ImproveInfoActivity form = Robolectric.buildActivity(ImproveInfoActivity.class).setup().get();
        type(form, R.id.etName, "二号店");
        tap(form, R.id.btn);
        assertEquals("请选择店铺所在地区", ShadowToast.getTextOfLatestToast());
        tap(form, R.id.selectAddress);
        confirmPicker();
        type(form, R.id.etAddress, "南京路1号");
        tap(form, R.id.btn);
        assertEquals("请至少输入一种联系方式", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPhone, "1390000");
        tap(form, R.id.btn);
        assertEquals("请输入正确店铺手机联系方式", ShadowToast.getTextOfLatestToast());
        type(form, R.id.etPhone, "");
        type(form, R.id.telPhone, "12345678");
        tap(form, R.id.btn);
        assertEquals("区号不能为空", ShadowToast.getTextOfLatestToast());
        // Runs waitUntil once more before checking that none of the refused submits stored 二号店.
        waitUntil(() -> true);
        assertNull(backend.state.find("stores", "storeName", "二号店"));
    }

    @Test
    public void certificationStepsSubmitTheDetails() {
        loadProvinces();
        Map<String, Object> enterprise = merchant("13900000002", "01");
        signIn("13900000002", "pass123");

        Auth1Activity auth1 = Robolectric.buildActivity(Auth1Activity.class).setup().get();
        type(auth1, R.id.et_name, "好味餐饮有限公司");
        click(auth1, R.id.btn_select);
        confirmPicker();
        type(auth1, R.id.et_address, "东单1号");
        click(auth1, R.id.next_1_btn);

        Auth2Activity auth2 = next(auth1, Auth2Activity.class);
        type(auth2, R.id.et_industry, "餐饮美食");
        type(auth2, R.id.et_license_no, "123");
        click(auth2, R.id.next_2_btn);
        // A three-character licence number is refused; the 18-character one typed next passes.
        assertEquals("请输入正确的营业执照号码", ShadowToast.getTextOfLatestToast());
        type(auth2, R.id.et_license_no, "91110000MA01234567");
        click(auth2, R.id.tv_license_date);
        confirmPicker();
        click(auth2, R.id.next_2_btn);

        Auth3Activity auth3 = next(auth2, Auth3Activity.class);
        type(auth3, R.id.et_person_name, "张三");
        click(auth3, R.id.tv_id_type);
        confirmPicker();
        type(auth3, R.id.et_id_no, "110101199001011234");
        click(auth3, R.id.next_3_btn);

        Auth4Activity auth4 = next(auth3, Auth4Activity.class);
        // The address typed in the first step carries over to the fourth.
        assertEquals("东单1号", text(auth4, R.id.etAddress));
        type(auth4, R.id.etName, "一号店");
        type(auth4, R.id.etPhone, "13900000002");
        click(auth4, R.id.btn);

        // Reaching Auth5 means the submit went through. The record now holds status 02, the typed
        // details and 北京市 from the picker's first province, and the app's own enterpriseStatus
        // matches.
        next(auth4, Auth5Activity.class);
        assertEquals("02", enterprise.get("enterpriseStatus"));
        assertEquals("好味餐饮有限公司", enterprise.get("enterpriseName"));
        assertEquals("91110000MA01234567", enterprise.get("licenseNo"));
        assertEquals("张三", enterprise.get("personName"));
        assertEquals("北京市", enterprise.get("provinceDesc"));
        assertEquals("02", MyApplication.getInstance().enterpriseStatus);
    }

    @Test
    public void merchantCertifiesWithPhotos() {
        loadProvinces();
        Map<String, Object> enterprise = merchant("13900000003", "01");
        ActivityController<MerchantInfo> profile = openProfile("13900000003");
        MerchantInfo info = profile.get();
        // For this uncertified merchant the action-bar text stays empty, and the certify row is
        // tapped once the profile has loaded.
        waitUntil(() -> text(info, R.id.actionbar_text).isEmpty());
        tap(info, R.id.selectRenzhen);
        MerchantCA form = next(info, MerchantCA.class);
        // The form starts with the name seedMerchant gave, 商户 plus the phone.
        assertEquals("商户13900000003", text(form, R.id.etName));

        tap(form, R.id.selecthangye);
        confirmPicker();
        tap(form, R.id.selectleimu);
        confirmPicker();
        type(form, R.id.etAddress, "东单1号");
        type(form, R.id.etFaRen, "李四");
        tap(form, R.id.selectzjlx);
        confirmPicker();
        type(form, R.id.etIDCrad, "110101199001011234");
        type(form, R.id.etYYZZ, "110000000000001");
        tap(form, R.id.selectriqi);
        confirmPicker();
        tap(form, R.id.btn);
        // With every field filled, the submit still stops for the missing licence photo.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        tap(form, R.id.toMac);
        // UploadMAC is started for a result, so it is built from the recorded intent, and its
        // result code is later fed back to the form by hand with no data.
        ShadowActivity.IntentForResult toMac = Shadows.shadowOf(form).getNextStartedActivityForResult();
        UploadMAC photos = Robolectric.buildActivity(UploadMAC.class, toMac.intent).setup().get();
        int[] slots = {R.id.layout_1, R.id.layout_11, R.id.layout_22, R.id.layout_33};
        // Each of the four slots gets a different solid colour, 0xff000000 plus its index.
        for (int i = 0; i < slots.length; i++) {
            tap(photos, slots[i]);
            pickFromGallery(photos, photo(0xff000000 + i));
        }
        assertEquals(View.VISIBLE, photos.findViewById(R.id.btn_close_iv1).getVisibility());
        tap(photos, R.id.comit_btn);
        assertTrue(photos.isFinishing());
        Shadows.shadowOf(form).receiveResult(toMac.intent, Shadows.shadowOf(photos).getResultCode(), null);
        tap(form, R.id.btn);

        waitUntil(form::isFinishing);
        assertEquals("02", enterprise.get("enterpriseStatus"));
        assertEquals("李四", enterprise.get("personName"));
        // The picker's first area is stored as county 110101, and the uploaded licence lies under
        // the backend's files/ path.
        assertEquals("110101", enterprise.get("county"));
        String license = (String) enterprise.get("licenseImgSrc");
        assertTrue(license.startsWith(backend.url() + "files/"));
        // Reloading the profile shows 待审核 for the new status 02.
        profile.pause().resume();
        waitUntil(() -> "待审核".equals(text(info, R.id.renzheng)));
    }

    @Test
    public void certifiedMerchantChangesDetailsKeepingStoredPhotos() {
        loadProvinces();
        Map<String, Object> enterprise = merchant("13900000007", "03");
        // All four image fields point at one file already stored, so the form has every photo
        // without an upload.
        String stored = backend.url() + "files/stored";
        String[][] details = {{"industry", "餐饮美食"}, {"personName", "王五"}, {"personIdentityType", "0"},
                {"personIdentityNo", "110101199001011234"}, {"licenseNo", "110000000000002"}, {"licenseDate", "2020-01-02"},
                {"province", "110000"}, {"provinceDesc", "北京市"}, {"city", "110100"}, {"cityDesc", "北京市"},
                {"county", "110105"}, {"countyDesc", "朝阳区"}, {"address", "东单1号"}, {"licenseImgSrc", stored},
                {"personIdentityFrontImgSrc", stored}, {"personIdentityBackImgSrc", stored}, {"personIdentityImgSrc", stored}};
        for (String[] detail : details) {
            enterprise.put(detail[0], detail[1]);
        }
        ActivityController<MerchantInfo> profile = openProfile("13900000007");
        MerchantInfo info = profile.get();
        waitUntil(() -> "已认证".equals(text(info, R.id.renzheng)));
        click(info, R.id.actionbar_text);
        MerchantCA form = next(info, MerchantCA.class);
        // personIdentityType 0 shows as 身份证, and the stored province, city and county names are
        // joined without separators.
        assertEquals("身份证", text(form, R.id.zjlx));
        assertEquals("北京市北京市朝阳区", text(form, R.id.leimu));
        assertEquals("王五", text(form, R.id.etFaRen));
        type(form, R.id.etFaRen, "赵六");
        // Only the legal person changes. The asserts show the area and licence photo kept as
        // stored, and the status set back from 03 to 02.
        tap(form, R.id.btn);

        waitUntil(form::isFinishing);
        assertEquals("赵六", enterprise.get("personName"));
        assertEquals("110105", enterprise.get("county"));
        assertEquals(stored, enterprise.get("licenseImgSrc"));
        assertEquals("02", enterprise.get("enterpriseStatus"));
    }

    @Test
    public void profileShowsTheMerchantAndChangesEmail() {
        Map<String, Object> enterprise = merchant("13900000004", "03");
        enterprise.put("email", "old@shop.cn");
        enterprise.put("personName", "王五");
        enterprise.put("licenseNo", "110000000000002");
        ActivityController<MerchantInfo> profile = openProfile("13900000004");
        MerchantInfo info = profile.get();
        waitUntil(() -> "old@shop.cn".equals(text(info, R.id.mail)));
        assertEquals("已认证", text(info, R.id.renzheng));
        assertEquals("王五", text(info, R.id.etFaRen));
        assertEquals("110000000000002", text(info, R.id.edit_yyzz));
        assertEquals("商户13900000004", text(info, R.id.etName));
        tap(info, R.id.selectleimu);
        // pick(1, 2) ends at 零售-服饰, shown joined with a hyphen.
        pick(1, 2);
        assertEquals("零售-服饰", text(info, R.id.leimu));
        // QYDetailActivity reads the same record; image2 stays hidden here, with none of the image
        // fields seeded.
        QYDetailActivity detail = Robolectric.buildActivity(QYDetailActivity.class).setup().get();
        waitUntil(() -> "王五".equals(text(detail, R.id.qyManName)));
        assertEquals("商户13900000004", text(detail, R.id.qyName));
        assertEquals(View.GONE, detail.findViewById(R.id.image2).getVisibility());

        tap(info, R.id.selectMail);
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(info).getNextStartedActivityForResult();
        EditMail mail = Robolectric.buildActivity(EditMail.class, edit.intent).setup().get();
        assertEquals("old@shop.cn", text(mail, R.id.etMail));
        type(mail, R.id.etMail, "new@shop.cn");
        click(mail, R.id.actionbar_text);
        waitUntil(mail::isFinishing);
        // EditMail's result intent carries the new address back. The profile shows it without a
        // reload, and the record already holds it.
        Shadows.shadowOf(info).receiveResult(edit.intent, Shadows.shadowOf(mail).getResultCode(),
                Shadows.shadowOf(mail).getResultIntent());
        assertEquals("new@shop.cn", text(info, R.id.mail));
        assertEquals("new@shop.cn", enterprise.get("email"));
    }

    /**
     * NATIVE graphics let the photos decode and let the crop write a real image file, whose bytes
     * are compared with the upload.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logoIsPickedCroppedAndUploaded() throws IOException {
        Map<String, Object> enterprise = merchant("13900000005", "03");
        // saveFile stores the blue photo and returns its address, which the profile passes to the
        // logo screen as src.
        enterprise.put("avatarSrc", backend.saveFile(photo(0xff0000ff)));
        ActivityController<MerchantInfo> profile = openProfile("13900000005");
        MerchantInfo info = profile.get();
        waitUntil(() -> "已认证".equals(text(info, R.id.renzheng)));
        tap(info, R.id.logo_layout);
        ShadowActivity.IntentForResult toLogo = Shadows.shadowOf(info).getNextStartedActivityForResult();
        assertEquals(enterprise.get("avatarSrc"), toLogo.intent.getStringExtra("src"));
        HeardImageActivity logo = Robolectric.buildActivity(HeardImageActivity.class, toLogo.intent).setup().get();
        click(logo, R.id.actionbar_text);
        // Saving before any change only toasts and does not finish the screen.
        assertEquals("图片未作出修改", ShadowToast.getTextOfLatestToast());

        // The read permission is granted first, so that choosing the gallery goes ahead without a
        // request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(logo, R.id.heard_image);
        ((ViewGroup) latestPopup()).getChildAt(1).performClick();
        // Child 1 of the popup is the gallery choice, and pickFromGallery answers it with a red
        // photo.
        pickFromGallery(logo, photo(0xffff0000));

        // crop returns the cropped file. Its bytes are read before saving so they can be compared
        // with what the backend serves at the updated avatarSrc.
        byte[] cropped = Files.readAllBytes(crop(logo).toPath());
        click(logo, R.id.actionbar_text);

        waitUntil(logo::isFinishing);
        assertEquals(HeardImageActivity.SELECT_IMAGE_OK, Shadows.shadowOf(logo).getResultCode());
        assertArrayEquals(cropped, served((String) enterprise.get("avatarSrc")));

        // 回到商户信息: 重新读取, 显示新上传的 logo
        profile.pause().resume();
        RoundedImageView shown = info.findViewById(R.id.logo);
        // Glide 淡入: 占位图过渡到从商户 logo 地址载入的图
        waitUntil(() -> shown.getDrawable() instanceof TransitionDrawable);
        Drawable loaded = ((TransitionDrawable) shown.getDrawable()).getDrawable(1);
        assertTrue(loaded instanceof GlideDrawable);
    }

    @Test
    public void configurationMenuOpensItsScreens() {
        merchant("13900000006", "03");
        MainActivity main = signIn("13900000006", "pass123");
        MainActivity.mTabHost.setCurrentTab(2);
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        tap(main, R.id.me_btn_v8);
        ShangHuPeiZhi_Activity menu = next(main, ShangHuPeiZhi_Activity.class);
        // The guide highlight behind the first entry is hidden when the menu is opened normally.
        assertEquals(View.GONE, menu.findViewById(R.id.me_btn_v1_tips_bg).getVisibility());
        int[] entries = {R.id.me_btn_v1, R.id.me_btn_v2, R.id.me_btn_v3, R.id.me_btn_v4, R.id.me_btn_v5};
        Class<?>[] screens = {CardSettingActivity.class, SimpleListActivity.class, SimpleListActivity.class,
                UpdateAdminPsdActivity.class, ShangHuGongGaoActivity.class};
        // The expected type extra for each entry. Both list entries open SimpleListActivity and
        // are told apart by 3 and 2; the rest carry no extra and read the default 0.
        int[] types = {0, 3, 2, 0, 0};
        for (int i = 0; i < entries.length; i++) {
            tap(menu, entries[i]);
            assertEquals(types[i], assertOpens(menu, screens[i]).getIntExtra("type", 0));
        }
    }

    @Test
    public void guidesLeadThroughTheirScreens() {
        ShowTipsActivity tips = Robolectric.buildActivity(ShowTipsActivity.class).setup().get();
        click(tips, R.id.yd_btn);
        ShangHuPeiZhi_Activity menu = next(tips, ShangHuPeiZhi_Activity.class);
        assertTrue(tips.isFinishing());
        assertEquals(View.GONE, menu.findViewById(R.id.layout_line).getVisibility());
        // onKeyDown returns true for back, so the guided menu consumes the key.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The highlight over the first entry opens the card settings.
        click(menu, R.id.tips_bg);
        assertOpens(menu, CardSettingActivity.class);

        // 会员卡配置保存后的引导: 返回 -> 我的 -> 开户
        YinDaoActivity guide = Robolectric.buildActivity(YinDaoActivity.class,
                new Intent().putExtra("yd_type", "back_icon")).setup().get();
        click(guide, R.id.sy_sy_icon);
        // Tapping the home icon out of turn starts nothing. Only the order back, then me, then
        // open account leads on to KaiHuActivity.
        assertNull(Shadows.shadowOf(guide).getNextStartedActivity());
        click(guide, R.id.back_icon);
        click(guide, R.id.wd_sy_icon);
        click(guide, R.id.sy_kh_icon);
        assertOpens(guide, KaiHuActivity.class);
        assertTrue(guide.isFinishing());
        // Started at the sy_sy_icon step, that same icon opens the cash screen.
        YinDaoActivity last = Robolectric.buildActivity(YinDaoActivity.class,
                new Intent().putExtra("yd_type", "sy_sy_icon")).setup().get();
        click(last, R.id.sy_sy_icon);
        assertOpens(last, CashActivity.class);
    }
}
