/*
 * Pairs a list position with a type code; the constructor sets both.
 */
package com.lansatec.moudle.bean;

/**
 * @Describe  首页局部刷新需要的实体
 */
public class HomePageRefushBean {

    public int position;
    public int type;

    public HomePageRefushBean(int position, int type) {
        this.position = position;
        this.type = type;
    }
}
