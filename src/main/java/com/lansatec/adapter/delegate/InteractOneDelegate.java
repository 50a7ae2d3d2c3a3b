/*
 * Renders interaction-message rows whose msgType is 200, 210 or 220, which isForViewType claims
 * for this delegate. For each claimed row, convert labels the reply button by type, fills in the
 * sender's avatar, name and time and the quoted question, content and image, then wires two taps.
 * The reply button opens DynamicDetailActivity for the item's sourceId: type 200 opens it as a
 * community dynamic, types 210 and 220 as a topic. The avatar opens the sender's home page.
 */
package com.lansatec.adapter.delegate;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.InteractBean;
import com.lansatec.view.help.DynamicDetailActivity;
import com.lansatec.view.mine.HomePageActivity;

/**
 * Describe：互动消息问答delegate
 */

public class InteractOneDelegate implements BaseItemViewDelegate<InteractBean, BaseAdapterHelper> {
    private Context context;

    public InteractOneDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_interact_delegate_one;
    }

    @Override
    public boolean isForViewType(InteractBean item, int position) {
        String msgType = item.msgType;
        // The constant is the receiver of equals, so a null msgType returns false instead of
        // throwing.
        return "200".equals(msgType) || "210".equals(msgType) || "220".equals(msgType);
    }

    @Override
    public void convert(BaseAdapterHelper helper, final InteractBean item, int position) {
        final String msgType = item.msgType;
        // A string switch throws on a null msgType, and any code other than the three leaves
        // tv_reply with whatever text the recycled view last held.
        switch (msgType) {
            case "200":
                helper.setText(R.id.tv_reply, "回复");
                break;
            case "210":
            case "220":
                helper.setText(R.id.tv_reply, "去回答");
                break;
        }
        // msgContent must be non-null here because three of the bound values are read through it.
        helper.setImageUrl(R.id.riv_pic, item.portraitUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createDate)
                .setText(R.id.tv_question, item.msgContent.msg)
                .setText(R.id.tv_content, item.msgContent.content)
                .setImageUrl(R.id.iv_pic, item.msgContent.trendsImgUrl);
        // The listener uses msgType and item as captured at bind time, so it follows whichever row
        // this view was last bound to.
        helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (msgType) {
                    case "200":
                        context.startActivity(DynamicDetailActivity.getLaunchIntent(context,
                                item.sourceId, Constants.shequ_dongtai));
                        break;
                    case "210":
                    case "220":
                        context.startActivity(DynamicDetailActivity.getLaunchIntent(context,
                                item.sourceId, Constants.shequ_huati));
                        break;
                }
            }
        });
        // Opens the home page of the user who sent the message, keyed by userId.
        helper.setOnClickListener(R.id.riv_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(HomePageActivity.getLaunchIntent(context,
                        item.userId));
            }
        });
    }
}
