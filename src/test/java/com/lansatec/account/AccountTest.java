/*
 * Drives the account screens as a person would, typing into fields, clicking and waiting, against
 * a fresh server for each test. It covers registering with an SMS code, logging in by password, by
 * SMS code and by WeChat, resetting a password, setting the hometown and reading the user
 * agreement. Screens are reached by clicking an entry and building the activity from the intent it
 * started. Server answers arrive on other threads, so waits go through Shop.waitFor. Outcomes are
 * checked on screen through toasts and finishing, in the server's users, codes and tokens, and in
 * the UserBean saved in preferences.
 */
package com.lansatec.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.corelibs.utils.PreferencesHelper;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.enter.FillHometownActivity;
import com.lansatec.view.enter.ForgotPasswordActivity;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.enter.RegisterActivity;
import com.lansatec.view.enter.UserArgeeMentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by most tests; each one starts on a new server, so reusing the number never meets a
     * user left from another test.
     */
    static final String PHONE = "13800000001";

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    // ---- helpers: drive the screens as a person would ----

    static void idle() {
        // Runs only tasks already due on the main looper; it does not wait for network answers,
        // which need Shop.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the entry view, checks that the next started intent targets cls and builds that
     * activity through setup, so it is created, started and resumed; the test fails if another
     * screen, or none, was started.
     */
    static <T extends Activity> T open(Activity from, int entry, Class<T> cls) {
        from.findViewById(entry).performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The login screen as the home page's sign-in entry opens it for a guest. */
    static LoginActivity openLogin() {
        // No intent and, unless the test has logged in first, no saved user: the main screen is a
        // guest's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return open(main, R.id.iv_signin, LoginActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Passes as soon as the latest toast has this text, so a toast with the same text left from an
     * earlier step would end the wait at once.
     */
    static void waitToast(final String text) throws Exception {
        Shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitFinished(final Activity a) throws Exception {
        Shop.waitFor(() -> a.isFinishing());
    }

    /** Waits for the SMS code the server sent to the phone for that purpose (1 register, 2 login, 3 password). */
    static String smsCode(final String phone, final String type) throws Exception {
        // Codes are keyed by phone and purpose joined by "|", e.g. "13800000001|1" for a register
        // code to PHONE.
        Shop.waitFor(() -> Shop.server.enter.codes.containsKey(phone + "|" + type));
        idle();
        return Shop.server.enter.codes.get(phone + "|" + type);
    }

    static JsonObject user(String phone) {
        // Searches the server's users by phone; null when none matches, which the register test
        // uses to show that no account was made.
        for (JsonObject u : Shop.server.users) if (phone.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    static void collect(View v, Class<?> type, List<View> out) {
        // Depth first, a view before its children, so the list follows the order of the view tree;
        // pickHometown picks wheels by their place in that list.
        if (type.isInstance(v)) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    // ---- jobs ----

    @Test
    public void registerANewPhoneWithItsSmsCodeThenLogInWithIt() throws Exception {
        RegisterActivity reg = open(openLogin(), R.id.tv_register, RegisterActivity.class);
        type(reg, R.id.et_phone, PHONE);
        type(reg, R.id.et_code, "123");
        type(reg, R.id.et_password, "secret1");
        click(reg, R.id.btn_Register);
        // Read right after the click with only an idle in between: the code is refused before any
        // server answer is awaited.
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast()); // no code asked for yet

        click(reg, R.id.tv_get_code);
        String code = smsCode(PHONE, "1");
        click(reg, R.id.btn_Register);
        waitToast("验证码错误"); // the server refuses a wrong code
        // The refused code leaves the server with no user for this phone.
        assertEquals(null, user(PHONE));

        type(reg, R.id.et_code, code);
        click(reg, R.id.btn_Register);
        waitFinished(reg);
        // The account exists only after the right code, stored with the typed password.
        assertEquals("secret1", user(PHONE).get("password").getAsString());

        // the same phone cannot ask for a register code again
        RegisterActivity again = open(openLogin(), R.id.tv_register, RegisterActivity.class);
        type(again, R.id.et_phone, PHONE);
        click(again, R.id.tv_get_code);
        waitToast("该手机号已注册");
    }

    @Test
    public void logInWithPasswordStoresTheTokenAndAWrongPasswordIsRefused() throws Exception {
        // The hometown is filled in on the server before login, so a good login finishes without
        // opening the hometown page, as the later check shows.
        JsonObject u = Shop.server.newUser(PHONE, "secret1");
        u.addProperty("homeTownProvince", "广东省");
        u.addProperty("homeTownCity", "广州市");
        u.addProperty("homeTownCounty", "天河区");
        LoginActivity login = openLogin();
        type(login, R.id.et_UserPhone, PHONE);
        type(login, R.id.et_UserPass, "wrong12");
        click(login, R.id.btn_Login);
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        // A refused password leaves no UserBean in preferences.
        assertEquals(null, PreferencesHelper.getData(UserBean.class));

        type(login, R.id.et_UserPass, "secret1");
        click(login, R.id.btn_Login);
        waitFinished(login);
        assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity()); // has a hometown: no hometown page
        UserBean saved = PreferencesHelper.getData(UserBean.class);
        assertEquals(u.get("token").getAsString(), saved.token);
        // The token saved by the app is the one the server issued, and the server's token map
        // leads back to this same user object.
        assertEquals(u, Shop.server.tokens.get(saved.token));
    }

    @Test
    public void logInWithPhoneAndSmsCode() throws Exception {
        String phone = "17700000001"; // mobile numbers start 13 to 19
        Shop.server.newUser(phone, "secret1");
        LoginActivity login = openLogin();
        // Switches the login screen to its SMS-code mode, where the phone field is paired with a
        // send-code button and a code field.
        click(login, R.id.tv_login_code);
        type(login, R.id.et_UserPhone, "12345678901");
        click(login, R.id.btn_sendCode);
        // The invalid number is refused on the screen itself, checked right after the click
        // without waiting for the server.
        assertEquals("请输入正确的手机号码!", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_UserPhone, phone);
        click(login, R.id.btn_sendCode);
        String code = smsCode(phone, "2");
        type(login, R.id.et_UserCode, code);
        click(login, R.id.btn_Login);
        waitFinished(login);
        // This user has no hometown set, unlike the password-login test.
        assertEquals(user(phone).get("token").getAsString(), PreferencesHelper.getData(UserBean.class).token);
        // no hometown yet: the hometown page follows
        assertEquals(FillHometownActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetAForgottenPasswordAndLogInWithTheNewOne() throws Exception {
        Shop.server.newUser(PHONE, "secret1");
        LoginActivity login = openLogin();
        ForgotPasswordActivity forgot = open(login, R.id.tv_fogotPass, ForgotPasswordActivity.class);
        type(forgot, R.id.et_phone, PHONE);
        click(forgot, R.id.tv_get_code);
        String code = smsCode(PHONE, "3");
        type(forgot, R.id.et_code, code);
        type(forgot, R.id.et_password, "newpass1");
        // The two new passwords differ, which the screen refuses itself; the server keeps the old
        // password until the second submit.
        type(forgot, R.id.et_password_again, "newpass2");
        click(forgot, R.id.btn_submit);
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        type(forgot, R.id.et_password_again, "newpass1");
        click(forgot, R.id.btn_submit);
        waitFinished(forgot);
        assertEquals("newpass1", user(PHONE).get("password").getAsString());

        // The login screen opened before the reset is still alive; the old password is now refused
        // and the new one accepted.
        type(login, R.id.et_UserPhone, PHONE);
        type(login, R.id.et_UserPass, "secret1");
        click(login, R.id.btn_Login);
        waitToast("密码错误");
        type(login, R.id.et_UserPass, "newpass1");
        click(login, R.id.btn_Login);
        waitFinished(login);
    }

    @Test
    public void setTheHometownAfterFirstLoginWithTheStoredToken() throws Exception {
        Shop.server.newUser(PHONE, "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.et_UserPhone, PHONE);
        type(login, R.id.et_UserPass, "secret1");
        click(login, R.id.btn_Login);
        waitFinished(login);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FillHometownActivity.class.getName(), next.getComponent().getClassName());
        final FillHometownActivity fill = Robolectric.buildActivity(FillHometownActivity.class, next).setup().get();

        click(fill, R.id.btn_submit);
        // Submitting before a hometown is chosen is refused on the screen.
        assertEquals("请选择您的家乡!", ShadowToast.getTextOfLatestToast());
        pickHometown(fill, 2, 0); // 东莞市 has no districts
        // The shown hometown is province, city and county each followed or joined by a space, so a
        // city with no county leaves a trailing space.
        assertEquals("广东省 东莞市 ", ((TextView) fill.findViewById(R.id.tv_hometown)).getText().toString());
        pickHometown(fill, 1, 1); // 深圳市 南山区
        assertEquals("广东省 深圳市 南山区", ((TextView) fill.findViewById(R.id.tv_hometown)).getText().toString());

        click(fill, R.id.btn_submit);
        waitFinished(fill);
        JsonObject u = user(PHONE);
        assertEquals("深圳市", u.get("homeTownCity").getAsString());
        assertEquals("南山区", u.get("homeTownCounty").getAsString());
        // One submit updates both the server's user and the UserBean saved in preferences.
        assertEquals("南山区", PreferencesHelper.getData(UserBean.class).homeTownCounty);
    }

    /** Opens the hometown picker, turns to the city and county at these places in 广东省 and confirms. */
    static void pickHometown(final FillHometownActivity fill, int city, int county) throws Exception {
        // The click is repeated on each pass because the picker may not open until the area list
        // has loaded; the wait ends once a dialog is showing.
        Shop.waitFor(() -> {
            fill.findViewById(R.id.tv_hometown).performClick(); // the area list may still be on its way
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // In tree order the picker's second and third NumberPicker are the city and county wheels;
        // the first, left untouched, stays on its first province.
        NumberPicker cities = (NumberPicker) wheels.get(1);
        cities.setValue(city);
        // NumberPicker.setValue does not call the value-change listener, so the test calls it by
        // hand, letting whatever the screen does on a city change run before the county wheel is
        // set.
        shadowOf(cities).getOnValueChangeListener().onValueChange(cities, 0, city);
        ((NumberPicker) wheels.get(2)).setValue(county);
        List<View> texts = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, texts);
        // The confirm button is found by its text, and every TextView with that text is clicked.
        for (View t : texts) if ("确定".equals(((TextView) t).getText().toString())) t.performClick();
        idle();
    }

    @Test
    public void readTheUserAgreementFromRegister() throws Exception {
        RegisterActivity reg = open(openLogin(), R.id.tv_register, RegisterActivity.class);
        final UserArgeeMentActivity agreement = open(reg, R.id.tv_argeement, UserArgeeMentActivity.class);
        // The agreement reaches the WebView through loadDataWithBaseURL once fetched, so the wait
        // polls the last such call recorded by the WebView's shadow.
        Shop.waitFor(() -> shadowOf((WebView) agreement.findViewById(R.id.web_view))
                        .getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((WebView) agreement.findViewById(R.id.web_view))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("用户协议"));
    }

    @Test
    public void weChatLoginThatIsCancelledLeavesTheUserLoggedOut() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_wechat_login);
        // The WeChat entry answers at once here: the cancelled-authorization toast is read right
        // after the click, the screen stays open and no user is saved.
        assertEquals("已取消微信授权", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(null, PreferencesHelper.getData(UserBean.class));
    }
}
