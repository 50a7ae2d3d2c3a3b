// Stand-in for CoreLibs (not served): MVP presenter base holding its view, the API services and the request lifecycle.
package com.corelibs.base;

import com.corelibs.api.ApiFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.ReplaySubject;

public abstract class BasePresenter<V extends BaseView> {

    protected V view;

    /** Emits once when the view detaches; replays to requests started later so they end at once. */
    private final ReplaySubject<Object> detached = ReplaySubject.create();

    final void attachView(V view) {
        this.view = view;
        onViewAttach();
    }

    final void detachView() {
        onViewDetach();
        detached.onNext(Boolean.TRUE);
    }

    /** Called once the view is set (before the view's init()); presenters fetch their APIs here. */
    protected void onViewAttach() {
    }

    /** Called when the view is destroyed; requests bound with bindToLifeCycle() end right after. */
    protected void onViewDetach() {
    }

    /** Called after the view's init(). */
    public abstract void onStart();

    protected <T> T getApi(Class<T> service) {
        return ApiFactory.getFactory().create(service);
    }

    /** Ends the stream (without further callbacks) when the view detaches; pass it to ResponseTransformer. */
    protected <T> ObservableTransformer<T, T> bindToLifeCycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.takeUntil(detached);
            }
        };
    }
}
