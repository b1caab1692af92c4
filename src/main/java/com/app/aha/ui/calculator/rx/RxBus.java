/*
 * Process-wide publish/subscribe hub with two independent channels held in static PublishSubjects:
 * publish reaches subscribe callers, and publishModel reaches subscribeModel callers.
 */
package com.app.aha.ui.calculator.rx;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public final class RxBus {
    /**
     * A PublishSubject passes on only items emitted after subscription, so a late subscriber
     * misses earlier posts. Callers must unsubscribe the returned Subscription themselves.
     */
    private static PublishSubject<Object> sSubject = PublishSubject.create();
    private static PublishSubject<Object> sSubjectModel = PublishSubject.create();

    private RxBus() {
    }

    public static Subscription subscribe(Action1<Object> action) {
        return sSubject.subscribe(action);
    }

    public static Subscription subscribeModel(Action1<Object> action) {
        return sSubjectModel.subscribe(action);
    }

    public static void publish(Object o) {
        sSubject.onNext(o);
    }

    public static void publishModel(Object o) {
        sSubjectModel.onNext(o);
    }
}
