/*
 * Checks the evaluation list opened from a goods detail screen: all of p1's evaluations load with
 * the newest first, the tag bar shows a few tags until expanded, tapping a tag filters the list,
 * and praising an entry updates both the list and the server's record. Items are read from the
 * adapter's data, so counts do not depend on layout except where a child view has to be tapped.
 */
package com.lansatec.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.EvaluateBean;
import com.lansatec.view.home.EvaluateGoodsActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lansatec.goods.Screens.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    @SuppressWarnings("unchecked")
    static List<EvaluateBean> shown(RecyclerView list) {
        // The adapter is typed with a wildcard, so its data comes back untyped and is cast through
        // List<?> to the bean list.
        return (List<EvaluateBean>) (List<?>) ((com.corelibs.utils.adapter.recycler.RecyclerAdapter<?>) list.getAdapter()).getData();
    }

    @Test
    public void allEvaluationsWithTheirTagsFilterByTagAndPraiseOnce() throws Exception {
        JsonObject user = Shop.login("13900000021");
        GoodsDetailActivity detail = detail("p1");
        click(detail.findViewById(R.id.ll_goods_evaluate));
        EvaluateGoodsActivity all = next(detail, EvaluateGoodsActivity.class);
        final RecyclerView list = all.findViewById(R.id.recy_view);
        // Waits for all three of p1's evaluations to load.
        Shop.waitFor(() -> shown(list).size() == 3);
        assertEquals("王五", shown(list).get(0).userName); // newest first
        TagFlowLayout tags = all.findViewById(R.id.flowlayout);
        assertEquals(4, tags.getChildCount()); // 全部 and the first three of five tags; the rest behind "more"
        click(all.findViewById(R.id.iv_more));
        // The more button expands the bar to the all tag plus all five tags.
        assertEquals(6, tags.getChildCount());

        click(tags.getChildAt(1)); // 味道好: e1 and e3
        Shop.waitFor(() -> shown(list).size() == 2);

        // Measure and layout make the RecyclerView create child views, without which getChildAt(1)
        // finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        click(list.getChildAt(1).findViewById(R.id.tv_zan_count)); // 王五's, 0 praises
        waitToast("点赞成功!");
        // After the praise the list shows all three evaluations again, with the praised newest one
        // first and its count at 1.
        Shop.waitFor(() -> shown(list).size() == 3 && "1".equals(shown(list).get(0).praiseNum));
        assertEquals("1", shown(list).get(0).praiseStatus);
        // The third stored evaluation is the praised one, and its praisedBy array holds the user's
        // id.
        JsonObject e3 = Shop.server.goods.evaluations.get(2);
        assertEquals(user.get("userId").getAsString(), e3.getAsJsonArray("praisedBy").get(0).getAsString());
    }
}
