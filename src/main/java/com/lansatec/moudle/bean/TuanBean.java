/*
 * Title and content pair filled by its two-argument constructor; there is no no-argument
 * constructor.
 */
package com.lansatec.moudle.bean;

public class TuanBean {
    public TuanBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String title;
    public String content;
}
