// Map stand-in (no AMap SDK here): a plain view in one land colour on which its AMap draws lines, markers and the user's place.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the SDK's MapView, this view draws without onCreate being called. Its lifecycle calls do
 * nothing but onDestroy, which turns the location layer off.
 */
public class MapView extends View {
    private static final int LAND_COLOR = 0xffe8e4d8;

    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Stops the map's location layer. */
    public void onDestroy() {
        if (map != null) {
            map.onViewDestroyed();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            post(() -> getMap().onViewLaidOut());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(LAND_COLOR);
        getMap().draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMap().onTouch(event);
        return true;
    }
}
