/*
 * Lets the user view and edit their profile: nickname, signature, sex, birth date, hometown,
 * avatar and background image. init asks the presenter for the current profile, and setData fills
 * the views and most working fields; birthDate is set only by the date picker. The pickers,
 * dialogs and image uploads then overwrite those fields. The commit button sends the fields rather
 * than the text views to updateUserInfo. On success the profile is reloaded, other screens are
 * notified over RxBus and the activity closes. Image picks go through onActivityResult to an
 * upload, whose URL comes back through setImag.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.moudle.bean.UserInfo;
import com.lansatec.moudle.bean.address.AreaBean;
import com.lansatec.moudle.bean.address.ProvinceBean;
import com.lansatec.presenter.EditInfoPresenter;
import com.lansatec.view.interfaces.EditInfoView;
import com.lansatec.widget.NavBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the screen and as the EditInfoView that the presenter calls back through setData,
 * setImag and updateSuccess.
 */
public class EditInfoActivity extends BaseActivity<EditInfoView, EditInfoPresenter> implements EditInfoView {


    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.riv_head)
    RoundedImageView riv_head;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.tv_bri)
    TextView tv_bri;
    @Bind(R.id.tv_hometown)
    TextView tv_hometown;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Image URLs sent on commit. They come from the loaded profile when non-empty, or from the
     * latest upload, and otherwise stay null.
     */
    private String headUrl, bgUrl;
    /**
     * Working copies of the edited values that commit reads instead of the text views. birthDate
     * is assigned only when a date is picked, so after a plain load it is still null.
     */
    private String sex, birthDate, province, city, area;
    /**
     * Built on the first hometown click and reused afterwards, so city.json is read at most once
     * per activity.
     */
    private OptionsPickerView pvOptions;
    /**
     * Parallel lists for the three wheels: options2Items.get(i) holds the city names of province
     * i, and options3Items.get(i).get(c) holds the county names of city c in that province. The
     * three indices from a selection therefore address all three lists at once.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Plain intent with no extras; the screen loads its own data in init.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, EditInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nav_bar.showBack();
        nav_bar.setTitle("编辑个人信息");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The commit action reads the name and signature from the inputs, but every other value
        // from the working fields.
        nav_bar.showRightText(R.string.conmmit, ContextCompat.getColor(this, R.color.bg_orange_ff), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String content = et_content.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastMgr.show("请输入昵称!");
                } else if (TextUtils.isEmpty(sex) || "未知".equals(sex)) {
                    ToastMgr.show("请选择性别!");
                } else {
                    // The sex label itself ("男" or "女") is sent, not the "0"/"1" code that setData
                    // receives.
                    presenter.updateUserInfo(headUrl, name, sex, province, city, area, birthDate, content, bgUrl);
                }
            }
        });
        // true marks the initial load, so setData fills the screen without rewriting the cached
        // UserBean.
        presenter.getUserInfo(true);
    }

    @Override
    protected EditInfoPresenter createPresenter() {
        return new EditInfoPresenter();
    }

    @OnClick({R.id.rl_change_head, R.id.tv_change_bg, R.id.ll_sex, R.id.ll_birthday, R.id.ll_hometown})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_head:
                // Request code 1 marks the avatar, and onActivityResult uses it to tell the two
                // image picks apart. It is one compressed image, cropped square by the 3:3 ratio.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .enableCrop(true)
                        .withAspectRatio(3, 3)
                        .maxSelectNum(1)
                        .forResult(1);
                break;
            case R.id.tv_change_bg:
                // Request code 2 marks the background, which is cropped to 3:2.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .compress(true)
                        .enableCrop(true)
                        .withAspectRatio(3, 2)
                        .maxSelectNum(1)
                        .forResult(2);
                break;
            case R.id.ll_sex:
                // The dialog returns a position in this list, so position 0 gives "男" and position
                // 1 gives "女".
                ArrayList<String> strings = new ArrayList<>();
                strings.add("男");
                strings.add("女");
                new CircleDialog.Builder(this)
                        .setTitle("性别选择")
                        .setItems(strings, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Updates both the working field and the label; nothing is sent
                                // until commit.
                                sex = strings.get(position);
                                tv_sex.setText(sex);
                            }
                        })
                        .configItems(new ConfigItems() {

                            @Override
                            public void onConfig(ItemsParams params) {
                                params.textColor = ContextCompat.getColor(EditInfoActivity.this, R.color.blue_FF);
                            }
                        })
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(EditInfoActivity.this, R.color.blue_FF);
                            }
                        })
                        .show();
                break;
            case R.id.ll_birthday:
                // A new picker is built on every click, so it always opens on today's date rather
                // than on the last pick.
                initTimePicker();
                break;
            case R.id.ll_hometown:
                // The first click reads and parses city.json and builds the picker, which setPop
                // shows. Later clicks show the same picker, which keeps its last selection.
                if (pvOptions == null) {
                    ArrayList<ProvinceBean> list = getList();
                    setPop(list);
                } else {
                    pvOptions.show();
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The requestCode is passed on as the upload type so that
        // setImag knows which image the returned URL belongs to.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    presenter.uploadPictures(selectList, 1);
                    break;
                case 2:
                    presenter.uploadPictures(selectList, 2);
                    break;
            }
        }
    }


    @Override
    public void setData(UserInfo data, boolean isRefresh) {

        // Only a reload after a successful update (isRefresh false) writes the new hometown, sex
        // and name into the cached UserBean; the initial load only fills the screen. The cache
        // gets the raw sex code, not the mapped label.
        if (!isRefresh) {
            UserBean userBean = PreferencesHelper.getData(UserBean.class);
            userBean.homeTownCity = data.homeTownCity;
            userBean.homeTownProvince = data.homeTownProvince;
            userBean.homeTownCounty = data.homeTownCounty;
            userBean.sex = data.sex;
            userBean.userName = data.userName;
            PreferencesHelper.saveData(userBean);
        }


        String headPortraitUrl = data.headPortraitUrl;
        // An empty URL leaves the default image and keeps headUrl as it was, so commit sends
        // whatever the field already held.
        if (!TextUtils.isEmpty(headPortraitUrl)) {
            Glide.with(this).load(headPortraitUrl).into(riv_head);
            headUrl = headPortraitUrl;
        }
        String backGroundImg = data.backGroundImg;
        if (!TextUtils.isEmpty(backGroundImg)) {
            Glide.with(this).load(backGroundImg).into(iv_bg);
            bgUrl = backGroundImg;
        }

        et_name.setText(data.userName);
        String personalityName = data.personalityName;
        if (!TextUtils.isEmpty(personalityName)) {
            et_content.setText(personalityName);
        }

        // The server sends a code: "0" maps to "男", "1" maps to "女", and anything else, including
        // null, maps to "", so commit asks for a sex.
        sex = data.sex;
        if ("0".equals(data.sex)) {
            sex = "男";
        } else if ("1".equals(data.sex)) {
            sex = "女";
        } else {
            sex = "";
        }
        tv_sex.setText(sex);
        tv_bri.setText(data.birthDate);
        // Shown as the three names joined without separators, the same form the picker callback
        // writes.
        tv_hometown.setText(data.homeTownProvince + data.homeTownCity + data.homeTownCounty);
        province = data.homeTownProvince;
        city = data.homeTownCity;
        area = data.homeTownCounty;
    }

    @Override
    public void setImag(ArrayList<String> data, int type) {
        // A null or empty result changes nothing. type is the request code from onActivityResult:
        // 1 sets the avatar, 2 sets the background, and only the first URL is used.
        if (data != null && data.size() > 0) {
            switch (type) {
                case 1:
                    headUrl = data.get(0);
                    Glide.with(this).load(headUrl).into(riv_head);
                    break;
                case 2:
                    bgUrl = data.get(0);
                    Glide.with(this).load(bgUrl).into(iv_bg);
                    break;
            }
        }
    }

    @Override
    public void updateSuccess() {
        // false makes setData refresh the cached UserBean when the new profile arrives. The bus
        // message with value 1 tells other screens to reload user info, and the activity then
        // closes without waiting for that reload.
        presenter.getUserInfo(false);
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_user_info);
        finish();
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this is 30 December 2060, and the next line is 1 January
        // 1900; the picker limits choices to that range.
        endDate.set(2060, 11, 30);
        startDate.set(1900, 0, 1);
        // Only the year, month and day wheels are shown, with the labels from setLabel, and
        // selectedDate starts the wheels at today.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A pick of 5 March 1990 becomes "1990-03-05", the string sent on commit.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                birthDate = simpleDateFormat.format(date);
                tv_bri.setText(birthDate);
            }
        })
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .setDividerColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }

    private ArrayList<ProvinceBean> getList() {
        ArrayList<ProvinceBean> data = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        try {
            // Reads the asset line by line into one string, then parses it as a JSON array of
            // ProvinceBean.
            InputStream is = getAssets().open("city.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
            reader.close();
            is.close();
            data.addAll(JSON.parseArray(sb.toString(), ProvinceBean.class));
        } catch (IOException e) {
            return data;
        }
        return data;
    }

    public void setPop(ArrayList<ProvinceBean> provinces) {
        // Appends to the field. This runs only once per activity, because ll_hometown reuses
        // pvOptions after the first call.
        options1Items.addAll(provinces);
        for (int i = 0; i < options1Items.size(); i++) { //遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < options1Items.get(i).cities.size(); c++) { //遍历该省份的所有城市
                String CityName = options1Items.get(i).cities.get(c).getPickerViewText();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();
                // A city with no counties gets a single "" entry so the third wheel still has
                // index 0, and picking it yields an empty area. For example, a province whose
                // first city has three counties and whose second has none gives the options3Items
                // entry [[a, b, c], [""]].
                if (options1Items.get(i).cities.get(c).counties == null
                        || options1Items.get(i).cities.get(c).counties.size() == 0) {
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
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three selected indices address the parallel lists. The displayed text is the
                // three names concatenated, while the parts are kept separately for commit.
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                tv_hometown.setText(tx);

            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .build();

        // The nested lists make the second and third wheels follow the current province and city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }
}
