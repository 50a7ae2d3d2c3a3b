package com.lansatec.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What this part's tests share: opening screens as the app does and reading what a view shows. */
class Screens {

    static void idle() {
        // Runs the main looper's queued work, so clicks and posted results take effect before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen on its Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(4).performClick();
        idle();
        return main;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        return nextController(from, cls).get();
    }

    /** The activity `from` started last, checked to be `cls`, built from its intent. */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once. The class check fails the test if a different screen opened.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    /** Lays the view out on a large screen so lists make all their rows. */
    static <V extends View> V laidOut(V v) {
        // A fixed 1080x6000 layout makes lists create rows for every item that fits in 6000px.
        // Rows past that never become children.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v;
    }

    /** All visible non-empty texts under the view, "|"-separated. */
    static String texts(View v) {
        // Hidden subtrees and empty texts add nothing. Buttons are TextViews, so their labels
        // count. A row showing "通知", "" and "4" reads "通知|4|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText().length() == 0 ? "" : ((TextView) v).getText() + "|";
        String all = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all += texts(((ViewGroup) v).getChildAt(i));
        return all;
    }

    /** Row i of a list, laid out. */
    static View row(ViewGroup list, int i) {
        // Child index equals adapter position only while the list is unscrolled.
        return ((ViewGroup) laidOut(list)).getChildAt(i);
    }

    /** The first row of a list whose texts contain `text`. */
    static View rowWith(ViewGroup list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        // The message carries the whole list's text, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    static void clickItem(AdapterView<?> list, int position) {
        laidOut(list);
        // The position also serves as the item id.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    static void waitRows(ViewGroup list, int count) throws Exception {
        // Counts child views, so the expected rows must all fit in the 6000px layout.
        Shop.waitFor(() -> laidOut(list).getChildCount() == count);
    }

    static void waitText(View v, String text) throws Exception {
        Shop.waitFor(() -> texts(laidOut(v)).contains(text));
    }

    /** Another registered user, with a name. */
    static JsonObject user(String phone, String name) {
        JsonObject u = Shop.server.newUser(phone, "123456");
        u.addProperty("userName", name);
        return u;
    }

    static void follow(JsonObject who, JsonObject whom) {
        if (!who.has("follows")) who.add("follows", new JsonArray());
        // Appends the id without checking, so following twice stores it twice.
        who.getAsJsonArray("follows").add(whom.get("userId").getAsString());
    }

    /** A post by `author` in the community's state, praised by the given users. */
    static void post(String id, JsonObject author, String time, JsonObject... praisers) {
        JsonObject post = new JsonObject();
        post.addProperty("trendsId", id);
        post.addProperty("userId", author.get("userId").getAsString());
        post.addProperty("trendsType", "1");
        post.addProperty("trendsWord", "post " + id);
        post.addProperty("trendCreateTime", time);
        JsonArray by = new JsonArray();
        // Praisers are stored as user ids in the order given.
        for (JsonObject p : praisers) by.add(p.get("userId").getAsString());
        post.add("praisedBy", by);
        Shop.server.seed.getAsJsonArray("topics").add(post);
    }

    /** A new message in the user's inbox, as MessageEndpoints.send keeps it. */
    static void message(JsonObject user, String type, String... fields) {
        JsonObject m = new JsonObject();
        // Fields are name/value pairs; an odd count throws on the missing value. messageType and
        // createTime are set after them, so they override pairs with those names.
        for (int i = 0; i < fields.length; i += 2) m.addProperty(fields[i], fields[i + 1]);
        m.addProperty("messageType", type);
        m.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        if (!user.has("messages")) user.add("messages", new JsonArray());
        user.getAsJsonArray("messages").add(m);
    }
}
