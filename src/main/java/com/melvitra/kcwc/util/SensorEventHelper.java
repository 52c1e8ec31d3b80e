/*
 * Feeds orientation-sensor headings into a map marker's rotation. The owner builds it with a
 * context, hands it the marker through setCurrentMarker and brackets its screen's visible time
 * with registerSensorListener and unregisterSensorListener. onSensorChanged then adds the screen
 * rotation to the sensor's azimuth, folds the sum into -180..180 and turns the marker.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * Turns the map's own-position marker with the phone's heading, read from the orientation
 * sensor. Register in onResume and unregister in onPause; small changes and updates closer than
 * 100 ms apart are skipped.
 */
public class SensorEventHelper implements SensorEventListener {

    private static final int TIME_SENSOR_MS = 100;
    private static final float MIN_ANGLE_CHANGE = 3.0f;

    private final Context mContext;
    private final SensorManager mSensorManager;
    private final Sensor mSensor;
    private long lastTime;
    private float mAngle;
    private Marker mMarker;

    public SensorEventHelper(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Both stay null on a device without a sensor service or an orientation sensor; register
        // and unregister then do nothing.
        mSensor = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    public Marker getCurrentMarker() {
        return mMarker;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lastTime is set only when a change is applied, so the 100 ms gap counts from the last
        // marker turn, not from the last event.
        if (System.currentTimeMillis() - lastTime < TIME_SENSOR_MS) {
            return;
        }
        if (event.sensor.getType() != Sensor.TYPE_ORIENTATION) {
            return;
        }
        // Java's % keeps the sign of the left side, so the sum lands in -360..360; azimuth 350
        // with the screen at ROTATION_90 gives (350 + 90) % 360 = 80.
        float angle = (event.values[0] + getScreenRotationOnPhone(mContext)) % 360;
        // Folds the angle into -180..180: azimuth 200 at rotation 0 becomes -160, and the marker
        // then gets 360 - (-160) = 520 degrees.
        if (angle > 180.0f) {
            angle -= 360.0f;
        } else if (angle < -180.0f) {
            angle += 360.0f;
        }
        if (Math.abs(mAngle - angle) < MIN_ANGLE_CHANGE) {
            return;
        }
        mAngle = Float.isNaN(angle) ? 0 : angle;
        if (mMarker != null) {
            // The map turns markers counter-clockwise, the sensor reports clockwise.
            mMarker.setRotateAngle(360 - mAngle);
        }
        lastTime = System.currentTimeMillis();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** The screen's rotation in degrees, so the heading fits the way the phone is held. */
    private static int getScreenRotationOnPhone(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        // ROTATION_270 maps to -90 rather than 270; after the fold below -180 both name the same
        // heading.
        switch (display.getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }
}
