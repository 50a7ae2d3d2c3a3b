// Stand-in for CoreLibs (not served): vertical title-bar base that draws under a translucent status bar.
//
// It makes its activity's status bar translucent and puts a status-bar-high strip at its top
// (colour: setStatusBarColor). Subclasses inflate their own bar content below it.
package com.corelibs.views.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.corelibs.utils.DisplayUtil;

public abstract class TranslucentNavBar extends LinearLayout {

    private final View statusBar;

    public TranslucentNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        int height = 0;
        Activity activity = findActivity(context);
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            height = DisplayUtil.getStatusBarHeight(context);
        }
        addView(statusBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
