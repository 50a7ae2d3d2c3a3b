/*
 * Callback contract carrying an int code and any number of payload values.
 */
package com.lansatec.interfaces;

public interface BackCall {
    void backCall(int code, Object... data);
}
