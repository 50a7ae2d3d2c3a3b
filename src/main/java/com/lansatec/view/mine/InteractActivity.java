/*
 * Shows the interaction message list. init reads the message type from the launch intent, sets up
 * the nav bar and a list adapter with three row delegates, then asks the presenter for messages of
 * that type. The third delegate sends follow and unfollow taps back to this activity as its
 * ConcernListener, and the activity forwards them to the presenter. On success the whole list is
 * fetched again, so the rows show the new state.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.adapter.InteractAdapter;
import com.lansatec.adapter.delegate.InteractOneDelegate;
import com.lansatec.adapter.delegate.InteractThreeDelegate;
import com.lansatec.adapter.delegate.InteractTwoDelegate;
import com.lansatec.moudle.InteractBean;
import com.lansatec.presenter.InteractPresenter;
import com.lansatec.view.interfaces.InteractView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class InteractActivity extends BaseActivity<InteractView, InteractPresenter> implements InteractView, InteractThreeDelegate.ConcernListener {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;

    private InteractAdapter interactAdapter;
    /**
     * Message type passed in the launch intent; it is reused for every reload after a follow
     * change.
     */
    private String messget_type_hudong;

    /**
     * The extra key must match the one read back in init.
     */
    public static Intent getLaunchIntent(Context context, String messget_type_hudong) {
        Intent intent = new Intent(context, InteractActivity.class);
        intent.putExtra("messget_type_hudong", messget_type_hudong);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_interact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        messget_type_hudong = getIntent().getStringExtra("messget_type_hudong");
        nav_bar.showBack();
        nav_bar.setTitle("互动消息");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        initData();

        presenter.getMessage(messget_type_hudong);

    }

    /**
     * Registers the delegates in the order one, two, three, and only the third gets the listener,
     * so follow actions come only from its rows. This runs before presenter.getMessage so that
     * setData finds the adapter in place.
     */
    private void initData() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        interactAdapter = new InteractAdapter(this);
        interactAdapter.addItemViewDelegate(new InteractOneDelegate(this));
        interactAdapter.addItemViewDelegate(new InteractTwoDelegate(this));
        InteractThreeDelegate interactThreeDelegate = new InteractThreeDelegate(this);
        interactThreeDelegate.setConcernListener(this);
        interactAdapter.addItemViewDelegate(interactThreeDelegate);

        recyView.setAdapter(interactAdapter);
    }

    @Override
    protected InteractPresenter createPresenter() {
        return new InteractPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ArrayList<InteractBean> data) {
        interactAdapter.replaceAll(data);
    }

    @Override
    public void cancleConcernSuccess() {
        presenter.getMessage(messget_type_hudong);
        ToastMgr.show("取消关注成功!");

    }

    @Override
    public void concernSuucess() {
        presenter.getMessage(messget_type_hudong);
        ToastMgr.show("关注成功!");

    }

    @Override
    public void concern(String userId) {
        presenter.concern(userId);
    }

    @Override
    public void cancleConcern(String userId) {
        presenter.cancleConcern(userId);
    }
}
