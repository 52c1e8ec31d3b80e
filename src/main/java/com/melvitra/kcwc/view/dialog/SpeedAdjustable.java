package com.melvitra.kcwc.view.dialog;

/**
 * Implemented by views whose animation rate can be scaled at runtime.
 */
public interface SpeedAdjustable {
    /**
     * Scales the normal speed by this ratio.
     * @param scale value greater than 0. A value of 1 indicates normal speed
     */
    void setAnimationSpeed(float scale);
}
