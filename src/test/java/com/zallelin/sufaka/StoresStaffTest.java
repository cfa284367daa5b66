/*
 * Robolectric tests that drive the store and staff screens of the "我的" tab against the in-memory
 * backend and check both what the screens show and the rows in backend.state. Each test seeds its
 * own merchant under a distinct phone number, so no test sees another's stores or staff. Every
 * editor is reached with next() from the list that started it, and its result must be handed back
 * with returnResult before the list can show the change. The helpers openList, addStaffScreen,
 * pickStore and clickText share the navigation steps, and clickText finds a row by its text rather
 * than by position.
 */
package com.zallelin.sufaka;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.zallelin.sufaka.activity.MainActivity;
import com.zallelin.sufaka.activity.NewPeople_Activity;
import com.zallelin.sufaka.activity.NewStore_Activity;
import com.zallelin.sufaka.activity.PeopleActivity;
import com.zallelin.sufaka.activity.SeparatedEmployeeActivity;
import com.zallelin.sufaka.activity.SimpleListActivity;
import com.zallelin.sufaka.activity.StoreActivity;
import com.zallelin.sufaka.model.StoreList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Stores and staff: the lists of "我的" (SimpleListActivity), their editors, separated staff, the pickers. */
@RunWith(RobolectricTestRunner.class)
public class StoresStaffTest extends BackendTest {

    @Test
    public void storesAreAddedEditedAndDeleted() {
        // The me_btn_h2 row opens the store list, and a freshly seeded merchant already owns the
        // store "总店", so waiting for that name shows the first load has finished.
        SimpleListActivity list = openList("13910000001", R.id.me_btn_h2);
        waitUntil(() -> texts(list).contains("总店"));

        // On the store list the action bar text starts a blank StoreActivity for adding a store.
        bar(list, R.id.actionbar_text).performClick();
        StoreActivity add = next(list, StoreActivity.class);
        type(add, R.id.etName, "西店");
        click(add, R.id.selectAddress);
        // The region is whatever the picker shows when it is confirmed; the row text awaited below
        // is that region followed by the typed street address.
        confirmPicker();
        type(add, R.id.etAddress, "西路1号");
        type(add, R.id.subTelPhone, "010");
        type(add, R.id.telPhone, "12345678");
        click(add, R.id.btn);
        // Without handing the editor's result back, the list would not reload and the new row
        // would never appear.
        returnResult(list, add);
        waitUntil(() -> texts(list).contains("北京市北京市东城区西路1号"));
        Map<String, Object> store = backend.state.find("stores", "storeName", "西店");
        // The area code and the number are sent joined by a hyphen, so "010" and "12345678" are
        // stored as "010-12345678".
        assertEquals("010-12345678", store.get("telPhone"));

        clickText(list, "西店");
        StoreActivity edit = next(list, StoreActivity.class);
        TextView name = edit.findViewById(R.id.etName);
        waitUntil(() -> "西店".equals(name.getText().toString()));
        // When editing, the stored "010-12345678" is split again, and only the part after the
        // hyphen goes back into the number field.
        assertEquals("12345678", text(edit, R.id.telPhone));
        name.setText("西区店");
        click(edit, R.id.btn);
        returnResult(list, edit);
        waitUntil(() -> texts(list).contains("西区店"));

        clickText(list, "西区店");
        StoreActivity delete = next(list, StoreActivity.class);
        // For an existing store the same action bar text deletes the store instead of adding one.
        bar(delete, R.id.actionbar_text).performClick();
        returnResult(list, delete);
        waitUntil(() -> !texts(list).contains("西区店"));
        // The map kept from before the rename still holds the original storeId, which stays valid
        // after the name changes.
        assertNull(backend.state.find("stores", "storeId", store.get("storeId")));
    }

