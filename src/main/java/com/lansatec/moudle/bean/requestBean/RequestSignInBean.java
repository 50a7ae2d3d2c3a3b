/*
 * Holds sign-in data: a count, a state code and a list of sign dates.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

/**
 * 文件描述： 签到数据
 */

public class RequestSignInBean {
    public int count;

    public ArrayList<TimeData> signInInfoList;

    public int state;

    /**
     * A non-static inner class, so creating one directly needs an enclosing RequestSignInBean
     * instance.
     */
    public class TimeData{
        public String signDate;
    }
}
