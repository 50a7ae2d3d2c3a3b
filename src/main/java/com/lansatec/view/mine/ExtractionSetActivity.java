/*
 * Lets the user bind a WeChat account and enter a real name, then submits both through the
 * presenter. The openid field is shared state: init seeds it from the launching intent, and a
 * completed WeChat authorisation through ShareSDK replaces it. The nav bar's commit button checks
 * that a name was typed and that an openid is present before it calls renzhen. When the presenter
 * reports success through renzhenSuccess, the screen closes and posts a refresh event on RxBus.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.google.gson.Gson;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.WechatBindBean;
import com.lansatec.presenter.ExtractionSetPresenter;
import com.lansatec.view.interfaces.ExtractionSetView;
import com.lansatec.widget.NavBar;

import java.util.HashMap;

public class ExtractionSetActivity extends BaseActivity<ExtractionSetView,ExtractionSetPresenter> implements
        ExtractionSetView
{

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.ll_band)
    LinearLayout ll_band;
    @Bind(R.id.tv_bind_name)
    TextView tv_bind_name;
    @Bind(R.id.et_name)
    TextView et_name;

    /**
     * openId may be null or empty. In that case init leaves the bound label unchanged, and commit
     * refuses to submit until WeChat is bound on this screen.
     */
    public static Intent getLaunchIntent(Context context,String openId)
    {
        Intent intent = new Intent(context, ExtractionSetActivity.class);
        intent.putExtra("openId",openId);
        return intent;
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_extraction_set;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        // Reads the id passed by getLaunchIntent; a non-empty value marks the account as already
        // bound.
        openid = getIntent().getStringExtra("openId");
        if(!TextUtils.isEmpty(openid))
        {
            tv_bind_name.setText("已绑定");
        }
        nav_bar.showBack();
        nav_bar.setTitle("提取设置");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        nav_bar.showRightText(R.string.conmmit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is checked first, so when both the name and openid are empty only the
                // name prompt appears.
                String realName = et_name.getText().toString();
                if(TextUtils.isEmpty(realName))
                {
                    ToastMgr.show("请输入您的真实姓名!");
                }else
                {
                    // openid is read at click time, so a binding completed after init is picked
                    // up.
                    if(TextUtils.isEmpty(openid))
                    {
                        ToastMgr.show("请绑定微信id");
                        return;
                    }
                    presenter.renzhen(realName,openid);
                }
            }
        });
    }

    @Override
    protected ExtractionSetPresenter createPresenter() {
        return new ExtractionSetPresenter();
    }

    private void winxin(){
        // Requests WeChat authorisation through ShareSDK; the outcome arrives later in one of the
        // three listener callbacks.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable t) {
                t.printStackTrace();
                Log.e("TAG", "onError:");
                ToastMgr.show("微信授权失败");
            }
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The platform's stored login data is exported as JSON and parsed into
                // WechatBindBean only to take its openid.
                String json = platform.getDb().exportData();
                Gson gson = new Gson();
                WechatBindBean wechatBindBean = gson.fromJson(json, WechatBindBean.class);
                openid = wechatBindBean.openid;
                Log.e("TAG", "onComplete");
                PlatformDb db = platform.getDb();//获取第三方已登录的对象
                db.getUserName();//用户名称
                tv_bind_name.setText("已绑定");
            }
            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("TAG", "onCancel:");
            }});
        // The listener is set before authorize so that the result is delivered to it.
        wechat.authorize();
    }
    @OnClick(R.id.ll_band)
    public void onClick() {
        winxin();
    }
    /**
     * WeChat openid to submit. init sets it from the intent, and a successful authorisation
     * overwrites it.
     */
    private String openid;


    @Override
    public void renzhenSuccess() {
        // finish only schedules the close, so the RxBus event sent next is still delivered. The
        // value 1 is posted under the rxbus_refresh_withdraw tag.
        finish();
        RxBus.getDefault().send(1, Constants.Rxbus.rxbus_refresh_withdraw);
    }
}
