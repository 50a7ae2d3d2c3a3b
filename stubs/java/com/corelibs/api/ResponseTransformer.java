// Stand-in for CoreLibs (not served): runs a request on the io scheduler, delivers on the main thread, ends with the view.
package com.corelibs.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ResponseTransformer<T> implements ObservableTransformer<T, T> {

    private final ObservableTransformer<T, T> lifecycle;

    /** @param lifecycle BasePresenter.bindToLifeCycle(): nothing is delivered after the view detaches. */
    public ResponseTransformer(ObservableTransformer<T, T> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle);
    }
}
