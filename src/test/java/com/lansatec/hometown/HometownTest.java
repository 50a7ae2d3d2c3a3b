/*
 * Tests of the hometown tab: goods for the stored city, choosing a new province and city, moving
 * between classification tabs, and reacting when the stored hometown changes. setUp logs a user in
 * and writes a hometown into preferences before MainActivity is built. openHometown selects the
 * tab, finds the HometownFragment and waits for the first classification's goods. goods(tab) reads
 * the child page whose classifyId is "c" + (tab + 1). The controller is kept so a test can pause
 * and resume the screen.
 */
package com.lansatec.hometown;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.corelibs.utils.PreferencesHelper;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.hometown.HometownFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HometownTest {
    private ActivityController<MainActivity> controller;
    private HometownFragment hometown;

    @Before
    public void setUp() throws Exception {
        Shop.start();
        Shop.login("13800000002");
        setHometown("山东省", "青岛市");
    }

    /** The user's hometown as the login and hometown screens store it. */
    private static void setHometown(String province, String city) {
        // Edits the user that login stored and saves it back, so the screens read the new hometown
        // from preferences.
        UserBean user = PreferencesHelper.getData(UserBean.class);
        user.homeTownStatus = "1";
        user.homeTownProvince = province;
        user.homeTownCity = city;
        PreferencesHelper.saveData(user);
    }

    /** Opens the hometown tab of the main screen and waits for the first classification's goods. */
    private void openHometown(String... firstGoods) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((RadioGroup) controller.get().findViewById(R.id.rg_tab)).getChildAt(1).performClick();
        idle();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // If no HometownFragment is found, hometown stays null and view() throws.
            if (f instanceof HometownFragment) hometown = (HometownFragment) f;
        }
        showsGoods(0, firstGoods);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return hometown.getView().findViewById(id);
    }

    /** The names of the goods shown on the page of the classification at this tab. */
    private List<String> goods(int tab) {
        List<String> names = new ArrayList<>();
        for (Fragment f : hometown.getChildFragmentManager().getFragments()) {
            // Skips pages whose view has not been created and pages of other classifications; tab
            // 0 maps to "c1". If several pages share an id, their names are joined.
            if (f.getView() == null || !("c" + (tab + 1)).equals(f.getArguments().getString("classifyId"))) continue;
            ListAdapter adapter = ((GridView) f.getView().findViewById(R.id.gv_goods)).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, (ViewGroup) f.getView());
                names.add(((TextView) item.findViewById(R.id.tv_showProName)).getText().toString());
            }
        }
        return names;
    }

    private void showsGoods(final int tab, String... names) throws Exception {
        // The comparison is ordered, and an empty names list waits for an empty page.
        final List<String> want = java.util.Arrays.asList(names);
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return goods(tab).equals(want);
            }
        });
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pickingAProvinceAndCityShowsThatCitysGoods() throws Exception {
        openHometown("烟台红富士苹果");
        assertEquals("青岛市", ((TextView) view(R.id.tv_city)).getText().toString());
        for (Fragment f : hometown.getChildFragmentManager().getFragments()) {
            if (f.getView() != null && "c1".equals(f.getArguments().getString("classifyId"))) {
                ((SmartRefreshLayout) f.getView().findViewById(R.id.smartRefresh)).autoLoadMore(); // page 2: no more
            }
        }
        idle();
        view(R.id.tv_city).performClick();
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return popup() != null && popup().isShowing();
            }
        });
        // The province/city list is the second child of the popup's content.
        ListView list = (ListView) ((ViewGroup) popup().getContentView()).getChildAt(1);
        assertEquals("广东省", name(list, 0));
        // The first tap picks the province at row 0, and the list then shows that province's
        // cities; the second tap at row 0 picks the first city, 广州市.
        list.performItemClick(null, 0, 0);
        assertEquals("深圳市", name(list, 1));
        list.performItemClick(null, 0, 0);
        idle();
        // Picking a city closes the popup and updates the city label without any wait.
        assertFalse(popup().isShowing());
        assertEquals("广州市", ((TextView) view(R.id.tv_city)).getText().toString());
        showsGoods(0, "从化荔枝");
    }

    private static String name(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list)).getText().toString();
    }

    @Test
    public void eachClassificationTabShowsItsGoods() throws Exception {
        openHometown("烟台红富士苹果");
        // The tab strip's first child holds one view per classification; index 3 is the fourth,
        // c4.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) view(R.id.slid_tab)).getChildAt(0);
        assertEquals("茶叶蜂蜜", ((TextView) tabs.getChildAt(3)).getText().toString());
        tabs.getChildAt(3).performClick();
        idle();
        assertEquals(3, ((ViewPager) view(R.id.viewpager)).getCurrentItem());
        showsGoods(3, "崂山绿茶");

        view(R.id.iv_more).performClick();
        idle();
        // This popup's content is the grid itself; tapping item 1 moves the pager to page 1 and
        // closes the popup.
        GridView types = (GridView) popup().getContentView();
        types.getAdapter().getView(1, null, types).performClick();
        idle();
        assertFalse(popup().isShowing());
        assertEquals(1, ((ViewPager) view(R.id.viewpager)).getCurrentItem());
        showsGoods(1, "青岛大虾干");
    }

    @Test
    public void theCityPictureAndAChangedHometownReachTheScreen() throws Exception {
        openHometown("烟台红富士苹果");
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view(R.id.rl_pic).getBackground() instanceof BitmapDrawable;
            }
        });
        // Kept so the new city's picture can be told apart by identity.
        final Object qingdao = view(R.id.rl_pic).getBackground();
        showsGoods(1, "青岛大虾干"); // no answer for the old city is still on its way
        setHometown("山东省", "济南市");
        // Pausing and resuming makes the tab read the changed hometown; the city label is already
        // updated when the next line checks it.
        controller.pause().resume();
        assertEquals("济南市", ((TextView) view(R.id.tv_city)).getText().toString());
        // Jinan has no goods in the first classification, so this waits for an empty page.
        showsGoods(0);
        showsGoods(1, "章丘大葱");
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only a different drawable object counts, so the old Qingdao picture cannot
                // satisfy the wait.
                return view(R.id.rl_pic).getBackground() instanceof BitmapDrawable && view(R.id.rl_pic).getBackground() != qingdao;
            }
        });
    }
}
