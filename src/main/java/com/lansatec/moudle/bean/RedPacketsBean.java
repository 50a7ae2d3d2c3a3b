/*
 * Describes one coupon or red packet with ids, status, name, amount, spend threshold and start and
 * end times, all strings, plus a selection flag.
 */
package com.lansatec.moudle.bean;

import java.io.Serializable;

public class RedPacketsBean implements Serializable {

    /**
     * id : 123
     * name : 新用户
     * amount : 10
     * threshold : 50
     * startTime : 234234
     * endTime : 234234
     * isSelect : true
     */
    public String couuponId;
    public String userId;
    public String couuponStatus;
    public String id;
    public String name;
    public String amount;
    public String threshold;
    public String startTime;
    public String endTime;
    /**
     * Only non-string field; it starts as false until something sets it.
     */
    public boolean isSelect;
}
