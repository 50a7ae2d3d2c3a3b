/*
 * A popup listing quick questions. The caller fills it with setData and toggles it centred on the
 * Activity window. A tapped question's text goes to a BackCall, and then the popup closes. setData
 * also sizes the container, capping its height once there are ten or more items.
 */
package com.lansatec.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.lansatec.R;
import com.lansatec.adapter.QuestionListAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.QueryQuickBean;

import java.util.ArrayList;

public class QuestionPopWindow extends BasePopWindow {

    @Bind(R.id.lv_question)
    ListView lv_question;
    @Bind(R.id.ll_pop)
    LinearLayout ll_pop;
    private QuestionListAdapter questionListAdapter;
    private Activity context;

    private BackCall backCall;

    public QuestionPopWindow(Activity context) {
        super(context);
        this.context = context;
        initList();
    }

    /**
     * lv_question must already be bound here, since it is dereferenced at once. The adapter starts
     * empty and setData fills it.
     */
    private void initList() {
        questionListAdapter = new QuestionListAdapter(context, R.layout.item_question_pop);
        lv_question.setAdapter(questionListAdapter);
        lv_question.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (backCall != null) {
                    QueryQuickBean queryQuickBean = questionListAdapter.getData().get(position);
                    backCall.backCall(R.id.lv_question, queryQuickBean.questionContent);
                }
                // The popup dismisses on every item tap, whether or not a callback is set.
                dismiss();
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_question;
    }

    /**
     * Works as a toggle: a call while the popup is showing closes it.
     */
    public void showPopupWindowcenter() {
        if (!isShowing()) {
            showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }


    public void setOnItemClickListener(BackCall backCall) {
        this.backCall = backCall;
    }

    public void setData(ArrayList<QueryQuickBean> data) {
        // Null or empty data returns early, leaving the previous items and the previous size
        // untouched.
        if (data != null && data.size() > 0) {
            questionListAdapter.replaceAll(data);
        }else return;

        ViewGroup.LayoutParams layoutParams = ll_pop.getLayoutParams();
        int h = context.getWindowManager().getDefaultDisplay()
                .getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // Width is always 90% of the screen. Height wraps its content below ten items and is fixed
        // at 70% otherwise. On a 1080x1920 screen with 12 items, 1080*9/10 gives 972 wide and
        // 1920*7/10 gives 1344 tall.
        if (data.size() < 10) {
            layoutParams.width = w*9/10;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        } else {
            layoutParams.width = w*9/10;
            layoutParams.height = h*7/10;
        }
        ll_pop.setLayoutParams(layoutParams);

    }
}
