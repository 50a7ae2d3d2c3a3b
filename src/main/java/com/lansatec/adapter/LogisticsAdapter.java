/*
 * Lists logistics messages, each showing the message title and date, a product picture and name,
 * and the waybill number. Tapping a message opens the logistics screen for that order.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.MessageLogisticsBean;
import com.lansatec.view.mine.LogisticActivity;

public class LogisticsAdapter extends QuickAdapter<MessageLogisticsBean>
{
    public LogisticsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final MessageLogisticsBean item, final int position) {
        helper.setText(R.id.tv_title,item.messageTitle)
                .setText(R.id.tv_time,item.createDate)
                .setImageUrl(R.id.riv_pic,item.productImgUrl)
                .setText(R.id.tv_name,item.productNotice)
                .setText(R.id.tv_code,"运单号:" + item.oddNumbers);
        // The click is bound on ll_logistics and passes item.orderNo, not the waybill number
        // oddNumbers, into LogisticActivity's launch intent.
        helper.setOnClickListener(R.id.ll_logistics, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(LogisticActivity.getLaunchIntent(context,item.orderNo));
            }
        });
    }
}
