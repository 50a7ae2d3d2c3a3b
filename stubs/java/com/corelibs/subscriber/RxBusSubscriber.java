// Stand-in for CoreLibs (not served): receiving end of an RxBus.toObservable(...) stream.
package com.corelibs.subscriber;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxBusSubscriber<T> implements Observer<T> {

    /** Called on the sender's thread for each event of the subscribed type and tag. */
    public abstract void receive(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        try {
            receive(t);
        } catch (RuntimeException e) {
            // one failing receiver must neither break the sender nor end this subscription
            Log.e("RxBusSubscriber", "receive failed", e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBusSubscriber", "bus error", e);
    }

    @Override
    public void onComplete() {
    }
}
