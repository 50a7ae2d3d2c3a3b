/*
 * Collects a new delivery address and submits it through the presenter. The save button in the
 * navigation bar checks the fields in a fixed order and sends them only when every check passes.
 * Province, city and area come from a three-level picker rather than from text fields. The picker
 * is built from a JSON file in assets on the first tap of the area row and reused afterwards. A
 * successful save is announced on the refresh-address tag before the screen closes.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.suke.widget.SwitchButton;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.address.AreaBean;
import com.lansatec.moudle.bean.address.ProvinceBean;
import com.lansatec.presenter.NewAddressPresenter;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.NewAddressView;
import com.lansatec.widget.AddressChoicePop;
import com.lansatec.widget.NavBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 新建收货地址
 */
public class NewAddressActivity extends BaseActivity<NewAddressView, NewAddressPresenter> implements NewAddressView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_choice_area)
    TextView tvChoiceArea;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;
    @Bind(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Null until the first tap of the area row; getArea uses this to decide whether to build the
     * picker or just show it.
     */
    private OptionsPickerView pvOptions;
    /**
     * The three lists are parallel. options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in province i, which is the shape
     * setPicker receives.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private AddressChoicePop addressChoicePop;

    /**
     * Sent with the new address as 1 when the switch is on and 0 when it is off.
     */
    private int addressState = 0;
    /**
     * Set only by the picker's selection callback. All three stay null until the user picks, and
     * the save check rejects that state.
     */
    private String province;
    private String city;
    private String area;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, NewAddressActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("新增地址");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The checks run top to bottom, and the first failure shows its toast and stops. For
        // example, an empty name is reported even when the phone is also empty.
        nav_bar.showRightText(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    //保存数据
                    String userName = etUsername.getText().toString();
                    String phone = etPhone.getText().toString();
                    String address = etAddress.getText().toString();
                    if (TextUtils.isEmpty(userName)){
                        ToastMgr.show("请输入收货人姓名!");
                    }else if (TextUtils.isEmpty(phone)){
                        ToastMgr.show("请输入手机号码!");
                    }else if (!Tools.validatePhone(phone)){
                        ToastMgr.show("手机号不正确!");
                    }else if (TextUtils.isEmpty(province)||TextUtils.isEmpty(city)||TextUtils.isEmpty(area)){
                        ToastMgr.show("请选择省市区!");
                    }else if (TextUtils.isEmpty(address)){
                        ToastMgr.show("请输入详细地址!");
                    }else{
                        //提交数据
                        presenter.newAddress(userName,phone,province,city,area,address,addressState);
                    }
            }
        });
        initData();
    }

    /**
     * 新建地址成功
     */
    @Override
    public void newAddressSuccess() {
        // Subscribers on the refresh-address tag reload their data; the value 1 serves only as the
        // signal.
        RxBus.getDefault().send(1,Constants.Rxbus.rxbus_refresh_address);
        finish();
    }

    private void initData() {
        // The change listener is registered only after these calls, so they leave addressState at
        // its initial 0 until the user moves the switch.
        switchButton.setChecked(true);
        switchButton.isChecked();
        switchButton.toggle();     //switch state
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked){
                    addressState = 1;
                }else{
                    addressState = 0;
                }
            }
        });
    }

    @Override
    protected NewAddressPresenter createPresenter() {
        return new NewAddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_choice_address)
    public void getArea() {
            // Closes the soft keyboard before the picker opens; it runs only when the input method
            // reports itself active.
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            boolean isOpen=imm.isActive();
            if(isOpen){
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }

            // setPop assigns pvOptions, so the asset file is read and the lists are filled only on
            // the first tap.
            if (pvOptions == null) {
                ArrayList<ProvinceBean> list = getList();
                setPop(list);
            }else{
                pvOptions.show();
            }
    }

    /**
     * 设置地址选择器
     *
     * @param data
     */
    public void setPop(ArrayList<ProvinceBean> data) {

        // Entries are appended, so every call grows the lists; getArea calls this only while
        // pvOptions is null.
        options1Items.addAll(data);
        /*--------------------设置三级联动效果--------------------------------*/
        for (int i=0;i<options1Items.size();i++){
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c=0;c<options1Items.get(i).cities.size();c++){
                String CityName = options1Items.get(i).cities.get(c).getPickerViewText();

                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (options1Items.get(i).cities.get(c).counties==null||options1Items.get(i).cities.get(c).counties.size()==0){
                    City_AreaList.add("");
                }else{

                    ArrayList<AreaBean> children = options1Items.get(i).cities.get(c).counties;
                    for (AreaBean area:children){
                        City_AreaList.add(area.getPickerViewText());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // The three indices address the parallel lists directly. For example, (0, 1, 2) gives the
        // first province, its second city and that city's third area. The text shown is the three
        // names joined with no separator.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                tvChoiceArea.setText(tx);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("城市选择")//标题
                .build();
        // The lists are handed to the picker before show, so the wheels open already filled.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private ArrayList<ProvinceBean> getList() {
        ArrayList<ProvinceBean> data = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try {
            // Reads city.json line by line as UTF-8 and parses the whole text with fastjson into
            // ProvinceBean objects.
            InputStream is = getAssets().open("city.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }

            reader.close();
            is.close();
            data.addAll(JSON.parseArray(sb.toString(), ProvinceBean.class));
            return data;
        } catch (IOException e) {
        }
        // This line is reached only when opening or reading failed; the list is then empty, so the
        // picker gets no provinces.
        return data;
    }
}
