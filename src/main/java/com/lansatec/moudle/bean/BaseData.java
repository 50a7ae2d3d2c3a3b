/*
 * Generic response envelope that ResponseHandler reads through IBaseData; the return code decides
 * success, and data carries the typed payload.
 */
package com.lansatec.moudle.bean;

import com.corelibs.subscriber.ResponseHandler;

public class BaseData<T> implements ResponseHandler.IBaseData {

    public String returnCode;
    public String returnMsg;
    public T data;

    @Override
    public boolean isSuccess() {
        // The literal comes first, so a null returnCode gives false instead of throwing.
        return "00".equals(returnCode);
    }

    @Override
    public String status() {
        return returnCode;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public String msg() {
        return returnMsg;
    }
}
