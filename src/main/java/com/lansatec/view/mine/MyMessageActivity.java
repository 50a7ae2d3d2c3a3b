/*
 * Shows the user's message categories and opens the matching screen for a tapped row. The list is
 * fetched from the presenter on every resume, so it is current after returning from a category
 * screen. setData sets an icon on each bean from its messageType before handing the list to the
 * adapter. Leaving through the navigation bar's back button first posts an RxBus event on the
 * user-info refresh channel.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.MyMessageAdapter;
import com.lansatec.moudle.bean.MyMessageBean;
import com.lansatec.presenter.MyMessagePresenter;
import com.lansatec.view.interfaces.MyMessageView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity<MyMessageView, MyMessagePresenter> implements MyMessageView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_data)
    ListView lvData;
    private MyMessageAdapter adapter;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyMessageActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("我的消息");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The event carries the value 1 on rxbus_refresh_user_info and is sent before finish.
        nav_bar.setOnBackClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getDefault().send(1,Constants.Rxbus.rxbus_refresh_user_info);
                finish();
            }
        });
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on every return, which is why init never loads the list
        // itself.
        presenter.getMessage();
    }

    private void initData() {
        adapter = new MyMessageAdapter(this, R.layout.item_my_message);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows map by position (0 logistics, 1 notifications, 2 interactions) and the
                // row's messageType is not consulted; any other position does nothing.
                if (position == 0) {
                    startActivity(LogisticsActivity.getLaunchIntent(MyMessageActivity.this, Constants.Messget_type_wuliu));
                } else if (position == 1) {
                    startActivity(NotificationActivity.getLaunchIntent(MyMessageActivity.this, Constants.Messget_type_tongzhi));
                } else if (position == 2) {
                    startActivity(InteractActivity.getLaunchIntent(MyMessageActivity.this, Constants.Messget_type_hudong));
                }
            }
        });
    }

    @Override
    protected MyMessagePresenter createPresenter() {
        return new MyMessagePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ArrayList<MyMessageBean> data) {
        // A messageType matching none of the three constants leaves resId as the bean already had
        // it.
        for(int i = 0; i < data.size(); i++) {
            MyMessageBean myMessageBean = data.get(i);
            if(Constants.Messget_type_wuliu.equals(myMessageBean.messageType)){
                myMessageBean.resId = R.mipmap.wuliu;
            }else if(Constants.Messget_type_tongzhi.equals(myMessageBean.messageType)){
                myMessageBean.resId = R.mipmap.tongzhi;
            }else if(Constants.Messget_type_hudong.equals(myMessageBean.messageType)){
                myMessageBean.resId = R.mipmap.huodong;
            }

        }
        // Icons are set on the beans before the swap, so the adapter already has them when it
        // draws the rows.
        adapter.replaceAll(data);
    }
}
