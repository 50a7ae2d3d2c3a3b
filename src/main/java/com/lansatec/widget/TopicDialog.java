/*
 * Shows a centered dialog that names a user; tapping its enter text closes the dialog and opens
 * the detail screen for the message's source. onCreate inflates the layout, binds the views and
 * sizes the window. setData fills the name and installs the enter click, so it needs the views
 * already bound, that is, onCreate must have run (for example after show()).
 */
package com.lansatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansatec.R;
import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.HomeMessageBean;
import com.lansatec.utils.Tools;
import com.lansatec.view.help.DynamicDetailActivity;

public class TopicDialog extends Dialog {

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_enter)
    TextView tv_enter;

    public TopicDialog(@NonNull Context context) {
        this(context, R.style.MyDialog1);
    }

    public TopicDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic);
        // Must come after setContentView, because binding looks the views up in the dialog's
        // content.
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        //获得屏幕的宽度
        int screenWidth = Tools.getScreenWidth(getContext());
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Three quarters of the screen width, with integer division truncating; for example, a
        // 1080 px screen gives 810 px.
        lp.width = (screenWidth * 3) / 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.iv_dismiss})
    public void onClick() {
        dismiss();
    }

    public void setData(final HomeMessageBean messageCustom) {
        tv_user_name.setText(messageCustom.userName);
        //设置点击进入详情
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first, then the detail screen starts with the message's source
                // id and the Constants.shequ_huati type.
                dismiss();
                getContext().startActivity(DynamicDetailActivity.getLaunchIntent(getContext(), messageCustom.sourceId, Constants.shequ_huati));
            }
        });
    }
}
