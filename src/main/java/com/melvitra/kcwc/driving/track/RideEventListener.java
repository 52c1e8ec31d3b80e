/*
 * Callbacks for the ride lifecycle; each event carries its details as a string-to-string map.
 */
package com.melvitra.kcwc.driving.track;

import java.util.Map;

public interface RideEventListener {
    void rideStart(Map<String, String> args);
    void ridePause(Map<String, String> args);
    void rideRestart(Map<String, String> args);

    void rideEnd(Map<String, String> args);
}
