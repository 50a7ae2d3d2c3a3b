/*
 * Displays the tracking steps for one shipment in a ListView. getLaunchIntent stores the masterNo
 * extra, and init reads it back, attaches the adapter and asks the presenter for tracking data.
 * setData then hands the returned traces to the adapter.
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
import com.lansatec.adapter.LogisticAdapter;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.presenter.LogisticPresenter;
import com.lansatec.view.interfaces.LogisticView;
import com.lansatec.widget.NavBar;

public class LogisticActivity extends BaseActivity<LogisticView, LogisticPresenter> implements LogisticView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.lv_logistic)
    ListView lv_logistic;
    private LogisticAdapter logisticAdapter;

    /**
     * Shipment number read from the launch intent; it is null if the activity is started without
     * the extra.
     */
    private String masterNo;

    public static Intent getLaunchIntent(Context context, String masterNo) {
        Intent intent = new Intent(context, LogisticActivity.class);
        intent.putExtra("masterNo", masterNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_logistic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        masterNo = getIntent().getStringExtra("masterNo");
        nav_bar.showBack();
        nav_bar.setTitle("物流查询");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        logisticAdapter = new LogisticAdapter(this, R.layout.item_logistic);
        // The adapter is attached before the request is made, so setData has an adapter to fill.
        lv_logistic.setAdapter(logisticAdapter);

        presenter.getLogistic(masterNo);
    }

    @Override
    protected LogisticPresenter createPresenter() {
        return new LogisticPresenter();
    }

    @Override
    public void setData(TracesInfo data) {
        // Each response replaces every row with the traces from data, so repeated responses do not
        // pile up.
        logisticAdapter.replaceAll(data.tracesInfo);
    }
}
