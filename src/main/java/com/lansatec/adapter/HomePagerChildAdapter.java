/*
 * Binds each TopicBean post to a list row showing the author's avatar, name, time, text, praise
 * and reply counts, a horizontal strip of images, and the first hot comment. Each bind builds a
 * new nested ImgRecyAdapter for the images. Tapping an image or the row opens the detail screen
 * for item.trendsId. Praise and delete taps are passed out by position through the optional
 * ClickListener, which the owner sets with setClickListener; without it those taps do nothing. The
 * delete icon is shown only when the logged-in UserBean stored in preferences has the same userId
 * as the post's author.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.moudle.bean.UserBean;
import com.lansatec.view.help.DynamicDetailActivity;
import com.lansatec.view.mine.HomePageActivity;

import java.util.ArrayList;

public class HomePagerChildAdapter extends RecyclerAdapter<TopicBean> {

    /**
     * Stays null until setClickListener is called, so every use checks it first.
     */
    private ClickListener clickListener;

    public HomePagerChildAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TopicBean item, final int position) {
        RecyclerView recy_view = helper.getView(R.id.recy_view);
        TextView tv_prise = helper.getView(R.id.tv_prise);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // Read again on every bind; only its userId is used, in the delete-icon check at the end.
        UserBean userBean = PreferencesHelper.getData(UserBean.class);

        // A horizontal layout keeps all of a post's images in one sideways-scrolling row.
        recy_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // With nested scrolling off, the inner strip does not take vertical scroll from the outer
        // list.
        recy_view.setNestedScrollingEnabled(false);
        // A new adapter on every bind means a recycled row never keeps the image list of the post
        // it showed before.
        ImgRecyAdapter imgAdapter = new ImgRecyAdapter(context, R.layout.item_pic);
        imgAdapter.setListener(new ImgRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped image's index is ignored, so any image opens the same post detail as
                // tapping the row.
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, item.trendsId, Constants.shequ_dongtai));
            }
        });
        recy_view.setAdapter(imgAdapter);
        imgAdapter.replaceAll(item.trendsImageUrl);
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, item.trendsId, Constants.shequ_dongtai));
            }
        });
        final TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_quanwen = helper.getView(R.id.tv_quanwen);
        // Counts and time are shown as they arrive in the bean, with no formatting.
        helper.setImageUrl(R.id.riv_head, item.imgUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.trendCreateTime)
                .setText(R.id.tv_content, item.trendsWord)
                .setText(R.id.tv_prise, item.praise)
                .setText(R.id.tv_reply, item.discussNum);
        // A praiseStatus of "0" picks the zan2_false icon and any other value picks zan2; the icon
        // goes to the left of the count.
        tv_prise.setCompoundDrawablesWithIntrinsicBounds("0".equals(item.praiseStatus) ?
                R.mipmap.zan2_false : R.mipmap.zan2, 0, 0, 0);

        // The line count is read in a posted Runnable so it reflects the new text after layout.
        // For example, content that wraps to 3 lines hides the toggle, and 4 or more lines shows
        // it.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tv_content.getLineCount();
                if (lineCount < 4) {
                    tv_quanwen.setVisibility(View.GONE);
                } else {
                    tv_quanwen.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_quanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a toggle: a limit of 4 or fewer lines expands to 100, and any larger
                // limit collapses back to 4.
                if (tv_content.getMaxLines() <= 4) {
                    tv_content.setMaxLines(100);
                } else {
                    tv_content.setMaxLines(4);
                }
            }
        });

        LinearLayout ll_pinlun = helper.getView(R.id.ll_pinlun);
        TextView tv_hot_name = helper.getView(R.id.tv_hot_name);
        ArrayList<TopicBean.HotDiscuss> hotDiscuss = item.hotDiscuss;
        // A null or empty list hides the whole comment block, so get(0) below always has an
        // element.
        if (hotDiscuss == null || hotDiscuss.size() == 0) {
            ll_pinlun.setVisibility(View.GONE);
        } else {
            TopicBean.HotDiscuss firstHotDiscuss = hotDiscuss.get(0);
            // Only the first hot comment is shown, built as "name:content".
            SpannableString spannableString = new SpannableString(firstHotDiscuss.userName + ":" + firstHotDiscuss.discussContent);
            // The colour covers the name plus the colon. For example, a userName of "Li" colours
            // characters 0 to 2, that is "Li:".
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0, firstHotDiscuss.userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_hot_name.setText(spannableString);
            ll_pinlun.setVisibility(View.VISIBLE);
            // Shows the comment's praiseNum followed by a fixed suffix.
            helper.setText(R.id.tv_hot_zan, firstHotDiscuss.praiseNum + "赞");
        }

        helper.setOnClickListener(R.id.tv_prise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                if (clickListener != null) {
                    // Passes the position captured when this row was bound.
                    clickListener.prise(position);
                }
            }
        });
        helper.setOnClickListener(R.id.riv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's home page, keyed by the post's userId.
                context.startActivity(HomePageActivity.getLaunchIntent(context, item.userId));

            }
        });

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                if (clickListener != null) {
                    clickListener.delete(position);
                }
            }
        });

        // Compares the stored user's id with the author's id; only the author sees the delete
        // icon.
        if (userBean.userId.equals(item.userId))
            iv_delete.setVisibility(View.VISIBLE);
        else
            iv_delete.setVisibility(View.GONE);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The owning screen implements this. Both methods get the adapter position captured at bind
     * time, and this adapter changes no data itself.
     */
    public interface ClickListener {
        /**
         * 点赞
         *
         * @param position
         */
        void prise(int position);

        /**
         * 删除
         *
         * @param position
         */
        void delete(int position);
    }
}
