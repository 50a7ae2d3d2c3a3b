/*
 * Tests the two partner programs behind the Mine tab's service grid: the content-partner
 * application, with its person and company forms and its status page, and the hometown-advocate
 * screen. The content-partner entry opens the application form when the user object has no
 * "partner" entry and the status page when it has one. Forms are filled by running the real
 * picture picker on a card.png written in setUp, handing its result to the form fragment, and
 * waiting for the upload to reach the server. Each submit is checked by its toast and by what
 * lands in the user's "partner" object.
 */
package com.lansatec.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.*;

import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.mine.*;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.lansatec.message.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        me = Shop.login("13800000001");
        // A 4×4 PNG in the app's external pictures folder gives the picture picker one image to
        // list and upload.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "card.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The Mine tab's service entry (内容合伙人, or 家乡代言人) opens its screen. */
    private static MainActivity entry(String name) throws Exception {
        // The item is found by its text and clicked at its index, so the grid's order does not
        // matter; the wait makes sure a screen was started before the caller reads it.
        MainActivity main = mineTab();
        GridView grid = main.findViewById(R.id.gv_service);
        android.view.View item = rowWith(grid, name);
        grid.performItemClick(item, grid.indexOfChild(item), 0);
        Shop.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return main;
    }

    private static MainActivity statusAsked() throws Exception {
        // Opens the application form or, once the user has a partner entry, its status page.
        return entry("内容合伙人");
    }

    /** Picks the one picture for the form's button; the result goes to the form with its request code. */
    private static void pick(Activity host, Fragment form, int button, int code) throws Exception {
        form.getView().findViewById(button).performClick();
        idle();
        // The button starts the picker, and its intent carries the picker's settings, so the
        // picker is built from it.
        Intent request = shadowOf(host).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Selects the only picture, card.png, in the picker's list.
        clickItem((ListView) root.getChildAt(1), 0);
        ((ViewGroup) root.getChildAt(3)).getChildAt(1).performClick();
        // Delivering the result makes the form upload the picture, and the growing upload count
        // shows it reached the server.
        int before = Shop.server.orders.uploads.size();
        // The request code tells the form which picture slot the result fills.
        form.onActivityResult(code, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Shop.waitFor(() -> Shop.server.orders.uploads.size() > before);
        idle();
    }

    /** Submits (a frame later: ButterKnife drops a second click in one frame) and waits for the toast. */
    private static void submitted(ViewGroup form, String toast) throws Exception {
        idle();
        form.findViewById(R.id.btn_submit).performClick();
        Shop.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applyingAsAPersonNeedsBothCardPicturesAndANumber() throws Exception {
        JoinContentPartnerActivity join = next(statusAsked(), JoinContentPartnerActivity.class);
        Fragment form = join.getSupportFragmentManager().getFragments().get(0);
        ViewGroup person = (ViewGroup) form.getView();
        submitted(person, "请上传图片!");
        // Code 1 fills the front card picture and code 2 the back; while either is missing, the
        // 请上传图片 toast stays.
        pick(join, form, R.id.iv_add_zheng, 1);
        submitted(person, "请上传图片!");
        pick(join, form, R.id.iv_add_fan, 2);
        // With both pictures in place, the remaining check is the number.
        submitted(person, "请输入手机号码!");
        // Refused submits store nothing on the server.
        assertNull(me.get("partner"));

        ((EditText) person.findViewById(R.id.et_inputNum)).setText("13800000001");
        // A valid submit closes the form and stores status 0, the number and the uploaded
        // picture's path.
        submitted(person, "申请成功!");
        assertTrue(join.isFinishing());
        JsonObject partner = me.getAsJsonObject("partner");
        assertEquals("0", partner.get("applicationStatus").getAsString());
        assertEquals("13800000001", partner.get("wechatNumber").getAsString());
        assertTrue(partner.get("positive").getAsString().endsWith("card.png"));
    }

    @Test
    public void applyingAsACompanyNeedsTheLicenceAndTheStatusPageThenShowsItIsBeingChecked() throws Exception {
        JoinContentPartnerActivity join = next(statusAsked(), JoinContentPartnerActivity.class);
        ((ViewGroup) ((ViewGroup) join.findViewById(R.id.slid_tab)).getChildAt(0)).getChildAt(1).performClick();
        // Switching to the second tab shows the company form, which is the second fragment.
        idle();
        Fragment form = join.getSupportFragmentManager().getFragments().get(1);
        ViewGroup company = (ViewGroup) form.getView();
        submitted(company, "请上传图片!");
        // Only the licence picture is needed here before the number.
        pick(join, form, R.id.iv_add_ZhiZhao, 1);
        ((EditText) company.findViewById(R.id.et_inputNum)).setText("13800000001");
        submitted(company, "申请成功!");
        // A company application is stored with status 4, unlike the 0 of a person's.
        assertEquals("4", me.getAsJsonObject("partner").get("applicationStatus").getAsString());
        assertEquals("13800000001", me.getAsJsonObject("partner").get("wechatNumber").getAsString());

        // With a partner entry stored, the same entry now opens the status page with its
        // under-review text.
        JoinContentPartnerCheckActivity check = next(statusAsked(), JoinContentPartnerCheckActivity.class);
        assertEquals("申请成功,正在审核中,请耐心等待", ((TextView) check.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRefusedApplicationShowsItsStatus() throws Exception {
        // Status 1 is seeded directly; the page shows the refused text and the phone contact line.
        JsonObject partner = new JsonObject();
        partner.addProperty("applicationStatus", "1");
        me.add("partner", partner);
        JoinContentPartnerCheckActivity check = next(statusAsked(), JoinContentPartnerCheckActivity.class);
        assertEquals("抱歉,您的审核请求未通过", ((TextView) check.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(android.view.View.VISIBLE, check.findViewById(R.id.tv_phone).getVisibility());
    }

    private static JoinHomeActivity joinHome() throws Exception {
        // The hometown-advocate entry opens JoinHomeActivity, whose content depends on the user's
        // dividedType.
        return next(entry("家乡代言人"), JoinHomeActivity.class);
    }

    @Test
    public void joinHomeInvitesAnOrdinaryUserAndListsGoodsWithTheirShareForAnAdvocate() throws Exception {
        JoinHomeActivity invite = joinHome();
        // Without dividedType the screen is the invitation, with its title and its scroll view
        // shown.
        waitText(invite.findViewById(R.id.nav_bar), "成为家乡代言人");
        assertEquals(android.view.View.VISIBLE, invite.findViewById(R.id.sv).getVisibility());

        // dividedType 4 makes the next opening list goods to advocate instead, and the screen is
        // built afresh so it reads the changed user.
        me.addProperty("dividedType", "4");
        JoinHomeActivity goods = joinHome();
        waitText(goods.findViewById(R.id.nav_bar), "可代言商品");
        RecyclerView list = goods.findViewById(R.id.recy_view);
        waitRows(list, 4);
        // Each goods row shows its 10% share and the amount per order; the assertion message
        // prints the row on failure.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("分成比例:10%|每单可提:"));
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        // Tapping a row opens product p1.
        assertEquals("p1", shadowOf(goods).getNextStartedActivity().getStringExtra("id"));
    }
}
