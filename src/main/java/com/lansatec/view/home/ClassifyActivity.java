/*
 * Shows a list of categories and a paged list of goods for the selected category. Startup asks the
 * presenter for categories; when they arrive, setClassify fills the category list, picks the first
 * category and requests its first goods page. Tapping a category, pulling to refresh and loading
 * more all call presenter.getGoods with the shared classifyId, page and size. The boolean passed
 * is true when paging restarts from page 1 and false when the first load or load-more asks for
 * goods. setGoods receives the results.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.corelibs.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.ClassifyAdapter;
import com.lansatec.adapter.ClassifyGoodsAdapter;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyGoodBean;
import com.lansatec.presenter.ClassifyPresenter;
import com.lansatec.view.interfaces.ClassifyView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class ClassifyActivity extends BaseActivity<ClassifyView, ClassifyPresenter> implements ClassifyView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_classify)
    ListView lvClassify;

    @Bind(R.id.lv_goods)
    ListView lvGoods;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ClassifyAdapter classifyAdapter;
    private ClassifyGoodsAdapter classifyGoodsAdapter;
    /**
     * Pages start at 1. Load-more increments the page, while refresh and a category tap reset it
     * to 1.
     */
    private int page =1;
    private int size = 10;
    /**
     * Stays null until setClassify or a category tap assigns it, so any request made before then
     * passes null.
     */
    private String classifyId;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ClassifyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_classify;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("分类");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initList();
        initSmart();
        // Only categories are requested here, because a goods request needs a category id first.
        presenter.getData();
    }

    private void initSmart() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the first load-more after page 1
                // asks for page 2 with size 10.
                page++;
                presenter.getGoods(classifyId,page,size,false);
                // The load-more indicator is closed as soon as the request is issued, not when
                // goods arrive.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getGoods(classifyId,page,size,true);
                smartRefresh.finishRefresh();
            }
        });
    }

    private void initList() {
        classifyAdapter = new ClassifyAdapter(this, R.layout.item_classify);
        lvClassify.setAdapter(classifyAdapter);
        lvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored on the adapter so that the redraw on the next lines
                // shows the tapped row as selected.
                classifyAdapter.selectPosition = position;
                classifyId = classifyAdapter.getData().get(position).id;
                classifyAdapter.notifyDataSetChanged();

                // Switching category restarts paging, so a later load-more continues from page 2
                // of the new category and not from the old page count.
                page = 1;
                presenter.getGoods(classifyId,page,size,true);
            }
        });

        classifyGoodsAdapter = new ClassifyGoodsAdapter(this, R.layout.item_classify_goods);
        lvGoods.setAdapter(classifyGoodsAdapter);
    }

    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void setClassify(ArrayList<ClassifyBean> data) {
        classifyAdapter.replaceAll(data);
        // Requires a non-empty list, because get(0) makes the first category the current one.
        classifyId = data.get(0).id;
        // This first goods request uses the current page, which is 1 on a fresh start, and passes
        // false, whereas a tap or refresh passes true.
        presenter.getGoods(classifyId, page, size, false);
    }

    @Override
    public void setGoods(ArrayList<ClassifyGoodBean> data, boolean isResf) {

    }
}
