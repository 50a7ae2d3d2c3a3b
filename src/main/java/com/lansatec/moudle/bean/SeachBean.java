/*
 * Wraps a single list of GoodsBean entries held under the name bannerManage.
 */
package com.lansatec.moudle.bean;

import java.util.ArrayList;

public class SeachBean {
    public ArrayList<GoodsBean> bannerManage;
}
