/*
 * Shows one of three lists, chosen by the tab index passed to newInstance: index 0 shows posts
 * with like and delete actions, 1 shows fans and 2 shows followed users, and both user lists have
 * a follow toggle. init reads the arguments, builds the matching adapter and asks the presenter
 * for page 1. The presenter answers through the set* and *Success callbacks of the view interface.
 * An RxBus event carrying a type and a tab index triggers either a reload from page 1 or a load of
 * the next page, and only the tab whose index matches reacts. Row taps go to the presenter
 * together with the row index, and success callbacks come back with that index.
 */
package com.lansatec.view.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.adapter.HomePagerChildAdapter;
import com.lansatec.adapter.HomePagerFensiAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.HomePagerGuanzhuAdapter;
import com.lansatec.moudle.bean.FansBean;
import com.lansatec.moudle.bean.HomePageDynamic;
import com.lansatec.moudle.bean.HomePageRefushBean;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.presenter.HomePageChildPresenter;
import com.lansatec.view.interfaces.HomePageChildView;

import java.util.ArrayList;

public class HomePageChildFragment extends BaseFragment<HomePageChildView, HomePageChildPresenter> implements HomePageChildView {

    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    /**
     * Tab index from the arguments; it selects which adapter is built and which presenter load is
     * used. Only 0, 1 and 2 build an adapter; any other value leaves all three adapters null.
     */
    private int position;

    /**
     * Next page to request, 1-based; set back to 1 before every full reload and raised by one for
     * each load-more event.
     */
    private int page = 1;
    private int size = 10;
    private HomePagerChildAdapter adapter;
    private HomePagerFensiAdapter homePagerFensiAdapter;
    private HomePagerGuanzhuAdapter homePagerGuanzhuAdapter;
    private String userId;
    private static final String TAG = "HomePageChildFragment";
    /**
     * Local copies of the follow and fans rows, kept in step with their adapters by setFollow and
     * setFans, so the success callbacks can find a row by its index and change its concernStatus.
     */
    private ArrayList<FansBean> followbeans = new ArrayList<>();
    private ArrayList<FansBean> fans = new ArrayList<>();

    /**
     * Stores the tab index under the key "HomePageChildFragment" and the user id under "userId";
     * init reads both back by the same keys, so they must stay matched.
     */
    public static HomePageChildFragment newInstance(int pos, String userId) {
        HomePageChildFragment fragment = new HomePageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("HomePageChildFragment", pos);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_homepage_child;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // init expects the arguments set by newInstance; a fragment created any other way has no
        // tab index or user id to read.
        position = getArguments().getInt("HomePageChildFragment");
        userId = getArguments().getString("userId");

        recy_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recy_view.setNestedScrollingEnabled(true);


        switch (position) {
            case 0:
                adapter = new HomePagerChildAdapter(getActivity(), R.layout.item_home_page_dongtai);
                adapter.setClickListener(new HomePagerChildAdapter.ClickListener() {
                    @Override
                    public void prise(int position) {
                        TopicBean topicBean = adapter.getData().get(position);
                        String trendsId = topicBean.trendsId;
                        String praiseStatus = topicBean.praiseStatus;

                        if ("1".equals(praiseStatus)) {
                            presenter.canclePrise(trendsId, position);
                        } else {
                            presenter.prise(trendsId, position);
                        }

                    }

                    @Override
                    public void delete(int position) {
                        TopicBean topicBean = adapter.getData().get(position);
                        String trendsId = topicBean.trendsId;
                        ArrayList<String> trendsIds = new ArrayList<String>();
                        trendsIds.add(trendsId);
                        presenter.deleteDongtai(trendsIds);


                    }
                });
                recy_view.setAdapter(adapter);
                // The first load asks for page 1 with isRefresh true, so the rows replace whatever
                // the adapter held.
                presenter.getDynamic(userId, page, size, true);
                break;
            case 1:
                homePagerFensiAdapter = new HomePagerFensiAdapter(getActivity(), R.layout.item_home_page_fensi);
                homePagerFensiAdapter.setListener(new HomePagerFensiAdapter.OnClickListener() {
                    @Override
                    public void attention(int position) {
                        FansBean fansBean = homePagerFensiAdapter.getData().get(position);
                        String userId = fansBean.userId;
                        String concernStatus = fansBean.concernStatus;
                        if ("0".equals(concernStatus)) {
                            presenter.concern(userId, position);
                        } else {
                            presenter.cancleConcern(userId, position);
                        }


                    }
                });
                recy_view.setAdapter(homePagerFensiAdapter);
                presenter.getFans(userId, page, size, true);
                break;
            case 2:
                homePagerGuanzhuAdapter = new HomePagerGuanzhuAdapter(getActivity(), R.layout.item_home_page_guanzhu);
                homePagerGuanzhuAdapter.setListener(new HomePagerGuanzhuAdapter.OnClickListener() {
                    @Override
                    public void attention(int position) {

                        FansBean fansBean = homePagerGuanzhuAdapter.getData().get(position);
                        String userId = fansBean.userId;
                        String concernStatus = fansBean.concernStatus;
                        if ("0".equals(concernStatus)) {
                            presenter.concern(userId, position);
                        } else {
                            presenter.cancleConcern(userId, position);
                        }
                    }
                });
                recy_view.setAdapter(homePagerGuanzhuAdapter);
                presenter.getFollow(userId, page, size, true);
                break;
        }

        //刷新首页数据
        initRxbus();
    }

