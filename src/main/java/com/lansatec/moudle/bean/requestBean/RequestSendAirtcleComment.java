/*
 * Holds the articleId and the comment text, discuss, for posting a comment on an article.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 文件描述： 发送文章评论
 */

public class RequestSendAirtcleComment {
    public String articleId;
    public String discuss;

    public RequestSendAirtcleComment(String articleId, String discuss) {
        this.articleId = articleId;
        this.discuss = discuss;
    }
}
