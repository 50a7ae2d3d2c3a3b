// Stand-in for the WeChat pay call (WeChat pay is a billing service, not rebuilt): instead of opening WeChat it
// answers at once, the way WXPayEntryActivity did, by the "OnlinePaymentActivity" broadcast: not paid, unless a
// test sets answer to 0 (paid).
package com.lansatec.wxapi;

import android.content.Context;
import android.content.Intent;

import com.lansatec.constants.Constants;
import com.lansatec.moudle.bean.WeixinBean;

public class WaChatPayResult {
    /** WeChat's errCode: 0 paid, -1 failed, -2 cancelled by the user. */
    public static int answer = -2;

    public void weChatPay(Context context, WeixinBean data) {
        Intent intent = new Intent(Constants.PAY_BACK_RECEIVER);
        intent.putExtra(Constants.INTENT_KEY, answer);
        context.sendBroadcast(intent);
    }
}
