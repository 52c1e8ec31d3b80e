package com.melvitra.kcwc.view.horizonalmore;

import android.graphics.Color;

/**
 * Look and feel of a HorizontalDragMoreView: the hint shown while dragging, the one shown once a
 * release will open "more", and how far (in dp) the content must be pulled for that.
 */
public class DragMoreConfig {

    public String dragText = "滑动查看更多";
    public String releaseText = "释放查看更多";
    public int textColor = Color.parseColor("#999999");
    public float textSizeSp = 12;
    /** Pull distance, in dp, past which a release calls the listener. */
    public int triggerDistanceDp = 60;
    /** Farthest the content follows the finger, in dp. */
    public int maxDragDistanceDp = 100;
    /** Share of the finger's travel that moves the content, for a rubber-band feel. */
    public float dragResistance = 0.5f;
}
