/*
 * A header view that shows one Discuss item: avatar, name, time, praise count and text. setData
 * stores the item and fills the views. Tapping the avatar opens that user's HomePageActivity.
 * Tapping the praise count calls the registered OnClickPriseListener.
 */
package com.lansatec.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.lansatec.R;
import com.lansatec.moudle.bean.Discuss;
import com.lansatec.view.mine.HomePageActivity;

public class ReplyDetailHeadView extends LinearLayout {
    @Bind(R.id.riv_head)
    RoundedImageView riv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_prise)
    TextView tv_prise;
    @Bind(R.id.tv_content)
    TextView tv_content;


    private Context context;
    private Discuss discuss;
    private OnClickPriseListener listener;

    public ReplyDetailHeadView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply_detail_head, this, true);
        // Binding is skipped in the layout editor, so the view fields stay null there.
        if (!isInEditMode())
            ButterKnife.bind(this, view);
    }


    /**
     * This must run before the avatar is tapped, because onClick reads discuss.userId.
     */
    public void setData(Discuss data) {
        discuss = data;
        Glide.with(context).load(data.imgUrl).into(riv_head);
        tv_name.setText(data.userName);
        tv_time.setText(data.createTime);
        // Only a praiseStatus of exactly "1" picks zan_false; any other value, including null,
        // picks zan. Calling equals on the literal means a null status does not throw.
        if ("1".equals(data.praiseStatus)) {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan_false, 0, 0, 0);
        } else {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan, 0, 0, 0);
        }
        tv_prise.setText(data.praiseNum);
        tv_content.setText(data.articleDiscuss);
        // The listener field is read at tap time, so setListener can be called before or after
        // setData. Each setData call replaces the earlier handler.
        tv_prise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.prise();
                }
            }
        });
    }

    @OnClick(R.id.riv_head)
    public void onClick() {
        context.startActivity(HomePageActivity.getLaunchIntent(context,discuss.userId));
    }

    public void setListener(OnClickPriseListener listener) {
        this.listener = listener;
    }

    public interface OnClickPriseListener {
        void prise();
    }
}
