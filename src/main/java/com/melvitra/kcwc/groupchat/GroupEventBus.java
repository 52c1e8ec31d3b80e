/*
 * Delivers notifications to observers grouped by key. Each key owns one Observable, created when
 * the first observer subscribes under it, and a notify call reaches only that key's observers,
 * with an optional payload. Keys match by equals and hashCode, so string keys such as
 * "ob_quit_group" match by value. The map has no locking of its own.
 */
package com.melvitra.kcwc.groupchat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 基于Observer模式封装的事件总线
 */
public class GroupEventBus {

    private HashMap<Object, KeyedObservable> observerMap = new HashMap<>();

    public void addObserver2(Object key, Observer observer) {
        // The first subscription under a key creates that key's Observable. Adding an observer
        // already present under the key has no effect, because Observable skips duplicates.
        if (observerMap.containsKey(key)) {
            KeyedObservable observable = observerMap.get(key);
            observable.addObserver(observer);
        } else {
            KeyedObservable observable = new KeyedObservable();
            observable.setKey(key);
            observable.addObserver(observer);
            observerMap.put(key, observable);
        }
    }

    public void removeObserver(Object key, Observer observer) {
        if (observerMap.containsKey(key)) {
            KeyedObservable observable = observerMap.get(key);
            observable.deleteObserver(observer);
        }
    }

    public void removeKey(Object key) {
        if (observerMap.containsKey(key)) {
            // The entry leaves the map and its observers are detached. Notifying this key then
            // does nothing until a new subscription recreates it.
            Observable observable = observerMap.remove(key);
            observable.deleteObservers();
        }
    }

    public void removeAll() {
        if (!observerMap.isEmpty()) {
            // Entries are dropped through the iterator so the map can shrink while it is being
            // walked.
            Iterator<Map.Entry<Object, KeyedObservable>> iterator = observerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Object, GroupEventBus.KeyedObservable> entry = iterator.next();
                entry.getValue().deleteObservers();
                iterator.remove();
            }
        }
    }

    public void notifyKey(Object key, Object object) {
        if (observerMap.containsKey(key)) {
            KeyedObservable observable = observerMap.get(key);
            // Observable dispatches only when its changed flag is set, and clears the flag
            // afterwards, so the flag must be raised before each notify. Unknown keys are silently
            // ignored.
            observable.setChanged();
            observable.notifyObservers(object);
        }
    }

    public void notifyKeyEmpty(Object key) {
        if (observerMap.containsKey(key)) {
            KeyedObservable observable = observerMap.get(key);
            observable.setChanged();
            // Observers receive null as the argument.
            observable.notifyObservers();
        }
    }

    /**
     * Makes setChanged and clearChanged public so the bus, which is outside java.util, can raise
     * the flag; the stored key is kept for reference only.
     */
    static class KeyedObservable extends Observable {

        Object key;

        @Override
        public synchronized void setChanged() {
            super.setChanged();
        }

        @Override
        public synchronized void clearChanged() {
            super.clearChanged();
        }

        public void setKey(Object key) {
            this.key = key;
        }

        public Object getKey() {
            return key;
        }

    }

}
