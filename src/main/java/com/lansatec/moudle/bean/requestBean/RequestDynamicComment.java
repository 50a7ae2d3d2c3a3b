/*
 * Holds a dynamic id, a discussion id and the comment text, assigned in constructor argument
 * order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequestDynamicComment {
    public String trendsId;
    public String discussId;
    public String discuss;

    public RequestDynamicComment(String trendsId, String discussId, String discuss) {
        this.trendsId = trendsId;
        this.discussId = discussId;
        this.discuss = discuss;
    }

}
