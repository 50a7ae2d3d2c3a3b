/*
 * Activity that shows a list screen: getLaunchIntent stores a type string as an extra, init reads
 * it back, sets up the nav bar, attaches an empty LogisticsAdapter to the list, and asks the
 * presenter for data of that type. Results come back through setData, which replaces the whole
 * adapter contents.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.adapter.LogisticsAdapter;
import com.lansatec.moudle.bean.MessageLogisticsBean;
import com.lansatec.presenter.LogisticsPresenter;
import com.lansatec.view.interfaces.LogisticsView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class LogisticsActivity extends BaseActivity<LogisticsView, LogisticsPresenter> implements LogisticsView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.lv_data)
    ListView lvData;

    private String messgeWuliu;
    private LogisticsAdapter logisticsAdapter;

    /**
     * The extra key "messgeWuliu" must match the one read in init, or the presenter receives null.
     */
    public static Intent getLaunchIntent(Context from, String messget_type_wuliu) {
        Intent intent = new Intent(from, LogisticsActivity.class);
        intent.putExtra("messgeWuliu", messget_type_wuliu);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_logistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        messgeWuliu = getIntent().getStringExtra("messgeWuliu");
        nav_bar.showBack();
        nav_bar.setTitle("物流助手");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        // The adapter must be attached before the request starts, because setData writes straight
        // into logisticsAdapter.
        initData();

        presenter.getMessgeLogistics(messgeWuliu);
    }

    private void initData() {
        logisticsAdapter = new LogisticsAdapter(this, R.layout.item_logistics);
        lvData.setAdapter(logisticsAdapter);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, which is when nav_bar and lvData get
        // assigned.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(ArrayList<MessageLogisticsBean> data) {
        // Each delivery replaces the previous list rather than appending to it.
        logisticsAdapter.replaceAll(data);
    }
}
