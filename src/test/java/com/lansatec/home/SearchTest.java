/*
 * Tests of the search screen, opened in setUp from the home tab's search entry. find types a name
 * and taps search, and the same result list is then expected to show only the latest search's
 * results. An empty search is refused on the device with a toast and no results.
 */
package com.lansatec.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lansatec.home.HomeTest.click;
import static com.lansatec.home.HomeTest.home;
import static com.lansatec.home.HomeTest.item;
import static com.lansatec.home.HomeTest.open;
import static com.lansatec.home.HomeTest.text;
import static com.lansatec.home.HomeTest.waitCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    SearchActivity search;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        // Each test gets a fresh search screen reached through the home tab.
        search = open(SearchActivity.class, click(home().findViewById(R.id.tv_seach)));
        list = search.findViewById(R.id.recy_view);
    }

    void find(String name) {
        ((EditText) search.findViewById(R.id.et_inputProName)).setText(name);
        click(search.findViewById(R.id.tv_search));
    }

    @Test
    public void searchFindsGoodsByNameOrDescription() throws Exception {
        find("荔枝");
        // Two goods match; the order checked is the order the list shows them.
        waitCount(list, 2);
        assertEquals("从化荔枝", text(item(list, 0), R.id.tv_name));
        assertEquals("深圳南山荔枝蜜", text(item(list, 1), R.id.tv_name));
        assertEquals("p6", click(item(list, 1).findViewById(R.id.ll_goods)).getStringExtra("id"));

        find("大米");
        // A new search replaces the earlier two rows, and a search with no match leaves none.
        waitCount(list, 1);
        assertEquals("济南黄河大米", text(item(list, 0), R.id.tv_name));
        find("榴莲");
        waitCount(list, 0);
    }

    @Test
    public void anEmptySearchIsRefusedOnTheScreen() throws Exception {
        // Clears earlier toasts so one left from setUp cannot satisfy the check.
        ShadowToast.reset();
        find("");
        assertEquals("请输入您要搜索的内容！", ShadowToast.getTextOfLatestToast());
        // Nothing was searched, so the list stays empty.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
