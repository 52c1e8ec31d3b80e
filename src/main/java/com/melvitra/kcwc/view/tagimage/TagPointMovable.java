/*
 * Lets a tag point be shifted or placed, and report its bounds for hit tests.
 */
package com.melvitra.kcwc.view.tagimage;

import android.graphics.RectF;

public interface TagPointMovable {
    void translateX(float dx);
    void translateY(float dy);

    float getX();
    float getY();


    void setX(float x);

    void setY(float y);



    RectF getRect();
    RectF getPreJudgedRect();
}
