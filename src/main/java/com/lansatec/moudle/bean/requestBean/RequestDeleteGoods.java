/*
 * Lists cart ids to delete; with no constructor the list starts null.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

public class RequestDeleteGoods {
    public ArrayList<String> shopCartId;      //购物车表主键ID
}
