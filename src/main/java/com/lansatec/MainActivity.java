/*
 * Hosts the five bottom tabs in one container. Every tab fragment is created up front, but each is
 * added to the fragment manager only the first time it is shown and is then switched by hide and
 * show, so it keeps its state. Tab changes come from the radio buttons and from change_tab events
 * on the bus, and both go through showTab. showTab also enforces the login check for the Hometown
 * tab and turns a tap on the shown tab into a bus event. The presenter's hot topic arrives through
 * setData and is handed to the send popup when it opens.
 */
package com.lansatec;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.corelibs.base.BaseActivity;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.constants.Constants;
import com.lansatec.interfaces.MainView;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.MainPresenter;
import com.lansatec.view.enter.LoginActivity;
import com.lansatec.view.help.HelpFragment;
import com.lansatec.view.home.HomeFragmentFragment;
import com.lansatec.view.hometown.HometownFragment;
import com.lansatec.view.mine.MineFragment;
import com.lansatec.view.shopcar.ShopCarFragment;
import com.lansatec.widget.SendPopupWindow;

/**
 * 主页：底部 tab（首页、厉城、购物车、社区、我的），发布入口带上最热话题
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {

    private RadioGroup rg_tab;

    /**
     * Indexed like the radio group's children: slot i is the fragment for button i, so the two
     * orders must stay in step.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * Index of the tab on screen; it is -1 until the first showTab, which is why hiding the
     * previous tab is skipped then.
     */
    private int current = -1;
    /**
     * Null until the presenter delivers it; the send popup then opens without a topic.
     */
    TopicBean hotTopic;

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        rg_tab = (RadioGroup) findViewById(R.id.rg_tab);
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = createFragment(i);
            // The index is copied to a final local so each listener keeps its own value rather
            // than the loop variable.
            final int index = i;
            rg_tab.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // Other screens can switch tabs by sending an Integer index on this channel;
        // bindToLifecycle ends the subscription with the activity.
        RxBus.getDefault().toObservable(Integer.class, Constants.Rxbus.change_tab)
                .compose(this.<Integer>bindToLifecycle())
                .subscribe(new RxBusSubscriber<Integer>() {
                    @Override
                    public void receive(Integer data) {
                        showTab(data);
                    }
                });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendPopupWindow sendPopupWindow = new SendPopupWindow(MainActivity.this);
                if (hotTopic != null) sendPopupWindow.setData(hotTopic);
                sendPopupWindow.showAtLocation(v);
            }
        });
        // Showing tab 0 here sets current, which the login redirect in showTab uses to re-check
        // the previous button.
        showTab(0);
        presenter.getHotTopic();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragmentFragment();
            case 1:
                return new HometownFragment();
            case 2:
                return new ShopCarFragment();
            case 3:
                return new HelpFragment();
            default:
                return new MineFragment();
        }
    }

    /** The Hometown tab is written for a logged-in user: a visitor is sent to log in, as the home page does. */
    private static boolean loggedIn() {
        // A user counts as logged in only when a stored UserBean exists and its token is
        // non-empty.
        UserBean user = PreferencesHelper.getData(UserBean.class);
        return user != null && !TextUtils.isEmpty(user.token);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // after a logout the Hometown tab must not show (or read) the old user again
        if (!loggedIn() && fragments[1].isAdded()) {
            // commitNow runs the removal synchronously, so the slot is replaced before any tab
            // switch can touch the old fragment.
            getSupportFragmentManager().beginTransaction().remove(fragments[1]).commitNowAllowingStateLoss();
            fragments[1] = createFragment(1);
        }
    }

    private void showTab(int index) {
        // A visitor tapping Hometown gets the login screen instead; the tap has already checked
        // that button, so the button of the tab still shown is checked again.
        if (index == 1 && !loggedIn()) {
            ((RadioButton) rg_tab.getChildAt(current)).setChecked(true);
            startActivity(LoginActivity.getLaunchIntent(this));
            return;
        }
        ((RadioButton) rg_tab.getChildAt(index)).setChecked(true);
        // A tap on the tab already shown rebuilds nothing; for Home (0) and Community (3) it only
        // sends the index on their channel, and other tabs ignore it.
        if (index == current) {
            if (index == 0) RxBus.getDefault().send(index, Constants.Rxbus.rxbus_to_top_home);
            if (index == 3) RxBus.getDefault().send(index, Constants.Rxbus.rxbus_to_top_community);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) transaction.hide(fragments[current]);
        if (fragments[index].isAdded()) transaction.show(fragments[index]);
        else transaction.add(R.id.fl_content, fragments[index]);
        // commitAllowingStateLoss lets a bus-driven switch run even after the activity state has
        // been saved, at the cost of the change being lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        current = index;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void setData(TopicBean topicBean) {
        // Only stores the topic; it is read at the next tap on the send button and is not pushed
        // into a popup already shown.
        hotTopic = topicBean;
    }
}
