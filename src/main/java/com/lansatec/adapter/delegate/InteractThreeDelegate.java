/*
 * Renders "followed you" interaction rows, those with msgType 230, showing avatar, name, time, a
 * nickname line and a follow-status button. Tapping the avatar opens the user's home page. Tapping
 * the status button passes the row's userId to the ConcernListener: an unfollow request when
 * concernStatus is "1", a follow request otherwise. The listener is attached separately through
 * setConcernListener. Until then the button does nothing, and the delegate never changes
 * concernStatus itself.
 */
package com.lansatec.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;
import com.lansatec.R;
import com.lansatec.moudle.InteractBean;
import com.lansatec.view.mine.HomePageActivity;

/**
 * Describe：互动消息关注delegate
 */

public class InteractThreeDelegate implements BaseItemViewDelegate<InteractBean, BaseAdapterHelper> {
    private Context context;
    /**
     * Optional callback that stays null until setConcernListener is called. Each tap checks it
     * before use.
     */
    private ConcernListener concernListener;

    public InteractThreeDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_interact_delegate_three;
    }

    @Override
    public boolean isForViewType(InteractBean item, int position) {
        return "230".equals(item.msgType);
    }

    @Override
    public void convert(BaseAdapterHelper helper, final InteractBean item, int position) {
        helper.setImageUrl(R.id.riv_pic, item.portraitUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createDate);
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the fixed
        // "followed you" text.
        if (!TextUtils.isEmpty(item.personalityName)) {
            helper.setText(R.id.tv_nick_name, item.personalityName);
        } else {
            helper.setText(R.id.tv_nick_name, "关注了你");
        }
        // A snapshot taken at bind time. After the listener changes the follow state, the row must
        // be rebound before the label and the tap action flip.
        final String concernStatus = item.concernStatus;
        helper.setText(R.id.tv_status, "1".equals(concernStatus) ? "已关注" : "关注");
        helper.setOnClickListener(R.id.riv_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(HomePageActivity.getLaunchIntent(context, item.userId));
            }
        });
        helper.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" (already followed) sends an unfollow request. Any other value, null
                // included, sends a follow request.
                if ("1".equals(concernStatus)) {
                    if (concernListener != null) {
                        concernListener.cancleConcern(item.userId);
                    }
                } else {
                    if (concernListener != null) {
                        concernListener.concern(item.userId);
                    }
                }

            }
        });
    }

    public void setConcernListener(ConcernListener listener) {
        concernListener = listener;
    }

    /**
     * Callbacks receive only the clicked user's id. Updating the data and refreshing the row are
     * left to the implementer.
     */
    public interface ConcernListener {
        void cancleConcern(String userId);//取消关注

        void concern(String userId);//关注
    }
}
