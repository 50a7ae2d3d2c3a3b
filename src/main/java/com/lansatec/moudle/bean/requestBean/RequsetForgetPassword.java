/*
 * Holds phoneNumber, veryCode, newPassword and regPassword for a forgotten-password reset; the
 * constructor takes them in that order.
 */
package com.lansatec.moudle.bean.requestBean;

public class RequsetForgetPassword {
    public String phoneNumber;

    public RequsetForgetPassword(String phoneNumber, String veryCode, String newPassword, String regPassword) {
        this.phoneNumber=phoneNumber;
        this.veryCode=veryCode;
        this.newPassword=newPassword;
        this.regPassword=regPassword;
    }

    public String veryCode;
    public String newPassword;
    public String regPassword;
}
