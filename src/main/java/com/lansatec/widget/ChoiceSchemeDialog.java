/*
 * Shows a full-width dialog at the bottom of the screen that lists discount schemes, with at most
 * one selected. Selection is stored in each scheme's isSelect string as "1" or "0". After the
 * dialog has been shown, setData installs the list. Row taps toggle the selection. A per-row
 * coupon action reports that scheme through backCall with code 1 and leaves the dialog open.
 * Confirm reports the selected scheme, or null, with R.id.btn_confim and then dismisses.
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
import com.lansatec.adapter.SchemeAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ConfirmBean.DiscountsScheme;
import com.lansatec.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class ChoiceSchemeDialog extends Dialog {
    private Context mContext;

    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_confim)
    Button btn_confim;
    @Bind(R.id.ll_dialog)
    LinearLayout ll_dialog;


    private SchemeAdapter adapter;

    private BackCall backCall;

    public ChoiceSchemeDialog(@NonNull Context context, BackCall backCall) {
        this(context, R.style.MyDialog1, backCall);

    }

    public ChoiceSchemeDialog(Context context, int theme, BackCall backCall) {
        super(context, theme);
        this.mContext = context;
        this.backCall = backCall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_scheme);
        // The bound fields are only filled here, so setData and click must not run before
        // onCreate.
        ButterKnife.bind(this);
        initWindow();
        // An empty listener still makes ll_dialog clickable, so taps inside the panel are consumed
        // by it rather than reaching views behind it.
        ll_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @OnClick({R.id.iv_delete, R.id.btn_confim})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.btn_confim:
                // getSelectedScheme returns null when nothing is selected, and that null is passed
                // on to backCall unchanged.
                DiscountsScheme discountsScheme = getSelectedScheme();
                backCall.backCall(R.id.btn_confim, discountsScheme);
                dismiss();
                break;
        }
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        // Zero decor padding plus the MATCH_PARENT width lets the dialog content run to the window
        // edges at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对 话框当前的参数值

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

        dialogWindow.setAttributes(lp);
    }


    /**
     * 设置优惠方案内容
     *
     * @param list
     */
    public void setData(ArrayList<DiscountsScheme> list) {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new adapter replaces any earlier one on every call, so previous selections are
        // discarded.
        adapter = new SchemeAdapter(mContext, R.layout.item_choice_scheme, new SchemeAdapter.OnClickListener() {

            @Override
            public void onItemClick(int position) {
                List<DiscountsScheme> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        // Any value other than "1", including null, becomes "1", and "1" becomes
                        // "0". Example: with flags "0","1","0", tapping row 0 gives "1","0","0",
                        // and tapping row 1 gives "0","0","0".
                        String isSelect = data.get(i).isSelect;
                        data.get(i).isSelect = "1".equals(isSelect) ? "0" : "1";
                    } else {
                        data.get(i).isSelect = "0";
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onChoiceCoupon(int pos) {
                DiscountsScheme discountsScheme = adapter.getData().get(pos);

                backCall.backCall(1,discountsScheme);
            }
        });
        mRecycleView.setAdapter(adapter);

        ViewGroup.LayoutParams layoutParams = mRecycleView.getLayoutParams();
        // More than three schemes gives a fixed height of Tools.DPtoPX(400, mContext), and the
        // list scrolls within it. Three or fewer wrap their content.
        if (list.size() > 3) {
            layoutParams.height = Tools.DPtoPX(400, mContext);
            Log.e("TAG", "layoutParams.height:" + layoutParams.height);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mRecycleView.setLayoutParams(layoutParams);
        adapter.replaceAll(list);
    }

    /**
     * Returns the first scheme whose isSelect equals "1", or null if none does. The row toggle
     * keeps at most one such scheme.
     */
    public DiscountsScheme getSelectedScheme() {
        List<DiscountsScheme> data = adapter.getData();
        for (DiscountsScheme scheme : data) {
            if (scheme.isSelect.equals("1")) {
                return scheme;
            }
        }
        return null;
    }
}
