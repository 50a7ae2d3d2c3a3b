/*
 * Holds a single verification code string.
 */
package com.lansatec.moudle.bean;

public class CodeBean {
    /**
     * 验证码
     */
    public String veryCode;
}
