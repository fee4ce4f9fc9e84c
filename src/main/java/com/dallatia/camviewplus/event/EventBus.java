/*
 * One static, serialized PublishSubject carries every event; each instance, including those of
 * subclasses, posts to it and reads from it, so an observer registered through any instance sees
 * posts made through any other.
 */
package com.dallatia.camviewplus.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's Rx event bus: what is posted reaches every observer registered for its class. The
 * other bus names (event.RxBus, event.ActionEventBus, rxbus.RxBus) share this one subject.
 * getDefault() is the greenrobot bus for the {@code @Subscribe} subscribers.
 */
public class EventBus {
    /**
     * toSerialized lets several threads post without overlapping onNext calls; a PublishSubject
     * replays nothing, so an observer receives only events posted after it registered.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();
    private static final EventBus INSTANCE = new EventBus();

    protected EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public void post(Object event) {
        BUS.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        // ofType keeps events that are instances of eventType and casts them, so registering for a
        // supertype also delivers its subtypes.
        return BUS.ofType(eventType);
    }
}
