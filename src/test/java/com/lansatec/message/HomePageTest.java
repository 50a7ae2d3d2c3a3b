/*
 * Drives the user home page under Robolectric against the server-side state that Shop holds, after
 * seeding it with the logged-in user, two more users, follows and posts. Each test opens a page,
 * most often the user's own through the Mine tab, switches its posts, fans and follows tabs, and
 * checks counts, rows and follow buttons. It then reads the server-side user objects to confirm
 * what a click stored. The helpers tab, waitRows and waitText wait through Shop.waitFor until the
 * asynchronous loads have produced the expected rows, so assertions run on loaded lists.
 */
package com.lansatec.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.community.CommunityTest;
import com.lansatec.view.mine.HomePageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.lansatec.message.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Server-side user objects; tests read their "follows" arrays directly to see what a click
     * stored.
     */
    private JsonObject me, li, wang;

    @Before
    public void setUp() throws Exception {
        // Runs before the seeding below, which writes into Shop.server.
        Shop.start();
        me = Shop.login("13800000001");
        li = user("13800000002", "小李");
        wang = user("13800000003", "小王");
        follow(li, me);
        follow(me, wang);
        // Two posts by me; t9's timestamp is larger than t8's, so t9 is the newer one and is
        // expected first, and li is its only praiser.
        post("t8", me, "1765324800000");
        post("t9", me, "1765411200000", li);
    }

    /**
     * Opens the logged-in user's own page from the Mine tab; seeing the phone number in tv_name
     * marks the profile as loaded.
     */
    private HomePageActivity myHomePage() throws Exception {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_mine).performClick();
        HomePageActivity page = next(main, HomePageActivity.class);
        waitText(page.findViewById(R.id.tv_name), "13800000001");
        return page;
    }

    /** Clicks the home page's tab and returns that tab's list once it has `rows` rows. */
    private static RecyclerView tab(HomePageActivity page, int position, int rows) throws Exception {
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.slid_tab)).getChildAt(0)).getChildAt(position).performClick();
        // Lets the tab click's page switch run, so the fragment exists before it is looked up.
        idle();
        // This is the tag FragmentPagerAdapter gives a page fragment, built from the view pager id
        // and the position, so position 1 finds the fans tab.
        RecyclerView list = page.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView()
                .findViewById(R.id.recy_view);
        waitRows(list, rows);
        return list;
    }

    private static String text(HomePageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void ownHomePageCountsAndSwitchesBetweenPostsFansAndFollows() throws Exception {
        HomePageActivity page = myHomePage();
        assertEquals("编辑", text(page, R.id.tv_edit));
        // Posts, fans and follows: t8 and t9 give 2, li's follow gives 1 fan, and my follow of
        // wang gives 1.
        assertEquals("2 1 1", text(page, R.id.tv_trends) + " " + text(page, R.id.tv_fans) + " " + text(page, R.id.tv_follow));

        RecyclerView posts = tab(page, 0, 2);
        assertTrue(texts(posts.getChildAt(0)).contains("post t9"));
        assertTrue(texts(posts.getChildAt(1)).contains("post t8"));
        assertEquals("小李|关注|", texts(tab(page, 1, 1).getChildAt(0)));
        assertEquals("小王|已关注|", texts(tab(page, 2, 1).getChildAt(0)));
    }

    @Test
    public void followAndUnfollowFromTheFansAndFollowsLists() throws Exception {
        HomePageActivity page = myHomePage();
        RecyclerView fans = tab(page, 1, 1);
        // Following li back from the fans list is saved as u2 in my follows and flips the row's
        // button.
        fans.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        waitText(fans, "已关注");
        assertTrue(me.get("follows").toString().contains("\"u2\""));

        // The follows tab now has two rows, wang and the newly followed li, so wang is found by
        // text rather than by position.
        RecyclerView follows = tab(page, 2, 2);
        rowWith(follows, "小王|").findViewById(R.id.tv_attention).performClick();
        Shop.waitFor(() -> ShadowToast.showedToast("取消关注成功!"));
        assertFalse(me.get("follows").toString().contains("\"u3\""));
        // Laying the list out again makes the rebound row show its new 关注 label.
        assertTrue(texts(laidOut(follows)).contains("小王|关注|"));
    }

    @Test
    public void anotherUsersPageIsFollowedAndUnfollowedFromItsButton() throws Exception {
        HomePageActivity mine = myHomePage();
        tab(mine, 1, 1).getChildAt(0).findViewById(R.id.riv_head).performClick();
        HomePageActivity page;
        synchronized (Shop.server) { // the button is tapped before the profile has come
            page = next(mine, HomePageActivity.class);
            page.findViewById(R.id.tv_edit).performClick();
        }
        // The early tap must not have followed li: once the profile loads, li has 0 posts, 0 fans
        // and 1 follow (me), and the button still offers 关注.
        waitText(page.findViewById(R.id.tv_name), "小李");
        assertEquals("0 0 1 关注", text(page, R.id.tv_trends) + " " + text(page, R.id.tv_fans) + " "
                + text(page, R.id.tv_follow) + " " + text(page, R.id.tv_edit));

        // On another user's page tv_edit is the follow button; following li makes it read 取消关注,
        // raises li's fans to 1 and stores u2.
        page.findViewById(R.id.tv_edit).performClick();
        waitText(page.findViewById(R.id.tv_edit), "取消关注");
        assertEquals("1", text(page, R.id.tv_fans));
        assertTrue(me.get("follows").toString().contains("\"u2\""));

        // A second tap unfollows, which restores the label and removes u2.
        page.findViewById(R.id.tv_edit).performClick();
        Shop.waitFor(() -> "关注".equals(text(page, R.id.tv_edit)));
        assertFalse(me.get("follows").toString().contains("\"u2\""));
    }

    /**
     * Triggers SmartRefreshLayout's load-more, as a scroll to the end would.
     */
    private static void loadMore(HomePageActivity page) {
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
    }

    /**
     * Counts adapter items rather than laid-out children, so long lists are checked by what they
     * hold.
     */
    private static void waitItems(RecyclerView list, int count) throws Exception {
        Shop.waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    @Test
    public void loadingMoreGoesOnFromThePageEachListHasReached() throws Exception {
        // The waits below expect ten items per page: 25 posts (23 plus t8 and t9) go 10, 20, 25,
        // and 22 fans (21 plus li) go 10, 20, 22.
        for (int i = 0; i < 23; i++) post("m" + i, me, String.valueOf(1765000000000L + i));
        for (int i = 0; i < 21; i++) follow(user(String.valueOf(13900000000L + i), "粉丝" + i), me);
        HomePageActivity mine = myHomePage();
        RecyclerView posts = tab(mine, 0, 10);
        loadMore(mine);
        waitItems(posts, 20);

        // the user opens their page again from a post, looks through its fans there and comes back
        rowWith(posts, "post t9").findViewById(R.id.riv_head).performClick();
        // t9's avatar opens my page a second time, as a separate activity with its own lists.
        HomePageActivity again = next(mine, HomePageActivity.class);
        RecyclerView fansThere = tab(again, 1, 10);
        loadMore(again);
        waitItems(fansThere, 20);
        loadMore(again);
        waitItems(fansThere, 22);
        again.finish();
        // Back on the first page, load-more reaches 25, so its posts paging was not disturbed by
        // the second page's fans paging.
        loadMore(mine);
        waitItems(posts, 25);

        // following a fan keeps the fans list at the page it reached
        RecyclerView fans = tab(mine, 1, 10);
        loadMore(mine);
        waitItems(fans, 20);
        // Following the first fan must not reset the list; the next load-more still adds the last
        // two fans, reaching 22.
        fans.getChildAt(0).findViewById(R.id.tv_attention).performClick();
        waitText(fans, "已关注");
        loadMore(mine);
        waitItems(fans, 22);
    }

    @Test
    public void deletingAPostAlreadyDeletedElsewhereSaysSoAndStopsLoading() throws Exception {
        HomePageActivity page = myHomePage();
        RecyclerView posts = tab(page, 0, 2);
        // setUp appended t9 last, so removing the last seeded topic drops it only on the server
        // side, while the list still shows it.
        JsonArray topics = Shop.server.seed.getAsJsonArray("topics");
        topics.remove(topics.size() - 1); // t9, deleted from another phone
        rowWith(posts, "post t9").findViewById(R.id.iv_delete).performClick();
        Shop.waitFor(() -> ShadowToast.showedToast("动态不存在"));
        // After the not-found toast, the delete dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPostOnAHomePageShowsItsHotCommentAndItsFullText() throws Exception {
        // Rewrites seeded topic t1's text into six newline-separated lines before any page loads
        // it.
        for (JsonElement e : Shop.server.seed.getAsJsonArray("topics")) {
            if ("t1".equals(e.getAsJsonObject().get("trendsId").getAsString())) {
                e.getAsJsonObject().addProperty("trendsWord", "说说你记忆里家乡的味道\n腊肉\n腊肠\n年糕\n米酒\n粽子");
            }
        }
        // Opens u0's page directly by its launch intent rather than through the Mine tab.
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class,
                HomePageActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "u0")).setup().get();
        RecyclerView posts = tab(page, 0, 4);
        View t1 = rowWith(posts, "说说你记忆里家乡的味道");
        // The row shows its hot comment as the commenter's name and the comment text joined by a
        // colon.
        assertEquals("厉城小编:外婆做的腊肉，想起来就流口水", ((TextView) t1.findViewById(R.id.tv_hot_name)).getText().toString());
        CommunityTest.assertFullText(posts, 3);
    }
}
