/*
 * Robolectric tests of the home tab, plus static helpers that the other test classes import. home
 * builds MainActivity, takes the view of its first fragment and waits until the list holds more
 * than its head row. list, item and text read what that view shows. click performs a click, drains
 * the main looper and returns the intent the click started, and open checks that intent's target
 * class before building the activity. addGoods grows a section in the server catalogue before a
 * screen loads it, so tests can force paging.
 */
package com.lansatec.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.GoodsListActivity;
import com.lansatec.view.home.HomeFragmentFragment;
import com.lansatec.view.help.DynamicDetailActivity;
import com.lansatec.widget.TopicDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    /** The home tab of a freshly started MainActivity, once its page has arrived. */
    static View home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Assumes the home fragment is the first fragment registered with the manager.
        final View home = ((HomeFragmentFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
        // Position 0 is the head row, so a count above 1 means at least one goods row has arrived
        // from the server.
        Shop.waitFor(() -> list(home).getAdapter().getItemCount() > 1);
        return home;
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.recy_view);
    }

    /** The view the adapter makes for a position, as the list would show it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds and binds a fresh holder instead of reading an on-screen child, so any position
        // can be inspected whether or not it is scrolled into view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent click(View view) {
        view.performClick();
        // Runs the main-thread work the click posted, so any startActivity it leads to has
        // happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, and the cast needs the view's context to be an
        // Activity.
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    /** Adds n more goods (copies of p1 named 加购1..n) to an activity of the server's catalogue. */
    static void addGoods(String activityId, int n) {
        // Only the activity whose activityId matches is extended; an unknown id adds nothing. Each
        // new good is a deep copy of p1, so p1 itself stays unchanged. Ids x1..xn are reused, so a
        // second call overwrites earlier copies, for example addGoods("a1", 5) adds x1..x5 named
        // 加购1..加购5.
        for (JsonElement a : Shop.server.home.catalogue.getAsJsonArray("activities")) {
            if (!activityId.equals(a.getAsJsonObject().get("activityId").getAsString())) continue;
            for (int i = 1; i <= n; i++) {
                JsonObject g = Shop.server.home.goods.get("p1").deepCopy();
                g.addProperty("id", "x" + i);
                g.addProperty("productNotice", "加购" + i);
                Shop.server.home.goods.put("x" + i, g);
                a.getAsJsonObject().getAsJsonArray("products").add("x" + i);
            }
        }
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Fails with both class names if the click opened a different screen; a null intent fails
        // here too.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static void waitCount(final RecyclerView list, final int n) throws Exception {
        // Waits for exactly n rows; overshooting n never satisfies the condition.
        Shop.waitFor(() -> list.getAdapter().getItemCount() == n);
    }

    @Test
    public void homePageShowsBannersSectionsAndChosenGoods() throws Exception {
        View home = home();
        RecyclerView list = list(home);
        // One head row plus eight goods rows.
        assertEquals(1 + 8, list.getAdapter().getItemCount());
        assertEquals("烟台红富士苹果", text(item(list, 1), R.id.tv_name));
        assertEquals("2篇文章提到", text(item(list, 1), R.id.tv_article));

        // The banner's pages sit in a ViewPager, which is the first child of the MZBannerView.
        ViewPager banner = (ViewPager) ((MZBannerView) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        View head = list.getLayoutManager().findViewByPosition(0);
        assertEquals("有机汇", text(head, R.id.tv_youjihui));
        // The head row holds its own recy_view, found inside it.
        assertEquals(2, list(head).getAdapter().getItemCount());

        Intent detail = click(item(list, 3).findViewById(R.id.ll_goods));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("id"));
    }

    @Test
    public void homeListLoadsTheNextPageAndRefreshesToTheFirst() throws Exception {
        // The five added goods give a1 thirteen goods. The first page shows 10 of them (1 + 10
        // rows), load-more adds the last 3 with 加购5 at row 13, and refresh drops back to the first
        // 10.
        addGoods("a1", 5);
        View home = home();
        RecyclerView list = list(home);
        SmartRefreshLayout refresh = home.findViewById(R.id.refreshLayout);
        assertEquals(1 + 10, list.getAdapter().getItemCount());
        refresh.autoLoadMore();
        waitCount(list, 1 + 13);
        assertEquals("加购5", text(item(list, 13), R.id.tv_name));
        refresh.autoRefresh();
        waitCount(list, 1 + 10);
    }

    @Test
    public void aCategoryEntryOpensThatCategorysGoods() throws Exception {
        View head = list(home()).getLayoutManager().findViewByPosition(0);
        GoodsListActivity goods = open(GoodsListActivity.class, click(head.findViewById(R.id.ll_liangyou)));
        RecyclerView list = goods.findViewById(R.id.recy_view);
        // Head row plus this category's two goods.
        waitCount(list, 1 + 2);
        assertEquals("粮油米面", text(goods.findViewById(R.id.nav_bar), R.id.tv_title));
        assertEquals("增城丝苗米", text(item(list, 1), R.id.tv_showProName));
        assertEquals("济南黄河大米", text(item(list, 2), R.id.tv_showProName));
        Intent detail = click(item(list, 2).findViewById(R.id.rl_goods));
        assertEquals("p7", detail.getStringExtra("id"));
    }

    @Test
    public void moreOfASectionPagesThroughItsGoods() throws Exception {
        // a3 then holds 12 goods: the first page shows 10, load-more adds 2 with 加购10 last at row
        // 12, and refresh returns to the first page, which starts with the original first good.
        addGoods("a3", 10);
        View head = list(home()).getLayoutManager().findViewByPosition(0);
        GoodsListActivity goods = open(GoodsListActivity.class, click(head.findViewById(R.id.tv_more_freshFruit)));
        RecyclerView list = goods.findViewById(R.id.recy_view);
        waitCount(list, 1 + 10);
        SmartRefreshLayout refresh = goods.findViewById(R.id.smartRefresh);
        refresh.autoLoadMore();
        waitCount(list, 1 + 12);
        assertEquals("加购10", text(item(list, 12), R.id.tv_showProName));
        refresh.autoRefresh();
        waitCount(list, 1 + 10);
        assertEquals("烟台红富士苹果", text(item(list, 1), R.id.tv_showProName));
    }

    @Test
    public void theHomeMessageComesOnceToALoggedInUserAndOpensItsPost() throws Exception {
        Shop.login("13800000009");
        View home = home();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("厉城小编", text(pop.getWindow().getDecorView(), R.id.tv_user_name));
        // The enter button starts the post screen from the home activity, which is where the next
        // started intent is read.
        pop.findViewById(R.id.tv_enter).performClick();
        Intent post = shadowOf((Activity) home.getContext()).getNextStartedActivity();
        assertEquals("t3", open(DynamicDetailActivity.class, post).getIntent().getStringExtra("trendsId"));
        // A second MainActivity is built for the same user; exactly one TopicDialog among all
        // dialogs shown means the message appeared only once.
        home();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TopicDialog).count());
    }
}
