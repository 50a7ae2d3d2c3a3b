/*
 * Collect request: each constructor sets one field, either a single articleId or a list of ids,
 * and leaves the other null.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

public class RequestAirtcleDetailCollect {
    public String articleId;
    public ArrayList<String> articleIdsList;    // 要删除的话这个有值


    public RequestAirtcleDetailCollect(String articleId) {
        this.articleId = articleId;
    }
    public RequestAirtcleDetailCollect(ArrayList<String> articleIds) {
        this.articleIdsList = articleIds;
    }
}
