/*
 * Lists account transactions with type, time and amount; rows whose type code is "1" show an arrow
 * that reveals a detail area with the buyer's name colored and a notice. Expanded state lives in
 * each item's isOpen flag, and arrow taps report the position to the listener set by
 * setOnClickListener; the adapter never changes isOpen itself, so the flag must be changed
 * elsewhere for a row to expand or collapse.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.ExpensesIncomeBean;

public class ExpensesAdapter extends QuickAdapter<ExpensesIncomeBean> {

    private OnClickListener listener;

    public ExpensesAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ExpensesIncomeBean item, final int position) {
        helper.setText(R.id.tv_type, item.transactionType)
                .setText(R.id.tv_time, item.createDate)
                .setText(R.id.tv_money,item.transactionAmount);
        // Only type code "1" shows the arrow; other rows have nothing to tap, but ll_content still
        // follows isOpen.
        helper.setVisible(R.id.iv_more,"1".equals(item.transactionTypeCode));

        ImageView iv_more = helper.getView(R.id.iv_more);
        LinearLayout ll_content = helper.getView(R.id.ll_content);

        if (item.isOpen) {
            iv_more.setImageResource(R.mipmap.ic_back_boom);
            ll_content.setVisibility(View.VISIBLE);
        } else {
            iv_more.setImageResource(R.mipmap.ic_back_right_hui);
            ll_content.setVisibility(View.GONE);
        }

        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnClickListener must be called before the
                // arrow can be tapped.
                listener.open(position);
            }
        });

        helper.setText(R.id.tv_content,item.productNotice);
        TextView tv_name = helper.getView(R.id.tv_name);
        SpannableString spannableString = new SpannableString(item.userName+"购买了");
        // The span covers just the name, e.g. "ab" colors indices 0 to 2, leaving the following
        // suffix in the default color.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_orange_ff)), 0,
                item.userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(spannableString);


    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    public interface OnClickListener{
        void open(int position);
    }
}
