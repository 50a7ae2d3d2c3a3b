/*
 * Gift card history: remaining balance and face value, plus bills that each hold an expenditure
 * and its date.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class GiftCardRecordBean {

    public String remainingSum;
    public String faceValue;
    public ArrayList<Bills> bills;

    public static class Bills{
        public String expenditure;
        public String createDate;
    }
}
