/*
 * Shows the shared question list for one product and lets the user ask a new question. init reads
 * the goods id from the launch intent, sets up the nav bar and a vertical list whose header holds
 * the product picture, name and price, then asks the presenter for the questions. setData later
 * fills the header and the rows. Tapping the question icon asks the presenter for quick-question
 * suggestions, and setQuestionDialog shows them in a popup; picking one copies it into the input
 * box through backCall. Sending a non-empty question goes to the presenter, and sendSuccess clears
 * the box and reloads the list.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.adapter.QuestionAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsQuestionBean;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.moudle.bean.QueryQuickBean;
import com.lansatec.presenter.QuestionPresenter;
import com.lansatec.view.interfaces.QuestionView;
import com.lansatec.widget.NavBar;
import com.lansatec.widget.QuestionPopWindow;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity<QuestionView, QuestionPresenter> implements QuestionView, BackCall {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    @Bind(R.id.iv_question)
    ImageView ivQuestion;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;

    private QuestionAdapter questionAdapter;
    /**
     * Created on first use in setQuestionDialog and reused after that.
     */
    private QuestionPopWindow questionPopWindow;
    private String goodsId;
    /**
     * These header views are looked up by hand in initRecy, because the header is inflated apart
     * from the activity layout. setData writes into them.
     */
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_price;
    @Bind(R.id.et_question)    EditText etQuestion;
    /**
     * Callers should start the screen with this intent so init finds the "goodsId" extra. A
     * missing extra leaves goodsId null.
     */
    public static Intent getLaunchIntent(Context context, String goodsId) {
        Intent intent = new Intent(context, QuestionActivity.class);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        goodsId = getIntent().getStringExtra("goodsId");
        nav_bar.showBack();
        nav_bar.setTitle("问大家");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // initRecy must run before this, because setData writes into the header views and the
        // adapter created there.
        presenter.getQuestion(goodsId);
    }

    private void initRecy() {
        recy_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Inflated against recy_view without attaching it, so the list's layout params apply once
        // the adapter adds it as the header row.
        View view = LayoutInflater.from(this).inflate(R.layout.item_question_head, recy_view, false);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        questionAdapter = new QuestionAdapter(this, R.layout.item_question);
        // Row taps come back through backCall. The popup uses the same handler, so the two are
        // told apart by tag.
        questionAdapter.setOnItemClickListener(this);
        questionAdapter.addHeaderView(view);
        recy_view.setAdapter(questionAdapter);

    }


    @Override
    protected QuestionPresenter createPresenter() {
        return new QuestionPresenter();
    }


    @OnClick(R.id.iv_question)
    public void onViewClicked() {
        // Only the suggestions are requested here. The popup itself is opened in
        // setQuestionDialog.
        presenter.getQuestionList();
    }

    @OnClick(R.id.tv_send_question)
    public void sendQuestion() {
        String question = etQuestion.getText().toString();
        // Only zero-length input is rejected. Text made only of spaces passes this check.
        if (TextUtils.isEmpty(question)) {
            ToastMgr.show("请输入您的问题!");
        } else {
            presenter.sendQuestion(goodsId, etQuestion.getText().toString());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void backCall(int tag, Object... obj) {
        // tag is a view id, and what obj[0] holds depends on it: an Integer adapter position for
        // ll_item, or the chosen suggestion text for lv_question. For example, with one header
        // row, a tap on adapter position 3 opens the question at data index 2.
        switch (tag) {
            case R.id.ll_item:
                int position = (int) obj[0];
                Log.e("TAG", "position:" + position);
                // the header view occupies the first adapter position
                GoodsQuestionBean.AskAll askAll = questionAdapter.getData().get(position - 1);
                startActivity(QuestionDetailActivity.getLaunchIntent(this, askAll.askAllId, goodsId));
                break;
            case R.id.lv_question:
                etQuestion.setText((String) obj[0]);
                break;
        }
    }

    @Override
    public void setData(GoodsQuestionBean data) {
        ProductManageListBean productManage = data.productManage;
        // Glide loads the product photo URL into the header image.
        Glide.with(this).load(productManage.photoUrl).into(iv_head);
        tv_name.setText(productManage.productNotice);
        tv_price.setText("￥" + productManage.orderAmount);
        questionAdapter.replaceAll(data.askAllList);
    }

    @Override
    public void setQuestionDialog(ArrayList<QueryQuickBean> data) {
        // The popup and its listener are built once. Later calls reuse it and only show it again
        // with fresh data.
        if (questionPopWindow == null) {
            questionPopWindow = new QuestionPopWindow(this);
            questionPopWindow.setOnItemClickListener(this);
        }
        questionPopWindow.showPopupWindowcenter();
        questionPopWindow.setData(data);
    }

    @Override
    public void sendSuccess() {
        etQuestion.setText("");
        ToastMgr.show("提问成功!");
        // Refetches the whole question set for the same goods id, so the new question can appear
        // in the list.
        presenter.getQuestion(goodsId);
    }
}
