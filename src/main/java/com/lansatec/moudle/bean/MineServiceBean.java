/*
 * A menu entry: a resource id, a title and a count kept as text.
 */
package com.lansatec.moudle.bean;

public class MineServiceBean {

    public  int  resId;
    public String title;
    public String num;

    public MineServiceBean(int resId, String title) {
        this.resId = resId;
        this.title = title;
        // The count starts as "0", so it is never null after construction.
        this.num = "0";
    }

}
