/*
 * Lets the user choose a home province, city and county from a region tree loaded through the
 * presenter and submit it. setAreas flattens that tree into three parallel lists shaped for a
 * three-column options picker. A pick fills the province, city and county fields, and submit
 * passes them to setHomeTown. setSuccess writes the same three values into the stored UserBean,
 * posts a user-info refresh event and closes. Areas are requested in init and again if the field
 * is tapped while the lists are still empty.
 */
package com.lansatec.view.enter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.AllCityBean;
import com.lansatec.moudle.bean.Area;
import com.lansatec.moudle.bean.City;
import com.lansatec.moudle.bean.Province;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.presenter.FillHometownPresenter;
import com.lansatec.view.interfaces.FillHometownView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;
import java.util.List;

/** 填写家乡: 从服务器的地区表中选省、市、区县. */
public class FillHometownActivity extends BaseActivity<FillHometownView, FillHometownPresenter>
        implements FillHometownView, View.OnClickListener {

    private TextView tvHometown;
    /**
     * Index-aligned with cities and counties: cities.get(i) holds the cities of provinces.get(i),
     * and counties.get(i).get(j) holds the counties of that city, so the picker's three indexes
     * address all three lists.
     */
    private final List<String> provinces = new ArrayList<>();
    private final List<List<String>> cities = new ArrayList<>();
    private final List<List<List<String>>> counties = new ArrayList<>();
    /**
     * These stay null until a pick; county == null is the "nothing chosen" test on submit.
     */
    private String province;
    private String city;
    private String county;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, FillHometownActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_fill_hometown;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        NavBar navBar = (NavBar) findViewById(R.id.nav_bar);
        navBar.showBack();
        navBar.setTitle("填写家乡");
        navBar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        tvHometown = (TextView) findViewById(R.id.tv_hometown);
        tvHometown.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Starts loading right away so the picker usually has data by the first tap.
        presenter.getAreas();
    }

    @Override
    protected FillHometownPresenter createPresenter() {
        return new FillHometownPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_hometown) {
            // A tap before the data arrives only re-requests it; the user has to tap again once
            // setAreas has run.
            if (provinces.isEmpty()) {
                presenter.getAreas();
                return;
            }
            OptionsPickerView<String> picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    province = provinces.get(options1);
                    city = cities.get(options1).get(options2);
                    List<String> names = counties.get(options1).get(options2);
                    // Cities without counties carry an empty list; options3 is not used for them
                    // and county becomes "", which still counts as chosen on submit.
                    county = names.isEmpty() ? "" : names.get(options3);
                    // With county "" the label ends in a trailing space, for example "A B ".
                    tvHometown.setText(province + " " + city + " " + county);
                }
            }).setTitleText("选择家乡").setSubmitText("确定").setCancelText("取消").build();
            picker.setPicker(provinces, cities, counties);
            picker.show();
        } else if (county == null) {
            ToastMgr.show("请选择您的家乡!");
        } else {
            presenter.setHomeTown(province, city, county);
        }
    }

    @Override
    public void setAreas(ArrayList<AllCityBean> data) {
        // Cleared first so a repeat load, such as the one triggered from onClick, does not append
        // a second copy.
        provinces.clear();
        cities.clear();
        counties.clear();
        // Each AllCityBean groups provinces; that grouping is dropped and provinces are appended
        // in the order they arrive.
        for (AllCityBean letter : data) {
            for (Province p : letter.children) {
                List<String> cityNames = new ArrayList<>();
                List<List<String>> countyNames = new ArrayList<>();
                for (City c : p.children) {
                    cityNames.add(c.getCityName());
                    List<String> names = new ArrayList<>();
                    // A null children list is treated as no counties and yields the empty list
                    // that onOptionsSelect checks for.
                    if (c.children != null) {
                        for (Area a : c.children) names.add(a.getCityName());
                    }
                    countyNames.add(names);
                }
                // The province, its city names and its county lists are added together, which
                // keeps the three lists index-aligned.
                provinces.add(p.getCityName());
                cities.add(cityNames);
                counties.add(countyNames);
            }
        }
    }

    @Override
    public void setSuccess() {
        // With no saved user the local copy is left unchanged, but the refresh event and finish
        // still happen.
        UserBean user = PreferencesHelper.getData(UserBean.class);
        if (user != null) {
            user.homeTownProvince = province;
            user.homeTownCity = city;
            user.homeTownCounty = county;
            user.homeTownStatus = "1";
            PreferencesHelper.saveData(user);
        }
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_user_info);
        ToastMgr.show("家乡设置成功!");
        finish();
    }
}
