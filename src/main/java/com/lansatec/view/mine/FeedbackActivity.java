/*
 * Collects free-text feedback and sends it through the presenter. The nav bar's commit button
 * reads the input, rejects empty text with a toast, and otherwise calls send. The presenter
 * reports back through feedSuccess, which confirms with a toast and closes the screen.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.presenter.FeedbackPresenter;
import com.lansatec.view.interfaces.FeedbackView;
import com.lansatec.widget.NavBar;

public class FeedbackActivity extends BaseActivity<FeedbackView,FeedbackPresenter> implements
        FeedbackView
{

    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.et_input_Content)
    EditText et_input_Content;

    /**
     * Takes no extras; the screen needs no input to start.
     */
    public static Intent getLaunchIntent(Context context)
    {
        return new Intent(context, FeedbackActivity.class);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.act_feed_back;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        nav_bar.showBack();
        nav_bar.setTitle("意见反馈");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        nav_bar.showRightText(R.string.conmmit, R.color.bg_orange_ff, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_input_Content.getText().toString();
                // TextUtils.isEmpty only catches null or zero length, so input made only of spaces
                // is still sent.
                if(TextUtils.isEmpty(content))
                {
                    ToastMgr.show("请输入您要提交的意见!");
                }else
                {
                    presenter.send(content);
                }
            }
        });


    }
    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public void feedSuccess() {
        ToastMgr.show("反馈成功!");
        finish();
    }
}
