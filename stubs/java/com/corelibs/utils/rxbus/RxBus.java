// Stand-in for CoreLibs (not served): tagged event bus on an RxJava 2 PublishSubject.
//
// send(event, tag) delivers synchronously, on the sender's thread, to every live
// toObservable(type, tag) stream whose tag is equal and whose type the event is an instance of.
package com.corelibs.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void send(Object event, String tag) {
        bus.onNext(new Event(event, tag));
    }

    public <T> Observable<T> toObservable(final Class<T> type, final String tag) {
        return bus.filter(new Predicate<Event>() {
            @Override
            public boolean test(Event e) {
                return tag.equals(e.tag) && type.isInstance(e.value);
            }
        }).map(new Function<Event, T>() {
            @Override
            public T apply(Event e) {
                return type.cast(e.value);
            }
        });
    }

    private static final class Event {
        final Object value;
        final String tag;

        Event(Object value, String tag) {
            this.value = value;
            this.tag = tag;
        }
    }
}
