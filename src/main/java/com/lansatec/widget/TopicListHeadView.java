/*
 * Header view for a topic list that inflates its layout into itself. setData shows a topic's theme
 * and description. Taps on the back image are reported to a BackCall the owner registers through
 * setBackCall.
 */
package com.lansatec.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansatec.R;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.TopicsListBean;

public class TopicListHeadView extends LinearLayout {
    private Context context;

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    private BackCall backCall;

    public TopicListHeadView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_list, this, true);
        // Binding is skipped in the layout editor's preview, where the fields stay null, so
        // setData cannot be used there.
        if (!isInEditMode()) ButterKnife.bind(this, view);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                // With no BackCall set the tap does nothing; otherwise the callback receives the
                // back image's id.
                if (backCall != null) {
                    backCall.backCall(R.id.iv_back);
                }
                break;
        }
    }

    public void setBackCall(BackCall backCall) {
        this.backCall = backCall;
    }

    public void setData(TopicsListBean data) {
        tv_name.setText(data.topicTheme);
        tv_content.setText(data.topicDesc);
    }
}
