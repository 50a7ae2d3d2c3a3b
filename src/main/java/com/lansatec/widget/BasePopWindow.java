/*
 * Abstract base for full-screen popups whose subclasses supply only a layout id. The constructor
 * inflates that layout, binds ButterKnife fields, gives the window a translucent dark background,
 * and dismisses when the content view is tapped. Helpers show it at the bottom centre or above an
 * anchor, or dismiss on touches above a chosen child. showAsDropDown shrinks its height on Android
 * N and later so the window fits below the anchor.
 */
package com.lansatec.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.corelibs.utils.DisplayUtil;

public abstract class BasePopWindow extends PopupWindow {
    private Context mContext;
    private final View view;

    public BasePopWindow(Context context) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId is called from the superclass constructor, before subclass field
        // initializers run, so it must not depend on subclass fields.
        view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        view.measure(0, 0);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);//设置半透明背景色
        setBackgroundDrawable(dw);
        // 设置弹出窗体外部可触摸
        this.setOutsideTouchable(true);
        // A tap on the root view that no child consumes dismisses the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * A style of 0 is ignored, which keeps the default animation.
     */
    public void setAnimationStype(int style) {
        if (style != 0) {
            setAnimationStyle(style);
        }
    }

    protected abstract int getLayoutId();

    public void showAtLocation(View v) {
        showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showAtTop(View v) {
        int[] locations = new int[2];
        v.getLocationOnScreen(locations);
        // x centres the popup on the anchor: an anchor at 100 with width 200 and a popup 300 wide
        // gives 100 + 100 - 150 = 50. view.getWidth() is 0 until the content has been laid out. y
        // is the anchor's top minus the second value from DisplayUtil.getScreenDispaly.
        showAtLocation(v, Gravity.NO_GRAVITY, locations[0] + v.getWidth() / 2 - view.getWidth() / 2, locations[1] - DisplayUtil.getScreenDispaly(mContext)[1]);
    }

    /**
     * Returning true consumes every touch, so the constructor's tap-to-dismiss no longer fires.
     * Example: with the child's top at 400, a release at y 250 dismisses and one at 500 does not.
     */
    public void setOnTouchListener(final int resId) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(resId).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void showAsDropDown(View anchor) {
        // From N on, the height is set to the space below the anchor's visible bottom, for example
        // 1920 - 300 = 1620 pixels. Older versions keep the full-screen height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
