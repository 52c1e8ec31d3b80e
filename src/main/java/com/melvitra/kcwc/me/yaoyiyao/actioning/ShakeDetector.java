/*
 * Detects shakes from the accelerometer while a fragment owns it. Each sensor event is checked on
 * the x, y and z axes in that order, with gravity removed from z. An axis whose value exceeds
 * threshold and has the opposite sign to that axis's last shake value counts as a shake. A shake
 * is passed to the listener only if at least minInterval nanoseconds have passed since the last
 * one passed on. startDetecting() needs an attached owner, and it needs the owner's view when a
 * timeout is given. stop() unregisters the sensor and tells the listener.
 */
package com.melvitra.kcwc.me.yaoyiyao.actioning;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.util.ToastUtil;

public class ShakeDetector {

    /**
     * Passed straight to SensorManager.registerListener as the sampling rate.
     */
    public int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

    // 纳秒
    public long minInterval = 100 * 1000 * 1000l;

    /**
     * Sensor timestamp, in nanoseconds, of the last shake passed to the listener. It starts at 0,
     * so the first shake normally passes the interval check.
     */
    private long lastShakeTime = 0;

    /**
     * Bumped on each start. A delayed timeout stops detection only if no newer start has happened
     * since it was posted.
     */
    private int timeoutGeneration = 0;

    /**
     * Compared with acceleration magnitude in m/s² on a single axis.
     */
    public long threshold = 20L;

    /**
     * Diagnostic counters reset on each start: all sensor events, and all shake candidates,
     * including those dropped by the interval check. sessionMark is only reset and passed through.
     */
    int sensorEvents = 0;
    int shakeCount = 0;
    int sessionMark = 0;

    Fragment owner;


    public ShakeDetector(Fragment owner) {
        this.owner = owner;
    }


    public void startDetecting(int timeout) {
        // The generation is taken before stop() runs, so any timeout already posted sees a
        // mismatch and does nothing.
        final int generation = ++timeoutGeneration;
        sessionMark = 0;
        sensorEvents = 0;
        shakeCount = 0;
        // Unregisters any earlier registration before registering again. Because stop() also calls
        // listener.onStopped, every start first reports a stop.
        stop();
        if (owner.getActivity() == null) {
            return;
        }

        // Every call registers another lifecycle callback. Each one removes itself after stopping
        // detection once the owner fragment is destroyed.
        if (owner.getFragmentManager() != null) {
            owner.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                    if (f == owner) {
                        ToastUtil.log(owner.getClass().getName(), owner.hashCode());
                        stop();
                        fm.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }

        // The manager and listener are created once and reused, so stop() unregisters the same
        // listener instance that was registered.
        if (sensorManager == null) {
            sensorManager = (SensorManager) owner.getActivity().getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensorListener == null) {
            sensorListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    onSensorEvent(event);
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }
            };
        }

        sensorManager.registerListener(
                sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                sensorDelay
        );

        // The timeout is in seconds. For example, 31 posts a stop after 31000 ms. A value of 0 or
        // less means detection runs until stop() is called.
        if (timeout > 0) {
            owner.getView().postDelayed(() -> {
                if (generation == timeoutGeneration) {
                    stop();
                }
            }, (timeout) * 1000);
        }
    }

    public void start() {
        startDetecting(-1);
    }

    /**
     * Last value that produced a shake on each axis. They start at 0, and 0 counts as either sign,
     * so the first value above threshold on any axis is a shake.
     */
    float lastX;
    float lastY;
    float lastZ;

    public void onSensorEvent(SensorEvent event) {
        sensorEvents++;

        ToastUtil.log("SensorManagerHolder", event.values[0], event.values[1], event.values[2],
                event.timestamp, lastShakeTime, (event.timestamp - lastShakeTime));

        float xV = event.values[0];
        float yV = event.values[1];
        // Subtracting gravity makes a device lying still and flat read near 0 on z. Only the first
        // axis that qualifies is used, so one event gives at most one shake. Example with
        // threshold 20: lastX is 25 and xV is -22, which is a shake and sets lastX to -22; a
        // following -30 does not flip the sign on x.
        float zV = event.values[2] - SensorManager.GRAVITY_EARTH;

        // only focus on one axis
        if (Math.abs(xV) > threshold & isSignFlip(xV, lastX)) {
            onShakeDetected(event);
            lastX = xV;
        } else if (Math.abs(yV) > threshold & isSignFlip(yV, lastY)) {
            onShakeDetected(event);
            lastY = yV;
        } else if (Math.abs(zV) > threshold & isSignFlip(zV, lastZ)) {
            onShakeDetected(event);
            lastZ = zV;
        }
    }

    /**
     * True when one value is ≤ 0 and the other is ≥ 0, so a zero on either side counts as a flip.
     */
    private boolean isSignFlip(float current, float last) {
        if (current <= 0 && last >= 0) {
            return true;
        }
        if (current >= 0 && last <= 0) {
            return true;
        }

        return false;
    }

    private void onShakeDetected(SensorEvent event) {
        ToastUtil.log("recordShake");

        // Counted before the interval check. Example with 100 ms: candidates at 1.00 s, 1.05 s and
        // 1.20 s reach the listener twice, with shakeCount 1 and 3.
        shakeCount++;

        if (event.timestamp - lastShakeTime < minInterval) {
            return;
        }
        lastShakeTime = event.timestamp;

        if (listener != null) {
            listener.onShake(sensorEvents, shakeCount, sessionMark);
        }
    }


    /**
     * The null checks let this run before anything is registered. onStopped fires on every call.
     */
    public void stop() {
        ToastUtil.logClose(" close");

        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (listener != null) {
            listener.onStopped();
        }
    }

    public ShakeDetector setListener(ShakeListener listener) {
        this.listener = listener;
        return this;
    }

    SensorManager sensorManager;
    SensorEventListener sensorListener;
    ShakeListener listener;

    public interface ShakeListener {
        void onStopped();

        void onShake(int events, int shakeNumber, int sessionMark);
    }
}
