/*
 * A header view for a post detail screen. It inflates its own layout, fills the views from a
 * TopicBean in setData, and sends taps to their targets. Like and follow taps go to an
 * OnViewClickListener that the host sets with setOnViewClickListener. Image taps open a
 * full-screen picture preview. The tag label and the avatar each start another activity. setData
 * saves the bean, which the avatar click needs later.
 */
package com.lansatec.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.adapter.ImgRecyAdapter;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.TopicBean;
import com.lansatec.view.help.TopicsListActivity;
import com.lansatec.view.mine.HomePageActivity;

import java.util.ArrayList;

public class DynamicDetailHeadView extends LinearLayout {

    @Bind(R.id.riv_head)
    RoundedImageView riv_head;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_attention)
    TextView tv_attention;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.recy_view)
    RecyclerView recy_view;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_prise)
    TextView tv_prise;
    @Bind(R.id.tv_comment)
    TextView tv_comment;
    @Bind(R.id.iv_islaoxiang)
    ImageView iv_islaoxiang;
    @Bind(R.id.tv_zhongcao)
    TextView tv_zhongcao;

    private Context context;
    private TopicBean topicBean;


    /**
     * Callbacks for the two actions that this view hands to its host: tapping the like count and
     * tapping the follow label.
     */
    public interface OnViewClickListener {

        void clickZan();

        void attention();
    }

    private OnViewClickListener listener;

    public DynamicDetailHeadView(Context context) {
        super(context);
        this.context = context;
        // Passing true attaches the inflated layout directly as children of this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_detail_head, this, true);
        // Binding is skipped in the layout editor's preview, so the fields stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(TopicBean trends) {
        // Stored so that onClick can read the author's userId later.
        topicBean = trends;
        Glide.with(context).load(trends.imgUrl).into(riv_head);
        iv_islaoxiang.setVisibility("1".equals(trends.hometownFalg) ? View.VISIBLE : View.GONE);
        tv_name.setText(trends.userName);
        tv_time.setText(trends.trendCreateTime);
        // concernStatus "0" shows the not-followed label, and any other value, including null,
        // shows the followed label.
        if ("0".equals(trends.concernStatus)) {
            tv_attention.setText("关注");
        } else {
            tv_attention.setText("已关注");
        }
        tv_content.setText(trends.trendsWord);

        recy_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ImgRecyAdapter imgAdapter = new ImgRecyAdapter(context, R.layout.item_pic);
        imgAdapter.setListener(new ImgRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int positon) {
                // The list is read from trends when the tap happens. If it is null or empty,
                // nothing opens.
                ArrayList<String> trendsImageUrl = trends.trendsImageUrl;

                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                if (trendsImageUrl != null && trendsImageUrl.size() > 0) {
                    for (int i = 0; i < trendsImageUrl.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(trendsImageUrl.get(i));
                        localMedias.add(localMedia);
                    }
                    // The context is cast to Activity, so this view must be built with an Activity
                    // context.
                    PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(positon, localMedias);
                }

            }
        });
        recy_view.setAdapter(imgAdapter);
        imgAdapter.replaceAll(trends.trendsImageUrl);

        tv_address.setText(trends.address);

        // praiseStatus "0" shows the zan2_false icon, and any other value shows zan2.
        if ("0".equals(trends.praiseStatus)) {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan2_false, 0, 0, 0);
        } else {
            tv_prise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.zan2, 0, 0, 0);
        }
        tv_prise.setText(trends.praise);
        tv_comment.setText(trends.discussNum);

        // These listeners are replaced on every setData call. If no host listener is set, taps are
        // ignored.
        tv_prise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.clickZan();
                }
            }
        });

        tv_attention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.attention();
                }
            }
        });
        // The tag label is shown only when trendsType equals Constants.shequ_zhongcao. Its click
        // opens the topic list for that same type.
        tv_zhongcao.setVisibility(Constants.shequ_zhongcao.equals(trends.trendsType) ? View.VISIBLE : View.GONE);
        tv_zhongcao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(TopicsListActivity.getLaunchIntent(context, Constants.shequ_zhongcao));
            }
        });
    }

    @OnClick(R.id.riv_head)
    public void onClick() {
        context.startActivity(HomePageActivity.getLaunchIntent(context, topicBean.userId));
    }

    /**
     * Replaces any listener set earlier. Passing null makes like and follow taps do nothing.
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }
}
