/*
 * Renders like-notification rows, those with msgType 100. Each row shows the liked dynamic's image
 * and time, a sentence naming every liker with their count, and an avatar strip. convert gathers
 * the likers' names into one comma-joined string and their portrait URLs into pics. It then
 * installs a ShowAvatarListener on the SDAvatarListLayout, which passes its image views to
 * showImageView to be filled from pics. Tapping the strip opens the list of people who liked the
 * item's sourceId.
 */
package com.lansatec.adapter.delegate;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.multi.BaseItemViewDelegate;
import com.lansatec.R;
import com.lansatec.moudle.InteractBean;
import com.lansatec.view.mine.PraisePeopleActivity;
import com.lansatec.widget.SDAvatarListLayout;
import com.lansatec.widget.SDCircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：互动消息点赞Delegate
 */
public class InteractTwoDelegate implements BaseItemViewDelegate<InteractBean, BaseAdapterHelper> {

    private Context context;

    public InteractTwoDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_interact_delegate_two;
    }

    @Override
    public boolean isForViewType(InteractBean item, int position) {
        return "100".equals(item.msgType);
    }

    @Override
    public void convert(final BaseAdapterHelper helper, final InteractBean item, int position) {
        helper.setImageUrl(R.id.iv_pic, item.trendsImgUrl)
                .setText(R.id.tv_time, item.createDate);
        ArrayList<InteractBean.UserInfoList> userInfoList = item.userInfoList;
        final ArrayList<String> pics = new ArrayList<>();
        String userNames = "";
        // userInfoList must be non-null. With likers A and B, the names become "A,B" and pics
        // holds their two URLs in the same order. An empty list gives "" and a count of 0.
        for (int i = 0; i < userInfoList.size(); i++) {
            InteractBean.UserInfoList userInfo = userInfoList.get(i);
            String userName = userInfo.userName;
            userNames = i == 0 ? userName : userNames + "," + userName;
            pics.add(userInfo.portraitUrl);
        }
        helper.setText(R.id.tv_names, userNames + "等" + userInfoList.size() + "个人赞了你的动态");
        final SDAvatarListLayout sd_avatar =  helper.getView(R.id.sd_avatar);
        sd_avatar.setAvatarListListener(new SDAvatarListLayout.ShowAvatarListener() {
            @Override
            public void showImageView(List<SDCircleImageView> imageViewList) {
                final int imageSize = imageViewList.size();
                final int realDataSize = pics.size();
                // Compares the slot count with the number of likers. With 5 slots and 3 likers,
                // emptySlots is 2, so slots 0 and 1 are hidden. Slot 2 then gets
                // pics[3-(2-2)-1]=pics[2], slot 3 gets pics[1] and slot 4 gets pics[0]. The likers
                // therefore appear in reverse order, with the first liker rightmost.
                int emptySlots = imageSize - realDataSize;
                for (int i = 0; i < imageSize; i++) {
                    if (i >= emptySlots) {
                        imageViewList.get(i).setVisibility(View.VISIBLE);
                        // With 7 likers and 5 slots, emptySlots is -2, so every slot is shown.
                        // Slots 1 to 4 load pics[3] down to pics[0], and pics[4] to pics[6] are
                        // not shown.
                        if(emptySlots < 0 ){
                            // more users than avatar slots: the first slot shows a "more" icon
                            if( i == 0 ){
                                imageViewList.get(i).setImageResource(R.mipmap.head_more);
                            }else{
                                Glide.with(context).load(pics.get(realDataSize-((i - emptySlots))-1)).into(imageViewList.get(i));
                            }
                        }else{
                            Glide.with(context).load(pics.get(realDataSize-((i - emptySlots))-1)).into(imageViewList.get(i));
                        }

                    } else {
                        // Only leading slots are hidden, which keeps the avatars packed against
                        // the end of the strip.
                        imageViewList.get(i).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void OnClick() {
                // Opens the full list of people who liked this dynamic.
                context.startActivity(PraisePeopleActivity.getLaunchIntent(context,item.sourceId));
            }
        });


    }
}
