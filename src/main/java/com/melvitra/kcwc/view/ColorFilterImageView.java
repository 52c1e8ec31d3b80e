/*
 * Darkens an image while a finger is down on it by applying a grey MULTIPLY filter on DOWN and
 * removing it on UP or CANCEL. The event is then passed on to the normal touch handling.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * An image that darkens while it is pressed.
 */
public class ColorFilterImageView extends SimpleDraweeView {

    public ColorFilterImageView(Context context) {
        super(context);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Multiplying by grey scales each colour channel down, so the image darkens but
                // keeps its hues.
                setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                clearColorFilter();
                break;
            // MOVE events leave the filter on even when the finger slides off the view. Only UP or
            // CANCEL clears it.
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
