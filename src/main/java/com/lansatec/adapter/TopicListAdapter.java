/*
 * Binds each TopicBean in a community topic feed: author, text, counts, badges, a horizontal strip
 * of images and the first hot comment. Taps on the row or on any image open the dynamic detail
 * screen for the topic, and a tap on the avatar opens the author's home page. Like and follow taps
 * are passed by position to the ClickListener set through setClickListener. After layout, the
 * content text gets a toggle between four lines and its full length.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.view.help.DynamicDetailActivity;
import com.lansatec.view.mine.HomePageActivity;

import java.util.ArrayList;

public class TopicListAdapter extends RecyclerAdapter<TopicBean> {

    public TopicListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TopicBean item, final int position) {
        RecyclerView recy_view = helper.getView(R.id.recy_view);
        TextView tv_prise = helper.getView(R.id.tv_prise);
        TextView tv_attention = helper.getView(R.id.tv_attention);

        // Not-followed is shown only when concernStatus is exactly "0"; any other value shows
        // followed.
        tv_attention.setText("0".equals(item.concernStatus) ? "关注" : "已关注");

        // A new layout manager and image adapter are built on every bind, so a recycled row does
        // not keep the previous topic's images or click target.
        recy_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ImgRecyAdapter imgAdapter = new ImgRecyAdapter(context,R.layout.item_pic);
        imgAdapter.setListener(new ImgRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The image index is not used, so every image opens the same topic detail.
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context,item.trendsId,Constants.shequ_huati));
            }
        });
        recy_view.setAdapter(imgAdapter);
        imgAdapter.replaceAll(item.trendsImageUrl);

        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(DynamicDetailActivity.getLaunchIntent(context, item.trendsId,Constants.shequ_huati));
            }
        });

        final TextView tv_content = helper.getView(R.id.tv_content);
        final TextView tv_quanwen = helper.getView(R.id.tv_quanwen);

        helper.setImageUrl(R.id.riv_head,item.imgUrl).setText(R.id.tv_name,item.userName).setText(R.id.tv_time,item.trendCreateTime)
                .setText(R.id.tv_content,item.trendsWord).setText(R.id.tv_address,item.address).setText(R.id.tv_prise,item.praise)
                .setText(R.id.tv_reply,item.discussNum).setVisible(R.id.iv_islaoxiang,"1".equals(item.hometownFalg))
                .setVisible(R.id.tv_zhongcao,Constants.shequ_zhongcao.equals(item.trendsType));

        // The like icon is unfilled when praiseStatus is "0" and filled otherwise.
        tv_prise.setCompoundDrawablesWithIntrinsicBounds("0".equals(item.praiseStatus) ? R.mipmap.zan2_false : R.mipmap.zan2,0,0,0);
        // The line count is known only after the text view has been laid out, so the check is
        // posted to run after layout. The full-text toggle appears at four or more lines: 3 lines
        // hides it and 4 shows it.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                final int lineCount = tv_content.getLineCount();
                if (lineCount < 4){
                    tv_quanwen.setVisibility(View.GONE);
                }else {
                    tv_quanwen.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_quanwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A max of four or fewer counts as collapsed. The toggle switches between a
                // four-line clamp and a 100-line limit that shows the whole text.
                if (tv_content.getMaxLines() <= 4){
                    tv_content.setMaxLines(100);
                }else {
                    tv_content.setMaxLines(4);
                }
            }
        });

        LinearLayout ll_pinlun = helper.getView(R.id.ll_pinlun);
        TextView tv_hot_name = helper.getView(R.id.tv_hot_name);
        ArrayList<TopicBean.HotDiscuss> hotDiscuss = item.hotDiscuss;
        // A null or empty list hides the whole comment block; otherwise only the first comment is
        // shown.
        if (hotDiscuss == null || hotDiscuss.size() == 0){
            ll_pinlun.setVisibility(View.GONE);
        }else {
            TopicBean.HotDiscuss firstHotDiscuss = hotDiscuss.get(0);
            SpannableString spannableString = new SpannableString(firstHotDiscuss.userName+":"+firstHotDiscuss.discussContent);
            // Colours the user name plus the colon. For name "abc", characters 0 to 4 of
            // "abc:text" are coloured, which covers "abc:".
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0, firstHotDiscuss.userName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_hot_name.setText(spannableString);
            ll_pinlun.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hot_zan,firstHotDiscuss.praiseNum+"赞");

        }



        helper.setOnClickListener(R.id.tv_prise, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one from bind time; with no listener set the tap does
                // nothing.
                if (clickListener != null){
                    clickListener.prise(position);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_attention, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    clickListener.attention(position);
                }
            }
        });


        helper.setOnClickListener(R.id.riv_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(HomePageActivity.getLaunchIntent(context,item.userId));

            }
        });



    }



    private ClickListener clickListener;

    public void setClickListener(ClickListener l) {
        this.clickListener = l;
    }

    /**
     * Callbacks for the like and follow taps, each given the adapter position of the topic.
     */
    public interface ClickListener {
        void prise(int position);
        void attention(int position);

    }

    }
