/*
 * Process-wide event bus that maps any key, compared with equals/hashCode, to a list of
 * PublishSubjects. Each observe call adds a new subject under the key, and dispatchEvent pushes an
 * event to every subject in that key's list on the caller's thread. unregister drops the key's
 * whole list, and removeSubject drops one subject.
 */
package com.melvitra.kcwc.util;

import android.support.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    private static RxBus instance;

    /**
     * CopyOnWriteArrayList lets dispatchEvent iterate while other threads add or remove subjects.
     */
    private ConcurrentHashMap<Object, List<Subject>> subjectsByKey = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    private RxBus() {

    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> observe(@NonNull Object key) {
        List<Subject> subjects = subjectsByKey.get(key);
        if (subjects == null) {
            List<Subject> created = new CopyOnWriteArrayList<>();
            // If another thread inserted a list first, putIfAbsent returns it and that list is
            // used, so no subject is lost to the race.
            subjects = subjectsByKey.putIfAbsent(key, created);
            if (subjects == null) {
                subjects = created;
            }
        }
        // A PublishSubject does not replay, so a subscriber sees only events dispatched after it
        // subscribes.
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);
        return (Observable<T>) subject;
    }

    /**
     * Same as observe; unregister(key) ends it.
     */
    public <T> Observable<T> register(@NonNull Object key) {
        return observe(key);
    }

    /**
     * @功能 : 订阅 "login" 事件，忽略传入的key
     */
    public <T> Observable<T> observeLogin(@NonNull Object key) {
        key = "login";
        return observe(key);
    }

    public void unregister(@NonNull Object key) {
        /*
		 * key可以是任意对象
		 */
        List subjects = subjectsByKey.get(key);
        if (null != subjects) {
            // Only the map entry goes; its subjects are never completed, so their subscribers
            // simply stop receiving events.
            subjectsByKey.remove(key);
        }
    }

    public void unregisterAfterDelay(@NonNull Object key, long millperios) {
        List subjects = subjectsByKey.get(key);
        if (null != subjects) {

            try {
                // Blocks the calling thread for millperios ms. If the thread is interrupted, the
                // key is kept.
                Thread.sleep(millperios);
                subjectsByKey.remove(key);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


    @SuppressWarnings("unchecked")
    public RxBus removeSubject(@NonNull Object key, @NonNull Observable<?> observable) {
        if (observable == null) {
            return instance;
        }
        List subjects = subjectsByKey.get(key);
        if (subjects == null) {
            return instance;
        }

        // Matching uses equals, so the argument must be the exact Observable that observe
        // returned.
        subjects.remove(observable);

        // Removing an emptied list lets the next observe start a fresh one.
        if (isNullOrEmpty(subjects)) {
            subjectsByKey.remove(key);
        }
        return instance;
    }


    public static class Events {
        public static final String FAVORITE_CHANGE = "DYNAMICOPERATEHELPER_FAVORITE_CHANGE";
    }


    /**
     * @功能 : 按照object的class名来发射事件
     */
    public void notifyByClassName(@NonNull Object event) {
        // The key is the fully qualified class name as a String, so receivers must observe that
        // same string.
        Object key = event.getClass().getName();
        dispatchEvent(key, event);
    }

    /**
     * @功能 : 某种类型事件
     */
    @SuppressWarnings("unchecked")
    public void dispatchEvent(@NonNull Object key, @NonNull Object event) {
        List<Subject> subjects = subjectsByKey.get(key);

        if (isNullOrEmpty(subjects)) {
            return;
        }

        for (Subject subject : subjects) {
            if (subject == null) {
                continue;
            }
            // onNext runs synchronously here; each subscriber's handling finishes before the next
            // subject gets the event.
            subject.onNext(event);
        }
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
