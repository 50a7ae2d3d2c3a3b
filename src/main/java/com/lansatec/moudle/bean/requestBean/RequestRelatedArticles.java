/*
 * Holds a productId plus page and size for a paged related-articles query; the constructor sets
 * all three fields.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 查询文章相关文章列表
 */

public class RequestRelatedArticles {
    public RequestRelatedArticles(String productId, int page, int size) {
        this.productId=productId;
        this.page=page;
        this.size= size;
    }

    public String productId;
    public int page;
    public int size;

}
