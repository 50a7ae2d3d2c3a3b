/*
 * Shows one question with its product summary and answers, and lets the user thank an answer. init
 * reads the question id and goods id from the launch intent, attaches the answers adapter and asks
 * the presenter for the detail. setDetail fills the product header, question text, answer count
 * and answer list, and decides whether the reply box can take focus. A thank tap reaches toThanks
 * with a row position and is sent to the presenter by answer id; thanksSuccess then reloads the
 * whole detail.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.QuestionDetailAdapter;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.moudle.bean.QuestionDetailBean;
import com.lansatec.presenter.QuestionDetailPresenter;
import com.lansatec.view.interfaces.QuestionDetailView;
import com.lansatec.widget.NavBar;

public class QuestionDetailActivity extends BaseActivity<QuestionDetailView, QuestionDetailPresenter> implements QuestionDetailView, QuestionDetailAdapter.OnClickListener {
    @Bind(R.id.lv_response)
    NoScrollingListView lvResponse;
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.et_question)
    EditText etQuestion;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_question)
    TextView tv_question;
    @Bind(R.id.tv_question_num)
    TextView tv_question_num;

    /**
     * init reads both extras back under these same keys. A missing one is read as null.
     */
    public static Intent getLaunchIntent(Context context, String askid, String goodsId) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("askAllId", askid);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    private QuestionDetailAdapter questionDetailAdapter;
    private String askAllId;
    private String goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_question_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        askAllId = getIntent().getStringExtra("askAllId");
        goodsId = getIntent().getStringExtra("goodsId");
        nav_bar.showBack();
        nav_bar.setTitle("问题详情");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initList();
        // initList runs first so that setDetail has an adapter to fill.
        presenter.getQuestionDetail(askAllId, goodsId);
    }

    private void initList() {
        questionDetailAdapter = new QuestionDetailAdapter(this, R.layout.item_question_detail);
        questionDetailAdapter.setListener(this);
        lvResponse.setAdapter(questionDetailAdapter);
    }

    @Override
    protected QuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setDetail(QuestionDetailBean data) {
        ProductManageListBean productManage = data.productManage;
        Glide.with(this).load(productManage.photoUrl).into(iv_pic);
        tv_name.setText(productManage.productNotice);
        tv_price.setText("￥" + productManage.orderAmount);
        tv_question.setText(data.askAllContent);
        // For example, an answerNum of 5 is placed between the two literals, giving "共5条回答".
        tv_question_num.setText("共" + data.answerNum + "条回答");

        questionDetailAdapter.replaceAll(data.askAllDetailInfo);
        // Only the exact string "0" makes the reply box focusable. Any other value, including
        // null, makes it unfocusable.
        if ("0".equals(data.answerAuthorityStatus)) {
            etQuestion.setFocusable(true);
        } else {
            etQuestion.setFocusable(false);
        }
    }

    @Override
    public void thanksSuccess() {
        // Refetches with the same two ids so the answer list is redrawn after a thank.
        presenter.getQuestionDetail(askAllId, goodsId);

    }

    @Override
    public void toThanks(int postion) {
        // The position indexes the adapter data directly, with no offset, because this list has no
        // header row.
        QuestionDetailBean.AskAllDetailInfo askAllDetailInfo = questionDetailAdapter.getData().get(postion);
        presenter.thanks(askAllDetailInfo.answerId);

    }
}
