/*
 * Cycles through a list of single-line texts, one child TextView per line, sliding the current
 * line up and out as the next slides in every three seconds. setDatas rebuilds the children and
 * restarts flipping, and a tap on the banner reports the text and index of the line on screen.
 */
package com.lansatec.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字轮播：一次一行，每隔几秒向上换到下一行，点击时报告当前行
 */
public class TextBannerView extends ViewFlipper {
    /**
     * The banner's own copy of the texts, kept in the same order as the child views, so a child
     * index is also an index here.
     */
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getDisplayedChild();
                // The size check covers an empty banner, where no line is shown but a tap can
                // still arrive.
                if (listener != null && position < datas.size()) {
                    listener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    /**
     * The offsets are fractions of the view's own height. The incoming line moves from one height
     * below to its place, and the outgoing line moves from its place to one height above, over
     * 300ms.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    public void setDatas(List<String> list) {
        // Flipping stops first so the flipper does not advance while the old children are being
        // removed.
        stopFlipping();
        removeAllViews();
        datas.clear();
        // The list is copied, so later changes to the caller's list do not reach the banner; null
        // just clears it.
        if (list != null) datas.addAll(list);
        for (String text : datas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextColor(0xff555555);
            tv.setTextSize(13);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single line stays still; only two or more lines start the cycle.
        if (datas.size() > 1) startFlipping();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }
}
