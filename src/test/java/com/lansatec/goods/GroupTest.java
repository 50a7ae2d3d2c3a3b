/*
 * Covers group buying on p3: opening a new group at the group price, joining an open group,
 * refusing a second join by a member, and the detail screen's group list, which shows two groups
 * until expanded. Orders go through the confirm screen and end on the pay error screen, whose
 * orderSn opens the group detail screen. The group detail then reports how many members are still
 * missing.
 */
package com.lansatec.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.PayErrorActivity;
import com.lansatec.view.home.ToGroupDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lansatec.goods.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    /** Confirms the order the confirm screen shows and returns the new order's number (the pay stand-in answers unpaid). */
    static String submit(ConfirmOrderActivity confirm) throws Exception {
        // Waiting for the pay price means the order is submitted with loaded prices.
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付");
        click(confirm.findViewById(R.id.tv_submit));
        // Reuses BuyTest.waitNext, because the pay error screen starts only after the server
        // answers the submission.
        return BuyTest.waitNext(confirm, PayErrorActivity.class).getIntent().getStringExtra("orderSn");
    }

    @Test
    public void openingAGroupBuyMakesANewGroupAtTheGroupPrice() throws Exception {
        userWithAddress("13900000031");
        GoodsDetailActivity detail = detail("p3");
        // p3 is a group goods, so its buy button opens a new group.
        assertEquals("我要开团", ((TextView) detail.findViewById(R.id.tv_buy)).getText().toString());
        click(detail.findViewById(R.id.tv_buy));
        click(popup().findViewById(R.id.btn_add_car));
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        // 49.00 is the group price.
        assertEquals("实付: ￥49.00", waitText(confirm.findViewById(R.id.tv_pay_price), "实付"));
        String masterNo = submit(confirm);

        ToGroupDetailActivity group = open(ToGroupDetailActivity.class,
                ToGroupDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), masterNo));
        // A 3-person group whose opener is its only member still lacks 2.
        assertEquals("还差2人成团,剩余", waitText(group.findViewById(R.id.tv_num), "还差"));
        assertEquals("3人团", ((TextView) group.findViewById(R.id.tv_group_num)).getText().toString());
    }

    @Test
    public void joiningAnOpenGroupAddsTheBuyerAndAMemberCannotJoinAgain() throws Exception {
        userWithAddress("13900000032");
        GoodsDetailActivity detail = detail("p3");
        ListView groups = detail.findViewById(R.id.lv_tuan);
        assertEquals(1, groups.getAdapter().getCount()); // 果果's group, 2 missing
        // The ListView has no laid-out children, so a row view is built from the adapter and
        // passed to performItemClick.
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        View pop = popup();
        click(pop.findViewById(R.id.btn_add_car));
        String masterNo = submit(next(detail, ConfirmOrderActivity.class));

        ToGroupDetailActivity group = open(ToGroupDetailActivity.class,
                ToGroupDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), masterNo));
        // The joiner makes two of three, so 1 is still missing.
        assertEquals("还差1人成团,剩余", waitText(group.findViewById(R.id.tv_num), "还差"));

        detail = detail("p3");
        groups = detail.findViewById(R.id.lv_tuan);
        groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
        // The same user tapping that group again is refused with a toast, and no popup opens.
        waitToast("您已参加此团~");
    }

    @Test
    public void theGroupListOpensOnTheFirstTapAndTheGroupScreenWaitsForItsDetailBeforeSharing() throws Exception {
        userWithAddress("13900000033");
        String masterNo = null;
        // Each pass opens a new group as this user, and masterNo keeps the last one.
        for (int i = 0; i < 2; i++) { // two more open groups beside 果果's
            GoodsDetailActivity detail = detail("p3");
            click(detail.findViewById(R.id.tv_buy));
            click(popup().findViewById(R.id.btn_add_car));
            masterNo = submit(next(detail, ConfirmOrderActivity.class));
        }
        GoodsDetailActivity detail = detail("p3");
        ListView groups = detail.findViewById(R.id.lv_tuan);
        // With three open groups, the list shows only two until expanded.
        assertEquals(2, groups.getAdapter().getCount());
        click(detail.findViewById(R.id.iv_more_tuan));
        assertEquals(3, groups.getAdapter().getCount());
        // The more icon switches to the collapse icon while the list is expanded, and a second tap
        // folds the list back to two.
        assertEquals(R.mipmap.ic_more_top, shadowOf(((ImageView) detail.findViewById(R.id.iv_more_tuan)).getDrawable()).getCreatedFromResId());
        click(detail.findViewById(R.id.iv_more_tuan));
        assertEquals(2, groups.getAdapter().getCount());

        ToGroupDetailActivity group;
        // The share tap comes while the server is held, before the group detail has arrived; the
        // screen must still show the group afterwards.
        synchronized (Shop.server) { // the server answers once the tap is done
            group = open(ToGroupDetailActivity.class, ToGroupDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), masterNo));
            click(group.findViewById(R.id.tv_share));
        }
        assertEquals("还差2人成团,剩余", waitText(group.findViewById(R.id.tv_num), "还差"));
    }
}
