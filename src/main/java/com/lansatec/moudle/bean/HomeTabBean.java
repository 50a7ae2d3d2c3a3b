/*
 * A tab label made of title and time text, both set by the constructor.
 */
package com.lansatec.moudle.bean;

public class HomeTabBean {

    public String title;
    public String time;

    public HomeTabBean(String title, String time) {
        this.title = title;
        this.time = time;
    }
}
