/*
 * Passes each of the four ride events (start, pause, restart and end) unchanged, with its argument
 * map, to the wrapped RideEventListener.
 */
package com.melvitra.kcwc.driving.track;

import java.util.Map;

/**
 * 驾途事件消息转发处理类
 */
public class RideEventForwarder implements RideEventListener {

    /**
     * This listener receives every call, so a null listener would fail on the first event.
     */
    private RideEventListener listener;

    public RideEventForwarder(RideEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void rideStart(Map<String, String> args) {
        listener.rideStart(args);
    }

    @Override
    public void ridePause(Map<String, String> args) {
        listener.ridePause(args);
    }

    @Override
    public void rideRestart(Map<String, String> args) {

        listener.rideRestart(args);
    }

    @Override
    public void rideEnd(Map<String, String> args) {
        listener.rideEnd(args);
    }
}
