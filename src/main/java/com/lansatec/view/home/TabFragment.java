/*
 * Shows a pager of product images. newInstance stores a ProductManageListBean in the arguments,
 * and init reads it back and gives its productManageList to an ImagePagerAdapter on the bound
 * ViewPager. After the normal detach, onDetach uses reflection to set the support Fragment's
 * private child fragment manager field to null.
 */
package com.lansatec.view.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.corelibs.base.BaseFragment;
import com.lansatec.R;
import com.lansatec.adapter.ImagePagerAdapter;
import com.lansatec.moudle.bean.ProductManageListBean;
import com.lansatec.presenter.TabPresenter;
import com.lansatec.view.interfaces.TabView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TabFragment extends BaseFragment<TabView, TabPresenter> implements TabView {

    private static final String TAG = TabFragment.class.getSimpleName();

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    public static TabFragment newInstance(ProductManageListBean bean) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // The key must match the one read in init.
        args.putSerializable("produceManageList", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_tab;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Arguments exist only when the fragment was made through newInstance; without them this
        // line throws.
        ProductManageListBean bean = (ProductManageListBean) getArguments().getSerializable("produceManageList");
        ArrayList<ProductManageListBean> list = bean.productManageList;
        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), list);
        viewpager.setAdapter(adapter);
    }

    @Override
    protected TabPresenter createPresenter() {
        return new TabPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // If the support library has no field by this name, the exception is only printed and
            // detach carries on.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

}
