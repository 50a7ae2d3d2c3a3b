/*
 * Tests the message center reached from the Mine tab's first service item: the summary of unread
 * counts per kind, the logistics, notification and interaction lists, and what tapping their rows
 * opens. It also covers the collected-articles screen. Each test seeds Shop's server-side user
 * objects with follows, posts or messages, opens each started screen from its intent with the
 * Screens helpers, and checks the rows and the intents started. Reading a list is expected to
 * clear its unread count, which the test sees after pausing and resuming the summary.
 */
package com.lansatec.message;

import android.widget.*;

import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.mine.*;

import android.support.v7.widget.RecyclerView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.lansatec.message.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        me = Shop.login("13800000001");
    }

    /**
     * Kept from myMessages so a test can pause and resume the summary activity to make it reload.
     */
    private ActivityController<MyMessageActivity> controller;

    private MyMessageActivity myMessages() throws Exception {
        MainActivity main = mineTab();
        // Item 0 of the Mine tab's service grid opens the summary, whose three rows are logistics,
        // notifications and interactions.
        clickItem((AdapterView<?>) main.findViewById(R.id.gv_service), 0);
        controller = nextController(main, MyMessageActivity.class);
        waitRows((ListView) controller.get().findViewById(R.id.lv_data), 3);
        return controller.get();
    }

    @Test
    public void summaryCountsUnreadPerKindAndReadingAListClearsItsCount() throws Exception {
        // li's follow makes one interaction and the type "500" message one logistics item; the
        // four notifications come from the server's own data.
        follow(user("13800000002", "小李"), me);
        message(me, "500", "messageTitle", "订单已发货");
        MyMessageActivity messages = myMessages();
        ListView list = messages.findViewById(R.id.lv_data);
        assertEquals("物流助手|1|", texts(row(list, 0)));
        assertEquals("通知|4|", texts(row(list, 1)));
        assertEquals("互动消息|1|", texts(row(list, 2)));

        clickItem(list, 0);
        LogisticsActivity logistics = next(messages, LogisticsActivity.class);
        waitRows((ListView) logistics.findViewById(R.id.lv_data), 1);
        // Returning to the summary reloads it; the logistics row has lost its count, so its title
        // runs straight into the next row's title, as in "物流助手|通知|4|".
        controller.pause().resume();
        waitText(list, "物流助手|通知|4|");
    }

    @Test
    public void logisticsMessageShowsTheWaybillAndOpensTheOrdersTracking() throws Exception {
        // Fields go in name/value pairs; oddNumbers is shown as the waybill and orderNo is what
        // the row passes on when tapped.
        message(me, "500", "messageTitle", "订单已发货", "productNotice", "烟台红富士苹果",
                "oddNumbers", "SF1001", "orderNo", "o42", "productImgUrl", "");
        MyMessageActivity messages = myMessages();
        clickItem((ListView) messages.findViewById(R.id.lv_data), 0);
        LogisticsActivity logistics = next(messages, LogisticsActivity.class);
        ListView list = logistics.findViewById(R.id.lv_data);
        waitRows(list, 1);
        // The row texts are the creation time, the title, the product and the waybill after its
        // 运单号 label.
        assertTrue(texts(row(list, 0)).matches("20\\d\\d-.*\\|订单已发货\\|烟台红富士苹果\\|运单号:SF1001\\|"));

        row(list, 0).findViewById(R.id.ll_logistics).performClick();
        // The tracking screen is started with the message's orderNo as masterNo.
        assertEquals("o42", shadowOf(logistics).getNextStartedActivity().getStringExtra("masterNo"));
    }

    @Test
    public void notificationsComeNewestFirstAndEachOpensWhatItIsAbout() throws Exception {
        MyMessageActivity messages = myMessages();
        clickItem((ListView) messages.findViewById(R.id.lv_data), 1);
        NotificationActivity notices = next(messages, NotificationActivity.class);
        ListView list = notices.findViewById(R.id.lv_data);
        waitRows(list, 4);
        // Row 0 is the newest notice, a check-in reminder, and row 3 the oldest, a new-product
        // notice.
        assertTrue(texts(row(list, 0)).matches("2025-12-1.*\\|签到提醒\\|每日签到领积分\\|签到\\|"));
        assertTrue(texts(row(list, 3)).contains("|新品上架|"));

        row(list, 0).findViewById(R.id.ll_logistics).performClick();
        // The reminder opens SignInActivity, and the product notice opens product p1 by its id
        // extra.
        assertEquals(SignInActivity.class.getName(), shadowOf(notices).getNextStartedActivity().getComponent().getClassName());
        row(list, 3).findViewById(R.id.ll_logistics).performClick();
        assertEquals("p1", shadowOf(notices).getNextStartedActivity().getStringExtra("id"));
    }

    /**
     * Opens the summary and taps its third row to reach the interactions list.
     */
    private InteractActivity interactions() throws Exception {
        MyMessageActivity messages = myMessages();
        clickItem((ListView) messages.findViewById(R.id.lv_data), 2);
        return next(messages, InteractActivity.class);
    }

    @Test
    public void interactionsShowWhoPraisedAndWhoFollowedAndFollowBack() throws Exception {
        JsonObject li = user("13800000002", "小李");
        follow(li, me);
        // li and wang both praise t9 and li also follows me, which gives two interaction rows.
        post("t9", me, "1765324800000", li, user("13800000003", "小王"));
        InteractActivity interact = interactions();
        RecyclerView list = interact.findViewById(R.id.recy_view);
        waitRows(list, 2);
        // The praise row names both praisers, with 小王 first even though praisedBy lists li first.
        assertTrue(texts(rowWith(list, "赞了你的动态")).startsWith("小王,小李等2个人赞了你的动态|"));
        assertTrue(texts(rowWith(list, "小李|")).matches("小李\\|关注了你\\|20\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d\\|关注\\|"));
        rowWith(list, "小李|").findViewById(R.id.tv_status).performClick();
        Shop.waitFor(() -> texts(rowWith(list, "小李|")).endsWith("已关注|"));
        assertEquals("[\"u2\"]", me.get("follows").toString());
    }

    @Test
    public void praiseRowOpensWhoPraisedThePostAndFollowsOneOfThem() throws Exception {
        JsonObject li = user("13800000002", "小李");
        follow(me, li);
        post("t9", me, "1765324800000", li, user("13800000003", "小王"));
        InteractActivity interact = interactions();
        RecyclerView list = interact.findViewById(R.id.recy_view);
        waitRows(list, 1);
        // The praise row's avatar opens the list of everyone who praised the post.
        list.getChildAt(0).findViewById(R.id.sd_avatar).performClick();
        PraisePeopleActivity praisers = next(interact, PraisePeopleActivity.class);
        RecyclerView people = praisers.findViewById(R.id.recy_view);
        waitRows(people, 2);
        assertTrue(texts(rowWith(people, "小李|")).endsWith("已关注|"));
        rowWith(people, "小王|").findViewById(R.id.tv_attention).performClick();
        Shop.waitFor(() -> texts(rowWith(people, "小王|")).endsWith("已关注|"));
        // Following wang appends u3 after the existing u2.
        assertEquals("[\"u2\",\"u3\"]", me.get("follows").toString());
    }

    @Test
    public void collectedArticlesAreListedAndOpenTheArticle() throws Exception {
        // Collects are kept per user id; only u1's r1 and r3 should appear, not u9's r2.
        Shop.server.home.collects.put("u1", new java.util.HashSet<>(java.util.Arrays.asList("r1", "r3")));
        Shop.server.home.collects.put("u9", new java.util.HashSet<>(java.util.Arrays.asList("r2")));
        MainActivity main = mineTab();
        // Item 4 of the service grid opens the collected-articles list.
        clickItem((AdapterView<?>) main.findViewById(R.id.gv_service), 4);
        MyCollectActivity collect = next(main, MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.recy_view);
        waitRows(list, 2);
        assertTrue(texts(list).contains("烟台苹果的百年故事|"));
        assertTrue(texts(list).contains("章丘大葱为什么这么高|"));
        rowWith(list, "章丘大葱").findViewById(R.id.ll_item).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity that
        // follows reads the same one for its id.
        assertEquals(AirtcleDetailActivity.class.getName(), shadowOf(collect).peekNextStartedActivity().getComponent().getClassName());
        assertEquals("r3", shadowOf(collect).getNextStartedActivity().getStringExtra("id"));
    }
}
