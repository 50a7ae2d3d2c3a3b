/*
 * An image given by path or by int id; each constructor sets only one.
 */
package com.lansatec.moudle.bean;

public class ImageBean {
    public String path;
    public int id;

    public ImageBean(String path) {
        this.path = path;
    }

    public ImageBean(int id) {
        this.id = id;
    }
}
