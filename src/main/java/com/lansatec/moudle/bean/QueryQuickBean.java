/*
 * Plain holder of one question: its text, its id and an answer count, all strings.
 */
package com.lansatec.moudle.bean;

public class QueryQuickBean {
    public String answerNum;
    public String questionContent;
    public String id;
}
