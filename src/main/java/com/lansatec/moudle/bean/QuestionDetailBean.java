/*
 * Holds a question's detail: answer count, full text, answer permission status, the linked product
 * record and a list of answers with author and thanks data.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class QuestionDetailBean {
    public String answerNum;
    public String askAllContent;
    public String answerAuthorityStatus;
    public ProductManageListBean productManage;
    public ArrayList<AskAllDetailInfo> askAllDetailInfo;

    /**
     * Non-static inner class, so creating one in code needs an enclosing QuestionDetailBean
     * instance.
     */
    public class AskAllDetailInfo{
        public String answerId;
        public String thanksStatus;
        public String answerContent;
        public String createDate;
        public String thanksQuantity;
        public String headPortraitUrl;
        public String userName;
    }

}
