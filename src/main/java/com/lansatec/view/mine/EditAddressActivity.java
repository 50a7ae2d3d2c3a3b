/*
 * Screen for editing or deleting one saved shipping address, identified by the addressId passed in
 * its launch intent. init sets up the title bar and its save action, prepares the default-address
 * switch and asks the presenter for the stored address, which arrives through setData to fill the
 * form. Province, city and county are chosen from a three-column picker that is built lazily on
 * first use from the bundled city.json asset. Saving validates the inputs before calling the
 * presenter, and the success callbacks post a refresh event and close the screen.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.suke.widget.SwitchButton;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.ShippingAddressBean;
import com.lansatec.moudle.bean.address.AreaBean;
import com.lansatec.moudle.bean.address.ProvinceBean;
import com.lansatec.presenter.EditAddressPresenter;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.EditAddressView;
import com.lansatec.widget.NavBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EditAddressActivity extends BaseActivity<EditAddressView, EditAddressPresenter> implements EditAddressView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.et_Input_Username)
    EditText et_Input_Username;
    @Bind(R.id.et_Input_UserPhone)
    EditText et_Input_UserPhone;
    @Bind(R.id.et_Input_XiangXiDiZhi)
    EditText et_Input_XiangXiDiZhi;

    @Bind(R.id.tv_txt_JieDao)
    TextView tv_txt_JieDao;
    @Bind(R.id.tv_Show_JieDao)
    TextView tv_Show_JieDao;
    @Bind(R.id.rl_choice_address)
    RelativeLayout rl_choice_address;

    @Bind(R.id.switch_button)
    SwitchButton switchButton;

    private OptionsPickerView pvOptions;
    /**
     * These three lists run in parallel: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the county names of city c in that province, so one
     * index triple from the picker addresses the same entry in all three.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * The value sent as addressState when saving: 1 when the switch is on, 0 when it is off.
     */
    private int addressState = 0;
    /**
     * Read from the launch intent in init and passed to the presenter's fetch, edit and delete
     * calls.
     */
    private String addressId;
    /**
     * province, city and area are filled by setData or by a picker selection, and all three must
     * be non-empty before save is allowed.
     */
    private String province;
    private String city;
    private String area;

    public static Intent getLaunchIntent(Context context, String addressId) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("addressId", addressId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        addressId = getIntent().getStringExtra("addressId");
        nav_bar.showBack();
        nav_bar.setTitle("编辑地址");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        nav_bar.showRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and only the first failure is shown as a toast.
                // A blank county, which the picker can produce, makes the province/city/area check
                // fail.
                String userName = et_Input_Username.getText().toString();
                String phone = et_Input_UserPhone.getText().toString();
                String address = et_Input_XiangXiDiZhi.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastMgr.show("请输入收货人姓名!");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastMgr.show("请输入手机号码!");
                } else if (!Tools.validatePhone(phone)) {
                    ToastMgr.show("手机号不正确!");
                } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
                    ToastMgr.show("请选择省市区!");
                } else if (TextUtils.isEmpty(address)) {
                    ToastMgr.show("请输入详细地址!");
                } else {
                    presenter.editAddress(userName, phone, province, city, area, address, addressState, addressId);
                }
            }
        });
        initData();
        presenter.getData(addressId);
    }


    /**
     * The switch is set on and then toggled before the listener is attached. Neither change
     * reaches addressState, which keeps its initial 0, matching the switch being off at that
     * point.
     */
    private void initData() {
        switchButton.setChecked(true);
        switchButton.isChecked();
        switchButton.toggle();
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    addressState = 1;
                } else {
                    addressState = 0;
                }
            }
        });
    }

    @Override
    protected EditAddressPresenter createPresenter() {
        return new EditAddressPresenter();
    }


    @Override
    public void setData(ShippingAddressBean data) {
        et_Input_Username.setText(data.conSignee);
        et_Input_UserPhone.setText(data.phoneNumber);
        et_Input_XiangXiDiZhi.setText(data.detailAddress);
        // The three parts are joined with no separator. A null part would show up as the text
        // "null" because of string concatenation.
        tv_Show_JieDao.setText(data.shippingProvince + data.shippingCity + data.shippingCounty);
        province = data.shippingProvince;
        city = data.shippingCity;
        area = data.shippingCounty;
        // Comparing with "1".equals means a null or any other value leaves the switch off.
        switchButton.setChecked("1".equals(data.addressState));
    }

    @Override
    public void updataSuccess() {
        // Sends the rxbus_refresh_address event through RxBus before closing the screen.
        // deleteSuccess sends the same event.
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_address);
        finish();
    }

    @Override
    public void deleteSuccess() {
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_address);
        finish();
    }


    @OnClick(R.id.btn_delete)
    public void delete() {
        // Deletion happens only when the positive button is pressed. The negative button's handler
        // is empty.
        new CircleDialog.Builder(EditAddressActivity.this)
                .setText("确定删除该地址?")
                .setTitle("提示")
                .setNegative("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteAddress(addressId);
                    }
                })
                .show();
    }


    /**
     * 获取省市区数据
     */
    @OnClick(R.id.rl_choice_address)
    public void getArea() {
        // The picker is built only once. setPop assigns pvOptions, so later taps just reuse it,
        // and the option lists are never filled twice.
        if (pvOptions == null) {
            ArrayList<ProvinceBean> list = getList();
            setPop(list);
        } else {
            pvOptions.show();
        }
    }

    /**
     * 初始化省市区三级选择器
     */
    public void setPop(ArrayList<ProvinceBean> provinces) {

        // Builds the nested name lists from the parsed provinces. For example, a province with
        // cities X (counties a, b) and Y (no counties) gives [X, Y] in options2Items and [[a, b],
        // [""]] in options3Items.
        options1Items.addAll(provinces);
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).cities.size(); c++) {
                String CityName = options1Items.get(i).cities.get(c).getPickerViewText();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                if (options1Items.get(i).cities.get(c).counties == null || options1Items.get(i).cities.get(c).counties.size() == 0) {
                    // A city without counties gets one empty entry so the third column still has
                    // an item at index 0. Choosing it sets area to "", which the save checks
                    // reject.
                    City_AreaList.add("");
                } else {
                    ArrayList<AreaBean> children = options1Items.get(i).cities.get(c).counties;
                    for (AreaBean area : children) {
                        City_AreaList.add(area.getPickerViewText());
                    }
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        pvOptions = new OptionsPickerBuilder(EditAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes look up the same positions used to build the lists. The shown
                // text joins the names with no separator, as setData does.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                tv_Show_JieDao.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Reads the city.json asset line by line, joins the lines with newlines and parses the result
     * as a JSON array of ProvinceBean with fastjson. An IOException is swallowed, and an empty
     * list is then returned, which gives a picker with no options.
     */
    private ArrayList<ProvinceBean> getList() {
        ArrayList<ProvinceBean> data = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = getAssets().open("city.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while (true) {
                line = reader.readLine();
                if (line != null) {
                    sb.append(line).append("\n");
                } else {
                    break;
                }
            }
            reader.close();
            is.close();

            data.addAll(JSON.parseArray(sb.toString(), ProvinceBean.class));
        } catch (IOException ignored) {
        }
        return data;
    }

}
