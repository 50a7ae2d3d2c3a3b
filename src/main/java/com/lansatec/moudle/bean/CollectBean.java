/*
 * Collection result: a collect amount string and the list of related articles.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class CollectBean {

    public String collectAmt;
    public ArrayList<RelatedArticlesBean> articleList;
}
