/*
 * Shows one comment with its replies: the header view holds the comment, and the list holds
 * data.discussInfos. Both are filled by ReplyDetailsPresenter using the id passed in
 * getLaunchIntent. Like taps on the header or on a reply go to the presenter. Choosing "回复" in a
 * reply's dialog records that reply's id in discussId and focuses the input box, and relay sends
 * the typed text with id and discussId. Each like, unlike or comment success reloads the whole
 * detail from id.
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
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lansatec.R;
import com.lansatec.adapter.ReplyDetailAdapter;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.presenter.ReplyDetailsPresenter;
import com.lansatec.view.interfaces.ReplyDetailsView;
import com.lansatec.widget.NavBar;
import com.lansatec.widget.ReplyDetailHeadView;

import java.util.ArrayList;

public class ReplyDetailsActivity extends BaseActivity<ReplyDetailsView, ReplyDetailsPresenter> implements ReplyDetailsView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.et_reply)
    EditText et_reply;
    private ReplyDetailAdapter adapter;
    /**
     * id is the comment being shown, taken from the launch intent; discussId is the reply being
     * answered, null until a reply is picked in the dialog.
     */
    private String id;
    private String discussId;
    private Discuss discuss;
    private ReplyDetailHeadView replyDetailHeadView;

    /**
     * The extra key "id" must match the one read back in init.
     */
    public static Intent getLaunchIntent(Context context ,String id) {
        Intent intent = new Intent(context, ReplyDetailsActivity.class);
        intent.putExtra("id",id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_reply_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        nav_bar.showBack();
        nav_bar.setTitle("评论详情");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        presenter.getData(id);
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ReplyDetailAdapter(this, R.layout.item_reply_detail);
        adapter.setListener(new ReplyDetailAdapter.OnPriseListener() {
            @Override
            public void prise(int position) {
                // Subtracts one for the header view added in initRecy; e.g. position 1 is the
                // first reply.
                Discuss discuss = adapter.getData().get(position - 1);
                String praiseStatus = discuss.praiseStatus;
                // A praiseStatus of "1" calls discussPrise and any other value calls
                // cancleDiscussPrise, both with the reply's id.
                if("1".equals(praiseStatus)) {
                    presenter.discussPrise(discuss.id);
                } else {
                    presenter.cancleDiscussPrise(discuss.id);
                }
            }

            @Override
            public void reply(int position) {
                // Declared final so the dialog's item callback can read this reply when the user
                // picks an item later.
                final Discuss discuss = adapter.getData().get(position - 1);
                ArrayList<String> strings = new ArrayList<>();
                strings.add("回复");
                new CircleDialog.Builder(ReplyDetailsActivity.this)
                        .setItems(strings, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                discussId = discuss.id;
                                et_reply.setFocusable(true);
                                et_reply.setFocusableInTouchMode(true);
                                et_reply.requestFocus();
                                // Making the input focusable, focusing it and forcing the soft
                                // keyboard visible lets the user type the answer at once.
                                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                            }
                        })
                        .configItems(new ConfigItems() {
                            @Override
                            public void onConfig(ItemsParams params) {
                                params.textColor = ContextCompat.getColor(ReplyDetailsActivity.this,R.color.text_color_red);
                            }
                        })
                        .setNegative("取消" , null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(ReplyDetailsActivity.this,R.color.blue_FF);
                            }
                        })
                        .show();
            }
        });

        replyDetailHeadView = new ReplyDetailHeadView(this);
        replyDetailHeadView.setListener(new ReplyDetailHeadView.OnClickPriseListener() {
            @Override
            public void prise() {
                // Reads the comment stored by setData, so this acts on the header comment rather
                // than a list row; the same "1" rule picks the presenter call.
                String praiseStatus = discuss.praiseStatus;
                if("1".equals(praiseStatus)) {
                    presenter.discussPrise(discuss.id);
                } else {
                    presenter.cancleDiscussPrise(discuss.id);
                }
            }
        });
        recyView.setAdapter(adapter);
        adapter.addHeaderView(replyDetailHeadView);
    }


    @OnClick(R.id.tv_reply)
    public void relay() {
        String content = et_reply.getText().toString();
        // Empty or blank-length input only shows a prompt and sends nothing.
        if(TextUtils.isEmpty(content)) {
            ToastMgr.show("请输入您要回复的内容!");
        } else {
            // id names the comment page and discussId the chosen reply; without a dialog choice
            // discussId is still null.
            presenter.comment(content, id ,discussId);
        }

    }

    @Override
    protected ReplyDetailsPresenter createPresenter() {
        return new ReplyDetailsPresenter();
    }

    @Override
    public void setData(Discuss data) {
        // Kept so the header's like handler knows the current comment.
        discuss = data;
        replyDetailHeadView.setData(data);
        adapter.replaceAll(data.discussInfos);
    }

    @Override
    public void discussPriseSuccess() {
        presenter.getData(id);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void cancleDiscussPriseSuccess() {
        presenter.getData(id);
        ToastMgr.show("取消点赞成功!");
    }

    @Override
    public void commentSuccess() {
        // Clears the input before reloading; discussId keeps its last value.
        et_reply.setText("");
        presenter.getData(id);
        ToastMgr.show("评论成功!");
    }
}
