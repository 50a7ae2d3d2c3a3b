// Stand-in for CoreLibs (not served): the shape of an API answer that ResponseSubscriber judges.
package com.corelibs.subscriber;

public final class ResponseHandler {

    private ResponseHandler() {
    }

    public interface IBaseData {
        boolean isSuccess();

        String status();

        Object data();

        String msg();
    }
}
