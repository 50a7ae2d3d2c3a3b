/*
 * Robolectric tests of the order screens: lists by state, detail, cancelling, a failed payment,
 * receipt, refund, evaluation with a picture, logistics, group buying and the payment countdown.
 * setUp starts Shop and logs a user in. The tests then create orders and move them between states
 * through the server's HTTP API with post, buy, paid and received, in the same request format the
 * app uses. The UI is driven through fromMine, next and list, and results are checked in the views
 * and in the server's order records. Asynchronous results are polled with Shop.waitFor.
 */
package com.lansatec.order;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.GridView;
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
import com.lansatec.view.home.PayErrorActivity;
import com.lansatec.view.mine.GroupBookingOrderActivity;
import com.lansatec.view.mine.LogisticActivity;
import com.lansatec.view.mine.OrderActivity;
import com.lansatec.view.mine.OrderDetailActivity;
import com.lansatec.view.mine.OrderEvaluateActivity;
import com.lansatec.view.mine.OrderEvaluateListActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Logged in before every test. buy adds an address to it on first use and reads the address id
     * back from it.
     */
    JsonObject user;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        user = Shop.login("13800000001");
    }

    /** A request to the server as the app sends it, with the user's token; returns the answer's data. */
    static JsonObject post(String path, JsonObject data, JsonObject user) throws Exception {
        // The base URL comes from the api.url system property, which must be set before any test
        // calls post.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token header is sent only when a user is given; paid passes null because a payment
        // notice comes without a user.
        if (user != null) c.setRequestProperty("token", user.get("token").getAsString());
        JsonObject body = new JsonObject();
        body.add("data", data);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        // Uses the whole answer as the failure message, so a call that returns a code other than
        // "00" fails with the server's reply shown.
        assertEquals(answer.toString(), "00", answer.get("returnCode").getAsString());
        // Returns null when data is missing or is not an object, so callers that chain .get(...)
        // on the result need the call to answer with an object.
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    /** Buys n pieces of a goods spec ("buy now": createOrder with the user's address); the new order's number. */
    static String buy(JsonObject user, String productId, String specId, int n, String openGroupType, String groupById) throws Exception {
        // An address is added only when the user has no addresses yet. The next lines expect the
        // server to have put an addresses array on the user record by then. The detail screen
        // later shows these fields joined as 山东省烟台市芝罘区幸福路1号.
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
        // The piece count is sent as a string. Ordinary orders pass "" for both group fields; the
        // group test opens a group with "0" and joins one with "1" plus the group id.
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
        // Two pieces of p1-s1, which the list test expects to show as "共2件商品".
        return buy(user, "p1", "p1-s1", 2, "", "");
    }

    /** WeChat's payment notice for the order (the test's own call: the app's pay stand-in never pays). */
    static void paid(String masterNo) throws Exception {
        // The prepay id is derived from the order number, so order o5 would send prepayo5.
        JsonObject notice = new JsonObject();
        notice.addProperty("orderNo", masterNo);
        notice.addProperty("prepayid", "prepay" + masterNo);
        post("orderManage/payNotify", notice, null);
    }

    static String status(String masterNo) {
        // Reads the server's record directly, without waiting; use waitStatus when the app changes
        // the status asynchronously.
        return Shop.server.orders.byNo(masterNo).get("orderStatus").getAsString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the given entry of the mine tab starts. */
    static <T extends Activity> T fromMine(int entry, Class<T> type) {
        // Builds a fresh MainActivity on each call, so one test can open the order screen from
        // several mine-tab entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        main.findViewById(entry).performClick();
        return next(main, type);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idles first, so a startActivity that the click only posted has already happened before
        // the started intent is read.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list of the order screen's tab, once it shows the given number of orders. */
    static RecyclerView list(final OrderActivity orders, final int tab, final int count) throws Exception {
        // A one-element array lets the lambda hand back the list it found.
        final RecyclerView[] list = new RecyclerView[1];
        Shop.waitFor(() -> {
            // The fragment is looked up by the FragmentPagerAdapter tag pattern
            // "android:switcher:<pager id>:<position>". From the tests, position 0 is all orders,
            // 1 awaiting payment, 2 awaiting receipt and 3 awaiting evaluation.
            Fragment f = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab);
            list[0] = f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.recy_view);
            // Both the adapter count and the laid-out child count must match, so passing 0 waits
            // until the tab's list is empty.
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
        // Paying the second order leaves one unpaid and one paid. In the all tab the test expects
        // the paid order first, with a receipt button, and the unpaid one second.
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
        // Neither order has been received, so the evaluate tab must end up empty.
        list(orders, 3, 0);
    }

    static void received(String masterNo, JsonObject user) throws Exception {
        // Pays first, because receipt is confirmed on a paid order; the confirmation is then sent
        // with the user's token.
        paid(masterNo);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", masterNo);
        post("orderManage/confirmReceipt", order, user);
    }

    static void waitStatus(final String masterNo, final String status) throws Exception {
        Shop.waitFor(() -> status.equals(status(masterNo)));
    }

    /**
     * Depth-first; returns the first view whose text matches exactly, or null.
     */
    static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first ListView found depth-first, or null.
     */
    static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheOrderWithItsAddressAndWhatCanBeDone() throws Exception {
        String no = buy(user);
        OrderActivity orders = fromMine(R.id.ll_waiting_pay, OrderActivity.class);
        // The only unpaid order is opened by tapping its ll_order area.
        list(orders, 1, 1).getChildAt(0).findViewById(R.id.ll_order).performClick();
        final OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail loads asynchronously; once the order number shows, the other fields are
        // filled. The address is province, city, county and detail address joined, and the single
        // product line is the one bought.
        Shop.waitFor(() -> no.equals(text(detail.getWindow().getDecorView(), R.id.tv_show_OrderNum)));
        View screen = detail.getWindow().getDecorView();
        assertEquals("李雷", text(screen, R.id.tv_show_shr));
        assertEquals("山东省烟台市芝罘区幸福路1号", text(screen, R.id.tv_show_shdz));
        assertEquals("等待亲的付款", text(screen, R.id.tv_txt_message_one));
        assertEquals("付款", text(screen, R.id.btn_three));
        assertEquals(1, ((ListView) screen.findViewById(R.id.Lv_ListView)).getAdapter().getCount());
    }

    @Test
    public void cancellingAnUnpaidOrderClosesItAndRefreshesTheList() throws Exception {
        String no = buy(user);
        OrderActivity orders = fromMine(R.id.ll_waiting_pay, OrderActivity.class);
        // btn_two on an unpaid order cancels it. The server status must become "已取消", and the
        // unpaid tab must refresh to empty.
        list(orders, 1, 1).getChildAt(0).findViewById(R.id.btn_two).performClick();
        waitStatus(no, "已取消");
        list(orders, 1, 0);
        assertEquals("取消订单成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingAgainThroughWeChatLeavesTheOrderUnpaidWhenWeChatDoesNotPay() throws Exception {
        String no = buy(user);
        OrderActivity orders = fromMine(R.id.ll_waiting_pay, OrderActivity.class);
        // btn_three opens the payment choice dialog, and item 0 is taken as WeChat. The test
        // expects the failure toast, a PayErrorActivity launch and an unchanged "待付款" status.
        list(orders, 1, 1).getChildAt(0).findViewById(R.id.btn_three).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Shop.waitFor(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayErrorActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        assertEquals("待付款", status(no));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToEvaluation() throws Exception {
        String no = buy(user);
        paid(no);
        OrderActivity orders = fromMine(R.id.ll_waiting_get, OrderActivity.class);
        // On a paid order, btn_three confirms receipt; the order moves to "待评价" and leaves the
        // awaiting-receipt tab.
        list(orders, 2, 1).getChildAt(0).findViewById(R.id.btn_three).performClick();
        waitStatus(no, "待评价");
        list(orders, 2, 0);
    }

    @Test
    public void refundAsksForAReasonThenPutsTheOrderInReturn() throws Exception {
        String no = buy(user);
        received(no, user);
        OrderActivity orders = fromMine(R.id.ll_waiting_evaluate, OrderActivity.class);
        // btn_one on a received order opens the refund dialog. Confirming with no reason shows a
        // toast and keeps the dialog open. With a reason, the status becomes "退换货", the reason is
        // stored as returnReasons, and the order leaves the evaluate tab.
        list(orders, 3, 1).getChildAt(0).findViewById(R.id.btn_one).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入退换货原因!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("苹果坏了");
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitStatus(no, "退换货");
        assertEquals("苹果坏了", Shop.server.orders.byNo(no).get("returnReasons").getAsString());
        list(orders, 3, 0);
    }

    @Test
    public void evaluatingWithATagTextAndPictureShowsInTheGoodsEvaluations() throws Exception {
        String no = buy(user);
        received(no, user);
        // Counting before the evaluation lets the end check the rise of exactly one for tag t1.
        int tagged = tagged(user);
        OrderActivity orders = fromMine(R.id.ll_waiting_evaluate, OrderActivity.class);
        list(orders, 3, 1).getChildAt(0).findViewById(R.id.btn_three).performClick();
        final OrderEvaluateListActivity goods = next(orders, OrderEvaluateListActivity.class);
        final ListView lv = goods.findViewById(R.id.lv_goods);
        // The goods list loads asynchronously; the order holds one product line, so the test waits
        // for one row before opening it.
        Shop.waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        OrderEvaluateActivity evaluate = next(goods, OrderEvaluateActivity.class);

        ((GridView) evaluate.findViewById(R.id.gv_goods)).performItemClick(null, 0, 0);
        evaluate.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入评价内容!", ShadowToast.getTextOfLatestToast());

        // A three-byte apple.jpg in the pictures directory is the file the picker offers; the
        // server later returns an image path ending in /apple.jpg.
        File dir = evaluate.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "apple.jpg"))) {
            out.write(new byte[]{1, 2, 3});
        }
        final GridView pics = evaluate.findViewById(R.id.gv_pic);
        // Position 0 of the picture grid starts the picker for a result. The test selects the
        // first list entry, presses "OK" and forwards the result as RESULT_OK. The grid growing to
        // two entries shows the picture was accepted.
        pics.performItemClick(null, 0, 0);
        idle();
        Intent pick = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        listIn(picker.getWindow().getDecorView()).performItemClick(null, 0, 0);
        byText(picker.getWindow().getDecorView(), "OK").performClick();
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Shop.waitFor(() -> pics.getAdapter().getCount() == 2);

        ((EditText) evaluate.findViewById(R.id.et_input_Text)).setText("又脆又甜");
        evaluate.findViewById(R.id.tv_right).performClick();
        // Once the status is "已评价", the goods' evaluation query must list this text and picture
        // first.
        waitStatus(no, "已评价");
        JsonObject p1 = new JsonObject();
        p1.addProperty("productId", "p1");
        JsonObject mine = post("bannerManage/queryByDiscuss", p1, user).getAsJsonArray("evaluateInfoCustoms").get(0).getAsJsonObject();
        assertEquals("又脆又甜", mine.get("discussWord").getAsString());
        assertTrue(mine.get("discussImage").getAsJsonArray().get(0).getAsString().endsWith("/apple.jpg"));
        assertEquals(tagged + 1, tagged(user));
    }

    /** How many of goods p1's evaluations carry its first tag (t1), as its evaluation list counts them. */
    static int tagged(JsonObject user) throws Exception {
        JsonObject p1 = new JsonObject();
        p1.addProperty("productId", "p1");
        for (com.google.gson.JsonElement tag : post("bannerManage/queryByDiscuss", p1, user).getAsJsonArray("productTagList")) {
            if ("t1".equals(tag.getAsJsonObject().get("tagId").getAsString())) return tag.getAsJsonObject().get("totalNum").getAsInt();
        }
        return 0;
    }

    @Test
    public void logisticsOfAShippedOrderShowTheCourierAndTraces() throws Exception {
        String no = buy(user);
        paid(no);
        // Paying an ordinary order is expected to add a message to the user: type "500" with the
        // order number and a waybill number. The logistics screen is checked against that waybill.
        JsonObject message = user.getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals("500", message.get("messageType").getAsString());
        assertEquals(no, message.get("orderNo").getAsString());
        OrderActivity orders = fromMine(R.id.ll_waiting_get, OrderActivity.class);
        // btn_one on an item awaiting receipt opens logistics. The test expects one parcel with
        // its courier, its waybill and four traces, the first of which names the buyer's address.
        list(orders, 2, 1).getChildAt(0).findViewById(R.id.btn_one).performClick();
        final LogisticActivity logistic = next(orders, LogisticActivity.class);
        final ListView parcels = logistic.findViewById(R.id.lv_logistic);
        Shop.waitFor(() -> parcels.getChildCount() == 1);
        View parcel = parcels.getChildAt(0);
        assertEquals("顺丰速运", text(parcel, R.id.tv_content));
        assertEquals("运单号:" + message.get("oddNumbers").getAsString(), text(parcel, R.id.tv_number));
        ListView traces = parcel.findViewById(R.id.lv_traces);
        assertEquals(4, traces.getAdapter().getCount());
        assertEquals("包裹运输中，发往山东省烟台市芝罘区幸福路1号", text(traces.getChildAt(0), R.id.tv_content));
    }

    @Test
    public void groupBuyOrdersWaitForTheGroupThenShip() throws Exception {
        // "0" opens a new group for p5. After payment no message exists yet, unlike an ordinary
        // order, and the item shows the group as still forming.
        String no = buy(user, "p5", "p5-s1", 1, "0", "");
        paid(no);
        assertFalse(user.has("messages"));
        GroupBookingOrderActivity groups = groupOrders();
        View item = ((RecyclerView) groups.findViewById(R.id.recy_view)).getChildAt(0);
        assertEquals("拼团中", text(item, R.id.tv_type));
        assertEquals("拼团详情", text(item, R.id.tv_one));

        // A second user with a token joins the same group, using "1" and the first order's
        // groupBugId. After that payment the first user's item shows the group as complete with a
        // receipt button, and the first user receives a message for the order.
        JsonObject friend = Shop.server.newUser("13800000002", "123456");
        Shop.server.issueToken(friend);
        paid(buy(friend, "p5", "p5-s1", 1, "1", Shop.server.orders.byNo(no).get("groupBugId").getAsString()));
        item = ((RecyclerView) groupOrders().findViewById(R.id.recy_view)).getChildAt(0);
        assertEquals("拼团成功", text(item, R.id.tv_type));
        assertEquals("确认收货", text(item, R.id.tv_one));
        assertEquals(no, user.getAsJsonArray("messages").get(0).getAsJsonObject().get("orderNo").getAsString());
    }

    /**
     * Position 5 of the mine tab's service grid opens the group orders, which load asynchronously;
     * the test waits for one item.
     */
    GroupBookingOrderActivity groupOrders() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        ((GridView) main.findViewById(R.id.gv_service)).performItemClick(null, 5, 0);
        final GroupBookingOrderActivity groups = next(main, GroupBookingOrderActivity.class);
        Shop.waitFor(() -> ((RecyclerView) groups.findViewById(R.id.recy_view)).getChildCount() == 1);
        return groups;
    }

    @Test
    public void leavingAnUnpaidOrderStopsItsCountdown() throws Exception {
        final String no = buy(user);
        // The detail screen is launched directly with its own launch intent, not from the list.
        ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), no)).setup();
        final View screen = detail.get().getWindow().getDecorView();
        Shop.waitFor(() -> no.equals(text(screen, R.id.tv_show_OrderNum)));
        // Two seconds of looper time let the countdown tick, so the remaining-time text starting
        // with " 还有" is read while it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String left = text(screen, R.id.tv_txt_message_two);
        assertTrue(left, left.startsWith(" 还有"));
        // The activity is destroyed, yet the kept decor view can still be read. If the text is
        // unchanged after three more seconds, the countdown stopped with the screen.
        detail.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(left, text(screen, R.id.tv_txt_message_two));
    }
}
