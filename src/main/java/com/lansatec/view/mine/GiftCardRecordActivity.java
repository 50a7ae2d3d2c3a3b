/*
 * Shows the usage record of one gift card. The card id arrives as the "id" intent extra, and init
 * reads it. init then sets up the nav bar and the list adapter and asks the presenter for that
 * card's data. The presenter answers through setRecord, which fills in the face value and
 * remaining sum and loads the bills into the list with a header row placed first.
 */
package com.lansatec.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.adapter.GiftCardRecordAdapter;
import com.lansatec.moudle.bean.GiftCardRecordBean;
import com.lansatec.presenter.GiftCardRecordPresenter;
import com.lansatec.view.interfaces.GiftCardRecordView;
import com.lansatec.widget.NavBar;

import java.util.ArrayList;

/**
 * Description:购物卡使用记录
 */

public class GiftCardRecordActivity extends BaseActivity<GiftCardRecordView, GiftCardRecordPresenter> implements GiftCardRecordView {
    @Bind(R.id.nav_bar)
    NavBar nav_bar;
    @Bind(R.id.lv_data)
    NoScrollingListView lv_data;
    @Bind(R.id.tv_face_value)
    TextView tv_face_value;
    @Bind(R.id.tv_money)
    TextView tv_money;

    private String id;//礼品卡Id

    /**
     * The extra key "id" must match the key that init reads back with getStringExtra.
     */
    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, GiftCardRecordActivity.class);
        intent.putExtra("id", id);
        return intent;
    }


    private GiftCardRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_card_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        nav_bar.showBack();
        nav_bar.setTitle("使用记录");
        nav_bar.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_color1));
        // The adapter has to exist before presenter.getData runs, because setRecord calls
        // adapter.replaceAll.
        initList();
        presenter.getData(id);

    }

    private void initList() {
        adapter = new GiftCardRecordAdapter(this, R.layout.item_gift_card_record);
        lv_data.setAdapter(adapter);
    }

    @Override
    protected GiftCardRecordPresenter createPresenter() {
        return new GiftCardRecordPresenter();
    }

    @Override
    public void setRecord(GiftCardRecordBean gift) {
        tv_face_value.setText("面值: " + gift.faceValue + "元");

        tv_money.setText(gift.remainingSum);

        ArrayList<GiftCardRecordBean.Bills> data = gift.bills;

        // When bills is non-null, a header item holding the column titles is inserted at index 0
        // of the bean's own list, so two bills become three rows with the titles on top. When
        // bills is null, the head is left unused and null is passed to replaceAll.
        GiftCardRecordBean.Bills head = new GiftCardRecordBean.Bills();

        if (data != null) {
            head.createDate = "时间";
            head.expenditure = "金额(￥)";

            data.add(0, head);

        }

        adapter.replaceAll(gift.bills);
    }
}
