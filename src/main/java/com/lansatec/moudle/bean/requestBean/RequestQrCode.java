/*
 * Holds the image URL given to its only constructor.
 */
package com.lansatec.moudle.bean.requestBean;

/**
 * 显示二维码
 */
public class RequestQrCode {
    public String imgUrl;

    public RequestQrCode(String url) {
        this.imgUrl = url;
    }
}
