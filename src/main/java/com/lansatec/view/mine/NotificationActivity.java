/*
 * Shows the notifications of one message type. The type arrives as an intent extra. init sets up
 * the navigation bar, attaches an empty adapter and then asks the presenter for that type. The
 * presenter's result comes back through setData, which hands the list to the adapter.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.adapter.NotificationAdapter;
import com.lansatec.moudle.bean.NotificationBean;
import com.lansatec.presenter.NotificationPresenter;
import com.lansatec.view.interfaces.NotificationView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * 通知的详情(目前只针对物流)
 */
public class NotificationActivity extends BaseActivity<NotificationView, NotificationPresenter> implements NotificationView{
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_data)
    ListView lvData;

    private NotificationAdapter notificationAdapter;

    /**
     * The type string is stored under the key that init reads back; if the extra is missing, the
     * presenter receives null.
     */
    public static Intent getLaunchIntent(Context context, String messget_type_tongzhi) {
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("messgetTypeTongzhi", messget_type_tongzhi);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_notification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        String messgetTypeTongzhi = getIntent().getStringExtra("messgetTypeTongzhi");
        nav_bar.showBack();
        nav_bar.setTitle("通知");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The adapter must exist before the request, since setData writes straight into it.
        initData();
        presenter.getNotification(messgetTypeTongzhi);
    }

    @Override
    protected NotificationPresenter createPresenter() {
        return new NotificationPresenter();
    }

    private void initData() {
        // Each row of the list is built from the item_logistics layout.
        notificationAdapter = new NotificationAdapter(this,R.layout.item_logistics);
        lvData.setAdapter(notificationAdapter);
    }

    /**
     * 设置数据
     * @param data
     */
    @Override
    public void setData(ArrayList<NotificationBean> data) {
        // The presenter's list goes to the adapter created in initData.
        notificationAdapter.replaceAll(data);
    }
}
