/*
 * Inflates a header layout into this LinearLayout, binds its views with ButterKnife and gives the
 * topic list an adapter. setData fills a banner with article pages, each opening that article's
 * detail screen when tapped, hides the banner when there are no articles, and replaces the topic
 * list items. The two text links open either a topic list screen or an article list screen through
 * onViewClicked. setData depends on the constructor having run outside edit mode, since only then
 * are the views bound and the adapter created.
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

import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.HelpHeadHuatiAdapter;
import com.lansatec.adapter.hold.AirticleBannerHolder;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.moudle.bean.CommunityBean;
import com.lansatec.view.help.TopicsListActivity;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.HometownAirtcleActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;

public class HelpHeadView extends LinearLayout {
    private Context context;
    @Bind(R.id.banner)
    MZBannerView banner;
    @Bind(R.id.lv_huati)
    NoScrollingListView lvHuati;
    @Bind(R.id.tv_more_huati)
    TextView tvMoreHuati;
    @Bind(R.id.tv_see_more)
    TextView tv_see_more;
    private HelpHeadHuatiAdapter helpHeadHuatiAdapter;

    public HelpHeadView(Context context) {
        super(context);
        this.context = context;
        // With attachToRoot true, the children are added to this layout and the returned view is
        // this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_help_head, this, true);
        // In the layout editor preview, binding and adapter setup are skipped, so the bound fields
        // and the adapter stay null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
            initData();
        }
    }

    private void initData() {
        helpHeadHuatiAdapter = new HelpHeadHuatiAdapter(context, R.layout.item_help_head_huati);
        lvHuati.setAdapter(helpHeadHuatiAdapter);
    }

    /**
     * Both links share one handler, which picks the screen to open by the clicked view's id.
     */
    @OnClick({R.id.tv_more_huati, R.id.tv_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_huati:
                context.startActivity(TopicsListActivity.getLaunchIntent(context,Constants.shequ_huati));
                break;
            case R.id.tv_see_more:
                context.startActivity(HometownAirtcleActivity.getLaunchIntent(context));
                break;
        }
    }

    public void setData(CommunityBean data) {
        // data must not be null, but its article list may be null or empty, which hides the
        // banner.
        final ArrayList<ArticleBean> articleCustomList = data.articleCustomList;

        if (articleCustomList != null && articleCustomList.size() > 0) {
            banner.setVisibility(VISIBLE);
            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int i) {
                    // i is the tapped page's position, which indexes the same list that was passed
                    // to setPages just below.
                    ArticleBean airtcleBean = articleCustomList.get(i);
                    context.startActivity(AirtcleDetailActivity.getLaunchIntent(context, airtcleBean.id, airtcleBean.productId));
                }
            });
            banner.setPages(articleCustomList, new MZHolderCreator() {
                @Override
                public MZViewHolder createViewHolder() {
                    return new AirticleBannerHolder();
                }
            });
        } else {
            // INVISIBLE keeps the banner's space in the layout, unlike GONE.
            banner.setVisibility(INVISIBLE);
        }
        // Each call replaces the whole topic list rather than appending to it.
        helpHeadHuatiAdapter.replaceAll(data.topicList);
    }
}
