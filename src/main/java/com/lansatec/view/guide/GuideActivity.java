/*
 * Shows the first-launch guide as swipeable pages and leads on to the main screen. The presenter,
 * built with the dot indicator container, delivers the page views through setGuideData, which
 * fills the ViewPager. This activity listens to page scrolling to reveal the start button only on
 * the last page, and that button records that the app has been opened before leaving.
 */
package com.lansatec.view.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.lansatec.MainActivity;
import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.adapter.GuideViewAdapter;
import com.lansatec.presenter.GuidePresenter;
import com.lansatec.view.interfaces.GuideView;

import java.util.List;

public class GuideActivity extends BaseActivity<GuideView, GuidePresenter>
        implements GuideView, ViewPager.OnPageChangeListener {

    @Bind(R.id.viewpage)
    ViewPager viewpage;
    @Bind(R.id.llpoint)
    LinearLayout llPoint;
    @Bind(R.id.tv_start)
    TextView tv_start;

    private List<View> list;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the first-open flag as the string "false" before moving on; finish removes
                // the guide from the back stack.
                PreferencesHelper.saveData(Constants.IS_FIRSTOPEN_APP, "false");
                Intent intent = new Intent(getViewContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        viewpage.setOnPageChangeListener(this);
    }

    @Override
    protected GuidePresenter createPresenter() {
        // The indicator container is handed to the presenter here, so llPoint must already be
        // bound when createPresenter runs.
        return new GuidePresenter(llPoint);
    }

    @Override
    public void setGuideData(List<View> list) {
        this.list = list;
        viewpage.setAdapter(new GuideViewAdapter(this, list));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Needs setGuideData to have run, since list is read here. position is the leftmost
        // visible page, so with three pages the button shows at position 2 and hides again once a
        // drag back makes it 1.
        if (position == list.size() - 1) {
            tv_start.setVisibility(View.VISIBLE);
        } else {
            tv_start.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Left empty without calling super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
