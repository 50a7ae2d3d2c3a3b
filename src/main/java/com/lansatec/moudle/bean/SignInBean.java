/*
 * Pairs a string payload with an int type and count; both constructors leave type and count at
 * zero.
 */
package com.lansatec.moudle.bean;

public class SignInBean {
    public int type;
    public String data;
    public int count;

    public SignInBean(){

    }
    public SignInBean(String data) {
        this.data = data;
    }
}
