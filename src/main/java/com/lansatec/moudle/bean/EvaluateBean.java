/*
 * One product review: reviewer name and portrait, praise count and state, text, creation date and
 * images.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class EvaluateBean {

    public String userName;//用户昵称
    public String discussId;
    public String headPortraitUrl;
    public String praiseNum;//点赞值
    public String praiseStatus;//点赞状态
    public String discussWord;
    /**
     * Kept apart from discussImage, which holds the list of images.
     */
    public String discussImageOrigin;//原图
    public String createDate;
    public ArrayList<String> discussImage;

}
