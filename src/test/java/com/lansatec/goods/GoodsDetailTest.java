/*
 * Covers the goods detail screen and the spec popup: what the detail shows once loaded, adding a
 * chosen spec to the cart within its stock, how the quantity resets and is capped when the spec
 * changes, buying from the spec popup, and taps made before the detail has arrived. It also checks
 * that the web detail page takes its host from the api.url system property, and that without that
 * property it uses https with no mixed content. Tests read and change the server's stock and carts
 * through Shop.server.
 */
package com.lansatec.goods;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.GoodsDetailSpecBean;
import com.lansatec.moudle.bean.OrderProductBean;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.GoodsDetailWebViewActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import java.util.List;

import static com.lansatec.goods.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    @Test
    public void detailShowsGoodsSpecsEvaluationsAttributesAndDescription() throws Exception {
        Shop.login("13900000001");
        GoodsDetailActivity detail = detail("p1");
        assertEquals("商品评价(3)", ((TextView) detail.findViewById(R.id.tv_goods_evaluate)).getText().toString());
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recy_view)).getAdapter().getItemCount());
        assertEquals("产地:山东烟台", ((TextView) detail.findViewById(R.id.tv_Attributes)).getText().toString());
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The description is loaded into the WebView as a data: URL built from the answer, not
        // fetched from an address.
        assertTrue(page, page.startsWith("data:text/html"));

        click(detail.findViewById(R.id.ll_specification));
        TagFlowLayout specs = popup().findViewById(R.id.flowlayout);
        assertEquals(2, specs.getChildCount());

        click(detail.findViewById(R.id.ll_parameter));
        // dialogWith finds the parameter dialog by its title view, since a loading dialog may be
        // the latest dialog shown.
        waitText(dialogWith(R.id.tv_title).findViewById(R.id.tv_title), "产品参数");
    }

    @Test
    public void addsTheChosenSpecToTheCartAndRefusesMoreThanTheStock() throws Exception {
        JsonObject user = Shop.login("13900000002");
        GoodsDetailActivity detail = detail("p1");
        click(detail.findViewById(R.id.tv_add_car));
        View pop = popup();
        // Child 1 of the spec tags is p1's second spec, p1-s2.
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(1));
        ((EditText) pop.findViewById(R.id.et_count)).setText("2");
        click(pop.findViewById(R.id.btn_add_car));
        waitToast("添加购物车成功!");
        List<JsonObject> cart = Shop.server.goods.carts.get(user.get("userId").getAsString());
        assertEquals(1, cart.size());
        assertEquals("p1-s2", cart.get(0).get("dayanSpecId").getAsString());
        assertEquals("2", cart.get(0).get("shopNum").getAsString());

        // p1-s2 has 20 in stock: 2 in the cart and 19 more is too many
        ((EditText) pop.findViewById(R.id.et_count)).setText("19");
        // 2 already in the cart plus 19 makes 21, over the 20 in stock, so the request is refused
        // and the cart line stays at 2.
        click(pop.findViewById(R.id.btn_add_car));
        waitToast("库存不足");
        assertEquals("2", cart.get(0).get("shopNum").getAsString());
    }

    @Test
    public void webDetailPageIsLoadedFromTheApiHostNotTheFixedAddress() {
        GoodsDetailWebViewActivity page = open(GoodsDetailWebViewActivity.class,
                GoodsDetailWebViewActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "p1"));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        String api = System.getProperty("api.url");
        // The expected prefix is api.url cut just before /apiV1/ with /detail/ appended, and the
        // product id goes in as id=p1.
        assertTrue(url, url.startsWith(api.substring(0, api.indexOf("/apiV1/")) + "/detail/") && url.contains("id=p1"));
    }

    @Test
    public void buyPopupStartsAnotherSpecAtOneCappedAtItsOwnStock() throws Exception {
        Shop.login("13900000003");
        GoodsDetailActivity detail = detail("p1");
        click(detail.findViewById(R.id.tv_buy));
        View pop = popup();
        EditText count = pop.findViewById(R.id.et_count);
        count.setText("30"); // p1-s1 has 50 in stock
        // Choosing another spec resets the count to 1 instead of keeping 30.
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(1));
        assertEquals("1", count.getText().toString());
        count.setText("30"); // p1-s2 has 20
        // Typing 30 on a spec with 20 in stock is capped at 20 as it is typed.
        assertEquals("20", count.getText().toString());
        click(pop.findViewById(R.id.iv_cancle));

        detail = detail("p5"); // p5-s2 is sold out, p5-s1 has 40
        click(detail.findViewById(R.id.tv_add_car));
        pop = popup();
        // Choosing the sold-out spec and then going back to the in-stock one leaves the count at
        // 1.
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(1));
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(0));
        assertEquals("1", ((EditText) pop.findViewById(R.id.et_count)).getText().toString());
    }

    @Test
    public void specPopupStartsAnInStockSpecAtOneAndClosesWithoutSpecs() throws Exception {
        Shop.login("13900000004");
        // Stock is written straight into the server's map before the detail loads, so p7-s2 is
        // sold out from the start.
        Shop.server.goods.stock.put("p7-s2", 0); // sold out
        GoodsDetailActivity detail = detail("p7");
        click(detail.findViewById(R.id.ll_specification));
        View pop = popup();
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(1));
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(0));
        assertEquals("1", ((EditText) pop.findViewById(R.id.et_count)).getText().toString());

        // Calls the screen's setter directly with a bean that lists no specs; the popup it leaves
        // behind must still close when dismissed.
        detail.setDialogData(new GoodsDetailSpecBean(), 1, 0); // an answer that lists no specs
        PopupWindow empty = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        empty.dismiss();
        assertFalse(empty.isShowing());
    }

    @Test
    public void webDetailPageWithoutTheApiSettingComesOverHttpsAndRunsNoInsecureContent() {
        // clearProperty returns the old value, which the finally block puts back so later tests
        // keep their api host.
        String api = System.clearProperty("api.url");
        try {
            GoodsDetailWebViewActivity page = open(GoodsDetailWebViewActivity.class,
                    GoodsDetailWebViewActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "p1"));
            WebView web = page.findViewById(R.id.webView);
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://"));
            // MIXED_CONTENT_NEVER_ALLOW keeps the https page from loading http resources.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        } finally {
            System.setProperty("api.url", api);
        }
    }

    @Test
    public void buyingFromTheSpecPopupOpensTheConfirmOrderWithTheChosenSpec() throws Exception {
        userWithAddress("13900000003");
        GoodsDetailActivity detail = detail("p1");
        click(detail.findViewById(R.id.ll_specification));
        View pop = popup();
        click(((TagFlowLayout) pop.findViewById(R.id.flowlayout)).getChildAt(1));
        // btn_ok on the spec popup buys the chosen spec with the default count of 1.
        click(pop.findViewById(R.id.btn_ok));
        ConfirmOrderActivity confirm = next(detail, ConfirmOrderActivity.class);
        // The confirm screen is started with a serialized request whose first line carries the
        // chosen spec and count.
        OrderProductBean line = ((RequestOrderProduct) confirm.getIntent().getSerializableExtra("request")).orderProduct.get(0);
        assertEquals("p1-s2", line.specId);
        assertEquals("1", line.productNum);
        waitText(confirm.findViewById(R.id.tv_pay_price), "实付");
    }

    @Test
    public void tapsBeforeTheDetailHasArrivedDoNothing() throws Exception {
        GoodsDetailActivity detail;
        // Holding Shop.server's monitor keeps its answer back, so the share and more-groups taps
        // land on a screen without data; the test passes only if the detail still loads afterwards
        // and lists one group.
        synchronized (Shop.server) { // the server answers once the taps are done
            detail = open(GoodsDetailActivity.class, GoodsDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "p3"));
            click(detail.findViewById(R.id.iv_share));
            click(detail.findViewById(R.id.iv_more_tuan));
        }
        waitText(detail.findViewById(R.id.tv_xiaoliang), "销量:");
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_tuan)).getAdapter().getCount());
    }
}
