/*
 * Robolectric tests that drive the mine tab and the screens it opens (profile editing, avatar
 * upload, feedback, cache clearing, about, log-out and QR code) against the server set up by
 * Shop.start before each test. Static helpers run the main looper, follow the activity most
 * recently started, read view text, press dialog buttons and poll with Shop.waitFor until the
 * app's asynchronous work shows. Most tests log a user in, open MainActivity on its fifth tab with
 * mineTab, walk the screens with click and next, then check both the views and the user's
 * JsonObject, which the tests expect to reflect what the app saved.
 */
package com.lansatec.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.corelibs.utils.PreferencesHelper;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.mine.AboutUsActivity;
import com.lansatec.view.mine.EditInfoActivity;
import com.lansatec.view.mine.FeedbackActivity;
import com.lansatec.view.mine.HomePageActivity;
import com.lansatec.view.mine.IntroductionActivity;
import com.lansatec.view.mine.QrCodeActivity;
import com.lansatec.view.mine.SettingActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by each test that logs in; order and editInfo read its userId and userName, so they must
     * run after Shop.login has assigned it. The logged-out test leaves it null.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test talks to a server that Shop.start has just set up.
        Shop.start();
    }

    static void idle() {
        // Runs every task queued on the main looper; without it, work that a click posts would not
        // have happened yet when the next assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes and consumes the intent most recently started from the given activity, checks its
     * target class, then builds that activity with the same intent so its extras carry over, and
     * runs it through create, start and resume. If nothing was started, the intent is null and the
     * call fails with a NullPointerException.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Idles after the click so that anything the click handler posts to the looper has already run
     * when the caller looks at the result.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void waitForToast(final String text) throws Exception {
        // The comparison is text.equals(...), so a null latest toast just counts as "not yet" and
        // the polling continues.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static void waitForText(final Activity a, final int id, final String text) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(a, id));
            }
        });
    }

    /**
     * The latest dialog must be a support AlertDialog, otherwise the cast fails.
     */
    static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The picker dialog's wheels, and its submit button clicked after setting them. */
    static void pick(int... values) {
        // Relies on a fixed picker layout: the content's first child is the root, the root's third
        // child (index 2) is the row that holds the wheels, and the root's first child holds the
        // submit button as its third child.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        ViewGroup row = (ViewGroup) root.getChildAt(2);
        List<NumberPicker> wheels = new ArrayList<>();
        // Only NumberPicker children are kept, left to right, so other views in the row do not
        // shift the wheel indexes.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof NumberPicker) wheels.add((NumberPicker) row.getChildAt(i));
        }
        // Values go to the wheels in order, so pick(1990, 5, 20) sets the first three wheels. The
        // edit test expects this to show 1990-05-20. Wheels without a value keep their value, and
        // passing more values than there are wheels throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        idle();
    }

    /**
     * Builds a fresh MainActivity and clicks the fifth tab button (index 4), the one these tests
     * use as the mine tab.
     */
    MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        return main;
    }

    /**
     * Adds an order straight into the server's per-user order list, and creates the list on first
     * use. The masterNo is "o" plus the list size before the add, so three calls give o0, o1 and
     * o2. The user field must already be set.
     */
    void order(String status) {
        String userId = user.get("userId").getAsString();
        if (!Shop.server.goods.orders.containsKey(userId)) Shop.server.goods.orders.put(userId, new ArrayList<JsonObject>());
        JsonObject order = new JsonObject();
        order.addProperty("masterNo", "o" + Shop.server.goods.orders.get(userId).size());
        order.addProperty("orderStatus", status);
        order.addProperty("createTime", System.currentTimeMillis());
        Shop.server.goods.orders.get(userId).add(order);
    }

    /**
     * Opens the settings screen from the mine tab's tv_set entry.
     */
    SettingActivity settings(MainActivity main) {
        click(main, R.id.tv_set);
        return next(main, SettingActivity.class);
    }

    @Test
    public void mineTabShowsTheUsersNameAndOrderCounts() throws Exception {
        user = Shop.login("13800000001");
        user.addProperty("userName", "小禾");
        order("待付款");
        order("待付款");
        order("待收货");
        MainActivity main = mineTab();
        // Waiting for the name shows that the user info has loaded. Only after that are the counts
        // read: two "待付款" orders give 2, one "待收货" order gives 1, and no order has the status
        // behind tv_evaluate, so it shows 0.
        waitForText(main, R.id.tv_user_name, "小禾");
        assertEquals("2", text(main, R.id.tv_daifukuan));
        assertEquals("1", text(main, R.id.tv_daishouhuo));
        assertEquals("0", text(main, R.id.tv_evaluate));
    }

    @Test
    public void mineTabLoggedOutPromptsToLogIn() throws Exception {
        // No login has happened, so the mine tab shows the login toast and its placeholder name.
        MainActivity main = mineTab();
        waitForToast("请先登录");
        assertEquals("点击登录", text(main, R.id.tv_user_name));
    }

    /**
     * Kept by editInfo so a test can still check the mine tab after the edit screen has finished.
     */
    private MainActivity main;

    /**
     * The edit screen is reached through the mine tab, then tv_mine to the home page, then
     * tv_edit. Waiting until the name field shows the user's userName makes sure the profile has
     * loaded before the test types anything. The user must be logged in.
     */
    EditInfoActivity editInfo() throws Exception {
        main = mineTab();
        click(main, R.id.tv_mine);
        HomePageActivity home = next(main, HomePageActivity.class);
        click(home, R.id.tv_edit);
        EditInfoActivity edit = next(home, EditInfoActivity.class);
        waitForText(edit, R.id.et_name, user.get("userName").getAsString());
        return edit;
    }

    @Test
    public void editNicknameSexAndBirthdayIsSavedOnTheServer() throws Exception {
        user = Shop.login("13800000001");
        EditInfoActivity edit = editInfo();
        ((EditText) edit.findViewById(R.id.et_name)).setText("新昵称");
        click(edit, R.id.ll_sex);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals("女", text(edit, R.id.tv_sex));
        click(edit, R.id.ll_birthday);
        pick(1990, 5, 20);
        assertEquals("1990-05-20", text(edit, R.id.tv_bri));
        click(edit, R.id.tv_right);
        // Saving is asynchronous; once userName changes on the user record, the sex and birth date
        // saved by the same request can be checked.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "新昵称".equals(user.get("userName").getAsString());
            }
        });
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("1990-05-20", user.get("birthDate").getAsString());
        assertTrue(edit.isFinishing());
        // The mine tab is expected to refresh and show the new name once the edit screen finishes.
        waitForText(main, R.id.tv_user_name, "新昵称");
    }

    @Test
    public void editRefusesAnEmptyNicknameOrNoSex() throws Exception {
        user = Shop.login("13800000001");
        EditInfoActivity edit = editInfo();
        // In the first save the name still holds the default userName (the phone number here) but
        // no sex is chosen, so the sex toast appears. In the second save the name is empty and sex
        // is still unset, yet the nickname toast appears, so the name is checked before the sex.
        // Nothing is saved and the screen stays open.
        click(edit, R.id.tv_right);
        assertEquals("请选择性别!", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("");
        click(edit, R.id.tv_right);
        assertEquals("请输入昵称!", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", user.get("userName").getAsString());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws Exception {
        user = Shop.login("13800000001");
        // Presetting sex avoids the save being refused for a missing sex, as the test above shows.
        user.addProperty("sex", "0");
        EditInfoActivity edit = editInfo();
        // A 60x60 PNG in the app's external pictures directory gives the picture picker an image
        // to list.
        File dir = edit.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "me.png"));
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        click(edit, R.id.rl_change_head);
        // The change-head click starts the picker for a result. The test builds the picker from
        // that intent, selects the first entry of the first ListView, clicks the second Button in
        // the window, and hands the picker's result code and intent back to the edit screen.
        Intent pickIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pickIntent).setup().get();
        List<ListView> lists = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), ListView.class, lists);
        lists.get(0).performItemClick(null, 0, 0);
        List<Button> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), Button.class, buttons);
        buttons.get(1).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(edit).receiveResult(pickIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // headUrl is private, so reflection reads it. A non-null value shows that the upload has
        // finished. After saving, the test waits until the user's headPortraitUrl matches it, then
        // checks that the server's upload store holds that URL.
        final Field head = EditInfoActivity.class.getDeclaredField("headUrl");
        head.setAccessible(true);
        final EditInfoActivity screen = edit;
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return head.get(screen) != null;
            }
        });
        click(edit, R.id.tv_right);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return head.get(screen).equals(user.get("headPortraitUrl").getAsString());
            }
        });
        assertTrue(Shop.server.orders.uploads.containsKey(user.get("headPortraitUrl").getAsString()));
    }

    /**
     * Depth-first and parent before children, so matches come in layout order and the root itself
     * is included when it matches.
     */
    static <V extends View> void collect(View root, Class<V> type, List<V> found) {
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), type, found);
        }
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        user = Shop.login("13800000001");
        SettingActivity settings = settings(mineTab());
        click(settings, R.id.ll_yijian);
        FeedbackActivity feedback = next(settings, FeedbackActivity.class);
        // An empty submit is refused with a toast and leaves no feedbacks key on the user. The
        // text sent next becomes the first entry of that array.
        click(feedback, R.id.tv_right);
        assertEquals("请输入您要提交的意见!", ShadowToast.getTextOfLatestToast());
        assertFalse(user.has("feedbacks"));
        ((EditText) feedback.findViewById(R.id.et_input_Content)).setText("配送很快");
        click(feedback, R.id.tv_right);
        waitForToast("反馈成功!");
        assertEquals("配送很快", user.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("feedback").getAsString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirectory() throws Exception {
        user = Shop.login("13800000001");
        MainActivity main = mineTab();
        // 3 × 1024 = 3072 bytes are written before settings opens, because the size label is read
        // when the screen starts; it then shows "3.00K". After the clear is confirmed it shows
        // "0M" and the directory is empty.
        FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pic.cache"));
        out.write(new byte[3 * 1024]);
        out.close();
        SettingActivity settings = settings(main);
        assertEquals("3.00K", text(settings, R.id.tv_catch));
        click(settings, R.id.ll_clear);
        positive();
        assertEquals("0M", text(settings, R.id.tv_catch));
        assertEquals(0, settings.getCacheDir().listFiles().length);
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheIntroduction() throws Exception {
        user = Shop.login("13800000001");
        SettingActivity settings = settings(mineTab());
        click(settings, R.id.ll_about_us);
        AboutUsActivity about = next(settings, AboutUsActivity.class);
        // The version label is the app name followed by " v1.0".
        assertEquals(about.getString(R.string.app_name) + " v1.0", text(about, R.id.tv_version));
        click(about, R.id.ll_introduction);
        next(about, IntroductionActivity.class);
    }

    @Test
    public void logOutClearsTheTokenAndReturnsToTheHomeTab() throws Exception {
        user = Shop.login("13800000001");
        // The controller is kept so that main can be paused, stopped and restarted later.
        // Switching to tab 1 and then to tab 4 makes the later check on tab 0 prove that log-out
        // moved the tabs back.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        SettingActivity settings = settings(main);
        // Main is paused and stopped, as it would be while settings covers it, before the exit
        // button is clicked.
        controller.pause().stop();
        click(settings, R.id.tv_exit);
        UserBean bean = PreferencesHelper.getData(UserBean.class);
        assertTrue(bean == null || bean.token == null || bean.token.isEmpty());
        assertTrue(((RadioButton) ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(0)).isChecked());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());

        // After the restart, opening tab 1 while logged out must send the user to LoginActivity.
        controller.restart().resume();
        idle();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrCodeCarriesTheUsersInvitation() throws Exception {
        user = Shop.login("13800000001");
        MainActivity main = mineTab();
        GridView grid = (GridView) main.findViewById(R.id.gv_service);
        // Position 6 of the service grid opens the QR screen. Its private imgUrl is set
        // asynchronously, so the test polls for it by reflection, then expects it to end with the
        // user's inviter query.
        grid.performItemClick(null, 6, 6);
        idle();
        final QrCodeActivity qr = next(main, QrCodeActivity.class);
        final Field img = QrCodeActivity.class.getDeclaredField("imgUrl");
        img.setAccessible(true);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return img.get(qr) != null;
            }
        });
        assertTrue(((String) img.get(qr)).endsWith("?inviter=" + user.get("userId").getAsString()));
    }
}
