/*
 * Binds article comments in a RecyclerView list. Each row shows the author's avatar, name, time,
 * praise count and the comment text. When the comment answers someone, "回复" and that person's name
 * are prefixed, with the name coloured. Praise and reply taps go to an OnPriseListener set through
 * setListener, while avatar taps open the author's home page directly.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.view.mine.HomePageActivity;

public class ReplyDetailAdapter extends RecyclerAdapter<Discuss> {

    /**
     * Optional. Praise and reply taps are dropped while it is null, but avatar taps work without
     * it.
     */
    private OnPriseListener listener;

    public ReplyDetailAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Discuss item, final int position) {


        helper.setImageUrl(R.id.riv_head, item.imgUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_prise, item.praiseNum);
        String responder = item.responder;
        TextView tv_content = helper.getView(R.id.tv_content);
        // An empty or null responder means a top-level comment, shown as plain text.
        if (TextUtils.isEmpty(responder)) {
            tv_content.setText(item.articleDiscuss);
        } else {
            // The span runs from index 2, the length of "回复", to responder.length() + 2. For
            // responder "abc" and discuss "hi", the text is "回复abc:hi" and chars 2 to 5 ("abc")
            // are coloured. The colon stays uncoloured because the end index is exclusive.
            SpannableString spannableString = new SpannableString("回复" + responder + ":" + item.articleDiscuss);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff))
                    , 2, responder.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(spannableString);
        }
        TextView tv_prise = helper.getView(R.id.tv_prise);
        // praiseStatus "1" selects zan_false, and any other value, including null, selects zan.
        // Only the icon changes here, and the count comes from praiseNum above.
        if ("1".equals(item.praiseStatus)) {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_false, 0, 0, 0);
        } else {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        }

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
                // The item is captured as final, so the intent carries the userId of the comment
                // bound to this row.
                context.startActivity(HomePageActivity.getLaunchIntent(context,item.userId));
            }
        });
        helper.setOnClickListener(R.id.ll_huifu, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reply passes only the position, and the host looks up the Discuss item to
                // address the reply.
                if (listener != null)
                    listener.reply(position);
            }
        });
    }


    /**
     * Callbacks raised from a comment row. Both receive the adapter position captured at bind
     * time.
     */
    public interface OnPriseListener {
        void prise(int position);

        void reply(int position);
    }

    public void setListener(OnPriseListener listener) {
        this.listener = listener;
    }

}