    @Test
    public void storeFormRefusesWhatItCannotSend() {
        seedMerchant("13910000002", "abc123");
        signIn("13910000002", "abc123");
        loadProvinces();
        StoreActivity add = Robolectric.buildActivity(StoreActivity.class).setup().get();
        // Counted before any click, so the final comparison proves that no refused attempt created
        // a store.
        int stores = backend.state.table("stores").size();
        // The checks run in a fixed order: name, then region, then at least one contact, then the
        // mobile format, then the area code. Each click below fills just enough to reach the next
        // toast.
        click(add, R.id.btn);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etName, "东店");
        click(add, R.id.btn);
        assertEquals("请选择店铺所在地区", ShadowToast.getTextOfLatestToast());
        click(add, R.id.selectAddress);
        confirmPicker();
        type(add, R.id.etAddress, "东路2号");
        click(add, R.id.btn);
        assertEquals("请至少输入一种联系方式", ShadowToast.getTextOfLatestToast());
        // Seven digits are not a valid mobile number, so the form refuses before it checks the
        // landline.
        type(add, R.id.etPhone, "1391000");
        click(add, R.id.btn);
        assertEquals("请输入正确店铺手机联系方式", ShadowToast.getTextOfLatestToast());
        // Clearing the mobile leaves only the landline, so the area-code check is the one that
        // fires.
        type(add, R.id.etPhone, "");
        type(add, R.id.telPhone, "12345678");
        click(add, R.id.btn);
        assertEquals("区号不能为空", ShadowToast.getTextOfLatestToast());
        // The condition is already true; the wait only gives any pending work its turn before the
        // store count is compared.
        waitUntil(() -> true);
        assertEquals(stores, backend.state.table("stores").size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void staffAreAddedAndEdited() {
        // The me_btn_h3 row opens the staff list, which always shows the founder's role first.
        SimpleListActivity list = openList("13910000003", R.id.me_btn_h3);
        waitUntil(() -> texts(list).contains("创始人"));

        PeopleActivity add = addStaffScreen(list);
        click(add, R.id.btn);
        assertEquals("请输入员工姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etName, "小王");
        type(add, R.id.etPhone, "13910000033");
        click(add, R.id.btn);
        // The form checks the name first and the store second, so a valid name and phone alone
        // still fail.
        assertEquals("请选择员工所属门店", ShadowToast.getTextOfLatestToast());
        pickStore(add, "总店");
        click(add, R.id.btn);
        returnResult(list, add);
        waitUntil(() -> texts(list).contains("小王"));
        // The new employee row records the name of the chosen store, not only its id.
        assertEquals("总店", backend.state.find("employees", "employeeMobile", "13910000033").get("storeName"));

        // 同一手机号不能再加一次
        PeopleActivity again = addStaffScreen(list);
        type(again, R.id.etName, "小王二");
        type(again, R.id.etPhone, "13910000033");
        pickStore(again, "总店");
        click(again, R.id.btn);
        // The duplicate is refused by the backend rather than by the form, so the toast only
        // appears after the reply arrives.
        waitUntil(() -> "该手机号已是本商户员工".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        clickText(list, "小王");
        PeopleActivity edit = next(list, PeopleActivity.class);
        TextView name = edit.findViewById(R.id.etName);
        waitUntil(() -> "小王".equals(name.getText().toString()));
        // The phone field is disabled when editing, so an employee's mobile cannot change; the
        // check after the rename confirms it.
        assertFalse(edit.findViewById(R.id.etPhone).isEnabled());
        name.setText("王小二");
        click(edit, R.id.btn);
        returnResult(list, edit);
        waitUntil(() -> texts(list).contains("王小二"));
        assertEquals("13910000033", backend.state.find("employees", "employeeName", "王小二").get("employeeMobile"));
    }

    @Test
    public void staffAreRemovedAndTakenBack() {
        SimpleListActivity list = openList("13910000004", R.id.me_btn_h3);
        waitUntil(() -> texts(list).contains("创始人"));
        PeopleActivity add = addStaffScreen(list);
        type(add, R.id.etName, "小李");
        type(add, R.id.etPhone, "13910000044");
        pickStore(add, "总店");
        click(add, R.id.btn);
        returnResult(list, add);
        waitUntil(() -> texts(list).contains("小李"));

        // 创始人没有删除
        clickText(list, "13910000004");
        PeopleActivity founder = next(list, PeopleActivity.class);
        assertEquals(View.GONE, bar(founder, R.id.actionbar_text).getVisibility());

        clickText(list, "小李");
        PeopleActivity edit = next(list, PeopleActivity.class);
        bar(edit, R.id.actionbar_text).performClick();
        // Deleting asks for confirmation first; only "确定" in that dialog goes ahead.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        returnResult(list, edit);
        waitUntil(() -> !texts(list).contains("小李"));
        // Removal keeps the employee row and sets its status to "99", so the employee can still be
        // found by name and later taken back.
        assertEquals("99", backend.state.find("employees", "employeeName", "小李").get("employeeStatus"));

        // The list's popup has two items: tv1_layout adds a staff member, and tv2_layout opens the
        // separated staff.
        bar(list, R.id.editImageView).performClick();
        latestPopup().findViewById(R.id.tv2_layout).performClick();
        SeparatedEmployeeActivity separated = next(list, SeparatedEmployeeActivity.class);
        waitUntil(() -> texts(separated).contains("小李"));
        clickText(separated, "小李");
        PeopleActivity back = next(separated, PeopleActivity.class);
        TextView name = back.findViewById(R.id.etName);
        waitUntil(() -> "小李".equals(name.getText().toString()));
        // A separated employee's screen has no delete action; its button takes the person back.
        assertEquals(View.GONE, bar(back, R.id.actionbar_text).getVisibility());
        click(back, R.id.btn);
        returnResult(separated, back);
        waitUntil(() -> !texts(separated).contains("小李"));
        // Taking the employee back restores status "01", the same value a staff member has before
        // removal.
        assertEquals("01", backend.state.find("employees", "employeeName", "小李").get("employeeStatus"));
    }

    @Test
    public void pickersCheckAllAndEachRow() {
        seedMerchant("13910000005", "abc123");
        signIn("13910000005", "abc123");
        NewStore_Activity stores = Robolectric.buildActivity(NewStore_Activity.class).setup().get();
        NewPeople_Activity people = Robolectric.buildActivity(NewPeople_Activity.class).setup().get();
        // mStoreList and mPeopleList are static lists filled by the two pickers; a new merchant
        // has one store and one person, the merchant, so each list ends with one entry.
        waitUntil(() -> NewStore_Activity.mStoreList.size() == 1 && NewPeople_Activity.mPeopleList.size() == 1);
        // The lists are filled before their rows are drawn, so one more second of the main looper
        // lets the texts below appear.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(texts(stores).contains("总店"));
        assertTrue(texts(people).contains("13910000005"));

        ((CheckBox) stores.findViewById(R.id.all_ck)).setChecked(true);
        assertEquals("1", NewStore_Activity.mStoreList.get(0).getIsCheck());
        click(stores, R.id.ck_box);
        assertEquals("0", NewStore_Activity.mStoreList.get(0).getIsCheck());
        click(people, R.id.ck_box);
        assertEquals("1", NewPeople_Activity.mPeopleList.get(0).getIsCheck());
        ((CheckBox) people.findViewById(R.id.all_ck)).setChecked(true);
        ((CheckBox) people.findViewById(R.id.all_ck)).setChecked(false);
        assertEquals("0", NewPeople_Activity.mPeopleList.get(0).getIsCheck());
        // The stores picker's button closes the screen.
        click(stores, R.id.btn);
        assertTrue(stores.isFinishing());
    }

    /** Signs a new merchant in, shows the "我的" tab and opens one of its list rows. */
    private static SimpleListActivity openList(String phone, int row) {
        seedMerchant(phone, "abc123");
        MainActivity main = signIn(phone, "abc123");
        loadProvinces();
        MainActivity.mTabHost.setCurrentTabByTag("me");
        // The row is clicked only after the signed-in user's role has loaded as "01"; clicking
        // earlier would race that load.
        waitUntil(() -> "01".equals(MyApplication.getInstance().userRole));
        click(main, row);
        return next(main, SimpleListActivity.class);
    }

    private static PeopleActivity addStaffScreen(SimpleListActivity list) {
        bar(list, R.id.editImageView).performClick();
        // The first popup item opens an empty PeopleActivity for a new staff member.
        latestPopup().findViewById(R.id.tv1_layout).performClick();
        return next(list, PeopleActivity.class);
    }

    private static void pickStore(PeopleActivity people, String storeName) {
        click(people, R.id.selectStore);
        // The store popup and its list are filled asynchronously, so the test waits first for the
        // list view and then for its rows.
        waitUntil(() -> latestPopup().findViewById(R.id.lv_pop) != null);
        ListView stores = latestPopup().findViewById(R.id.lv_pop);
        waitUntil(() -> stores.getAdapter().getCount() > 0);
        // Every row whose name matches is clicked; with unique names only one is.
        for (int i = 0; i < stores.getAdapter().getCount(); i++) {
            if (storeName.equals(((StoreList.RecordsBean) stores.getAdapter().getItem(i)).getStoreName())) {
                stores.performItemClick(null, i, i);
            }
        }
        // The chosen store's name must then be shown on the staff form, which proves the click was
        // taken.
        assertEquals(storeName, text(people, R.id.storeName));
    }

    /** Clicks the nearest view that listens for clicks around the shown text. */
    private static void clickText(Activity screen, String text) {
        clickText(screen.getWindow().getDecorView(), text);
    }

    private static void clickText(View root, String text) {
        View view = withText(root, text);
        // A row's text view often has no listener of its own, so the search climbs the parents
        // until it reaches the view that handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