    /**
     * Listens for refresh-home-page events while the lifecycle binding allows it. Type 0 means
     * reload from page 1 and replace the rows; any other type means load the next page and append
     * it. For example, on tab 1 with page 2, the event {type 1, position 1} sets page to 3 and
     * calls getFans(userId, 3, 10, false), while an event for position 0 is ignored.
     */
    private void initRxbus() {
        RxBus.getDefault().toObservable(HomePageRefushBean.class, Constants.Rxbus.rxbus_refresh_home_page)
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<HomePageRefushBean>() {

                    @Override
                    public void receive(HomePageRefushBean data) {

                        int type = data.type;
                        int pos = data.position;

                        if (type == 0) {
                            // The outer-class qualifier reaches the tab-index field; comparing it
                            // with the event's position stops the other tabs, which receive the
                            // same event, from reloading.
                            if (HomePageChildFragment.this.position == pos) {
                                page = 1;
                                switch (HomePageChildFragment.this.position) {
                                    case 0:
                                        presenter.getDynamic(userId, page, size, true);
                                        break;
                                    case 1:
                                        presenter.getFans(userId, page, size, true);
                                        break;
                                    case 2:
                                        presenter.getFollow(userId, page, size, true);
                                        break;
                                }
                            }
                        } else {
                            if (HomePageChildFragment.this.position == pos) {
                                // page is raised before the request is sent, so it always holds
                                // the last page asked for.
                                page++;
                                switch (HomePageChildFragment.this.position) {
                                    case 0:
                                        presenter.getDynamic(userId, page, size, false);
                                        break;
                                    case 1:
                                        presenter.getFans(userId, page, size, false);
                                        break;
                                    case 2:
                                        presenter.getFollow(userId, page, size, false);
                                        break;
                                }
                            }

                        }
                    }
                });
    }

    @Override
    protected HomePageChildPresenter createPresenter() {
        return new HomePageChildPresenter();
    }

    @Override
    public void setDynamic(HomePageDynamic data, boolean isRefresh) {

        if (isRefresh) {
            adapter.replaceAll(data.trends);
        } else {
            adapter.addAll(data.trends);
        }

    }

    @Override
    public void canclePrise(int position) {
        page = 1;
        presenter.getDynamic(userId, page, size, true);
        ToastMgr.show("取消点赞成功!");

    }

    @Override
    public void priseSuccess(int position) {
        page = 1;
        presenter.getDynamic(userId, page, size, true);
        ToastMgr.show("点赞成功!");
    }

    @Override
    public void cancleConcernSuccess(int position) {
        switch (HomePageChildFragment.this.position) {
            case 1:
                fans.get(position).concernStatus = "0";
                homePagerFensiAdapter.notifyDataSetChanged();
                break;
            case 2:
                followbeans.get(position).concernStatus = "0";
                homePagerGuanzhuAdapter.notifyDataSetChanged();
                break;
        }

        ToastMgr.show("取消关注成功!");

    }

    @Override
    public void concernSuucess(int position) {
        switch (HomePageChildFragment.this.position) {
            case 1:
                fans.get(position).concernStatus = "1";
                homePagerFensiAdapter.notifyDataSetChanged();
                break;
            case 2:
                followbeans.get(position).concernStatus = "1";
                homePagerGuanzhuAdapter.notifyDataSetChanged();
                break;
        }

        ToastMgr.show("关注成功!");

    }

    @Override
    public void deleteDongtaiSuccess() {
        page = 1;
        presenter.getDynamic(userId, page, size, true);
        ToastMgr.show("删除动态成功!");
    }

    @Override
    public void setFans(ArrayList<FansBean> data, boolean isRefresh) {
        if (isRefresh) {
            fans.clear();
            fans.addAll(data);
            homePagerFensiAdapter.replaceAll(data);
        } else {
            fans.addAll(data);
            homePagerFensiAdapter.addAll(data);
        }

    }

    @Override
    public void setFollow(ArrayList<FansBean> data, boolean isRefresh) {

        if (isRefresh) {
            followbeans.clear();
            followbeans.addAll(data);
            homePagerGuanzhuAdapter.replaceAll(data);
        } else {
            followbeans.addAll(data);
            homePagerGuanzhuAdapter.addAll(data);
        }

    }
}
