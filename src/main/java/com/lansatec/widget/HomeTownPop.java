/*
 * A full-width drop-down popup showing a grid of ClassifyBean items whose adapter gets the
 * callback passed to the constructor. The constructor inflates the layout, binds gvType, then
 * builds the adapter, so setData and showPopupWindow work on any constructed instance.
 */
package com.lansatec.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansatec.R;
import com.lansatec.adapter.HomeTownpopAdapter;
import com.lansatec.interfaces.BackCall;
import com.lansatec.moudle.bean.ClassifyBean;

import java.util.ArrayList;

public class HomeTownPop extends PopupWindow {
    @Bind(R.id.gv_type)
    GridView gvType;
    private Context context;
    private HomeTownpopAdapter homeTownpopAdapter;
    private BackCall backCall;
    public HomeTownPop(Context context, BackCall backCall) {
        super(context);
        this.context = context;
        this.backCall = backCall;
        View view = View.inflate(context, R.layout.pop_home_town, null);
        setContentView(view);
        // Must come before initData, or gvType is still null when the adapter is set.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);
        setFocusable(true);
        // With a non-null background drawable, focusable and outside-touchable let a touch outside
        // the popup or Back dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initData();
    }

    private void initData() {
        homeTownpopAdapter = new HomeTownpopAdapter(context,R.layout.item_home_town_pop);
        // A null callback is skipped, and the adapter is left without one.
        if (backCall != null) {
            homeTownpopAdapter.setBackCall(backCall);
        }
        gvType.setAdapter(homeTownpopAdapter);
    }

    /**
     * Toggles: a call while showing dismisses instead, and offsets 0,0 place the popup directly
     * below the anchor.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            showAsDropDown(view, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setData(ArrayList<ClassifyBean> list) {

        homeTownpopAdapter.replaceAll(list);
    }
}
