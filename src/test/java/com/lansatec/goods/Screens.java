package com.lansatec.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansatec.Shop;
import com.lansatec.view.home.GoodsDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of this part's tests: open screens the way the app does and wait for what they show. */
class Screens {
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views are attached
        // and clickable.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, checked to be of the given type, opened with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the class before opening. If nothing was started, the intent is null and this
        // throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** A goods detail screen once the server's answer is shown. */
    static GoodsDetailActivity detail(String productId) throws Exception {
        final GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                GoodsDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), productId));
        // "销量:" appears only once the detail answer has been bound to the screen.
        waitText(detail.findViewById(com.lansatec.R.id.tv_xiaoliang), "销量:");
        return detail;
    }

    static void click(View v) {
        v.performClick();
        // Runs the work the click posted to the main thread before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the text view shows text that starts with the prefix; returns the text. */
    static String waitText(final View view, final String prefix) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) view).getText().toString().startsWith(prefix);
            }
        });
        return ((TextView) view).getText().toString();
    }

    static String waitToast(final String text) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only the latest toast is compared. A matching toast followed by any other is not
                // seen.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return text;
    }

    /** The shown dialog that holds the view (a loading dialog may have opened after it). */
    static android.app.Dialog dialogWith(final int viewId) throws Exception {
        final android.app.Dialog[] found = new android.app.Dialog[1];
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                    // Keeps the last showing dialog that has the view, in the order the dialogs
                    // were shown.
                    if (d.isShowing() && d.findViewById(viewId) != null) found[0] = d;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The popup window shown last, once it is shown. */
    static View popup() throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // The latest popup may be one left from an earlier screen that is already closed,
                // so it must also be showing.
                return p != null && p.isShowing();
            }
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A logged-in user with one default delivery address, kept on the user as the address part keeps it. */
    static JsonObject userWithAddress(String phone) {
        JsonObject user = Shop.login(phone);
        JsonObject address = new JsonObject();
        address.addProperty("addressId", "a1");
        address.addProperty("conSignee", "王小明");
        address.addProperty("phoneNumber", "13800000001");
        address.addProperty("shippingProvince", "山东省");
        address.addProperty("shippingCity", "烟台市");
        address.addProperty("shippingCounty", "芝罘区");
        address.addProperty("detailAddress", "海港路1号");
        address.addProperty("addressState", "1");
        JsonArray list = new JsonArray();
        list.add(address);
        // Replaces any earlier address list with this single address.
        user.add("addresses", list);
        return user;
    }
}
