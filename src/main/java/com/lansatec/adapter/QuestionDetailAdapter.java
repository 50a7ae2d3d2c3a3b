/*
 * Lists the answers to a question, showing author avatar, name, time and content, plus a thanks
 * toggle. A thanksStatus of "1" marks an answer as already thanked. Taps on the toggle reach the
 * OnClickListener set by setListener, but only for answers not yet thanked.
 */
package com.lansatec.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.normal.QuickAdapter;
import com.lansatec.R;
import com.lansatec.moudle.bean.QuestionDetailBean;

public class QuestionDetailAdapter extends QuickAdapter<QuestionDetailBean.AskAllDetailInfo> {

    private OnClickListener listener;
    public QuestionDetailAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, QuestionDetailBean.AskAllDetailInfo item, final int position) {

        // The status is captured once per bind. Both the click guard and the icon choice below
        // read this same value, so they agree for the row.
        final String thanksStatus = item.thanksStatus;

        helper.setImageUrl(R.id.riv_head, item.headPortraitUrl)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_time, item.createDate)
                .setText(R.id.tv_content, item.answerContent);
        helper.setOnClickListener(R.id.tv_thanks, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is ignored when no listener is set or the answer is already thanked. The
                // host must update thanksStatus and refresh the list to change the icon.
                if(listener!=null&&!"1".equals(thanksStatus))
                    listener.toThanks(position);
            }
        });

        TextView tv_thanks = helper.getView(R.id.tv_thanks);
        // Only the exact string "1" counts as thanked. Null or any other value shows thanks_false.
        if("1".equals(thanksStatus)){
            tv_thanks.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thanks_true,0,0,0);
        }else{
            tv_thanks.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.thanks_false,0,0,0);
        }

    }


    /**
     * Receives the position of the answer whose thanks view was tapped.
     */
    public interface OnClickListener{
        void toThanks(int position);
    }
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
