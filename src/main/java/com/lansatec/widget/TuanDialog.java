/*
 * Bottom-anchored, full-width dialog that lists fixed group-buying rules as label and explanation
 * pairs. onCreate inflates the layout, binds the views and sizes the window. It then fills the
 * list through a TuanAdapter. mContext is kept from the constructor so the adapter gets the
 * context the dialog was created with.
 */
package com.lansatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.adapter.TuanAdapter;
import com.lansatec.moudle.bean.TuanBean;

import java.util.ArrayList;

public class TuanDialog extends Dialog {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_guizhe)
    ListView lv_guizhe;
    @Bind(R.id.ll_dialog)
    LinearLayout ll_dialog;
    private Context mContext;

    public TuanDialog(@NonNull Context context) {
        this(context, R.style.MyDialog1);
    }

    public TuanDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tuan);
        ButterKnife.bind(this);
        initWindow();
        // swallow clicks on the content so they don't reach the window behind
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The six rule entries are fixed in code, each a label with its explanation, and are added
        // in display order.
        ArrayList<TuanBean> tuanBeen = new ArrayList<>();
        tuanBeen.add(new TuanBean("团长：","指该团第一位支付成功的人。"));
        tuanBeen.add(new TuanBean("开团：","团长购买拼团商品，完成支付后，团正式开启。"));
        tuanBeen.add(new TuanBean("参团：","从团长分享的链接成功购买该商品即成为参团成员，参团成员也可将链接分享给更多新成员参加。"));
        tuanBeen.add(new TuanBean("拼团成功：","在规定时间内达到规定的拼团人数，且商品库存充足，则拼团成功。因拼团商品紧俏，越快邀请到好友成团，购买到商品的可能性就越大。"));
        tuanBeen.add(new TuanBean("拼团失败：","在规定的时间内未达到规定的拼团人数，该团失败，系统自动取消订单并进行退款。"));
        tuanBeen.add(new TuanBean("商品限购：","详情页面上标识“每个用户最多可买1件”"));
        TuanAdapter tuanAdapter = new TuanAdapter(mContext, R.layout.item_tuan);
        // The adapter is built with the item_tuan row layout and set on the list before replaceAll
        // hands it the six entries.
        lv_guizhe.setAdapter(tuanAdapter);
        tuanAdapter.replaceAll(tuanBeen);
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width, together with the zeroed decor padding and bottom gravity, spans the
        // dialog across the screen at the bottom, while its height follows the content.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


}
