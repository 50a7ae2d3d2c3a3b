/*
 * Shows a hometown screen: a tab strip of categories over a ViewPager of child fragments, a city
 * label the user can change, and a header background image. On init it reads the saved UserBean,
 * shows its hometown city, asks the presenter for categories, and subscribes to an RxBus topic
 * whose strings are loaded by Glide into rl_pic. The presenter answers through setClassify, which
 * builds one HometownChildFragment per category, and setAddress, which fills the city picker.
 * Picking a city saves it into the stored UserBean and, like onResume, sends the current tab index
 * on the goods-refresh topic.
 */
package com.lansatec.view.hometown;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.corelibs.base.BaseFragment;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.flyco.tablayout.SlidingTabLayout;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.HometownTabViewPageAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.ClassifyBean;
import com.lansatec.moudle.bean.Province;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.HometownPresenter;
import com.lansatec.view.interfaces.HometownView;
import com.lansatec.widget.AddressChoicePop;
import com.lansatec.widget.HomeTownPop;

import java.util.ArrayList;

/**
 * 家乡的味道
 */

public class HometownFragment extends BaseFragment<HometownView, HometownPresenter> implements HometownView {

    /**
     * These fields are filled by ButterKnife in onCreateView and set to null in onDestroyView,
     * which is why the asynchronous callbacks below check them for null.
     */
    @Bind(R.id.slid_tab)
    SlidingTabLayout slid_tab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.ll_tab)
    LinearLayout ll_tab;
    @Bind(R.id.tv_city)
    TextView tv_city;
    @Bind(R.id.ll_hometown)
    LinearLayout ll_hometown;
    @Bind(R.id.rl_pic)
    RelativeLayout rl_pic;

    /**
     * Flattened province list built by setAddress from every AllCityBean's children and handed to
     * the picker in setPop.
     */
    private ArrayList<Province> provinces;//城市
    /**
     * Created lazily in setPop; while it is null, click() fetches addresses instead of showing a
     * picker.
     */
    private AddressChoicePop addressChoicePop;//选择城市弹框
    /**
     * Created on the first setClassify; until then onViewClicked ignores taps.
     */
    private HomeTownPop homeTownPop;//分类选择弹窗
    private HometownTabViewPageAdapter adapter;
    /**
     * Copy of the stored user, re-read in init and onResume; the city picker writes into it and
     * saves it back.
     */
    public UserBean userBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_town;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userBean = PreferencesHelper.getData(UserBean.class);

        tv_city.setText(userBean.homeTownCity);

        initTab();
    }

    /**
     * tab切换
     */
    private void initTab() {

        presenter.getClassify();
        // Each String on this topic is used as a Glide load source, and the resulting drawable
        // becomes rl_pic's background.
        RxBus.getDefault().toObservable(String.class, Constants.Rxbus.rxbus_refresh_hometown_city_pic)
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        Glide.with(getActivity()).asDrawable().load(data).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Glide delivers the drawable later, possibly after onDestroyView
                                // has nulled rl_pic, so a late result is dropped.
                                if (rl_pic != null && resource != null) {
                                    rl_pic.setBackground(resource);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading preferences picks up a hometown city saved elsewhere while this fragment was
        // in the background.
        userBean = PreferencesHelper.getData(UserBean.class);
        if (tv_city != null) {
            tv_city.setText(userBean.homeTownCity);
        }
        // Sends the selected tab index, for example 2 when the third category is showing, so
        // subscribers to the goods-refresh topic can reload for the current city.
        RxBus.getDefault().send(slid_tab.getCurrentTab(), Constants.Rxbus.rxbus_refresh_hometown_goods);
    }

    @Override
    protected HometownPresenter createPresenter() {
        return new HometownPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    //选择城市
    @OnClick(R.id.tv_city)
    public void click() {
        // The first tap only calls presenter.getAddress(); setAddress then builds and shows the
        // picker, and later taps reuse it with the provinces already loaded.
        if (addressChoicePop == null) {
            presenter.getAddress();
        } else {
            addressChoicePop.showAtLocation(ll_hometown);
        }

    }

    //选择分类
    @OnClick(R.id.iv_more)
    public void onViewClicked() {

        if (homeTownPop != null) {
            homeTownPop.showPopupWindow(ll_tab);
        }

    }


    //初始化
    @Override
    public void setClassify(ArrayList<ClassifyBean> data) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each child gets its list index and category id, so list order is tab order: three
        // categories give children at positions 0, 1 and 2.
        for (int i = 0; i < data.size(); i++) {
            ClassifyBean classifyBean = data.get(i);
            HometownChildFragment hometownChildFragment = HometownChildFragment.newInstance(i, classifyBean.id);
            fragments.add(hometownChildFragment);
        }

        adapter = new HometownTabViewPageAdapter(getChildFragmentManager(), data, fragments);
        viewpager.setAdapter(adapter);
        // The adapter is set first because the tab strip takes its pages from the pager's adapter.
        slid_tab.setViewPager(viewpager);

        // The picker is built once; a repeated setClassify only replaces its data through setData.
        if (homeTownPop == null) {
            homeTownPop = new HomeTownPop(getActivity(), new BackCall() {
                @Override
                public void backCall(int tag, Object... obj) {
                    // obj[0] carries the chosen category position as a boxed int; selecting that
                    // tab also moves the pager.
                    int positon = (int) obj[0];
                    slid_tab.setCurrentTab(positon);
                    homeTownPop.dismiss();
                }
            });
        }
        homeTownPop.setData(data);
    }


    //获取城市
    @Override
    public void setAddress(ArrayList<AllCityBean> data) {
        // A fresh list on each call keeps repeated results from piling up; two groups with 3 and 4
        // children give 7 Province entries.
        provinces = new ArrayList<Province>();
        for (int i = 0; i < data.size(); i++) {
            provinces.addAll(data.get(i).children);
        }
        setPop();
    }

    //选择城市弹窗
    public void setPop() {
        if (addressChoicePop == null) {
            addressChoicePop = new AddressChoicePop(getActivity());
        }
        // The listener is replaced on every setPop call and reads the userBean field when a city
        // is picked, so it always writes to the latest copy.
        addressChoicePop.setChoiceListener(new AddressChoicePop.ChoiceListener() {
            @Override
            public void getData(String province, String city) {
                // Both fields are set before saving the whole bean, so the next preferences read
                // in onResume returns the new city.
                userBean.homeTownProvince = province;
                userBean.homeTownCity = city;
                PreferencesHelper.saveData(userBean);
                tv_city.setText(city);
                RxBus.getDefault().send(slid_tab.getCurrentTab(), Constants.Rxbus.rxbus_refresh_hometown_goods);
            }
        });
        addressChoicePop.showAtLocation(ll_hometown);
        addressChoicePop.setData(provinces);
    }
}
