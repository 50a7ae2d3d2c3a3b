// Stand-in for CoreLibs (not served): receives an API answer: hides the view's loading, calls success() or toasts the error.
package com.corelibs.subscriber;

import android.text.TextUtils;
import android.util.Log;

import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

public abstract class ResponseSubscriber<T extends ResponseHandler.IBaseData> implements Observer<T> {

    private static final String TAG = "ResponseSubscriber";

    private final BaseView view;

    public ResponseSubscriber() {
        this(null);
    }

    public ResponseSubscriber(BaseView view) {
        this.view = view;
    }

    /** Called on the main thread with an answer whose isSuccess() is true. */
    public abstract void success(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // hidden first: success() may start the next request with its own showLoading()
        hideLoading();
        if (t == null) {
            ToastMgr.show("数据为空");
        } else if (t.isSuccess()) {
            success(t);
        } else {
            ToastMgr.show(TextUtils.isEmpty(t.msg()) ? "请求失败(" + t.status() + ")" : t.msg());
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        Log.w(TAG, "request failed", e);
        String message;
        if (e instanceof HttpException) {
            message = "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            message = "数据解析错误";
        } else if (e instanceof IOException) {
            message = "网络连接失败,请检查网络";
        } else {
            message = "请求失败";
        }
        ToastMgr.show(message);
    }

    @Override
    public void onComplete() {
    }

    private void hideLoading() {
        if (view != null) view.hideLoading();
    }
}
