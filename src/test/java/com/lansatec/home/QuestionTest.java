/*
 * Tests of a goods item's question screens: reading questions, asking one, the refusal of an empty
 * or visitor question, filling the input from the quick-question popup, and thanking an answer.
 * openQuestions must run first in each test, because it sets the questions and list fields that
 * ask and the assertions use. A refusal made on the device shows right after the click, because
 * click drains the main looper; answers from the server are waited for with Shop.waitFor.
 */
package com.lansatec.home;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lansatec.R;
import com.lansatec.Shop;
import com.lansatec.moudle.bean.QuestionDetailBean;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.QuestionActivity;
import com.lansatec.view.home.QuestionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lansatec.home.HomeTest.click;
import static com.lansatec.home.HomeTest.item;
import static com.lansatec.home.HomeTest.open;
import static com.lansatec.home.HomeTest.text;
import static com.lansatec.home.HomeTest.waitCount;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    /**
     * Set by openQuestions; null until it runs.
     */
    QuestionActivity questions;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Shop.start();
    }

    /** The goods p1's questions, opened with the intent the goods detail's "ask everyone" entry builds. */
    void openQuestions() throws Exception {
        questions = Robolectric.buildActivity(QuestionActivity.class,
                QuestionActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), "p1")).setup().get();
        list = questions.findViewById(R.id.recy_view);
        // Head row plus the two questions p1 already has.
        waitCount(list, 1 + 2);
    }

    void ask(String question) {
        ((EditText) questions.findViewById(R.id.et_question)).setText(question);
        // Typing first and then clicking matters, because the send button reads the input when it
        // is tapped.
        click(questions.findViewById(R.id.tv_send_question));
    }

    @Test
    public void aGoodsQuestionsAreReadAndOneIsAsked() throws Exception {
        Shop.login("13800000001");
        openQuestions();
        assertEquals("烟台红富士苹果", text(questions.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("苹果甜不甜？", text(item(list, 1), R.id.tv_question));
        assertEquals("很甜，脆", text(item(list, 1), R.id.tv_answer));
        assertEquals("查看2个回答", text(item(list, 1), R.id.tv_num));
        ask("甜吗");
        // The new question takes row 1, at the top of the list, and the count grows from 2
        // questions to 3.
        waitCount(list, 1 + 3);
        assertEquals("提问成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("甜吗", text(item(list, 1), R.id.tv_question));
        // The input is cleared after a successful question.
        assertEquals("", text(questions.getWindow().getDecorView(), R.id.et_question));
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, GoodsDetailActivity.getLaunchIntent(questions, "p1"));
        // The goods detail screen must now show three questions and the newest one as its single
        // preview.
        Shop.waitFor(() -> "问大家(3)".equals(text(detail.getWindow().getDecorView(), R.id.tv_question_num)));
        assertEquals("甜吗", text(detail.getWindow().getDecorView(), R.id.tv_question_one));
    }

    @Test
    public void anEmptyQuestionIsRefusedAndAVisitorsIsRefusedByTheServer() throws Exception {
        openQuestions();
        ask("");
        // An empty question is refused on the device, so no wait is needed.
        assertEquals("请输入您的问题!", ShadowToast.getTextOfLatestToast());
        ask("甜吗");
        Shop.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused question adds no row: the list is still the head row plus two questions.
        assertEquals(1 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void aQuickQuestionFillsTheInput() throws Exception {
        openQuestions();
        click(questions.findViewById(R.id.iv_question));
        // The popup may appear after a delay, so this waits until one exists.
        Shop.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView quick = pop.getContentView().findViewById(R.id.lv_question);
        assertEquals(3, quick.getAdapter().getCount());
        // Clicking the second quick question (position 1) copies its text into the input.
        quick.performItemClick(quick.getAdapter().getView(1, null, quick), 1, 1);
        assertEquals("包装怎么样？", text(questions.getWindow().getDecorView(), R.id.et_question));
    }

    @Test
    public void aQuestionsAnswersAreReadAndOneIsThanked() throws Exception {
        Shop.login("13800000001");
        openQuestions();
        QuestionDetailActivity detail = open(QuestionDetailActivity.class, click(item(list, 1).findViewById(R.id.ll_item)));
        final ListView answers = detail.findViewById(R.id.lv_response);
        Shop.waitFor(() -> answers.getAdapter().getCount() == 2);
        assertEquals("苹果甜不甜？", text(detail.getWindow().getDecorView(), R.id.tv_question));
        assertEquals("共2条回答", text(detail.getWindow().getDecorView(), R.id.tv_question_num));
        assertEquals("个头大，值得买", text(answers.getAdapter().getView(1, null, answers), R.id.tv_content));
        click(answers.getAdapter().getView(1, null, answers).findViewById(R.id.tv_thanks));
        // Thanking flips only the tapped answer's thanksStatus to "1"; the untouched answer stays
        // "0".
        Shop.waitFor(() -> "1".equals(((QuestionDetailBean.AskAllDetailInfo) answers.getAdapter().getItem(1)).thanksStatus));
        assertEquals("0", ((QuestionDetailBean.AskAllDetailInfo) answers.getAdapter().getItem(0)).thanksStatus);
    }
}
