/*
 * A full-screen popup offering three send choices and one featured topic card. The constructor
 * inflates pop_send, binds its views and sets up a focusable window that an outside touch
 * dismisses. The caller shows it at the bottom with showAtLocation(View) and may fill the topic
 * card with setData. Each handled tap either launches a screen or only closes the popup, and the
 * popup dismisses after every tap.
 */
package com.lansatec.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.view.community.SendActivity;
import com.lansatec.view.help.DynamicDetailActivity;

public class SendPopupWindow extends PopupWindow {


    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_pop)
    LinearLayout llPop;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_text)
    TextView tv_text;
    @Bind(R.id.ll_topic)
    LinearLayout ll_topic;
    private final View view;
    private final Context mContext;
    private TopicBean topicBean;

    public SendPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 加载popupWindow的布局文件
        view = inflater.inflate(R.layout.pop_send, null);
        // Binding runs on the inflated view before setContentView, so the fields are ready when
        // the constructor returns.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        setOutsideTouchable(true);
    }


    @OnClick({R.id.tv_dongtai, R.id.tv_huati,R.id.tv_zhongcao, R.id.iv_close, R.id.ll_pop, R.id.ll_topic})
    public void onViewClicked(View view) {
        // The three send buttons each open SendActivity with their own value: 1, 2 or 3.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_dongtai:
                mContext.startActivity(SendActivity.getLaunchIntent(mContext,1));
                break;
            case R.id.tv_huati:
                mContext.startActivity(SendActivity.getLaunchIntent(mContext,2));
                break;
            case R.id.tv_zhongcao:
                mContext.startActivity(SendActivity.getLaunchIntent(mContext,3));
                break;
            // Without setData the topic card opens nothing, but the tap still closes the popup.
            case R.id.ll_topic:
                if (topicBean != null) {
                    mContext.startActivity(DynamicDetailActivity.getLaunchIntent(mContext,topicBean.trendsId,Constants.shequ_huati));
                }
                break;
        }
        // This runs after every case. So iv_close reaches dismiss twice, and ll_pop, which has no
        // case, only closes the popup.
        dismiss();
    }

    public void showAtLocation(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * data must not be null, because its fields are read directly. It is also kept so a later
     * ll_topic tap can use its trendsId.
     */
    public void setData(TopicBean data) {
        topicBean = data;
        Glide.with(mContext).load(data.imgUrl).into(iv_pic);
        tv_text.setText(data.trendsWord);
    }
}
