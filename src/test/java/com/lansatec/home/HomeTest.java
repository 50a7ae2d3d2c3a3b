package com.lansatec.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.HomeFragmentFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        final View home = ((HomeFragmentFragment) main.getSupportFragmentManager().getFragments().get(0)).getView();
        Shop.waitFor(() -> list(home).getAdapter().getItemCount() > 1);
        return home;
    }

    static RecyclerView list(View root) {
        return root.findViewById(R.id.recy_view);
    }

    /** The view the adapter makes for a position, as the list would show it. */
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((Activity) view.getContext()).getNextStartedActivity();
    }

    @Test
    public void homePageShowsBannersSectionsAndChosenGoods() throws Exception {
        View home = home();
        RecyclerView list = list(home);
        assertEquals(1 + 8, list.getAdapter().getItemCount());
        assertEquals("烟台红富士苹果", text(item(list, 1), R.id.tv_name));
        assertEquals("2篇文章提到", text(item(list, 1), R.id.tv_article));

        ViewPager banner = (ViewPager) ((MZBannerView) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, banner.getAdapter().getCount());
        View head = list.getLayoutManager().findViewByPosition(0);
        assertEquals("有机汇", text(head, R.id.tv_youjihui));
        assertEquals(2, list(head).getAdapter().getItemCount());

        Intent detail = click(item(list, 3).findViewById(R.id.ll_goods));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p3", detail.getStringExtra("id"));
    }
}
