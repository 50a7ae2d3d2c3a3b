/*
 * Dialog that collects a phone number and a verification code and hands them to a ClickListener.
 * Both buttons check the phone with Tools.checkPhoneNum before calling the listener. Requesting a
 * code also starts a 60-second countdown that disables the request button, and dismissing the
 * dialog cancels the countdown. Views are bound in onCreate, so the fields are null until the
 * dialog is first shown.
 */
package com.lansatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.lansatec.R;
import com.lansatec.utils.Tools;

public class CheckPhoneDialog extends Dialog {
    private ClickListener listener;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    private Context context;

    public CheckPhoneDialog(Context context) {
        this(context, R.style.MyDialog );
        this.context = context;
    }

    public CheckPhoneDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_phone);
        // Binds against the dialog's own window, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMgr.show("请输入手机号码!");
                    return;
                }
                if (!Tools.checkPhoneNum(phone)) {
                    ToastMgr.show("手机号码不正确!");
                    return;
                }
                // Without a listener, no code is requested and the countdown does not start.
                if(listener != null){
                    listener.getCode(phone);
                    timer.start();
                }
                break;
            case R.id.tv_confirm:
                String phone3 = et_phone.getText().toString();
                String code = et_code.getText().toString();

                if (TextUtils.isEmpty(phone3)) {
                    ToastMgr.show("请输入手机号!");
                    return;
                }
                if (!Tools.checkPhoneNum(phone3)) {
                    ToastMgr.show("手机号码不正确!");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    ToastMgr.show("请输入验证码!");
                    return;
                }
                if(listener != null){
                    listener.bindPhone(phone3,code);
                }
                break;
        }
    }

    /**
     * Ticks once a second for 60 seconds. The label shows whole seconds left by integer division,
     * so 45300 ms left shows 45. The button is re-enabled only when the countdown finishes.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code.setEnabled(false);
            tv_get_code.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            tv_get_code.setEnabled(true);
            tv_get_code.setText("获取验证码");
        }
    };

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops pending ticks so they no longer update tv_get_code after the dialog closes.
        timer.cancel();
    }

    /**
     * getCode receives a phone that passed checkPhoneNum. bindPhone receives a checked phone and a
     * non-empty code.
     */
    public interface ClickListener {
        void getCode(String phone);

        void bindPhone(String phone, String code);
    }
}
