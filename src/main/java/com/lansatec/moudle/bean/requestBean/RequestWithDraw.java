/*
 * Holds the cash amount, as a string, for a withdrawal request.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 提现的请求
 */

public class RequestWithDraw {
    public String cashAmount;

    public RequestWithDraw(String cashAmount) {
        this.cashAmount=cashAmount;
    }
}
