/*
 * Shows the love-farmers screen: a header image, a list of articles and a list of products, all
 * filled from one LoveFarmersBean that the presenter delivers through setData. init sets up the
 * nav bar and creates both adapters before asking the presenter for data. Tapping an article opens
 * its detail screen, and tapping the "more" text opens LoveFarmersMoreActivity.
 */
package com.lansatec.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.corelibs.base.BaseActivity;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.LoveFarmersBookAdapter;
import com.lansatec.adapter.LoveFarmersGoodsAdapter;
import com.lansatec.moudle.bean.ArticleBean;
import com.lansatec.moudle.bean.LoveFarmersBean;
import com.lansatec.presenter.LoveFarmersPresenter;
import com.lansatec.view.interfaces.LoveFarmersView;
import com.lansatec.widget.NavBar;

public class LoveFarmersActivity extends BaseActivity<LoveFarmersView, LoveFarmersPresenter> implements LoveFarmersView {


    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_book)
    NoScrollingListView lv_book;
    @Bind(R.id.iv_head)
    ImageView iv_head;
    @Bind(R.id.lv_good)
    NoScrollingListView lv_good;
    @Bind(R.id.tv_more)
    TextView tvMore;


    /**
     * Holds the article rows; the click listener reads the tapped item back out of this adapter's
     * data.
     */
    private LoveFarmersBookAdapter adapter;
    private LoveFarmersGoodsAdapter loveFarmersGoodsAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LoveFarmersActivity.class);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_love_farmers;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        nav_bar.showBack();
        nav_bar.setTitle("爱心助农");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));

        // initList has to run before getData, because setData calls replaceAll on both adapters
        // and would hit null adapters otherwise.
        initList();
        presenter.getData();
    }


    private void initList() {
        // The adapter reports a row index, not an item, so the listener looks the article up in
        // the adapter's current list.
        adapter = new LoveFarmersBookAdapter(this, R.layout.item_love_farmers_book);
        adapter.setOnClickListener(new LoveFarmersBookAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                ArticleBean articleBean = adapter.getData().get(position);
                // Only the article's id is passed on, with an empty string as the third argument.
                startActivity(AirtcleDetailActivity.getLaunchIntent(LoveFarmersActivity.this, articleBean.id, ""));
            }
        });
        lv_book.setAdapter(adapter);
        loveFarmersGoodsAdapter = new LoveFarmersGoodsAdapter(this, R.layout.item_love_farmers_good);
        lv_good.setAdapter(loveFarmersGoodsAdapter);


    }

    @Override
    protected LoveFarmersPresenter createPresenter() {
        return new LoveFarmersPresenter();
    }

    @Override
    public void setData(LoveFarmersBean data) {
        Glide.with(this).load(data.categoryImgUrl).into(iv_head);
        adapter.replaceAll(data.articleCustomList);
        loveFarmersGoodsAdapter.replaceAll(data.productManageList);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);//绑定ButterKnife
    }

    /**
     * This handler is reached through the binder's debounced click listener on tv_more.
     */
    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        startActivity(LoveFarmersMoreActivity.getLaunchIntent(this));
    }


}
