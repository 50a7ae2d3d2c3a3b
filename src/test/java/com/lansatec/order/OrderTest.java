package com.lansatec.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.mine.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        user = Shop.login("13800000001");
    }

    /** A request to the server as the app sends it, with the user's token; returns the answer's data. */
    static JsonObject post(String path, JsonObject data, JsonObject user) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (user != null) c.setRequestProperty("token", user.get("token").getAsString());
        JsonObject body = new JsonObject();
        body.add("data", data);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), "00", answer.get("returnCode").getAsString());
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    /** Buys n pieces of a goods spec ("buy now": createOrder with the user's address); the new order's number. */
    static String buy(JsonObject user, String productId, String specId, int n, String openGroupType, String groupById) throws Exception {
        if (!user.has("addresses")) {
            JsonObject a = new JsonObject();
            a.addProperty("conSignee", "李雷");
            a.addProperty("phoneNumber", "13900000000");
            a.addProperty("shippingProvince", "山东省");
            a.addProperty("shippingCity", "烟台市");
            a.addProperty("shippingCounty", "芝罘区");
            a.addProperty("detailAddress", "幸福路1号");
            post("addressManage/addAddress", a, user);
        }
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        line.addProperty("specId", specId);
        line.addProperty("productNum", String.valueOf(n));
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject order = new JsonObject();
        order.add("orderProduct", lines);
        order.add("addressId", user.getAsJsonArray("addresses").get(0).getAsJsonObject().get("addressId"));
        order.addProperty("openGroupType", openGroupType);
        order.addProperty("groupById", groupById);
        return post("orderManage/createOrder", order, user).get("masterNo").getAsString();
    }

    static String buy(JsonObject user) throws Exception {
        return buy(user, "p1", "p1-s1", 2, "", "");
    }

    /** WeChat's payment notice for the order (the test's own call: the app's pay stand-in never pays). */
    static void paid(String masterNo) throws Exception {
        JsonObject notice = new JsonObject();
        notice.addProperty("orderNo", masterNo);
        notice.addProperty("prepayid", "prepay" + masterNo);
        post("orderManage/payNotify", notice, null);
    }

    static String status(String masterNo) {
        return Shop.server.orders.byNo(masterNo).get("orderStatus").getAsString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the given entry of the mine tab starts. */
    static <T extends Activity> T fromMine(int entry, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        main.findViewById(entry).performClick();
        return next(main, type);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of the order screen's tab, once it shows the given number of orders. */
    static RecyclerView list(final OrderActivity orders, final int tab, final int count) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        Shop.waitFor(() -> {
            Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
            list[0] = f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.recy_view);
            return list[0] != null && list[0].getAdapter().getItemCount() == count && list[0].getChildCount() == count;
        });
        return list[0];
    }

    static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsOrdersByStateIncludingOneBoughtNow() throws Exception {
        String unpaid = buy(user);
        String paid = buy(user, "p2", "p2-s1", 1, "", "");
        paid(paid);
        OrderActivity orders = fromMine(R.id.ll_all_order, OrderActivity.class);
        RecyclerView all = list(orders, 0, 2);
        View first = all.getChildAt(0);
        assertEquals(paid, text(first, R.id.tv_showOrderNum));
        assertEquals("确认收货", text(first, R.id.btn_three));
        assertEquals(unpaid, text(all.getChildAt(1), R.id.tv_showOrderNum));
        assertEquals("共2件商品", text(all.getChildAt(1), R.id.tv_CountNum));

        orders = fromMine(R.id.ll_waiting_pay, OrderActivity.class);
        assertEquals(unpaid, text(list(orders, 1, 1).getChildAt(0), R.id.tv_showOrderNum));
        orders = fromMine(R.id.ll_waiting_evaluate, OrderActivity.class);
        list(orders, 3, 0);
    }
}
