/*
 * Sign-in calendar screen: shows a grid for the current month, loads the user's sign-in record
 * through the presenter, marks the days already signed, and lets the user sign in once a day.
 * initData fills signInBeen with blank leading cells, one labelled cell per day and blank trailing
 * cells. setData stores the response in bean, updates the button and message texts, and flags
 * matching day cells. signIn depends on bean, so taps before the first response do nothing; after
 * signInSuccess the record is reloaded and an RxBus event is sent.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.NoScrollingGridView;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.SignInAdapter;
import com.lansatec.moudle.bean.SignInBean;
import com.lansatec.moudle.bean.requestBean.RequestSignInBean;
import com.lansatec.presenter.SignInPresenter;
import com.lansatec.utils.CalenderUtils;
import com.lansatec.view.interfaces.SignInView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

public class SignInActivity extends BaseActivity<SignInView, SignInPresenter> implements SignInView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SignInActivity.class);
    }

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.gv_data)
    NoScrollingGridView gv_data;
    @Bind(R.id.tv_data)
    TextView tv_data;
    @Bind(R.id.tv_signin)
    TextView tv_signin;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_message_day)
    TextView tv_message_day;

    private CalenderUtils calenderUtils;
    private SignInAdapter signInAdapter;
    private RequestSignInBean bean;
    private ArrayList<SignInBean> signInBeen;

    @Override
    protected int getLayoutId() {
        return R.layout.act_sign_in;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("签到");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initData();
        presenter.getData();
    }

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @OnClick(R.id.tv_signin)
    public void signIn() {
        // bean is null until setData runs. State 1 means the user has already signed in today, so
        // only a toast is shown; otherwise today's date from calenderUtils is sent.
        if (bean == null) return;
        int state = bean.state;
        if (1 == state) {
            ToastMgr.show("您今天已签到!");
        } else {
            String yearAndMonthAndDay = calenderUtils.getYearAndMonthAndDay();
            presenter.signIn(yearAndMonthAndDay);
        }
    }

    private void initData() {
        calenderUtils = new CalenderUtils();
        String yearAndMonth = calenderUtils.getYearAndMonth();
        tv_data.setText(yearAndMonth);
        int monthFirstDayWeek = calenderUtils.getMonthFirstDayWeek();
        int currentMonthDay = calenderUtils.getCurrentMonthDay();
        int monthBoomDayWeek = calenderUtils.getMonthBoomDayWeek();
        Log.e("TAG", "monthBoomDayWeek:" + monthBoomDayWeek);
        Log.e("TAG", "monthFirstDayWeek:" + monthFirstDayWeek);
        signInBeen = new ArrayList<>();

        // Adds monthFirstDayWeek minus 1 blank cells in front of day one; for example, a value of
        // 4 gives 3 blanks and a value of 1 gives none.
        for (int i = 0; i < monthFirstDayWeek-1; i++) {
            SignInBean signInBean = new SignInBean();
            signInBeen.add(signInBean);
        }
        for (int i = 0; i < currentMonthDay; i++) {
            // Day labels are padded to two digits, so day 7 becomes "07" and day 12 stays "12".
            // setData compares these labels with signDate strings using equals.
            if (i + 1 < 10) {
                SignInBean signInBean = new SignInBean("0" + String.valueOf(i + 1));
                signInBeen.add(signInBean);
            } else {
                SignInBean signInBean = new SignInBean(String.valueOf(i + 1));
                signInBeen.add(signInBean);
            }
        }
        // Adds blank cells from monthBoomDayWeek up to 6; for example, a value of 5 gives 2 blanks
        // and a value of 7 gives none.
        for (int i = monthBoomDayWeek; i < 7; i++) {
            SignInBean signInBean = new SignInBean();
            signInBeen.add(signInBean);
        }
        signInAdapter = new SignInAdapter(signInBeen, this);
        gv_data.setAdapter(signInAdapter);
    }

    @Override
    public void setData(RequestSignInBean data) {
        // Kept so signIn can check the state and signInSuccess can change it.
        bean = data;
        ArrayList<RequestSignInBean.TimeData> signInInfoList = data.signInInfoList;
        int count = data.count;
        int state = data.state;
        if (1 == state) {
            tv_signin.setText("已签到");
        } else {
            tv_signin.setText("点击签到");
        }
        // At ten or more sign-ins the sign_in_message text is shown with its first character in
        // red; below ten keep_on_fighting is shown.
        if (count >= 10) {
            SpannableString spannableString = new SpannableString(getString(R.string.sign_in_message));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
            spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_message.setText(spannableString);
        } else {
            tv_message.setText(getString(R.string.keep_on_fighting));
        }
        SpannableString spannableString = new SpannableString("本月您已签到" + count + "天");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
        // The six-character prefix puts the count at offset 6, so the red span covers just its
        // digits: a count of 12 is colored from 6 to 8.
        spannableString.setSpan(foregroundColorSpan, 6, String.valueOf(count).length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_message_day.setText(spannableString);
        if (null != signInBeen && signInBeen.size() > 0) {
            // Each day cell is checked against the whole list; a match sets type to 1 and count to
            // the matching index j, and if several entries match, the last one wins.
            for (SignInBean signInBean : signInBeen) {
                for (int j = 0; j < signInInfoList.size(); j++) {
                    if (signInInfoList.get(j).signDate.equals(signInBean.data)) {
                        signInBean.type = 1;
                        signInBean.count = j;
                    }
                }
            }
        }
        signInAdapter.notifyDataSetChanged();
    }

    @Override
    public void signInSuccess() {
        // state is set to 1 before the reload returns, so a second tap in the meantime shows the
        // already-signed toast instead of sending again.
        bean.state = 1;
        ToastMgr.show("签到成功!");
        presenter.getData();
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_home);
    }

}
