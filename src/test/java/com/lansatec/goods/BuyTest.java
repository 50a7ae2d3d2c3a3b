/*
 * Drives the buy-now flow under Robolectric, from a goods detail screen through the quantity popup
 * and the confirm-order screen to the pay error or pay success screen, against the server that
 * Shop.start prepares. Each test logs in its own phone number, walks the screens with the Screens
 * helpers, then reads that user's orders, stock and wallet back from Shop.server.
 * WaChatPayResult.answer is static state shared by every test, and it decides which screen follows
 * submission, so it is reset before and after each test.
 */
package com.lansatec.goods;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MineApi;
import com.lansatec.server.WalletEndpoints;
import com.corelibs.api.ApiFactory;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.PayErrorActivity;
import com.lansatec.view.home.PaySuccessActivity;
import com.lansatec.view.mine.MyRedPacketsActivity;
import com.lansatec.wxapi.WaChatPayResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import static com.lansatec.goods.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test begins from Shop.start's state; the assertions
        // later read orders, stock, carts and wallets from Shop.server.
        Shop.start();
        // With -2 the tests expect submission to end on PayErrorActivity; a test that wants
        // PaySuccessActivity sets 0 before it submits.
        WaChatPayResult.answer = -2;
    }

    @After
    public void tearDown() {
        // Reset again afterwards so a 0 set by one test does not stay in the static field for
        // whatever runs next.
        WaChatPayResult.answer = -2;
    }

    /** Goods detail -> buy now (count pieces of the first spec) -> the confirm-order screen with its prices shown. */
    static ConfirmOrderActivity buyNow(String productId, String count) throws Exception {
        // detail() returns only once the sales count is shown, so the buy button acts on loaded
        // goods data.
        GoodsDetailActivity detail = detail(productId);
        click(detail.findViewById(R.id.tv_buy));
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_count)).setText(count);
        // After tv_buy, the popup's btn_add_car leads to the confirm-order screen rather than to
        // the cart, which next() checks by class name.
        click(pop.findViewById(R.id.btn_add_car));
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        // The pay price appears only after the confirm screen has its data; waiting for the prefix
        // lets callers read final prices instead of an empty view.
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付");
        return confirm;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<JsonObject> orders(JsonObject user) {
        // Orders are kept per user id, and a user who never ordered has no entry, so null becomes
        // an empty list that callers can test with isEmpty.
        List<JsonObject> list = Shop.server.goods.orders.get(user.get("userId").getAsString());
        return list == null ? Collections.<JsonObject>emptyList() : list;
    }

    @Test
    public void buyNowSubmitsAnUnpaidOrderAndTheUnpaidAnswerShowsThePayErrorScreen() throws Exception {
        JsonObject user = userWithAddress("13900000011");
        ConfirmOrderActivity confirm = buyNow("p1", "2");
        assertEquals("山东省烟台市芝罘区海港路1号", text(confirm, R.id.tv_address));
        // 75.60 is 2 x 37.80, the price of p1's first spec.
        assertEquals("实付: ￥75.60", text(confirm, R.id.tv_pay_price));
        ((EditText) confirm.findViewById(R.id.et_message)).setText("请放门口");
        click(confirm.findViewById(R.id.tv_submit));
        // waitNext polls, because the next screen is started only after the server has answered
        // the submission.
        PayErrorActivity error = waitNext(confirm, PayErrorActivity.class);

        JsonObject order = orders(user).get(0);
        assertEquals("待付款", order.get("orderStatus").getAsString());
        assertEquals("请放门口", order.get("buyerMsg").getAsString());
        // The pay error screen receives the new order's masterNo under the orderSn extra.
        assertEquals(order.get("masterNo").getAsString(), error.getIntent().getStringExtra("orderSn"));
        // p1-s1 starts with 50 in stock and drops to 48 on submission, although the order is still
        // unpaid.
        assertEquals(48, (int) Shop.server.goods.stock.get("p1-s1"));
    }

    @Test
    public void aPaidAnswerReachesThePaySuccessScreen() throws Exception {
        JsonObject user = userWithAddress("13900000012");
        ConfirmOrderActivity confirm = buyNow("p2", "1");
        // Set after buyNow and just before submitting, so the answer applies to this payment;
        // tearDown puts it back.
        WaChatPayResult.answer = 0;
        click(confirm.findViewById(R.id.tv_submit));
        PaySuccessActivity success = waitNext(confirm, PaySuccessActivity.class);
        assertEquals("订单编号: " + orders(user).get(0).get("masterNo").getAsString(), text(success, R.id.tv_context));
    }

    @Test
    public void withoutAnAddressTheOrderIsNotSubmitted() throws Exception {
        // Shop.login rather than userWithAddress, so this user has no delivery address.
        JsonObject user = Shop.login("13900000013");
        ConfirmOrderActivity confirm = buyNow("p2", "1");
        assertEquals("请选择收货地址", text(confirm, R.id.tv_address));
        click(confirm.findViewById(R.id.tv_submit));
        // Submission is refused with a toast, and the checks below show that no order reached the
        // server and no screen was started.
        waitToast("请选择收货地址!");
        assertTrue(orders(user).isEmpty());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void aChosenGiftCardFromTheWalletPaysPartAndIsSpent() throws Exception {
        JsonObject user = userWithAddress("13900000014");
        // Binds the card through the app's own API and blocks until the answer, so the card is in
        // the wallet before the confirm screen loads.
        ApiFactory.getFactory().create(MineApi.class).bindingGiftCard(RequestBody.getRequestBody(
                Collections.singletonMap("cardNumber", "LC2026A0001"))).blockingFirst();
        ConfirmOrderActivity confirm = buyNow("p1", "5"); // 5 x 37.80 = 189.00, the 100.00 card pays 100.00 of it
        click(confirm.findViewById(R.id.ll_gift));
        Dialog dialog = dialogWith(R.id.recycle_view);
        RecyclerView cards = dialog.findViewById(R.id.recycle_view);
        // A RecyclerView in a Robolectric dialog is not laid out by itself; without measure and
        // layout it has no child views and getChildAt(0) finds nothing.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        cards.layout(0, 0, 1000, 2000);
        click(cards.getChildAt(0).findViewById(R.id.ll_card));
        click(dialog.findViewById(R.id.btn_confim));
        // 189.00 minus the 100.00 card gives 89.00.
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付: ￥89.00");
        assertEquals("已选择", text(confirm, R.id.tv_gift));

        click(confirm.findViewById(R.id.tv_submit));
        waitNext(confirm, PayErrorActivity.class);
        // totalAmount holds the amount left after the card, and a remainingSum of 0.00 shows the
        // whole 100.00 was spent.
        assertEquals("89.00", orders(user).get(0).get("totalAmount").getAsString());
        JsonObject card = user.getAsJsonObject("wallet").getAsJsonArray("giftCards").get(0).getAsJsonObject();
        assertEquals("0.00", card.get("remainingSum").getAsString());
    }

    @Test
    public void aChosenRedPacketAndTheWalletBalanceComeOffAndAreSpent() throws Exception {
        JsonObject user = userWithAddress("13900000015");
        // Puts 30 into the wallet balance before the confirm screen loads, which the ￥30.00 on
        // cb_wallet below confirms.
        WalletEndpoints.income(user, "买家", "腊肉", "30");
        ConfirmOrderActivity confirm = buyNow("p1", "3"); // 113.40, the new user's packet takes 10.00 off 50.00 or more
        click(confirm.findViewById(R.id.ll_red_packet));
        // Packets are chosen on a separate screen started for a result; the test opens that screen
        // itself from the started intent.
        android.content.Intent pick = shadowOf(confirm).getNextStartedActivity();
        MyRedPacketsActivity packets = open(MyRedPacketsActivity.class, pick);
        RecyclerView list = packets.findViewById(R.id.recy_view);
        // 113.40 is below the 199 threshold of the other packet, so only one packet is listed.
        Shop.waitFor(() -> list.getChildCount() == 1); // 满199减20 is not offered
        click(list.getChildAt(0).findViewById(R.id.ll_coupon));
        // Robolectric does not hand the chosen packet back on its own, so the packet screen's
        // result code and intent are delivered to the confirm screen by hand.
        shadowOf(confirm).receiveResult(pick, shadowOf(packets).getResultCode(), shadowOf(packets).getResultIntent());
        // 113.40 - 10.00 = 103.40.
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付: ￥103.40");
        assertEquals("-￥10.00", text(confirm, R.id.tv_red_packet));
        assertEquals("￥30.00", text(confirm, R.id.cb_wallet));
        click(confirm.findViewById(R.id.ll_wallet));
        // Ticking the wallet takes its 30.00 off as well: 103.40 - 30.00 = 73.40.
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付: ￥73.40");

        click(confirm.findViewById(R.id.tv_submit));
        waitNext(confirm, PayErrorActivity.class);
        JsonObject wallet = user.getAsJsonObject("wallet");
        // The used packet is marked as used and the balance is emptied only once the order is
        // submitted.
        assertEquals("已使用", wallet.getAsJsonArray("coupons").get(0).getAsJsonObject().get("couuponStatus").getAsString());
        assertEquals("0.00", wallet.get("balance").getAsString());
    }

    /**
     * Unlike Screens.next, this polls with Shop.waitFor, because the screen starts only after a
     * server answer; the one-element array lets the lambda hand the found intent out, since a
     * lambda cannot assign a local variable.
     */
    static <T extends android.app.Activity> T waitNext(final android.app.Activity from, Class<T> type) throws Exception {
        final android.content.Intent[] started = new android.content.Intent[1];
        Shop.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return open(type, started[0]);
    }

    @Test
    public void aBroadcastFromAnotherAppIsNoPaymentButWeChatsAnswerOnThePayErrorScreenIs() throws Exception {
        userWithAddress("13900000016");
        ConfirmOrderActivity confirm = buyNow("p1", "1");
        click(confirm.findViewById(R.id.tv_submit));
        PayErrorActivity error = waitNext(confirm, PayErrorActivity.class);

        // Installs a second package and sends the payment broadcast action from that package's
        // context, as another app could.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(error.getPackageManager()).installPackage(other);
        error.createPackageContext(other.packageName, 0).sendBroadcast(new Intent("OnlinePaymentActivity"));
        // Idling the main looper runs any receiver of the broadcast before the check.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(error).getNextStartedActivity()); // no screen opened, neither by this one nor by the confirm screen

        WaChatPayResult.answer = 0;
        // With the answer now 0, retrying from the error screen opens an AlertDialog, and clicking
        // its first item pays the same order.
        click(error.findViewById(R.id.btn_returnpay));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        waitNext(error, PaySuccessActivity.class);
    }
}
