/*
 * Holds the other user's id as its only field, set by the constructor.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestHomePage {
    public String otherUserId;

    /**
     * 另一个用户ID userID
     * @param otherUserId
     */
    public RequestHomePage(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
