/*
 * Walks the love-farmers screen from the home head row. It checks the article and goods lists
 * there, where each row opens an article or a goods detail, and then the "more" article list,
 * whose rows carry both an article id and a product id. ListView rows are read by calling getView
 * with a null convertView, so each row is built fresh.
 */
package com.lansatec.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.LoveFarmersActivity;
import com.lansatec.view.home.LoveFarmersMoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lansatec.home.HomeTest.click;
import static com.lansatec.home.HomeTest.home;
import static com.lansatec.home.HomeTest.item;
import static com.lansatec.home.HomeTest.list;
import static com.lansatec.home.HomeTest.open;
import static com.lansatec.home.HomeTest.text;
import static com.lansatec.home.HomeTest.waitCount;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoveFarmersTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    @Test
    public void loveFarmersShowsItsGoodsAndArticlesAndMoreArticles() throws Exception {
        View head = list(home()).getLayoutManager().findViewByPosition(0);
        LoveFarmersActivity love = open(LoveFarmersActivity.class, click(head.findViewById(R.id.ll_love)));
        final ListView books = love.findViewById(R.id.lv_book);
        final ListView goods = love.findViewById(R.id.lv_good);
        // Only the goods count is waited on; the article count is asserted straight after,
        // assuming both lists are filled by then.
        Shop.waitFor(() -> goods.getAdapter().getCount() == 4);
        assertEquals(2, books.getAdapter().getCount());
        View book = books.getAdapter().getView(1, null, books);
        assertEquals("丝苗米的种植", text(book, R.id.tv_title));
        Intent article = click(book.findViewById(R.id.tv_go));
        assertEquals(AirtcleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("r5", article.getStringExtra("id"));
        View good = goods.getAdapter().getView(0, null, goods);
        assertEquals("章丘大葱", text(good, R.id.tv_ProductName));
        // The sold count is compared with the server's own p2 data, not with a fixed number.
        assertEquals("已售:" + Shop.server.home.goods.get("p2").get("saleVolumn").getAsString(), text(good, R.id.tv_PayCount));
        Intent detail = click(good.findViewById(R.id.ll_item));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p2", detail.getStringExtra("id"));

        // The "more" screen lists four articles; the intent from row 3 must carry the article id
        // r8 and the product id p7.
        LoveFarmersMoreActivity more = open(LoveFarmersMoreActivity.class, click(love.findViewById(R.id.tv_more)));
        RecyclerView list = more.findViewById(R.id.recy_view);
        waitCount(list, 4);
        assertEquals("黄河水养大的米", text(item(list, 3), R.id.tv_title));
        article = click(item(list, 3).findViewById(R.id.tv_go));
        assertEquals("r8", article.getStringExtra("id"));
        assertEquals("p7", article.getStringExtra("productId"));
    }
}
