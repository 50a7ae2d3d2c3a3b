/*
 * When started, builds one full-bleed image per guide picture and, in the same loop, one dot in
 * the indicator row passed to the constructor. It then hands the images to the view, so the image
 * and dot counts always match PICS.
 */
package com.lansatec.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.corelibs.base.BasePresenter;
import com.lansatec.R;
import com.lansatec.utils.Tools;
import com.lansatec.view.interfaces.GuideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：生成引导图和底部圆点
 */
public class GuidePresenter extends BasePresenter<GuideView> {
    /**
     * The order here is the page order; adding a picture adds both a page and a dot.
     */
    private static final int[] PICS = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    private LinearLayout llPoint;

    public GuidePresenter(LinearLayout llPoint) {
        this.llPoint = llPoint;
    }

    @Override
    public void onStart() {
        Context context = view.getViewContext();
        List<View> list = new ArrayList<>();
        for (int pic : PICS) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(pic);
            list.add(imageView);

            View point = new View(context);
            // Each dot is 8dp square and has an 8dp left margin, so the dots sit one dot-width
            // apart.
            int size = Tools.DPtoPX(8, context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size;
            point.setBackgroundResource(R.drawable.shape_guide_point);
            // Dots are appended without clearing llPoint, so running onStart again adds a second
            // set.
            llPoint.addView(point, params);
        }
        view.setGuideData(list);
    }
}
