/*
 * Robolectric tests that follow a user to an article, either from the home head's hometown entry
 * or from a goods row's related articles, and then send a comment, toggle praise and collect, and
 * tap before the article has loaded. Each test starts from Shop.start() and moves between screens
 * with HomeTest's static helpers: click a view, take the intent it started, then build the next
 * activity from that intent. page reads the article as the last URL its WebView loaded, decoded as
 * UTF-8, so all markup checks run against plain text.
 */
package com.lansatec.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.HometownAirtcleActivity;
import com.lansatec.view.home.RelatedArticlesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import static com.lansatec.home.HomeTest.click;
import static com.lansatec.home.HomeTest.home;
import static com.lansatec.home.HomeTest.item;
import static com.lansatec.home.HomeTest.list;
import static com.lansatec.home.HomeTest.open;
import static com.lansatec.home.HomeTest.text;
import static com.lansatec.home.HomeTest.waitCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    /** The text of the page the article screen shows, once it has arrived. */
    static String page(final AirtcleDetailActivity detail) throws Exception {
        final WebView web = detail.findViewById(R.id.wv_webView);
        // Before anything is loaded the shadow's last URL is null, and URLDecoder.decode would
        // throw on it, so this waits until the screen has given the WebView something to load.
        Shop.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // Decoding turns percent-escapes back into characters, so the Chinese titles and tags in
        // the URL match the plain strings the tests look for.
        return URLDecoder.decode(shadowOf(web).getLastLoadedUrl(), "UTF-8");
    }

    /**
     * Walks the path a user takes: the home list's head row (position 0), its hometown entry, the
     * article list, then the first row. It checks that the list holds exactly 8 rows and what the
     * first row shows, then returns the detail screen. Later tests treat this article as r1.
     */
    static AirtcleDetailActivity firstHometownArticle() throws Exception {
        // findViewByPosition only returns a view the layout manager has laid out, so this relies
        // on home() having shown the list first.
        View head = list(home()).getLayoutManager().findViewByPosition(0);
        HometownAirtcleActivity articles = open(HometownAirtcleActivity.class, click(head.findViewById(R.id.ll_jiaxiang)));
        RecyclerView list = articles.findViewById(R.id.recy_view);
        waitCount(list, 8);
        assertEquals("烟台苹果的百年故事", text(item(list, 0), R.id.tv_title));
        assertEquals("来源:厉城日报", text(item(list, 0), R.id.tv_from));
        return open(AirtcleDetailActivity.class, click(item(list, 0).findViewById(R.id.ll_item)));
    }

    @Test
    public void aHometownArticleIsReadFromItsList() throws Exception {
        // Every check passes the whole page as its assertion message, so a failure prints what was
        // actually loaded.
        String page = page(firstHometownArticle());
        assertTrue(page, page.contains("<h2>烟台苹果的百年故事</h2>"));
        assertTrue(page, page.contains("烟台苹果的百年故事——厉城日报为你讲述。"));
    }

    @Test
    public void aGoodsRelatedArticlesOpenFromTheHomeList() throws Exception {
        // Row 0 is the head row, so row 1 is the first goods row; its article entry opens the
        // related-articles screen.
        RecyclerView home = list(home());
        RelatedArticlesActivity related = open(RelatedArticlesActivity.class, click(item(home, 1).findViewById(R.id.tv_article)));
        RecyclerView list = related.findViewById(R.id.recy_view);
        waitCount(list, 2);
        assertEquals("怎样挑到好苹果", text(item(list, 1), R.id.tv_title));
        AirtcleDetailActivity detail = open(AirtcleDetailActivity.class, click(item(list, 1).findViewById(R.id.ll_item)));
        assertTrue(page(detail).contains("<h2>怎样挑到好苹果</h2>"));
    }

    @Test
    public void aCommentIsSentAndShownOnTheArticlesPage() throws Exception {
        // Logging in before any screen is built means the article screen starts with the user
        // already signed in.
        Shop.login("13800000001");
        AirtcleDetailActivity detail = firstHometownArticle();
        // Called only to wait until the article has loaded before typing.
        page(detail);
        EditText send = detail.findViewById(R.id.et_send);
        // With the field still empty, the send action is expected to produce the "enter a comment"
        // toast and nothing else.
        send.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论!", ShadowToast.getTextOfLatestToast());
        send.setText("好吃");
        send.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Shop.waitFor(() -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A new detail screen for r1 fetches the page again, so the comment must come back from
        // the server. The text before ": " is not checked, so the commenter's name can be
        // anything.
        String again = page(open(AirtcleDetailActivity.class, AirtcleDetailActivity.getLaunchIntent(detail, "r1", "")));
        assertTrue(again, again.contains(": 好吃</p>"));
    }

    @Test
    public void praiseAndCollectToggleForTheLoggedInUser() throws Exception {
        // The login answer's userId is the key of the server's collects map checked below.
        String userId = Shop.login("13800000001").get("userId").getAsString();
        AirtcleDetailActivity detail = firstHometownArticle();
        page(detail);
        // Each tap flips the state, so the two toasts must arrive in this order: praise first,
        // then un-praise.
        click(detail.findViewById(R.id.iv_zan));
        Shop.waitFor(() -> "点赞成功!".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.iv_zan));
        Shop.waitFor(() -> "取消点赞成功!".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.iv_collect));
        Shop.waitFor(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Checks the server's record as well as the toast, then checks that the second tap removes
        // r1 again.
        assertTrue(Shop.server.home.collects.get(userId).contains("r1"));
        click(detail.findViewById(R.id.iv_collect));
        Shop.waitFor(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Shop.server.home.collects.get(userId).contains("r1"));
    }

    @Test
    public void aVisitorCannotCollect() throws Exception {
        // No login here, so the collect request is made as a visitor.
        AirtcleDetailActivity detail = firstHometownArticle();
        page(detail);
        click(detail.findViewById(R.id.iv_collect));
        Shop.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tapsBeforeTheArticleHasArrivedDoNothingAndThePageRunsNoInsecureContent() throws Exception {
        Shop.login("13800000001");
        AirtcleDetailActivity detail;
        synchronized (Shop.server) { // the server answers once the taps are done
            // Opened straight from a launch intent, not from the list, so the taps below happen
            // while the article is still pending.
            detail = open(AirtcleDetailActivity.class,
                    AirtcleDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "r1", ""));
            click(detail.findViewById(R.id.iv_zan));
            click(detail.findViewById(R.id.iv_collect));
            click(detail.findViewById(R.id.iv_right));
        }
        assertTrue(page(detail).contains("<h2>烟台苹果的百年故事</h2>"));
        WebView web = detail.findViewById(R.id.wv_webView);
        // The loaded WebView must refuse mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The success toast here also shows that the early praise tap changed nothing; had it
        // praised, this tap would un-praise instead.
        click(detail.findViewById(R.id.iv_zan));
        Shop.waitFor(() -> "点赞成功!".equals(ShadowToast.getTextOfLatestToast()));
    }
}
