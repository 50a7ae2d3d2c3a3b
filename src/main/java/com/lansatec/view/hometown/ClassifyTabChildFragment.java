/*
 * Shows a two-pane classification screen: a list of classifications and a paged goods list for the
 * selected one. init reads the tab position from the arguments, sets plType from it and asks the
 * presenter for the classifications. setClassify fills the left list and starts loading goods for
 * its first entry. Row clicks, pull-to-refresh and load-more all call presenter.getGoods with the
 * shared page, size, classifyId and plType. The presenter answers through setGoods, whose flag
 * decides whether goods replace or extend the list.
 */
package com.lansatec.view.hometown;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lansatec.R;
import com.lansatec.adapter.ClassifyAdapter;
import com.lansatec.adapter.ClassifyGoodsAdapter;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.ClassifyTabChildBean;
import com.lansatec.presenter.ClassifyTabChildPresenter;
import com.lansatec.view.interfaces.ClassifyTabChildView;

import java.util.ArrayList;

public class ClassifyTabChildFragment extends BaseFragment<ClassifyTabChildView, ClassifyTabChildPresenter> implements ClassifyTabChildView {
    private static final String TAG = "ClassifyTabChildFragment";
    @Bind(R.id.lv_classify)
    ListView lvClassify;
    @Bind(R.id.lv_goods)
    ListView lvGoods;
    @Bind(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ClassifyAdapter classifyAdapter;
    private ClassifyGoodsAdapter classifyGoodsAdapter;

    /**
     * One-based page number. Clicks and refreshes reset it to 1 and load-more increments it, so it
     * follows the last page requested.
     */
    private int page = 1;
    private int size = 10;

    /**
     * Id of the classification whose goods are shown, or null until setClassify or a row click
     * sets it.
     */
    public String classifyId;
    private int position;

    public int plType;

    /**
     * The tab position is stored under TAG, and init reads it back under the same key.
     */
    public static ClassifyTabChildFragment newInstance(int pos) {
        ClassifyTabChildFragment fragment = new ClassifyTabChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_classify_tab_child;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        position = getArguments().getInt(TAG);
        initList();
        initSmart();
        // the first tab uses classification type 1, every other tab type 2
        if (position==0){
            plType = 1;
        }else{
            plType = 2;
        }
        presenter.getclassifyForAddress(plType);
    }

    @Override
    protected ClassifyTabChildPresenter createPresenter() {
        return new ClassifyTabChildPresenter();
    }

    private void initList() {
        classifyAdapter = new ClassifyAdapter(getActivity(), R.layout.item_classify);
        lvClassify.setAdapter(classifyAdapter);
        lvClassify.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the clicked row on the adapter; notifyDataSetChanged then redraws the
                // list so the row's look can reflect the new selection.
                classifyAdapter.selectPosition = position;
                classifyId = classifyAdapter.getData().get(position).id;
                classifyAdapter.notifyDataSetChanged();
                // Switching classification starts again at page 1, and the true flag makes
                // setGoods replace the previous classification's goods rather than append to them.
                page = 1;
                presenter.getGoods(classifyId, page, size, true, plType);
            }
        });

        classifyGoodsAdapter = new ClassifyGoodsAdapter(getActivity(), R.layout.item_classify_goods);
        lvGoods.setAdapter(classifyGoodsAdapter);
    }

    private void initSmart() {
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 this requests page 2 with the flag false, so the
                // results are appended.
                page++;
                presenter.getGoods(classifyId, page, size, false, plType);
                // finishLoadMore runs right after the request is issued rather than in setGoods,
                // so the indicator closes before results arrive.
                smartRefresh.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.getGoods(classifyId, page, size, true, plType);
                smartRefresh.finishRefresh();
            }
        });
    }

    @Override
    public void setClassify(ArrayList<ClassifyBean> data) {
        classifyAdapter.replaceAll(data);
        // With an empty list the adapter is cleared, no goods are requested and classifyId keeps
        // its previous value.
        if (data.isEmpty()) return;
        classifyId = data.get(0).id;
        // On the first call page is 1 and the goods list is empty, so appending with false fills
        // it with page 1 of the first classification.
        presenter.getGoods(classifyId, page, size, false, plType);

    }

    @Override
    public void setGoods(ArrayList<ClassifyTabChildBean> data, boolean isResf) {
        if (isResf) {
            classifyGoodsAdapter.replaceAll(data);
        } else {
            classifyGoodsAdapter.addAll(data);
        }
    }
}
