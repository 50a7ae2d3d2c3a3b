/*
 * Generic wrapper whose data field may hold any payload object.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestHead {
    public Object data;
}
