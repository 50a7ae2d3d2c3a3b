/*
 * Binds question summaries (question text, the answer's content and formatted date, and answer
 * count) in a RecyclerView list, reporting row taps through a BackCall set by
 * setOnItemClickListener.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.lansatec.R;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.GoodsQuestionBean;
import com.lansatec.utils.Tools;

public class QuestionAdapter extends RecyclerAdapter<GoodsQuestionBean.AskAll> {

    private BackCall backCall;
    public QuestionAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoodsQuestionBean.AskAll item, final int position) {
        helper.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is invoked without a null check, so setOnItemClickListener must be
                // called before any row can be tapped. The view id is passed so the receiver can
                // tell which view fired.
                backCall.backCall(R.id.ll_item,position);
            }
        });

        // item.answerRequestList is read as a single object, so it must be non-null. Its
        // createDate is formatted by Tools.formatDate before display.
        String time = Tools.formatDate(item.answerRequestList.createDate);

        helper.setText(R.id.tv_question, item.askAllContent)
                .setText(R.id.tv_answer, item.answerRequestList.answerContent)
                .setText(R.id.tv_time,time )
                .setText(R.id.tv_num,"查看"+item.answerNum+"个回答" );
    }


    public void setOnItemClickListener(BackCall call) {
        this.backCall = call;
    }
}
