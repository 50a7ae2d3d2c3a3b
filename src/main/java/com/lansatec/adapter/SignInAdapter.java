/*
 * Fills a calendar grid with one TextView per SignInBean, showing its text; signed days get an
 * orange shape with white text and the other days are plain.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansatec.R;
import com.lansatec.moudle.bean.SignInBean;

import java.util.List;

/**
 * 签到日历：一格一天，已签到的日子标记出来
 */
public class SignInAdapter extends BaseAdapter {
    private final List<SignInBean> data;
    private final Context context;

    public SignInAdapter(List<SignInBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SignInBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is and a new one is cast directly, so the root of
        // item_sign_in must be a TextView.
        TextView tv_day = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sign_in, parent, false));
        SignInBean bean = data.get(position);
        // A null text shows an empty cell.
        tv_day.setText(bean.data == null ? "" : bean.data);
        // type 1 is the only value treated as signed; the selected state follows it too.
        boolean signed = bean.type == 1;
        tv_day.setSelected(signed);
        // Both branches set the background and the text colour because a recycled cell may still
        // carry the other day's style.
        if (signed) {
            tv_day.setBackgroundResource(R.drawable.shape_orange_20);
            tv_day.setTextColor(Color.WHITE);
        } else {
            tv_day.setBackgroundColor(Color.TRANSPARENT);
            tv_day.setTextColor(Color.DKGRAY);
        }
        return tv_day;
    }
}
