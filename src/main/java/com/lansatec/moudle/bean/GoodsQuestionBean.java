/*
 * Product question page: question entries with answer counts, and the product being asked about.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class GoodsQuestionBean {
    public ArrayList<AskAll> askAllList;
    public ProductManageListBean productManage;//商品信息
    public class AskAll {
        public String askAllContent;
        public String askAllId;
        /**
         * Holds a single AnswerRequest, not a list.
         */
        public AnswerRequest answerRequestList;
        public String answerNum;
    }

    public class AnswerRequest {
        public String createDate;
        public String answerContent;
    }
}
