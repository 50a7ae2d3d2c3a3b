/*
 * Shows a paged list of expense and income records with pull-to-refresh and load-more. init sets
 * up the nav bar and adapter, then asks the presenter for page 1. The presenter answers through
 * setData, whose flag decides whether the list is replaced or extended. The refresh and load-more
 * callbacks share the page counter: refresh resets it to 1, and load-more increments it before
 * requesting. Tapping a row flips that record's isOpen flag and redraws the list.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.ExpensesAdapter;
import com.lansatec.moudle.bean.ExpensesIncomeBean;
import com.lansatec.presenter.ExpensesIncomePresenter;
import com.lansatec.view.interfaces.ExpensesIncomeView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class ExpensesIncomeActivity extends BaseActivity<ExpensesIncomeView,ExpensesIncomePresenter> implements
        ExpensesIncomeView
{

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_data)
    ListView lvData;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;


    /**
     * Builds an explicit intent for this screen; it carries no extras.
     */
    public static Intent getLaunchIntent(Context context)
    {
        return new Intent(context, ExpensesIncomeActivity.class);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_expenses_income;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        nav_bar.showBack();
        nav_bar.setTitle("收支明细");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // initlist must run before the first request, because setData writes into expensesAdapter,
        // which initlist creates.
        initlist();
        presenter.getData(page,size,true);

    }

    private void initlist() {
        expensesAdapter=new ExpensesAdapter(this, R.layout.item_expenses);
        expensesAdapter.setOnClickListener(new ExpensesAdapter.OnClickListener() {
            @Override
            public void open(int pos) {
                // pos indexes the adapter's current data, so the toggle changes the record shown
                // in that row.
                ExpensesIncomeBean expensesIncomeBean = expensesAdapter.getData().get(pos);
                expensesIncomeBean.isOpen=!expensesIncomeBean.isOpen;
                // Redraws every row so the flipped isOpen state shows up.
                expensesAdapter.notifyDataSetChanged();
            }
        });
        lvData.setAdapter(expensesAdapter);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 are shown, a load-more asks for page 3 with size
                // 10, and setData with false appends those rows.
                page++;
                presenter.getData(page,size,false);
                smartRefresh.finishLoadMore();

            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the following load-more ask for page 2 again.
                page=1;
                presenter.getData(page,size,true);
                smartRefresh.finishRefresh();
            }
        });

    }
    /**
     * 1-based page index sent to the presenter; it starts at 1 to match the first request in init.
     */
    private int page=1;
    /**
     * Number of records requested per page.
     */
    private  int size=10;
    @Override
    protected ExpensesIncomePresenter createPresenter() {
        return new ExpensesIncomePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private ExpensesAdapter expensesAdapter;

    /**
     * isRefuresh true replaces the whole list, as on the first load and on pull-to-refresh; false
     * appends the page to what is already shown, as on load-more.
     */
    @Override
    public void setData(ArrayList<ExpensesIncomeBean> data, boolean isRefuresh) {
        if(isRefuresh)
        {
            expensesAdapter.replaceAll(data);
        }else
        {
            expensesAdapter.addAll(data);
        }
    }
}
