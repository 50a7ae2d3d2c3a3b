/*
 * Holds the ids of dynamics to delete, keeping the caller's list reference.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

public class RequestDeleteDy {

    public ArrayList<String> trendsIds;

    public RequestDeleteDy(ArrayList<String> trendsIds) {
        this.trendsIds = trendsIds;
    }
}
