/*
 * Bundles a post's type, address, image URL list, text and inviteWholePlatformAnswer string for a
 * send request.
 */
package com.lansatec.moudle.bean.requestBean;

import java.util.ArrayList;

public class RequestSend {
    public int trendsType;
    public String address;
    public ArrayList<String> trendsImgUrl;
    public String trendsWord;
    public String inviteWholePlatformAnswer;

    public RequestSend(int trendsType, String address, ArrayList<String> trendsImgUrl, String trendsWord, String inviteWholePlatformAnswer) {
        this.trendsType = trendsType;
        this.address = address;
        // The caller's list is stored by reference, so later changes to that list show up in this
        // request.
        this.trendsImgUrl = trendsImgUrl;
        this.trendsWord = trendsWord;
        this.inviteWholePlatformAnswer = inviteWholePlatformAnswer;
    }
}
