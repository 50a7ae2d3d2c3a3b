/*
 * Binds comment entries on a detail page: avatar, name, time, like count and like state, text, and
 * a badge; under each comment it previews up to two replies with the replier's name colored, plus
 * a more-replies label carrying the total count. Taps on the avatar or a reply preview open a
 * user's home page, the more-replies label opens reply details for the comment id, and taps on the
 * name area or like count go to an optional listener by position, set through setListener.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.view.help.ReplyDetailsActivity;
import com.lansatec.view.mine.HomePageActivity;

import java.util.ArrayList;

public class DynamicDetailAdapter extends RecyclerAdapter<Discuss> {
    /**
     * Null until setListener is called; the name-area and like handlers check for null, so those
     * taps do nothing before that.
     */
    private OnClickListener listener;

    public DynamicDetailAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Discuss item, final int position) {
        // Opens the reply screen keyed by this comment's id, whatever number of previews is shown.
        helper.setOnClickListener(R.id.tv_more_reply, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(ReplyDetailsActivity.getLaunchIntent(context, item.id));
            }
        });
         helper.setImageUrl(R.id.riv_head, item.imgUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_prise, item.praiseNum)
                .setText(R.id.tv_content, item.articleDiscuss)
                 .setVisible(R.id.iv_islaoxiang, "1".equals(item.hometownFalg));
        TextView tv_prise = helper.getView(R.id.tv_prise);
         // A praiseStatus of "0" picks the unliked icon; any other value, null included, shows the
         // liked icon.
         if ("0".equals(item.praiseStatus)){
             tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_false,0,0,0);
        }else{
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan,0,0,0);
        }

        // Held in a final local so the reply click handlers below read the same list this row was
        // bound with.
        final ArrayList<Discuss> discussInfos = item.discussInfos;
        final TextView tv_reply_one = helper.getView(R.id.tv_reply_one);
        final TextView tv_reply_two = helper.getView(R.id.tv_reply_two);
        final TextView tv_more_reply = helper.getView(R.id.tv_more_reply);

        /**********评论部分***********/
        if (discussInfos == null || discussInfos.size() == 0) {//没有评论就隐藏布局
            helper.setVisible(R.id.ll_reply, false);
        } else {
            // With one reply only the first preview shows; the more-replies label is hidden
            // although its text is still updated.
            if (discussInfos.size() == 1) {
                helper.setVisible(R.id.ll_reply, true);
                helper.setVisible(R.id.tv_reply_one, true);
                helper.setVisible(R.id.tv_reply_two, false);
                helper.setVisible(R.id.tv_more_reply, false);

                String userName = discussInfos.get(0).userName;
                String articleDiscuss = discussInfos.get(0).articleDiscuss;

                // Text is "name:content" and the span covers the name plus the colon, e.g. name
                // "ab" gives "ab:hi" with indices 0 to 3 colored.
                SpannableString spannableString = new SpannableString(userName + ":" + articleDiscuss);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0,
                        userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_reply_one.setText(spannableString);

                tv_more_reply.setText("共" + item.replyNum + "条回复>");

            } else if (discussInfos.size() == 2) {
                helper.setVisible(R.id.ll_reply, true);
                helper.setVisible(R.id.tv_reply_one, true);
                helper.setVisible(R.id.tv_reply_two, true);
                helper.setVisible(R.id.tv_more_reply, true);

                String userName = discussInfos.get(0).userName;
                String articleDiscuss = discussInfos.get(0).articleDiscuss;

                SpannableString spannableString = new SpannableString(userName + ":" + articleDiscuss);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0,
                        userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_reply_one.setText(spannableString);

                String userName1 = discussInfos.get(1).userName;
                String articleDiscuss1 = discussInfos.get(1).articleDiscuss;

                SpannableString spannableString1 = new SpannableString(userName1 + ":" + articleDiscuss1);
                spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0,
                        userName1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tv_reply_two.setText(spannableString1);
                tv_more_reply.setText("共" + item.replyNum + "条回复>");
            } else {
                helper.setVisible(R.id.ll_reply, true);
                helper.setVisible(R.id.tv_reply_one, true);
                helper.setVisible(R.id.tv_reply_two, true);
                helper.setVisible(R.id.tv_more_reply, true);

                String userName = discussInfos.get(0).userName;
                String articleDiscuss = discussInfos.get(0).articleDiscuss;

                SpannableString spannableString = new SpannableString(userName + ":" + articleDiscuss);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_FF)), 0,
                        userName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_reply_one.setText(spannableString);

                String userName1 = discussInfos.get(1).userName;
                String articleDiscuss1 = discussInfos.get(1).articleDiscuss;

                SpannableString spannableString1 = new SpannableString(userName1 + ":" + articleDiscuss1);
                spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_FF)), 0,
                        userName1.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_reply_two.setText(spannableString1);
                tv_more_reply.setText("共" + item.replyNum + "条回复>");
            }
        }
            // Handlers are set on every bind so a recycled row never keeps another comment's
            // handler; the size checks make a tap with no matching reply do nothing instead of
            // indexing past the list.
            tv_reply_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (discussInfos != null && discussInfos.size() > 0) {
                        context.startActivity(HomePageActivity.getLaunchIntent(context, discussInfos.get(0).userId));
                    }
                }
            });
            tv_reply_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (discussInfos != null && discussInfos.size() > 1) {
                        context.startActivity(HomePageActivity.getLaunchIntent(context, discussInfos.get(1).userId));
                    }
                }
            });
        // Name-area taps and like taps pass the adapter position to the listener, whose owner
        // decides what replying or liking does.
        helper.setOnClickListener(R.id.ll_name, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.reply(position);
            }
        });
        helper.setOnClickListener(R.id.tv_prise, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.prise(position);
            }
        });
        helper.setOnClickListener(R.id.riv_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The avatar opens the comment author's home page by userId.
                context.startActivity(HomePageActivity.getLaunchIntent(context,item.userId));
            }
        });
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the row position exactly as given to convert, with no offset.
     */
    public interface OnClickListener {
        void reply(int position);
        void prise(int position);
    }
}
