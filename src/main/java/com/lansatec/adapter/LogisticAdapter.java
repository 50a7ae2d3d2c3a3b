/*
 * Renders one shipment per row: the courier's picture, name and waybill number, followed by two
 * nested lists, one of the products in the package and one of its tracking events. Each row hands
 * its product list to a LogisticProdunctAdapter and its trace list to a LogisticTraceAdapter.
 * Together the three adapters show one TracesInfo response on two levels.
 */
package com.lansatec.adapter;

import android.content.Context;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.corelibs.views.NoScrollingListView;
import com.lansatec.R;
import com.lansatec.moudle.bean.TracesInfo;
import com.lansatec.moudle.bean.TracesInfo.Logistic;
import com.lansatec.moudle.bean.TracesInfo.Logistics;
import com.lansatec.moudle.bean.TracesInfo.Product;
import com.lansatec.moudle.bean.TracesInfo.Traces;

import java.util.ArrayList;

public class LogisticAdapter extends QuickAdapter<TracesInfo.Logistic>{
    public LogisticAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Logistic item, final int position) {
        Logistics logisticsInfo = item.logisticsInfo;
        helper.setImageUrl(R.id.iv_pic,logisticsInfo.logisticsImgUrl)
                .setText(R.id.tv_content,logisticsInfo.expressName)
                .setText(R.id.tv_number,"运单号:" + logisticsInfo.oddNumbers);

        // A new child adapter is made on every bind, so a recycled row never keeps the products of
        // the shipment it showed before.
        NoScrollingListView lv_goods = helper.getView(R.id.lv_goods);
        ArrayList<Product> productInfo = item.productInfo;
        LogisticProdunctAdapter logisticProdunctAdapter = new LogisticProdunctAdapter(context,R.layout.item_logistic_product);
        lv_goods.setAdapter(logisticProdunctAdapter);
        logisticProdunctAdapter.replaceAll(productInfo);

        // Same pattern as the product list: a fresh adapter, then replaceAll with this shipment's
        // traces.
        NoScrollingListView lv_traces = helper.getView(R.id.lv_traces);
        ArrayList<Traces> traces = item.traces;
        LogisticTraceAdapter logisticTraceAdapter = new LogisticTraceAdapter(context,R.layout.item_logistic_trace);
        lv_traces.setAdapter(logisticTraceAdapter);
        logisticTraceAdapter.replaceAll(traces);

    }
}
