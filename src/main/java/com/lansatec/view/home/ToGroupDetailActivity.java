/*
 * Shows one group-buy order identified by the masterNo launch extra. init sets up the nav bar and
 * a horizontal avatar list, then asks the presenter for the order. The presenter answers through
 * setData, which fills the views. When numberOfPeople is "0" it shows the completed state;
 * otherwise it shows the in-progress state and starts a countdown. The countdown steps endTime
 * down by a second in a Handler runnable, and formatTime splits it into days, hours, minutes and
 * seconds. The share button uses the stored bean to open the order or the share sheet, and
 * onDestroy removes any pending tick.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.adapter.ToGroupHeadAdapter;
import com.lansatec.moudle.bean.GroupDetailBean;
import com.lansatec.presenter.ToGroupDetailPresenter;
import com.lansatec.view.interfaces.ToGroupDetailView;
import com.lansatec.view.mine.OrderDetailActivity;
import com.lansatec.widget.NavBar;

public class ToGroupDetailActivity extends BaseActivity<ToGroupDetailView, ToGroupDetailPresenter> implements ToGroupDetailView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.recy_view)
    RecyclerView recyView;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_group_num)
    TextView tv_group_num;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_old_price)
    TextView tv_old_price;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_hour)
    TextView tv_hour;
    @Bind(R.id.tv_fenzhong)
    TextView tv_fenzhong;
    @Bind(R.id.tv_miao)
    TextView tv_miao;
    @Bind(R.id.ll_in_spelling)
    LinearLayout ll_in_spelling;
    @Bind(R.id.ll_success)
    LinearLayout ll_success;
    private ToGroupHeadAdapter toGroupHeadAdapter;
    /**
     * Order number from the launch intent, used for the presenter request and for opening the
     * order detail.
     */
    private String masterNo;
    public static Intent getLaunchIntent(Context context, String masterNo) {
        Intent intent = new Intent(context, ToGroupDetailActivity.class);
        // The extra key must match the one read in init.
        intent.putExtra("masterNo", masterNo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_to_group_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        masterNo = getIntent().getStringExtra("masterNo");
        nav_bar.showBack();
        nav_bar.setTitle("拼团");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        initRecy();
        // Requested after initRecy because setData fills toGroupHeadAdapter.
        presenter.getOrder(masterNo);
    }

    private void initRecy() {
        recyView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toGroupHeadAdapter = new ToGroupHeadAdapter(this, R.layout.item_to_group_head);
        recyView.setAdapter(toGroupHeadAdapter);
    }

    @Override
    protected ToGroupDetailPresenter createPresenter() {
        return new ToGroupDetailPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields after the base class's onCreate returns.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.tv_share,R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // Clicks before setData has delivered data do nothing.
                if (groupDetailBean == null) break;
                // "0" people still needed means the group is complete, so the button opens the
                // order detail instead of sharing.
                if ("0".equals(groupDetailBean.numberOfPeople)) {
                    startActivity(OrderDetailActivity.getLaunchIntent(this, masterNo));
                } else {
                    showShare();
                }
                break;
            case R.id.tv_back:
                // Opens MainActivity without finishing this screen.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    /**
     * endTime is the remaining time in milliseconds, stepped down by the countdown;
     * groupDetailBean is the last data shown, null until setData runs.
     */
    private Long endTime;    private GroupDetailBean groupDetailBean;
    @Override
    public void setData(GroupDetailBean data) {
        groupDetailBean = data;
        String numberOfPeople = groupDetailBean.numberOfPeople;
        Glide.with(this).load(data.photoUrl).into(iv_pic);
        tv_name.setText(data.productNotice);
        tv_group_num.setText(data.groupNum + "人团");
        tv_price.setText("￥"+data.fightGroupAmount);
        tv_old_price.setText("￥"+data.orderAmount);
        if ("0".equals(numberOfPeople)) {
            ll_in_spelling.setVisibility(View.GONE);
            ll_success.setVisibility(View.VISIBLE);
            tv_share.setText("查看订单");
        } else {
            ll_in_spelling.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
            tv_num.setText("还差"+data.numberOfPeople+"人成团,剩余");
            //计时
            String endTimes = data.endTime;
            if (!TextUtils.isEmpty(endTimes)) {
                // endTime is read as seconds, so "3725" becomes 3,725,000 ms; a non-numeric value
                // makes parseLong throw. The first tick runs after one second.
                endTime = Long.parseLong(endTimes) * 1000;
                countdownHandler.postDelayed(countdownRunnable, 1000);
            }
            tv_share.setText("分享给小伙伴一起拼团吧");
        }

        // The avatar list is replaced on every setData call.
        toGroupHeadAdapter.replaceAll(data.portraitUrl);

    }
    Handler countdownHandler = new Handler();
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // A second is taken off before showing, so the first value shown is one second below
            // the start.
            endTime = endTime -1000;
            if (endTime >= 0) {
                String[] split = formatTime(endTime).split(":");
                // Days are folded into hours: "01:02:03:04" shows 1*24+2 = 26 hours; with "00"
                // days the two-digit hour such as "05" is kept.
                String hour = "00".equals(split[0]) ? split[1] : "" + (Long.parseLong(split[0]) * 24 + Long.parseLong(split[1]));
                // Zero hours show as a single "0".
                if ("00".equals(hour)) {
                    tv_hour.setText("0");
                }else {
                    tv_hour.setText(hour);
                }
                tv_fenzhong.setText(split[2]);
                tv_miao.setText(split[3]);
                // Stops rescheduling once the time reaches zero, after showing the zero values.
                if (endTime > 0) {
                    countdownHandler.postDelayed(this, 1000);
                }
            }
        }

    };

    /**
     * Splits milliseconds into "dd:hh:mm:ss" with two-digit fields. For 93,784,000 ms it gives day
     * 1, hour 2, minute 3, second 4, so "01:02:03:04".
     */
    public static String formatTime(long ms) {

        int ss = 1000;

        int mi = ss * 60;

        int hh = mi * 60;

        int dd = hh * 24;

        long day = ms / dd;

        long hour = (ms - day * dd) / hh;

        long minute = (ms - day * dd - hour * hh) / mi;

        long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        String strDay = day < 10 ? "0" + day : "" + day;

        String strHour = hour < 10 ? "0" + hour : "" + hour;

        String strMinute = minute < 10 ? "0" + minute : "" + minute;

        String strSecond = second < 10 ? "0" + second : "" + second;

        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;

        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;

        return new StringBuilder().append(strDay).append(":").append(strHour).append(":").append(strMinute).append(":")

                .append(strSecond).toString();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the runnable does not update views after the screen is
        // destroyed.
        countdownHandler.removeCallbacks(countdownRunnable);
    }

    /**
     * Called only from onClick after the null check on groupDetailBean. Shares the product notice
     * as title, photoUrl as image, shareUrl as link and the app name as site.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权 
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(groupDetailBean.productNotice);
        // titleUrl跳转链接
        oks.setTitleUrl("http://mob.com");
        // text是分享文本
        oks.setText("");
        // imageUrl是图片的网络路径
        oks.setImageUrl(groupDetailBean.photoUrl);
        // url是分享链接
        oks.setUrl(groupDetailBean.shareUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 启动分享GUI 
        oks.show(this);
    }


}
