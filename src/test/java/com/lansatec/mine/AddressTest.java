/*
 * Tests the shipping address book under Robolectric, with addresses kept in the logged-in user's
 * "addresses" array on Shop's server side. Tests seed that array with address and open the list
 * either from the Mine tab's service grid or directly in choose mode. They act on rows or forms
 * and then check both the rows shown and the stored objects through saved. Lists load
 * asynchronously, so rows waits on the adapter count before any row is read, and recycler lays the
 * list out so its children exist. Screen helpers such as click, pick, positive and text come from
 * MineTest.
 */
package com.lansatec.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.view.mine.EditAddressActivity;
import com.lansatec.view.mine.MyAddressActivity;
import com.lansatec.view.mine.NewAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.lansatec.mine.MineTest.click;
import static com.lansatec.mine.MineTest.idle;
import static com.lansatec.mine.MineTest.next;
import static com.lansatec.mine.MineTest.pick;
import static com.lansatec.mine.MineTest.positive;
import static com.lansatec.mine.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The logged-in user's server-side object; the addresses written to it are what the list
     * loads.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        user = Shop.login("13800000001");
    }

    /**
     * Appends one address with a fixed phone and area; state "1" marks the default, as the list
     * and set-default tests expect.
     */
    void address(String id, String name, String state) {
        if (!user.has("addresses")) user.add("addresses", new JsonArray());
        JsonObject a = new JsonObject();
        a.addProperty("addressId", id);
        a.addProperty("conSignee", name);
        a.addProperty("phoneNumber", "13900000000");
        a.addProperty("shippingProvince", "山东省");
        a.addProperty("shippingCity", "济南市");
        a.addProperty("shippingCounty", "历城区");
        a.addProperty("detailAddress", "山大路1号");
        a.addProperty("addressState", state);
        user.getAsJsonArray("addresses").add(a);
    }

    /**
     * Returns an empty array when the user has no addresses yet, so size checks work before
     * anything is added.
     */
    JsonArray saved() {
        return user.has("addresses") ? user.getAsJsonArray("addresses") : new JsonArray();
    }

    /** The address list as the Mine tab opens it, once it shows n rows. */
    MyAddressActivity fromMine(int n) throws Exception {
        // A fresh main screen: tab 4 is Mine, and grid item 3 is its addresses entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        ((GridView) main.findViewById(R.id.gv_service)).performItemClick(null, 3, 3);
        idle();
        return rows(next(main, MyAddressActivity.class), n);
    }

    /**
     * Waits on the adapter's item count, which is known before layout, and returns the list for
     * chaining.
     */
    static MyAddressActivity rows(final MyAddressActivity list, final int n) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return recycler(list).getAdapter().getItemCount() == n;
            }
        });
        return list;
    }

    /**
     * Measures and lays the list out at 1080×1920 so RecyclerView creates its row views; without
     * this, getChildAt finds no rows.
     */
    static RecyclerView recycler(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recy_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Finds a view by id in the laid-out row at that position, with rows in the order the list
     * shows them.
     */
    static View row(MyAddressActivity list, int position, int id) {
        return recycler(list).getChildAt(position).findViewById(id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void listShowsTheUsersAddressesDefaultFirst() throws Exception {
        address("s1", "张三", "0");
        address("s2", "李四", "1");
        // s2 has state 1, the default, so it comes first even though it was added second, and only
        // it shows the default label.
        MyAddressActivity list = fromMine(2);
        assertEquals("李四", MineTest.text(row(list, 0, R.id.tv_showName)));
        assertEquals(View.VISIBLE, row(list, 0, R.id.tv_txt_dizhi).getVisibility());
        // The full address is province, city, county and detail joined with no separator.
        assertEquals("山东省济南市历城区山大路1号", MineTest.text(row(list, 1, R.id.tv_showDizhi)));
        assertEquals(View.GONE, row(list, 1, R.id.tv_txt_dizhi).getVisibility());
    }

    @Test
    public void addAnAddressThroughTheAreaPicker() throws Exception {
        MyAddressActivity list = fromMine(0);
        click(list, R.id.btn_add);
        NewAddressActivity add = next(list, NewAddressActivity.class);
        type(add, R.id.et_username, "王五");
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.rl_choice_address);
        // Indices 0, 1, 1 in the area picker's columns are expected to give the area asserted
        // next.
        pick(0, 1, 1);
        assertEquals("广东省深圳市南山区", text(add, R.id.tv_choice_area));
        type(add, R.id.et_address, "科技园1栋");
        click(add, R.id.tv_right);
        // Saving finishes the form, and the list still open below it reloads to one row.
        rows(list, 1);
        JsonObject a = saved().get(0).getAsJsonObject();
        assertEquals("王五", a.get("conSignee").getAsString());
        assertEquals("深圳市", a.get("shippingCity").getAsString());
        assertEquals("南山区", a.get("shippingCounty").getAsString());
        // A newly added address is saved with state 0, not as the default.
        assertEquals("0", a.get("addressState").getAsString());
        assertTrue(add.isFinishing());
    }

    @Test
    public void addRefusesAMissingNamePhoneOrArea() throws Exception {
        MyAddressActivity list = fromMine(0);
        click(list, R.id.btn_add);
        NewAddressActivity add = next(list, NewAddressActivity.class);
        // Errors are checked in order: name, empty phone, a 7-digit phone, then the area; each fix
        // moves on to the next toast.
        type(add, R.id.et_phone, "13912345678");
        type(add, R.id.et_address, "科技园1栋");
        click(add, R.id.tv_right);
        assertEquals("请输入收货人姓名!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_username, "王五");
        type(add, R.id.et_phone, "");
        click(add, R.id.tv_right);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "1391234");
        click(add, R.id.tv_right);
        assertEquals("手机号不正确!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13912345678");
        click(add, R.id.tv_right);
        assertEquals("请选择省市区!", ShadowToast.getTextOfLatestToast());
        // None of the refused saves stored anything or closed the form.
        assertEquals(0, saved().size());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editAnAddress() throws Exception {
        address("s1", "张三", "0");
        MyAddressActivity list = fromMine(1);
        row(list, 0, R.id.vl_edit).performClick();
        idle();
        final EditAddressActivity edit = next(list, EditAddressActivity.class);
        // The form loads the address asynchronously, so its name field is awaited before the other
        // fields are read.
        MineTest.waitForText(edit, R.id.et_Input_Username, "张三");
        assertEquals("山东省济南市历城区", text(edit, R.id.tv_Show_JieDao));
        type(edit, R.id.et_Input_XiangXiDiZhi, "经十路88号");
        click(edit, R.id.tv_right);
        // Saving finishes the form, and only after that is the stored address checked.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        JsonObject a = saved().get(0).getAsJsonObject();
        assertEquals("经十路88号", a.get("detailAddress").getAsString());
        // Only the detail changed; the county kept from the loaded address is saved unchanged.
        assertEquals("历城区", a.get("shippingCounty").getAsString());
    }

    @Test
    public void setAnAddressAsDefault() throws Exception {
        address("s1", "张三", "1");
        address("s2", "李四", "0");
        final MyAddressActivity list = fromMine(2);
        // s1 is the default and listed first, so s2 is row 1; ticking its checkbox makes it the
        // default.
        row(list, 1, R.id.ck_address).performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "李四".equals(MineTest.text(row(list, 0, R.id.tv_showName)));
            }
        });
        // The states swap, s1 to 0 and s2 to 1, while the stored order stays the same.
        assertEquals("0", saved().get(0).getAsJsonObject().get("addressState").getAsString());
        assertEquals("1", saved().get(1).getAsJsonObject().get("addressState").getAsString());
    }

    @Test
    public void deleteAnAddressAfterConfirming() throws Exception {
        address("s1", "张三", "0");
        MyAddressActivity list = fromMine(1);
        row(list, 0, R.id.vl_del).performClick();
        idle();
        // Deleting waits for the confirmation dialog, and positive accepts it.
        positive();
        rows(list, 0);
        // The row disappears from the list and the address from the stored array.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return saved().size() == 0;
            }
        });
    }

    @Test
    public void chooseAnAddressForAnOrder() throws Exception {
        address("s1", "张三", "0");
        // Opened in choice_address mode, the list returns the tapped address instead of managing
        // it.
        Intent fromConfirmOrder = MyAddressActivity.getLaunchIntent(RuntimeEnvironment.getApplication(),
                Constants.choice_address);
        MyAddressActivity list = rows(Robolectric.buildActivity(MyAddressActivity.class, fromConfirmOrder).setup().get(), 1);
        row(list, 0, R.id.ll_address).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ShippingAddressBean chosen = (ShippingAddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        // The result carries the tapped address as a serializable ShippingAddressBean.
        assertEquals("s1", chosen.addressId);

        // Opened from Mine, tapping the same row leaves the list open.
        MyAddressActivity managed = fromMine(1);
        row(managed, 0, R.id.ll_address).performClick();
        assertFalse(managed.isFinishing());
    }
}
