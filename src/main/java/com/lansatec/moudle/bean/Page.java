/*
 * Holds a page number and a page size, both set at construction.
 */
package com.lansatec.moudle.bean;

/**
 * 分页请求
 */
public class Page {
    public int page;
    public int size;

    public Page(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
