/*
 * Each test logs in one user and opens the reward screens straight from their launch intents.
 * Opening, clicking, typing and waiting come from WalletTest's static helpers. The JsonObject
 * login returns is edited in place between screens: coupons are expired, bills added, the phone
 * cleared. Later requests answer from those edits, so it is the record Shop.server keeps for the
 * user. Rows are read through row(), which binds a fresh holder from the adapter, so a row is
 * checked without the RecyclerView having laid it out. Shop.waitFor guards each check that depends
 * on a server answer.
 */
package com.lansatec.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.RedPacketsBean;
import com.lansatec.view.mine.GiftCardActivity;
import com.lansatec.view.mine.GiftCardRecordActivity;
import com.lansatec.view.mine.InvitationListActivity;
import com.lansatec.view.mine.MyRedPacketsActivity;
import com.lansatec.view.mine.SignInActivity;
import com.lansatec.widget.CheckPhoneDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.lansatec.wallet.WalletTest.click;
import static com.lansatec.wallet.WalletTest.next;
import static com.lansatec.wallet.WalletTest.open;
import static com.lansatec.wallet.WalletTest.text;
import static com.lansatec.wallet.WalletTest.type;
import static com.lansatec.wallet.WalletTest.waitText;
import static com.lansatec.wallet.WalletTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Red packets, gift cards, the daily sign-in and invited friends. */
@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    /**
     * The user's server record; tests change its wallet to set up what the next screen loads.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        // This account starts with two red packets and no gift cards, as the first checks of the
        // tests show.
        user = Shop.login("13800000012");
    }

    /** Row i of a RecyclerView as its adapter draws it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int i) {
        // Creating and binding a holder by hand runs the adapter's bind code for position i
        // without any layout, so rows off screen work too. The view returned is not attached to
        // the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static EditText input(View v) {
        // Depth-first search for the first EditText under v, or null if none; dialog inputs are
        // found by type because they are not looked up by id.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = input(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject coupon(int i) {
        // Read live from the record each time, so the edits below reach the next request.
        return user.getAsJsonObject("wallet").getAsJsonArray("coupons").get(i).getAsJsonObject();
    }

    @Test
    public void myRedPacketsAreListedAndOnlyUsableOnesOfferedForAnOrder() throws Exception {
        // Empty order total and empty second argument: the screen just lists the packets.
        MyRedPacketsActivity packets = open(MyRedPacketsActivity.class,
                MyRedPacketsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "", ""));
        RecyclerView list = packets.findViewById(R.id.recy_view);
        Shop.waitFor(() -> count(list) == 2);
        View first = row(list, 0);
        assertEquals("￥10.00", text(first, R.id.tv_show_CouponMoney));
        assertEquals("满50.00可用", text(first, R.id.tv_show_Rule));
        assertEquals("新用户红包", text(first, R.id.tv_show_Rules));
        // No check mark while nothing is being chosen.
        assertEquals(View.GONE, first.findViewById(R.id.iv_gou).getVisibility());
        first.findViewById(R.id.ll_coupon).performClick();
        // A tap while only browsing leaves the screen open.
        assertFalse(packets.isFinishing());

        // The copy is taken before coupon 0 is made to expire, so c9 keeps the usable end date
        // along with the same amount and rule.
        JsonObject fresh = coupon(0).deepCopy();
        fresh.addProperty("id", "c9");
        user.getAsJsonObject("wallet").getAsJsonArray("coupons").add(fresh);
        coupon(0).addProperty("endTime", "2000-01-01");
        // Marks coupon 1 as used, the second packet the order list must leave out.
        coupon(1).addProperty("couuponStatus", "已使用");
        MyRedPacketsActivity order = open(MyRedPacketsActivity.class,
                MyRedPacketsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "300.00", ""));
        RecyclerView usable = order.findViewById(R.id.recy_view);
        Shop.waitFor(() -> count(usable) > 0);
        assertEquals(1, count(usable)); // neither the expired nor the used one
        row(usable, 0).findViewById(R.id.ll_coupon).performClick();
        // The picked packet comes back in the result intent under "coupon".
        assertEquals("c9", ((RedPacketsBean) shadowOf(order).getResultIntent().getSerializableExtra("coupon")).id);
    }

    @Test
    public void chooseARedPacketForAnOrder() throws Exception {
        // as the order confirmation asks: its total and the packet chosen so far
        MyRedPacketsActivity packets = open(MyRedPacketsActivity.class,
                MyRedPacketsActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "142.00", "c2"));
        RecyclerView list = packets.findViewById(R.id.recy_view);
        Shop.waitFor(() -> count(list) == 1); // 满199减20 needs more than 142.00
        View only = row(list, 0);
        assertEquals("新用户红包", text(only, R.id.tv_show_Rules));
        assertEquals(View.VISIBLE, only.findViewById(R.id.iv_gou).getVisibility());

        // In choosing mode a tap ends the screen with RESULT_OK and the packet as its result.
        only.findViewById(R.id.ll_coupon).performClick();
        assertTrue(packets.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(packets).getResultCode());
        RedPacketsBean chosen = (RedPacketsBean) shadowOf(packets).getResultIntent().getSerializableExtra("coupon");
        assertEquals("c1", chosen.id);
        assertEquals("10.00", chosen.amount);
    }

    @Test
    public void bindAGiftCardAndSeeItsRecords() throws Exception {
        GiftCardActivity cards = open(GiftCardActivity.class, GiftCardActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        // ll_data is hidden while the user has no cards, so GONE means the first load has
        // finished.
        Shop.waitFor(() -> cards.findViewById(R.id.ll_data).getVisibility() == View.GONE);
        // The bind dialog's field is reached through input() on its decor view.
        click(cards, R.id.tv_add_card);
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(input(dialog.getWindow().getDecorView()), "lc2026a0001"); // 卡号不区分大小写
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("绑定成功!");
        RecyclerView list = cards.findViewById(R.id.recy_view);
        // Binding reloads the list: one row, and ll_data visible again.
        Shop.waitFor(() -> count(list) == 1);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_data).getVisibility());
        View card = row(list, 0);
        // The number is shown upper case though it was typed lower case.
        assertEquals("卡号:LC2026A0001", text(card, R.id.tv_card));
        assertEquals("(面值:100.00)", text(card, R.id.tv_face_value));
        assertEquals("100.00", text(card, R.id.tv_money));

        // A 30.00 bill and a remainingSum of 70.00 are put on the stored card after its row was
        // drawn.
        JsonObject bound = user.getAsJsonObject("wallet").getAsJsonArray("giftCards").get(0).getAsJsonObject();
        JsonObject bill = new JsonObject();
        bill.addProperty("expenditure", "30.00");
        bill.addProperty("createDate", "2024-05-08 10:00");
        bound.getAsJsonArray("bills").add(bill);
        bound.addProperty("remainingSum", "70.00");
        // tv_seach opens the records screen for that card.
        click(card.findViewById(R.id.tv_seach));
        GiftCardRecordActivity record = next(cards, GiftCardRecordActivity.class);
        // The records screen asks the server again, so it shows 70.00 rather than the 100.00 the
        // card row showed.
        waitText(record, R.id.tv_money, "70.00");
        assertEquals("面值: 100.00元", text(record, R.id.tv_face_value));
        ListView bills = record.findViewById(R.id.lv_data);
        assertEquals(2, bills.getAdapter().getCount()); // the heading row, then the bill
        assertEquals("30.00", text(bills.getAdapter().getView(1, null, bills), R.id.tv_money));
    }

    @Test
    public void giftCardBindingRefusesEmptyUnknownOrTakenNumbersAndAsksForAPhoneFirst() throws Exception {
        GiftCardActivity cards = open(GiftCardActivity.class, GiftCardActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        Shop.waitFor(() -> cards.findViewById(R.id.ll_data).getVisibility() == View.GONE);
        // Order matters: the third case binds LC2026A0002, so the fourth, the same number in lower
        // case, is refused as taken. An empty number gets its own toast.
        String[][] cases = {{"", "请输入卡号"}, {"LC0000", "礼品卡不存在"}, {"LC2026A0002", "绑定成功!"},
                {"lc2026a0002", "该礼品卡已被绑定"}};
        for (String[] c : cases) {
            // ll_bind_card is a second way into the same bind dialog.
            click(cards, R.id.ll_bind_card);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Typing the empty string appends nothing, leaving the field empty.
            type(input(dialog.getWindow().getDecorView()), c[0]);
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            waitToast(c[1]);
        }
        // Of the four cases only one bound a card.
        assertEquals(1, user.getAsJsonObject("wallet").getAsJsonArray("giftCards").size());

        // With the phone cleared, adding a card brings up CheckPhoneDialog in place of the bind
        // dialog.
        user.addProperty("phone", "");
        click(cards, R.id.tv_add_card);
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckPhoneDialog);
    }

    @Test
    public void signInTodayMarksTheCalendarAndASecondSignInIsRefused() throws Exception {
        SignInActivity stale = open(SignInActivity.class, SignInActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        // Both screens load before any sign-in, so stale keeps the not-signed state and can later
        // test the server's own refusal.
        SignInActivity signIn = open(SignInActivity.class, SignInActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        waitText(stale, R.id.tv_signin, "点击签到");
        waitText(signIn, R.id.tv_signin, "点击签到");

        click(signIn, R.id.tv_signin);
        waitToast("签到成功!");
        waitText(signIn, R.id.tv_signin, "已签到");
        assertEquals("本月您已签到1天", text(signIn, R.id.tv_message_day));
        // "dd" gives two digits, so on the 5th the selected cell must read "05".
        String today = new SimpleDateFormat("dd", Locale.CHINA).format(new Date());
        GridView days = signIn.findViewById(R.id.gv_data);
        // Exactly one day cell may be selected, and it must be today's.
        int marked = 0;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            View cell = days.getAdapter().getView(i, null, days);
            if (cell.isSelected()) {
                marked++;
                assertEquals(today, ((TextView) cell).getText().toString());
            }
        }
        assertEquals(1, marked);

        // With the latest toast cleared, the toast read next can only come from this tap.
        ShadowToast.reset();
        click(signIn, R.id.tv_signin); // refused on the screen, nothing sent
        assertEquals("您今天已签到!", ShadowToast.getTextOfLatestToast());
        click(stale, R.id.tv_signin); // a screen opened before: the server refuses
        waitToast("您今天已签到!");
        Shop.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // and the loading ends
        // Still one sign-in stored after both refusals.
        assertEquals(1, user.getAsJsonObject("wallet").getAsJsonArray("signIns").size());
        synchronized (Shop.server) { // the server is busy: the screen's data has not come when it is tapped
            // Nothing is asserted: the tap, made before the screen's data arrives, must simply not
            // throw.
            click(open(SignInActivity.class, SignInActivity.getLaunchIntent(RuntimeEnvironment.getApplication())), R.id.tv_signin);
        }
    }

    @Test
    public void invitedFriendsAreListed() throws Exception {
        InvitationListActivity invited = open(InvitationListActivity.class,
                InvitationListActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        // With no invited users the refresh layout hides and the iv_bg background shows.
        Shop.waitFor(() -> invited.findViewById(R.id.smartRefresh).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, invited.findViewById(R.id.iv_bg).getVisibility());

        String me = user.get("userId").getAsString();
        // Of three new users only the two whose inviterId is this user's id should be listed, in
        // the order they were made.
        Shop.server.newUser("13900000001", "123456").addProperty("inviterId", me);
        Shop.server.newUser("13900000002", "123456").addProperty("inviterId", "u99");
        Shop.server.newUser("13900000003", "123456").addProperty("inviterId", me);
        ((SmartRefreshLayout) invited.findViewById(R.id.smartRefresh)).autoRefresh();
        RecyclerView list = invited.findViewById(R.id.recy_view);
        Shop.waitFor(() -> count(list) == 2);
        assertEquals(View.GONE, invited.findViewById(R.id.iv_bg).getVisibility());
        assertEquals("13900000001", text(row(list, 0), R.id.tv_name));
        assertEquals("13900000003", text(row(list, 1), R.id.tv_name));
    }
}
