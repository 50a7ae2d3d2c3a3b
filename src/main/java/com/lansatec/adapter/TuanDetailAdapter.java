/*
 * Lists group-buy teams on a goods detail page, each row showing the starter's avatar and name,
 * how many more people are needed and when the team ends. The row count comes from count set
 * through setCount, not from the data size, so rows appear only after setCount is called with a
 * positive value. formatTime is a separate helper that turns milliseconds into a day count and a
 * clock string.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.GoodsDetailBean;

public class TuanDetailAdapter extends QuickAdapter<GoodsDetailBean.FightGroup>{
    private int count;


    public TuanDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoodsDetailBean.FightGroup item, int position) {
        helper.setImageUrl(R.id.iv_head,item.portraitUrl)
                .setText(R.id.tv_name,item.userName)
                .setText(R.id.tv_content,"还差" + item.numberOfPeople + "人成团 , " + item.endTime + "结束");
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    /**
     * Takes off whole days, then hours, minutes and seconds, each from the remainder of the step
     * before. For example, 90061000 gives 1 day, 1 hour, 1 minute and 1 second, returned as
     * "01天01:01:01".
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

        // Each field is padded to two digits when it is below 10; larger values, such as days of
        // 100 or more, print in full.
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        String strMilliSecond = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;//毫秒
        strMilliSecond = milliSecond < 100 ? "0" + strMilliSecond : "" + strMilliSecond;
        return strDay + "天" + strHour + ":" + strMinute + ":" + strSecond;
    }


}
