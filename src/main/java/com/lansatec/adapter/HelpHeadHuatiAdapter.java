/*
 * Lists topic posts in the help header. Each row shows the post text as its title and the first
 * hot comment below it, and a tap opens the post detail as a topic-type dynamic.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.view.help.DynamicDetailActivity;

import java.util.ArrayList;

public class HelpHeadHuatiAdapter extends QuickAdapter<TopicBean> {
    public HelpHeadHuatiAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TopicBean item, int position) {
        helper.setText(R.id.tv_title, item.trendsWord);
        ArrayList<TopicBean.HotDiscuss> hotDiscuss = item.hotDiscuss;
        // With no hot comments the content is set to an empty string rather than left unset, so
        // the row shows no comment text.
        if (hotDiscuss != null && hotDiscuss.size() > 0) {
            helper.setText(R.id.tv_content,hotDiscuss.get(0).discussContent);
        }else{
            helper.setText(R.id.tv_content,"");
        }
        helper.setOnClickListener(R.id.ll_topic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, item.trendsId,Constants.shequ_huati));
            }
        });
    }
}
