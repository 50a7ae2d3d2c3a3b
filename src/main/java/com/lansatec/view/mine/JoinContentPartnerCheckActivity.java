/*
 * Shows the outcome of a content-partner application as an image, a message and a phone line that
 * may be hidden. getLaunchIntent sets the status string as an intent extra, and init reads it once
 * and maps it to one of three display states.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.lansatec.R;
import com.lansatec.presenter.JoinContentPartnerCheckPresenter;
import com.lansatec.view.interfaces.JoinContentPartnerCheckView;
import com.lansatec.widget.NavBar;

public class JoinContentPartnerCheckActivity extends BaseActivity<JoinContentPartnerCheckView, JoinContentPartnerCheckPresenter> implements JoinContentPartnerCheckView {

    @Bind(R.id.nav_bar)
    NavBar nav_bar;

    @Bind(R.id.iv_pic)
    ImageView iv_pic;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Status code copied from the launch intent. Only "0", "1", "2" and "4" change what the screen
     * shows.
     */
    private String applicationStatus;

    /**
     * Callers pass the status string that init switches on, and this extra key must match the one
     * init reads.
     */
    public static Intent getLaunchIntent(Context context, String applicationStatus) {
        Intent intent = new Intent(context, JoinContentPartnerCheckActivity.class);
        intent.putExtra("applicationStatus", applicationStatus);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_join_content_partner_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        applicationStatus = getIntent().getStringExtra("applicationStatus");

        nav_bar.showBack();
        nav_bar.setTitle("成为内容合伙人");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        // A switch on a String needs a non-null value, so the activity must be started with the
        // extra present. Any other status leaves the layout's default image, text and phone
        // visibility.
        switch (applicationStatus) {
            case "0":
                iv_pic.setImageResource(R.mipmap.shenhezhong);
                tv_content.setText("申请成功,正在审核中,请耐心等待");
                tv_phone.setVisibility(View.GONE);
                break;
            // Only this case shows tv_phone; the other handled statuses hide it.
            case "1":
                iv_pic.setImageResource(R.mipmap.shenheshibai);
                tv_content.setText("抱歉,您的审核请求未通过");
                tv_phone.setVisibility(View.VISIBLE);
                break;
            case "2":
                iv_pic.setImageResource(R.mipmap.shenhechenggong);
                tv_content.setText("恭喜您,您的审核已通过!");
                tv_phone.setVisibility(View.GONE);
                break;
            // "4" renders exactly as "0" does.
            case "4":
                iv_pic.setImageResource(R.mipmap.shenhezhong);
                tv_content.setText("申请成功,正在审核中,请耐心等待");
                tv_phone.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected JoinContentPartnerCheckPresenter createPresenter() {
        return new JoinContentPartnerCheckPresenter();
    }
}
