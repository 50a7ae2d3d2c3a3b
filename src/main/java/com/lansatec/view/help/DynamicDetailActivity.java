/*
 * Shows one post or topic with its comments and lets the user like it, follow its author, like
 * comments, reply and share. init reads the post id from the launch intent, builds the list with a
 * header view for the post itself, and asks the presenter for data; setData then fills both header
 * and list. Every like, follow or comment action goes through the presenter, and each success
 * callback reloads the whole detail with the same trendsId. discussId carries the comment chosen
 * for a reply from the dialog to comment().
 */
package com.lansatec.view.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lansatec.R;
import com.lansatec.adapter.DynamicDetailAdapter;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.moudle.bean.DynamicDetailBean;
import com.lansatec.presenter.DynamicDetailPresenter;
import com.lansatec.view.interfaces.DynamicDetailView;
import com.lansatec.widget.DynamicDetailHeadView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class DynamicDetailActivity extends BaseActivity<DynamicDetailView, DynamicDetailPresenter>
        implements DynamicDetailView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.et_reply)
    EditText et_reply;
    private DynamicDetailAdapter adapter;
    private DynamicDetailHeadView detailHeadView;
    private String trendsId;
    private String discussId;
    private DynamicDetailBean dynamicDetailBean;

    /**
     * Both extras are read back in init: trendsId selects the data to load, and type only picks
     * the title.
     */
    public static Intent getLaunchIntent(Context context, String trendId, String type) {
        Intent intent = new Intent(context, DynamicDetailActivity.class);
        intent.putExtra("trendsId", trendId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_dynamic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        trendsId = getIntent().getStringExtra("trendsId");
        String type = getIntent().getStringExtra("type");
        // Only the exact string "2" gives the topic title; any other value, including a missing
        // extra, falls back to the post title.
        if ("2".equals(type)) {
            nav_bar.setTitle("话题详情");
        } else {
            nav_bar.setTitle("动态详情");
        }
        nav_bar.showBack();
        nav_bar.showRightIcon(R.mipmap.fenxiang_orange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                showShare();
            }
        });
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // Loading starts only after initRecy, so adapter and detailHeadView exist by the time
        // setData arrives.
        presenter.getData(trendsId);
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicDetailAdapter(this, R.layout.item_dynamic_detail);
        adapter.setListener(new DynamicDetailAdapter.OnClickListener() {
            @Override
            public void reply(int position) {
                // The header view takes adapter position 0, so position 1 maps to the first
                // comment at index 0 in getData.
                final Discuss discuss = adapter.getData().get(position - 1);
                ArrayList<String> strings = new ArrayList<>();
                strings.add("回复");
                new CircleDialog.Builder(DynamicDetailActivity.this)
                        .setItems(strings, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The stored id is passed to presenter.comment on the next send,
                                // tying that text to this comment.
                                discussId = discuss.id;
                                et_reply.setFocusable(true);
                                et_reply.setFocusableInTouchMode(true);
                                et_reply.requestFocus();
                                // Focus plus the always-visible soft input mode brings up the
                                // keyboard on the reply field.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            }
                        })
                        .configItems(new ConfigItems() {
                            @Override
                            public void onConfig(ItemsParams params) {
                                params.textColor = ContextCompat.getColor(DynamicDetailActivity.this, R.color.text_color_red);
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(DynamicDetailActivity.this, R.color.blue_FF);
                            }
                        })
                        .show();
            }

            @Override
            public void prise(int position) {
                Discuss discuss = adapter.getData().get(position - 1);
                String praiseStatus = discuss.praiseStatus;
                // Only "0" triggers a like; any other status, including null, sends a cancel.
                if ("0".equals(praiseStatus)) {
                    //点赞
                    presenter.discussPrise(discuss.id);
                } else {
                    //取消
                    presenter.cancleDiscussPrise(discuss.id);
                }
            }
        });
        detailHeadView = new DynamicDetailHeadView(this);
        detailHeadView.setOnViewClickListener(new DynamicDetailHeadView.OnViewClickListener() {
            @Override
            public void clickZan() {
                // Reads from dynamicDetailBean, so this expects setData to have run before the
                // header is tapped.
                String praiseStatus = dynamicDetailBean.trends.praiseStatus;
                String trendsId = dynamicDetailBean.trends.trendsId;
                if ("0".equals(praiseStatus)) {
                    //点赞
                    presenter.prise(trendsId);
                } else {
                    //取消
                    presenter.canclePrise(trendsId);
                }
            }

            @Override
            public void attention() {
                //关注 取消关注
                String concernStatus = dynamicDetailBean.trends.concernStatus;
                String userId = dynamicDetailBean.trends.userId;
                // Same rule as likes: "0" follows the post's author by userId, anything else
                // unfollows.
                if ("0".equals(concernStatus)) {
                    //关注
                    presenter.concern(userId);
                } else {
                    //取消
                    presenter.cancleConcern(userId);
                }
            }
        });
        recyView.setAdapter(adapter);
        adapter.addHeaderView(detailHeadView);
    }

    @OnClick(R.id.tv_comment)
    public void comment() {
        String content = et_reply.getText().toString();
        // An empty field stops here with a toast and no request is sent; whitespace-only text
        // still passes.
        if (TextUtils.isEmpty(content)) {
            ToastMgr.show("请输入您要回复的内容!");
            return;
        }
        // discussId is null until a reply is chosen from the dialog and reset to "" after each
        // successful comment.
        presenter.comment(content, trendsId, discussId);
    }

    @Override
    protected DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the tv_comment click to this activity after
        // super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(DynamicDetailBean data) {
        // Kept for the header click handlers and showShare, which read trends from it.
        dynamicDetailBean = data;
        detailHeadView.setData(data.trends);
        // replaceAll swaps the whole comment list, matching the full reload after each action.
        adapter.replaceAll(data.discuss);
    }

    @Override
    public void priseSuccess() {
        // Each success callback reloads the whole detail for trendsId, so the new like, follow or
        // comment state comes back through setData.
        presenter.getData(trendsId);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void canclePrise() {
        presenter.getData(trendsId);
        ToastMgr.show("取消点赞成功!");
    }

    @Override
    public void cancleConcernSuccess() {
        presenter.getData(trendsId);
        ToastMgr.show("取消关注成功!");
    }

    @Override
    public void concernSuucess() {
        presenter.getData(trendsId);
        ToastMgr.show("关注成功!");
    }

    @Override
    public void discussPriseSuccess() {
        presenter.getData(trendsId);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void cancleDiscussPriseSuccess() {
        presenter.getData(trendsId);
        ToastMgr.show("取消点赞成功!");
    }

    @Override
    public void commentSuccess() {
        // Clearing discussId first ends reply mode, so the next comment is sent without the
        // previous target.
        discussId = "";
        presenter.getData(trendsId);
        et_reply.setText("");
        ToastMgr.show("评论成功!");
    }

    /**
     * SHOW_FORCED opens the keyboard for et_reply even without a user gesture on the field.
     */
    public void show() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_reply, InputMethodManager.SHOW_FORCED);
    }

    private void showShare() {
        // Sharing does nothing until setData has stored the detail, because every share field
        // comes from its trends.
        if (dynamicDetailBean == null) return;
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("我有一个问题想和您讨论一下!");
        oks.setTitleUrl("http://mob.com");
        // A null or empty trendsWord is passed as "" so the share text is never null.
        oks.setText(TextUtils.isEmpty(dynamicDetailBean.trends.trendsWord) ? "" : dynamicDetailBean.trends.trendsWord);
        oks.setImageUrl(dynamicDetailBean.trends.imgUrl);
        oks.setUrl(dynamicDetailBean.trends.shareUrl);
        oks.setSite(getString(R.string.app_name));
        oks.show(this);
    }

}
