/*
 * Lists notification messages with title, date, thumbnail, message text and sourceWay. A tap opens
 * a screen chosen by the message's msgType code and passes sourceId where the target takes one.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.NotificationBean;
import com.lansatec.view.home.AirtcleDetailActivity;
import com.lansatec.view.home.GoodsDetailActivity;
import com.lansatec.view.home.GoodsListActivity;
import com.lansatec.view.mine.MyRedPacketsActivity;
import com.lansatec.view.mine.SignInActivity;

public class NotificationAdapter extends QuickAdapter<NotificationBean>{
    public NotificationAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NotificationBean item, int position) {
        helper.setText(R.id.tv_title,item.messageTitle)
                .setText(R.id.tv_time,item.createDate)
                .setImageUrl(R.id.riv_pic,item.miniImg)
                .setText(R.id.tv_name,item.msg)
                .setText(R.id.tv_code,item.sourceWay);

        helper.setOnClickListener(R.id.ll_logistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // msgType is read when the tap happens, from the item captured at bind time; a
                // code other than the five below opens nothing.
                String msgType = item.msgType;

                if ("310".equals(msgType)) {// 商品详情
                    context.startActivity(GoodsDetailActivity.getLaunchIntent(context,item.sourceId));
                }else if ("320".equals(msgType)) {//文章详情
                    // Article messages pass productId along with the article id held in sourceId.
                    context.startActivity(AirtcleDetailActivity.getLaunchIntent(context,item.sourceId,item.productId));
                }else if ("330".equals(msgType)) {//活动列表
                    // sourceId goes in with the fixed text "活动列表" (activity list) and an empty
                    // string.
                    context.startActivity(GoodsListActivity.getLaunchIntent(context,item.sourceId,"活动列表",""));
                }else if ("340".equals(msgType)) {//优惠券列表
                    // The coupon list opens with two empty strings and no sourceId.
                    context.startActivity(MyRedPacketsActivity.getLaunchIntent(context,"",""));
                }else if ("350".equals(msgType)) {//签到提醒
                    context.startActivity(SignInActivity.getLaunchIntent(context));
                }
            }
        });
    }
}
