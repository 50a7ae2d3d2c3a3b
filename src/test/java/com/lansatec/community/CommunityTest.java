/*
 * Exercises the community tab and the post screens against a fresh server whose seed holds the
 * posts and topics. It covers listing posts and the hot topic, the topics and recommendation
 * lists, commenting, replying, praising, publishing a post with a picture, folding long text,
 * loading more pages and tapping the tab again, and acting on screens whose data is still loading.
 * Every list here is a RecyclerView whose adapter position 0 is a header, so data index i sits at
 * position i + 1. Rows are read after forcing a layout on a very tall list, and server answers are
 * awaited through Shop.waitFor.
 */
package com.lansatec.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.adapter.DynamicDetailAdapter;
import com.lansatec.adapter.TopicListAdapter;
import com.lansatec.adapter.HelpDynamicAdapter;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.view.community.SendActivity;
import com.lansatec.view.help.DynamicDetailActivity;
import com.lansatec.view.help.HelpFragment;
import com.lansatec.view.help.ReplyDetailsActivity;
import com.lansatec.view.help.TopicsListActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    // ---- helpers ----

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitToast(final String text) throws Exception {
        Shop.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void waitItems(final RecyclerView rv, final int count) throws Exception {
        // Compares against count + 1 because of the header: waitItems(rv, 4) waits for an adapter
        // count of 5.
        Shop.waitFor(() -> rv.getAdapter().getItemCount() == count + 1); // + the header
    }

    /** The bound row at the adapter position (0 is the header), laid out on a tall list so every row is bound. */
    static View row(RecyclerView rv, int position) {
        // An exact 1080 by 30000 pixel measure and layout gives room for every row these lists
        // hold, so a view holder exists for the position; findViewHolderForAdapterPosition returns
        // null for a row not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Like AccountTest.open without the click: runs the looper, checks that the next started
     * intent targets cls and builds that activity through setup.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static MainActivity main() {
        // Without a login beforehand the main screen is a guest's.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The community tab of the main screen, with its post list loaded. */
    static RecyclerView community(MainActivity main, int posts) throws Exception {
        ((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(3).performClick();
        // Child 3 of the tab group is the community tab, whose HelpFragment holds the post list.
        idle();
        RecyclerView rv = null;
        // The post list is taken from the HelpFragment among the support fragment manager's
        // fragments; the last such fragment found wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HelpFragment) rv = f.getView().findViewById(R.id.recy_view);
        }
        waitItems(rv, posts);
        return rv;
    }

    static DynamicDetailActivity openPost(String trendsId, int comments) throws Exception {
        MainActivity main = main();
        // The seed holds four posts, so the list is awaited at four before a row is looked up.
        RecyclerView rv = community(main, 4);
        // Starts at position 1 because of the header, and walks the adapter's data (index pos - 1)
        // until the trendsId matches.
        int pos = 1;
        while (!trendsId.equals(((HelpDynamicAdapter) rv.getAdapter()).getData().get(pos - 1).trendsId)) pos++;
        row(rv, pos).findViewById(R.id.ll_item).performClick();
        DynamicDetailActivity detail = follow(main, DynamicDetailActivity.class);
        // comments is the number of comments the post is expected to have, waited for on the
        // detail list beside its header.
        waitItems((RecyclerView) detail.findViewById(R.id.recy_view), comments);
        return detail;
    }

    static void say(Activity a, int button, String words) {
        EditText input = a.findViewById(R.id.et_reply);
        input.setText(words);
        ((View) input.getParent()).findViewById(button).performClick(); // the bar's button, not the header's count
        idle();
    }

    /** Picks "回复" in the dialog that a comment's click opens. */
    static void chooseReply() {
        // A comment's click opens an AlertDialog with a list, and item 0 of that list is the reply
        // choice.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        list.performItemClick(null, 0, 0);
        idle();
    }

    static JsonObject post(String trendsId) {
        // Looks the post up in the server's seed, so a test can change a post before the app loads
        // it, or read the server's own count after a praise.
        for (JsonElement e : Shop.server.seed.getAsJsonArray("topics")) {
            if (trendsId.equals(e.getAsJsonObject().get("trendsId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- jobs ----

    @Test
    public void browsePostsNewestFirstAndTheHotTopicsThenOpenATopic() throws Exception {
        MainActivity main = main();
        RecyclerView rv = community(main, 4);
        // Newest first: position 1 holds the newest of the four posts and position 4 the oldest.
        assertEquals("今年的烟台红富士很甜，推荐给大家", text(row(rv, 1), R.id.tv_content));
        assertEquals("说说你记忆里家乡的味道", text(row(rv, 4), R.id.tv_content));
        // The hot-comment line shows the commenter's name and the comment joined by a colon.
        assertEquals("厉城小编:外婆做的腊肉，想起来就流口水", text(row(rv, 4), R.id.tv_hot_name));
        View head = row(rv, 0);
        ListView topics = head.findViewById(R.id.lv_huati);
        // The header's topic list holds the single seeded topic.
        assertEquals(1, topics.getAdapter().getCount());
        View topic = topics.getAdapter().getView(0, null, topics);
        assertEquals("你家乡的特产是什么？来推荐一下", text(topic, R.id.tv_title));
        topic.findViewById(R.id.ll_topic).performClick();
        DynamicDetailActivity detail = follow(main, DynamicDetailActivity.class);
        // The topic opens DynamicDetailActivity carrying its id as the trendsId extra.
        assertEquals("t3", detail.getIntent().getStringExtra("trendsId"));
    }

    @Test
    public void openTheTopicsListAndARecommendationsList() throws Exception {
        MainActivity main = main();
        RecyclerView rv = community(main, 4);
        row(rv, 0).findViewById(R.id.tv_more_huati).performClick();
        TopicsListActivity topics = follow(main, TopicsListActivity.class);
        RecyclerView list = topics.findViewById(R.id.recy_view);
        waitItems(list, 1);
        assertEquals("你家乡的特产是什么？来推荐一下", text(row(list, 1), R.id.tv_content));

        // a recommendation post's tag opens the recommendations
        row(rv, 1).findViewById(R.id.tv_zhongcao).performClick();
        // The recommendation tag clicked above starts TopicsListActivity again, this time listing
        // only the recommendation post t4.
        TopicsListActivity zhongcao = follow(main, TopicsListActivity.class);
        RecyclerView list3 = zhongcao.findViewById(R.id.recy_view);
        waitItems(list3, 1);
        assertEquals("t4", ((TopicListAdapter) list3.getAdapter()).getData().get(0).trendsId);
    }

    @Test
    public void openAPostCommentOnItAndPraiseIt() throws Exception {
        Shop.login("13800000009");
        // Logged in first, since a guest cannot comment; t2 starts with no comments.
        final DynamicDetailActivity detail = openPost("t2", 0);
        final RecyclerView rv = detail.findViewById(R.id.recy_view);
        say(detail, R.id.tv_comment, "");
        // An empty comment is refused on the screen, checked right after the click.
        assertEquals("请输入您要回复的内容!", ShadowToast.getTextOfLatestToast());

        say(detail, R.id.tv_comment, "今年的稻子长得好");
        waitToast("评论成功!");
        waitItems(rv, 1);
        assertEquals("今年的稻子长得好", text(row(rv, 1), R.id.tv_content));
        // A posted comment also clears the input field.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_reply)).getText().toString());

        // t2's praise count starts at 31 in the header row; one tap raises it to 32 on screen and
        // a second tap takes the praise back, leaving the server's count at 31.
        assertEquals("31", text(row(rv, 0), R.id.tv_prise));
        row(rv, 0).findViewById(R.id.tv_prise).performClick();
        waitToast("点赞成功!");
        Shop.waitFor(() -> "32".equals(text(row(rv, 0), R.id.tv_prise)));
        // praising again takes it back
        row(rv, 0).findViewById(R.id.tv_prise).performClick();
        waitToast("取消点赞成功!");
        assertEquals("31", post("t2").get("praise").getAsString());
    }

    @Test
    public void aGuestCannotComment() throws Exception {
        DynamicDetailActivity detail = openPost("t2", 0);
        say(detail, R.id.tv_comment, "路过");
        // No login before opening the post, so the comment is refused with the log-in prompt.
        waitToast("请先登录");
    }

    @Test
    public void replyToACommentThenOpenItsRepliesAndReplyThere() throws Exception {
        Shop.login("13800000009");
        // t1 starts with one comment, which the loop below replies to twice.
        DynamicDetailActivity detail = openPost("t1", 1);
        final RecyclerView rv = detail.findViewById(R.id.recy_view);
        for (final String words : new String[]{"我也想念", "还有腊肠"}) {
            row(rv, 1).findViewById(R.id.ll_name).performClick();
            idle();
            chooseReply();
            say(detail, R.id.tv_comment, words);
            waitToast("评论成功!");
            // Clears the toast so the next round's waitToast cannot pass on the toast this round
            // left.
            ShadowToast.reset();
            // The new reply may show in either of the comment row's two reply preview lines.
            Shop.waitFor(() -> text(row(rv, 1), R.id.tv_reply_two).contains(words) || text(row(rv, 1), R.id.tv_reply_one).contains(words));
        }
        assertEquals("13800000009:我也想念", text(row(rv, 1), R.id.tv_reply_one));
        // Both replies stay under the one comment: the detail list still holds a single comment,
        // whose row counts two replies.
        assertEquals("共2条回复>", text(row(rv, 1), R.id.tv_more_reply));
        assertEquals(1, ((DynamicDetailAdapter) rv.getAdapter()).getData().size());

        row(rv, 1).findViewById(R.id.tv_more_reply).performClick();
        ReplyDetailsActivity replies = follow(detail, ReplyDetailsActivity.class);
        final RecyclerView list = replies.findViewById(R.id.recy_view);
        // The replies screen's header at position 0 shows the comment itself, with its two replies
        // below.
        waitItems(list, 2);
        assertEquals("外婆做的腊肉，想起来就流口水", text(row(list, 0), R.id.tv_content));

        // Replying to the second reply adds a third reply, shown with a reply prefix and the name
        // of the user replied to.
        row(list, 2).findViewById(R.id.ll_huifu).performClick();
        idle();
        chooseReply();
        say(replies, R.id.tv_reply, "腊肠配米饭");
        waitToast("评论成功!");
        waitItems(list, 3);
        assertEquals("回复13800000009:腊肠配米饭", text(row(list, 3), R.id.tv_content));
    }

    @Test
    public void publishAPostWithTextAndAPictureThenItLeadsTheList() throws Exception {
        Shop.login("13800000009");
        MainActivity main = main();
        final RecyclerView rv = community(main, 4);
        main.findViewById(R.id.tv_send).performClick();
        idle();
        // The send button opens a popup window, and its tv_dongtai item starts SendActivity.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_dongtai).performClick();
        SendActivity send = follow(main, SendActivity.class);

        send.findViewById(R.id.tv_send).performClick();
        idle();
        // Sending with no text is refused on the screen before anything reaches the server.
        assertEquals("请输入您要发布的内容!", ShadowToast.getTextOfLatestToast());

        // the user picks a picture of their own
        File dir = send.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "harvest.jpg"));
        // A five-byte file; its length is what the upload check at the end compares.
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        out.close();
        send.findViewById(R.id.iv_add).performClick();
        idle();
        // The add button starts the picture picker for a result, and the test builds
        // PictureSelectorActivity from that same intent.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        View screen = picker.getWindow().getDecorView();
        ((ListView) find(screen, v -> v instanceof ListView)).performItemClick(null, 0, 0);
        // After the first entry of the picker's list is chosen, its OK button is clicked and the
        // picker's result is handed back to SendActivity with receiveResult, as the system would.
        find(screen, v -> v instanceof TextView && "OK".equals(((TextView) v).getText().toString())).performClick();
        shadowOf(send).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The picture's upload is awaited before the text is typed and the post is sent.
        waitToast("上传成功!");

        ((EditText) send.findViewById(R.id.et_content)).setText("新米上市");
        send.findViewById(R.id.tv_send).performClick();
        waitToast("发布成功!");
        assertTrue(send.isFinishing());
        waitItems(rv, 5);
        // The published post leads the list: data index 0, adapter position 1.
        TopicBean mine = ((HelpDynamicAdapter) rv.getAdapter()).getData().get(0);
        assertEquals("新米上市", mine.trendsWord);
        assertEquals(1, mine.trendsImageUrl.size());
        // The server keeps uploads under the URL the post carries, and the stored bytes have the
        // length of the file written above.
        assertEquals(5, Shop.server.orders.uploads.get(mine.trendsImageUrl.get(0)).length); // the picked file, stored
        assertEquals("新米上市", text(row(rv, 1), R.id.tv_content));
    }

    @Test
    public void aLongPostShowsFourLinesAndItsFullTextButtonOpensAndFoldsIt() throws Exception {
        // Six lines, more than the four a row shows folded; t1 and t3 are changed in the seed
        // before the list loads.
        String words = "说说你记忆里家乡的味道\n腊肉\n腊肠\n年糕\n米酒\n粽子";
        post("t1").addProperty("trendsWord", words);
        post("t3").addProperty("trendsWord", words);
        MainActivity main = main();
        RecyclerView rv = community(main, 4);
        // t1 is the oldest post, at position 4 of the community list; t3 is the only entry of the
        // topics list, at position 1.
        assertFullText(rv, 4);
        assertEquals(View.GONE, row(rv, 3).findViewById(R.id.tv_quanwen).getVisibility()); // a short post has none
        row(rv, 0).findViewById(R.id.tv_more_huati).performClick();
        TopicsListActivity topics = follow(main, TopicsListActivity.class);
        RecyclerView list = topics.findViewById(R.id.recy_view);
        waitItems(list, 1);
        assertFullText(list, 1);
    }

    /** The row's text of more than four lines shows four, and its full-text button opens and folds the rest. */
    public static void assertFullText(RecyclerView rv, int position) {
        View row = row(rv, position);
        // Lets work queued by the layout run before the full-text button's visibility and the line
        // limit are read.
        idle();
        TextView content = row.findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_quanwen).getVisibility());
        assertEquals(4, content.getMaxLines());
        row.findViewById(R.id.tv_quanwen).performClick();
        // Opening the full text sets the line limit to 100 and folding sets it back to 4.
        assertEquals(100, content.getMaxLines());
        row.findViewById(R.id.tv_quanwen).performClick();
        assertEquals(4, content.getMaxLines());
    }

    @Test
    public void afterLoadingMoreAPraiseOrTappingTheTabAgainShowsTheFirstPage() throws Exception {
        Shop.login("13800000009");
        // Eight copies of t2 with ids n0 to n7 make twelve posts: the first page shows ten and
        // loading more reaches all twelve.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = post("t2").deepCopy();
            copy.addProperty("trendsId", "n" + i);
            Shop.server.seed.getAsJsonArray("topics").add(copy);
        }
        MainActivity main = main();
        RecyclerView rv = community(main, 10);
        ((SmartRefreshLayout) rv.getParent()).autoLoadMore();
        // autoLoadMore on the list's SmartRefreshLayout parent fetches the next page, bringing the
        // list to twelve.
        waitItems(rv, 12);
        row(rv, 1).findViewById(R.id.tv_prise).performClick();
        waitToast("点赞成功!");
        // After the praise the list is back to the first page of ten.
        waitItems(rv, 10);
        ((SmartRefreshLayout) rv.getParent()).autoLoadMore();
        waitItems(rv, 12);
        ((ViewGroup) main.findViewById(R.id.rg_tab)).getChildAt(3).performClick();
        // Tapping the community tab while it is already shown reloads the first page of ten too.
        waitItems(rv, 10);
    }

    @Test
    public void sharingAPostOrReplyingToACommentBeforeItHasLoaded() throws Exception {
        Shop.login("13800000009");
        MainActivity main = main();
        RecyclerView rv = community(main, 4);
        row(rv, 4).findViewById(R.id.ll_item).performClick();
        DynamicDetailActivity detail;
        synchronized (Shop.server) { // the server answers once the user has tapped
            // The detail screen is built and its right toolbar button tapped while the post's data
            // has not yet arrived; answers come once the block is left.
            detail = follow(main, DynamicDetailActivity.class);
            detail.findViewById(R.id.iv_right).performClick();
        }
        RecyclerView comments = detail.findViewById(R.id.recy_view);
        waitItems(comments, 1);
        // The post has one comment, whose replies link opens the replies screen.
        row(comments, 1).findViewById(R.id.tv_more_reply).performClick();
        ReplyDetailsActivity replies;
        synchronized (Shop.server) {
            replies = follow(detail, ReplyDetailsActivity.class);
            // The reply is sent before the replies screen has its data, and it then shows as the
            // only reply in the list.
            say(replies, R.id.tv_reply, "腊肠配米饭");
        }
        waitToast("评论成功!");
        RecyclerView list = replies.findViewById(R.id.recy_view);
        waitItems(list, 1);
        assertEquals("腊肠配米饭", text(row(list, 1), R.id.tv_content));
    }

    /** The first view under v (depth first) that matches. */
    static View find(View v, Predicate<View> match) {
        // Tests v itself before its children, taken in order, and returns the first match; null
        // when nothing under v matches.
        if (match.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) return found;
        }
        return null;
    }
}
