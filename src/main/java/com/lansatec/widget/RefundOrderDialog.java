/*
 * Dialog that asks for a return or exchange reason. Cancel dismisses it; confirm needs non-blank
 * text, then dismisses and passes the trimmed reason to the listener set through
 * setOnClickListener.
 */
package com.lansatec.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.corelibs.utils.ToastMgr;
import com.lansatec.R;

/**
 * 申请退换货：输入原因后确定
 */
public class RefundOrderDialog extends Dialog {
    /**
     * May stay null, in which case a confirmed reason is discarded.
     */
    private OnListener listener;

    public RefundOrderDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_refund_order);
        final EditText et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = et_content.getText().toString().trim();
                // Whitespace-only text is rejected and the dialog stays open.
                if (TextUtils.isEmpty(reason)) {
                    ToastMgr.show("请输入退换货原因!");
                    return;
                }
                // Dismissed before the callback runs, so the listener never sees the dialog still
                // showing.
                dismiss();
                if (listener != null) listener.onSure(reason);
            }
        });
    }

    public void setOnClickListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onSure(String reason);
    }
}
