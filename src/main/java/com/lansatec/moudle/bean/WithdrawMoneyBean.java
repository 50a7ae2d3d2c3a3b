/*
 * Withdrawal result: amount as a Double that can be null, a status string and the open id.
 */
package com.lansatec.moudle.bean;

public class WithdrawMoneyBean {

    /**
     * amount : 1
     * status : SUCCESS
     * openId : 2545235345
     */

    public Double amount;
    public String status;
    public String openId;
}
