/*
 * Process-wide broadcaster. post hands the event name and optional data to each registered
 * listener in registration order, synchronously on the posting thread.
 */
package com.zalravia.base.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 应用内事件通知：post 的事件名依次交给已注册的监听者
 */
public class EventNotifier {

    public interface Listener {
        void onEvent(String event, Object data);
    }

    private static final EventNotifier INSTANCE = new EventNotifier();

    /**
     * Copy-on-write lets a listener register or unregister during post without breaking the loop;
     * the change applies from the next post. Registering the same listener twice means it receives
     * each event twice.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static EventNotifier getInstance() {
        return INSTANCE;
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public void post(String event) {
        post(event, null);
    }

    public void post(String event, Object data) {
        for (Listener listener : listeners) {
            listener.onEvent(event, data);
        }
    }
}
