/*
 * Drives the shopping-cart screens under Robolectric against Shop.server. Each test logs in one
 * user and puts goods into that user's server cart through the app's own add-to-cart request. It
 * then opens the cart, either as the main screen's third tab or as the separate screen the home
 * page starts. The field cart holds whichever root view the cart lives in, so list, row and total
 * work for both. A row's index is taken as the same index in Shop.server.goods.carts, so screen
 * rows and stored entries are compared pairwise. Clicks go through click(), which idles the main
 * looper so posted work has run before the next check.
 */
package com.lansatec.shopcar;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.corelibs.api.ApiFactory;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.constants.RequestBody;
import com.lansatec.moudle.api.MainApi;
import com.lansatec.moudle.bean.BaseData;
import com.lansatec.moudle.bean.requestBean.RequestAddCar;
import com.lansatec.moudle.bean.requestBean.RequestOrderProduct;
import com.lansatec.view.home.ConfirmOrderActivity;
import com.lansatec.view.mine.ShopingCarActivity;
import com.lansatec.view.shopcar.ShopCarFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopCarTest {
    /**
     * Id from login's answer; it is the key of this user's list in Shop.server.goods.carts.
     */
    private String userId;
    /**
     * Set by openCart or by the home-page test; the delete button and the intents the cart starts
     * are read from it.
     */
    private MainActivity main;
    /**
     * Root the cart is searched under: the ShopCarFragment's view, or an activity's decor view. It
     * must be set before list, row or total is called.
     */
    private View cart;

    @Before
    public void setUp() throws Exception {
        // Start comes first and login second; login's answer carries the userId that serverCart
        // reads by.
        Shop.start();
        userId = Shop.login("13800000001").get("userId").getAsString();
    }

    /** Puts goods in the cart as goods detail does (its add-to-cart call). */
    private static void add(String productId, String specId, int count) {
        // The count goes as a string and the third field is empty. blockingFirst holds the test
        // until the first answer arrives, so the item is stored before any screen opens.
        BaseData answer = ApiFactory.getFactory().create(MainApi.class).addCartHttp(RequestBody.getRequestBody(
                new RequestAddCar(productId, "" + count, "", specId))).blockingFirst();
        // "00" is taken as success; any other code fails the test here, before a screen could hide
        // the cause.
        assertEquals("00", answer.returnCode);
    }

    /** Opens the cart tab of the main screen and waits for its rows. */
    private void openCart(final int rows) throws Exception {
        // setup() creates, starts and resumes the activity, so its tab bar exists to click.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildAt(2).performClick();
        // Idling runs the tab switch, so the cart fragment is attached before the search below.
        idle();
        // The fragment is found by type. If none is attached, cart keeps its old value (null in a
        // fresh test) and list() throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopCarFragment) cart = f.getView();
        }
        waitRows(rows);
    }

    private void waitRows(final int rows) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both counts must match: the adapter can hold the rows before the RecyclerView
                // has laid them out, and row() only finds holders for laid-out positions.
                return list().getAdapter().getItemCount() == rows && list().getChildCount() == rows;
            }
        });
    }

    private RecyclerView list() {
        return (RecyclerView) cart.findViewById(R.id.recy_view);
    }

    private View row(int i, int id) {
        // findViewHolderForAdapterPosition gives null for a position with no laid-out view, which
        // throws here; waitRows is what makes rows 0 to n-1 present.
        return list().findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String total() {
        // Total of the selected rows only; it reads ￥0.00 while nothing is selected.
        return text(cart.findViewById(R.id.tv_show_Money));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<JsonObject> serverCart() {
        // The user's cart as Shop.server stores it, read after the app's requests to check what
        // was really kept.
        return Shop.server.goods.carts.get(userId);
    }

    private String serverCount(int i) {
        // shopNum is read as a string, so counts are compared as text such as "3".
        return serverCart().get(i).get("shopNum").getAsString();
    }

    private void click(View v) throws Exception {
        // The idle makes the click's effects, including dialogs and toasts, visible to the next
        // line.
        v.performClick();
        idle();
    }

    private static void waitToast(final String text) throws Exception {
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Calling equals on the expected text turns a null latest toast (none shown yet)
                // into a plain false.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void cartShowsTheGoodsAddedFromGoodsDetail() throws Exception {
        add("p1", "p1-s1", 2);
        add("p3", "p3-s2", 1);
        openCart(2);
        assertEquals("烟台红富士苹果", text(row(0, R.id.tv_ProductName)));
        assertEquals("规格:5斤装", text(row(0, R.id.tv_ProductType)));
        assertEquals("￥37.80", text(row(0, R.id.tv_commodity_price)));
        assertEquals("2", text(row(0, R.id.tv_count)));
        assertEquals("从化荔枝", text(row(1, R.id.tv_ProductName)));
        assertEquals("1", text(row(1, R.id.tv_count)));
        // Nothing is selected when the cart opens, so the total is zero even with two rows.
        assertEquals("￥0.00", total());
    }

    @Test
    public void changingAQuantityMovesTheTotalAndTheServerCart() throws Exception {
        add("p1", "p1-s1", 2);
        add("p3", "p3-s1", 1);
        openCart(2);
        // Selects row 0 alone: 2 × 37.80 = 75.60.
        click(row(0, R.id.vr_canBuy));
        assertEquals("￥75.60", total());
        // The count changes on screen at once; the stored count and the total are waited for,
        // since they follow the update request.
        click(row(0, R.id.ivAdd));
        assertEquals("3", text(row(0, R.id.tv_count)));
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "3".equals(serverCount(0)) && "￥113.40".equals(total());
            }
        });
        click(row(0, R.id.ivSub));
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "2".equals(serverCount(0)) && "￥75.60".equals(total());
            }
        });
        // Checking all adds row 1: 134.60 − 75.60 leaves 59.00 for the p3-s1 row.
        click(cart.findViewById(R.id.ck_allCheck));
        assertEquals("￥134.60", total());
    }

    @Test
    public void aQuantityStaysBetweenOneAndTheStockTheServerKeeps() throws Exception {
        // Row 0 starts at 10 and row 1 at 1, the two ends the taps below push against.
        add("p3", "p3-s2", 10);
        add("p1", "p1-s1", 1);
        openCart(2);
        click(row(0, R.id.ivAdd));
        click(row(1, R.id.ivSub));
        // Both taps are refused, so the counts stay 10 and 1, on screen and on the server.
        Shop.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "10".equals(text(row(0, R.id.tv_count))) && "1".equals(text(row(1, R.id.tv_count)));
            }
        });
        assertEquals("10", serverCount(0));
        assertEquals("1", serverCount(1));

        // With p1-s1's stock lowered to 1, the raise to 2 is refused by the server; its toast is
        // waited for and the stored count stays 1.
        Shop.server.goods.stock.put("p1-s1", 1);
        click(row(1, R.id.ivAdd));
        waitToast("库存不足");
        assertEquals("1", serverCount(1));
    }

    @Test
    public void selectedGoodsAreDeletedOnlyOnceConfirmed() throws Exception {
        add("p1", "p1-s1", 1);
        add("p3", "p3-s1", 1);
        add("p4", "p4-s1", 1);
        openCart(3);
        View delete = main.findViewById(R.id.tv_right);
        click(delete);
        waitToast("请选择要删除的商品!");
        // With nothing selected the screen only warns; no confirm dialog is built.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Selects the p3 row, the middle of three.
        click(row(1, R.id.vr_canBuy));
        click(delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling must leave both the server cart and the list at three.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(3, serverCart().size());
        assertEquals(3, list().getAdapter().getItemCount());

        // The selection survives the cancel, so a second tap asks again.
        click(delete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除商品?", text(dialog.findViewById(android.R.id.message)));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("删除成功!");
        // Only the selected p3 entry is gone: p1 and p4 stay, in that order.
        assertEquals(2, serverCart().size());
        assertEquals("p4", serverCart().get(1).get("productId").getAsString());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("烟台红富士苹果", text(row(0, R.id.tv_ProductName)));
    }

    @Test
    public void theCartOpenedFromTheHomePageDeletesOnlyOnceConfirmed() throws Exception {
        add("p1", "p1-s1", 1);
        add("p3", "p3-s1", 1);
        // Here the cart is an activity the home page starts, not the tab; its decor view becomes
        // cart so the shared helpers reach it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_shoping_car));
        // getNextStartedActivity takes the recorded intent, which is then used to build that
        // screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopingCarActivity.class.getName(), next.getComponent().getClassName());
        ShopingCarActivity screen = Robolectric.buildActivity(ShopingCarActivity.class, next).setup().get();
        cart = screen.getWindow().getDecorView();
        waitRows(2);

        // Selects p1, so after the confirmed delete only p3 remains.
        click(row(0, R.id.vr_canBuy));
        click(cart.findViewById(R.id.tv_right));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, serverCart().size());
        assertEquals(2, list().getAdapter().getItemCount());

        click(cart.findViewById(R.id.tv_right));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitToast("删除成功!");
        assertEquals(1, serverCart().size());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("从化荔枝", text(row(0, R.id.tv_ProductName)));
    }

    @Test
    public void soldOutGoodsShowAsInvalidAndAreDeletedAtOnce() throws Exception {
        add("p1", "p1-s1", 1);
        add("p8", "p8-s1", 1);
        // Stock goes to zero after adding but before the cart opens, so p8 loads as sold out.
        Shop.server.goods.stock.put("p8-s1", 0);
        openCart(2);
        // A sold-out row has its own layout, with tv_ProductName_NoBuy in place of tv_ProductName.
        assertEquals("青岛大虾干", text(row(1, R.id.tv_ProductName_NoBuy)));
        // The row's own delete removes it with no dialog; the server cart keeps only p1.
        click(row(1, R.id.tv_delete));
        waitToast("删除成功!");
        assertEquals(1, serverCart().size());
        assertEquals("p1", serverCart().get(0).get("productId").getAsString());
    }

    @Test
    public void settlingTheSelectedGoodsOpensConfirmOrder() throws Exception {
        add("p1", "p1-s2", 2);
        add("p3", "p3-s1", 1);
        openCart(2);
        // Settling with nothing selected shows a toast and starts nothing, so the next started
        // activity is null.
        click(cart.findViewById(R.id.tv_GoForPay));
        waitToast("请选择商品!");
        assertNull(shadowOf(main).getNextStartedActivity());

        // Only p1 is selected, so the order request carries one product of the two.
        click(row(0, R.id.vr_canBuy));
        click(cart.findViewById(R.id.tv_GoForPay));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The selection travels to ConfirmOrderActivity as a serializable extra; each product
        // keeps its spec, quantity and the server's shopCartId.
        RequestOrderProduct request = (RequestOrderProduct) next.getSerializableExtra("request");
        assertEquals("2", request.openGroupType);
        assertEquals(1, request.orderProduct.size());
        assertEquals("p1", request.orderProduct.get(0).productId);
        assertEquals("p1-s2", request.orderProduct.get(0).specId);
        assertEquals("2", request.orderProduct.get(0).productNum);
        assertEquals(serverCart().get(0).get("shopCartId").getAsString(), request.orderProduct.get(0).shopCartId);
        final View confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get().getWindow().getDecorView();
        Shop.waitFor(new Callable<Boolean>() { // its answer lands here, not in the next test
            public Boolean call() {
                return text(confirm.findViewById(R.id.tv_pay_price)).startsWith("实付");
            }
        });
    }
}
