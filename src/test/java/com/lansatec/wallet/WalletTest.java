/*
 * Exercises the wallet screens under Robolectric against Shop.server, and holds the static helpers
 * RewardsTest imports. Tests put money in with WalletEndpoints.income. They then walk from the
 * wallet to each following screen through next(), which builds the activity from the intent the
 * current screen started. Server state is the wallet object on the user's login record. Tests read
 * it to check what a request stored and edit it to provoke refusals. Checks that follow a server
 * answer wait through Shop.waitFor; checks of local validation read the latest toast right after
 * the click.
 */
package com.lansatec.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.server.WalletEndpoints;
import com.lansatec.view.mine.ExpensesIncomeActivity;
import com.lansatec.view.mine.ExtractionSetActivity;
import com.lansatec.view.mine.MyWalletActivity;
import com.lansatec.view.mine.WithdrawMoneyActivity;
import com.lansatec.view.mine.WithdrawSuccessActivity;
import com.lansatec.widget.CheckPhoneDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance and records, withdrawing, the withdrawal account and the phone check before it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Login's record for the user; its wallet object is the stored wallet the requests act on.
     */
    private JsonObject user;
    /**
     * Set by withdrawScreen to the wallet screen the withdraw flow starts from, so a test can see
     * it refresh afterwards.
     */
    private MyWalletActivity walletScreen;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        user = Shop.login("13800000012");
    }

    static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    static void click(View v) {
        v.performClick();
        idle();
    }

    /** Types key by key, as the input filters see it. */
    static void type(EditText field, String keys) {
        // Appending one char at a time runs the field's input filters and watchers on each key, so
        // a refused key is dropped as a user would see it. The field is not cleared first.
        for (char c : keys.toCharArray()) field.getText().append(c);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view finds the id anywhere in the window.
        return text(a.getWindow().getDecorView(), id);
    }

    static void waitText(final Activity a, final int id, final String expected) throws Exception {
        Shop.waitFor(() -> expected.equals(text(a, id)));
    }

    static void waitToast(final String expected) throws Exception {
        // Calling equals on the expected text turns a null latest toast into a plain false.
        Shop.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so it loads its data as a
        // shown screen would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen that `from` starts next, built from the intent it made. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // peek leaves the intent in place; the get below removes it, so a later next() on the same
        // screen waits for the following start.
        Shop.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    private MyWalletActivity wallet(String shows) throws Exception {
        MyWalletActivity wallet = open(MyWalletActivity.class, MyWalletActivity.getLaunchIntent(RuntimeEnvironment.getApplication()));
        // The balance text is the ready signal: the screen fills it from its wallet request.
        waitText(wallet, R.id.tv_money, shows);
        return wallet;
    }

    private JsonObject serverWallet() {
        return user.getAsJsonObject("wallet");
    }

    private WithdrawMoneyActivity withdrawScreen(String balance) throws Exception {
        MyWalletActivity wallet = walletScreen = wallet("￥" + balance);
        click(wallet, R.id.tv_get_money);
        WithdrawMoneyActivity withdraw = next(wallet, WithdrawMoneyActivity.class);
        // The withdraw screen shows the balance as a double with 元: "100.00" becomes 100.0, so the
        // text waited for is "100.0元".
        waitText(withdraw, R.id.tv_money, Double.valueOf(balance) + "元");
        return withdraw;
    }

    private void verified() {
        // With realName and openId both set, the withdraw screen reports the account as set
        // ("已绑定").
        serverWallet().addProperty("realName", "张三");
        serverWallet().addProperty("openId", "wx-open-1");
    }

    @Test
    public void walletShowsBalanceAndRecordsPageByPage() throws Exception {
        // Eleven incomes of 1.50 give 11 × 1.50 = 16.50, and one record more than a first page of
        // ten holds.
        for (int i = 1; i <= 11; i++) WalletEndpoints.income(user, "买家" + i, "腊肉" + i, "1.50");
        MyWalletActivity wallet = wallet("￥16.50");

        click(wallet, R.id.tv_expenses);
        ExpensesIncomeActivity records = next(wallet, ExpensesIncomeActivity.class);
        ListView list = records.findViewById(R.id.lv_data);
        Shop.waitFor(() -> list.getAdapter().getCount() == 10);
        // Records are newest first, so the eleventh income is row 0.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("导购收入", text(newest, R.id.tv_type));
        assertEquals("+1.50", text(newest, R.id.tv_money));
        assertEquals(View.GONE, newest.findViewById(R.id.ll_content).getVisibility());
        newest.findViewById(R.id.iv_more).performClick();
        // The tap changes the item, so the row is drawn again to see the expanded content.
        newest = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ll_content).getVisibility());
        assertEquals("买家11购买了", text(newest, R.id.tv_name));
        assertEquals("腊肉11", text(newest, R.id.tv_content));

        ((SmartRefreshLayout) records.findViewById(R.id.smartRefresh)).autoLoadMore();
        // Loading more appends the one remaining record, the first income, at index 10.
        Shop.waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("买家1购买了", text(list.getAdapter().getView(10, null, list), R.id.tv_name));
    }

    @Test
    public void withdrawReachesTheSuccessScreenAndTheWalletShowsWhatIsLeft() throws Exception {
        WalletEndpoints.income(user, "买家", "腊肉", "100");
        // Money in and the account set, so the withdrawal depends only on the amount.
        verified();
        WithdrawMoneyActivity withdraw = withdrawScreen("100.00");
        assertEquals("已绑定", text(withdraw, R.id.tv_set));

        EditText money = withdraw.findViewById(R.id.et_money);
        // Cleared first because type appends to what the screen has filled in.
        money.getText().clear();
        type(money, "30.5");
        click(withdraw, R.id.tv_confirm);
        // The screen finishes once the server accepts; 100.00 − 30.50 leaves 69.50.
        Shop.waitFor(withdraw::isFinishing);
        assertEquals("69.50", serverWallet().get("balance").getAsString());
        // The withdrawal is the newest record, hence index 0.
        JsonObject record = serverWallet().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("-30.50", record.get("transactionAmount").getAsString());

        WithdrawSuccessActivity success = next(withdraw, WithdrawSuccessActivity.class);
        click(success, R.id.tv_confirm);
        assertTrue(success.isFinishing());
        // The wallet screen opened before withdrawing must reload to show the new balance.
        waitText(walletScreen, R.id.tv_money, "￥69.50");
    }

    @Test
    public void withdrawRefusesNothingMoreThanTheBalanceAndAnUnsetAccount() throws Exception {
        WalletEndpoints.income(user, "买家", "腊肉", "100");
        WithdrawMoneyActivity withdraw = withdrawScreen("100.00");
        assertEquals("去绑定", text(withdraw, R.id.tv_set));
        EditText money = withdraw.findViewById(R.id.et_money);

        money.getText().clear();
        type(money, "100.01");
        // The last key is refused because 100.01 is over the 100.00 balance, leaving "100.0".
        assertEquals("100.0", money.getText().toString());
        money.getText().clear();
        type(money, "1.234");
        // More than two decimals are refused, so the 4 is dropped.
        assertEquals("1.23", money.getText().toString());
        money.getText().clear();
        type(money, "0");
        click(withdraw, R.id.tv_confirm);
        // Zero and an empty field are refused on the screen, so the toast is read at once without
        // waiting.
        assertEquals("提现金额不能小于0!", ShadowToast.getTextOfLatestToast());
        money.getText().clear();
        click(withdraw, R.id.tv_confirm);
        assertEquals("提现金额不能小于0!", ShadowToast.getTextOfLatestToast());

        // The field is empty here, so it holds just 50.
        type(money, "50");
        click(withdraw, R.id.tv_confirm);
        // Without realName and openId the server refuses, and the loading dialog the request
        // showed must close.
        waitToast("请先完成提取设置");
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading ends

        verified();
        // The balance is cut on the server only; the screen still shows 100.0元, so 50 passes the
        // screen's checks and reaches the server.
        serverWallet().addProperty("balance", "20.00");
        click(withdraw, R.id.tv_confirm);
        waitToast("余额不足");
        assertFalse(withdraw.isFinishing());
        // Nothing was taken from the stored balance.
        assertEquals("20.00", serverWallet().get("balance").getAsString());
    }

    @Test
    public void setTheWithdrawalAccountWithTheWechatIdAndRealName() throws Exception {
        WalletEndpoints.income(user, "买家", "腊肉", "10");
        WithdrawMoneyActivity withdraw = withdrawScreen("10.00");
        assertEquals("去绑定", text(withdraw, R.id.tv_set));
        click(withdraw, R.id.ll_set);
        ExtractionSetActivity set = next(withdraw, ExtractionSetActivity.class);
        click(set, R.id.ll_band); // WeChat authorisation is cancelled
        assertEquals("去绑定", text(set, R.id.tv_bind_name));
        ((TextView) set.findViewById(R.id.et_name)).setText("李四");
        // Saving with a name but no WeChat id is refused on the screen, and the wallet gets no
        // realName.
        click(set, R.id.tv_right);
        assertEquals("请绑定微信id", ShadowToast.getTextOfLatestToast());
        assertFalse(serverWallet().has("realName"));

        user.addProperty("openId", "wx-open-7"); // the WeChat id the server holds for the user
        // A fresh withdraw screen, whose settings screen now finds the id the server holds.
        withdraw = withdrawScreen("10.00");
        click(withdraw, R.id.ll_set);
        set = next(withdraw, ExtractionSetActivity.class);
        assertEquals("已绑定", text(set, R.id.tv_bind_name));
        // This settings screen's name field is empty, so saving asks for the real name.
        click(set, R.id.tv_right);
        assertEquals("请输入您的真实姓名!", ShadowToast.getTextOfLatestToast());
        ((TextView) set.findViewById(R.id.et_name)).setText("李四");
        click(set, R.id.tv_right);
        // The screen finishes once the server stores both fields; the openId saved is the one on
        // the user record.
        Shop.waitFor(set::isFinishing);
        assertEquals("李四", serverWallet().get("realName").getAsString());
        assertEquals("wx-open-7", serverWallet().get("openId").getAsString());
        // The withdraw screen that opened the settings reloads to show the account as set.
        waitText(withdraw, R.id.tv_set, "已绑定");
        synchronized (Shop.server) { // the server is busy: the screen's data has not come when it is tapped
            click(open(WithdrawMoneyActivity.class, WithdrawMoneyActivity.getLaunchIntent(RuntimeEnvironment.getApplication())), R.id.ll_set);
        }
    }

    @Test
    public void aUserWithoutAPhoneBindsOneBeforeWithdrawing() throws Exception {
        user.addProperty("phone", "");
        // The new user makes 13900000099 a number that is already taken.
        Shop.server.newUser("13900000099", "123456");
        MyWalletActivity wallet = wallet("￥0.00");
        click(wallet, R.id.tv_get_money);
        Shop.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CheckPhoneDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = dialog.findViewById(R.id.et_phone);
        EditText code = dialog.findViewById(R.id.et_code);

        phone.setText("1380000");
        // A seven-digit number is refused on the spot, with no code sent.
        click(dialog.findViewById(R.id.tv_get_code));
        assertEquals("手机号码不正确!", ShadowToast.getTextOfLatestToast());

        phone.setText("13900000099");
        click(dialog.findViewById(R.id.tv_get_code));
        // The test reads the sent code back from Shop.server.wallet.smsCodes, keyed by the number
        // and a suffix.
        Shop.waitFor(() -> Shop.server.wallet.smsCodes.containsKey("13900000099|2"));
        code.setText(Shop.server.wallet.smsCodes.get("13900000099|2"));
        click(dialog.findViewById(R.id.tv_confirm));
        // Even with the right code, the bind fails because the number belongs to another user.
        waitToast("该手机号已被绑定");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the code button waits a minute
        phone.setText("13700000012");
        code.setText("111111");
        click(dialog.findViewById(R.id.tv_confirm));
        // A wrong code is refused by the server.
        waitToast("验证码错误");
        // This second code request relies on the minute idled above.
        click(dialog.findViewById(R.id.tv_get_code));
        Shop.waitFor(() -> Shop.server.wallet.smsCodes.containsKey("13700000012|2"));
        code.setText(Shop.server.wallet.smsCodes.get("13700000012|2"));
        click(dialog.findViewById(R.id.tv_confirm));
        waitToast("绑定成功!");
        // The user record now holds the new phone.
        assertEquals("13700000012", user.get("phone").getAsString());

        click(wallet, R.id.tv_get_money);
        // With a phone bound, the same tap opens the withdraw screen; next() fails if anything
        // else starts.
        next(wallet, WithdrawMoneyActivity.class);
    }
}
