/*
 * A bottom-anchored, full-width dialog listing goods attributes under a title, dismissed by its
 * confirm button. Its views are created and bound only in onCreate, which Dialog runs on the first
 * show() or create(), so setData must be called after one of those, otherwise tvTitle is still
 * null.
 */
package com.lansatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansatec.R;
import com.lansatec.adapter.GoodsParameterAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsAttributesBean;
import com.lansatec.utils.Tools;

import java.util.ArrayList;

public class ListStyleDialog extends Dialog {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.btn_confim)
    Button btn_confim;
    @Bind(R.id.ll_dialog)
    LinearLayout ll_dialog;
    private Context mContext;
    private GoodsParameterAdapter adapter;
    private BackCall backCall;
    /**
     * Uses the MyDialog1 theme unless a theme id is passed.
     */
    public ListStyleDialog(@NonNull Context context,BackCall backCall) {
        this(context, R.style.MyDialog1,backCall);
    }

    public ListStyleDialog(Context context, int themeResId,BackCall backCall) {
        super(context, themeResId);
        this.mContext = context;
        this.backCall = backCall;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_parameter);
        // Binds the fields from the layout set just above, so it must follow setContentView and
        // come before initWindow or any use of the fields.
        ButterKnife.bind(this);
        initWindow();
        // A listener that does nothing still marks ll_dialog clickable, so touches on its empty
        // areas are consumed by the layout itself.
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    /**
     * Confirm only dismisses the dialog, and reaches here through the binder's debounced listener.
     */
    @OnClick({R.id.btn_confim})
    public void click(){
        dismiss();
    }
    /**
     * Bottom gravity, no decor padding and MATCH_PARENT width make the dialog span the full screen
     * width along the bottom edge; without the zero padding, the theme's decor padding would inset
     * it.
     */
    private void initWindow() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Each call builds a new layout manager and adapter, so earlier items are dropped rather than
     * merged; a null list throws at size().
     */
    public void setData(String title, ArrayList<GoodsAttributesBean> list) {
        tvTitle.setText(title);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new GoodsParameterAdapter(mContext, R.layout.item_goods_parameter);
        mRecycleView.setAdapter(adapter);
        ViewGroup.LayoutParams layoutParams = mRecycleView.getLayoutParams();
        // Nine or more items fix the list at 400dp converted to pixels so it scrolls inside the
        // dialog; with exactly 8, it wraps its content.
        if (list.size() > 8) {
            // 这里动态的设置mRecycleView的高度
            layoutParams.height = Tools.DPtoPX(400, mContext);
            Log.e("TAG","layoutParams.height:" + layoutParams.height);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Reassigning the params makes the new height take effect on the next layout.
        mRecycleView.setLayoutParams(layoutParams);
        adapter.replaceAll(list);
    }
}
