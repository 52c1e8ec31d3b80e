/*
 * Pairs a count with a list of circles reusing CarfriendCircleModel.MyCircle.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;

public class CarfriendCircleBycarModel {
    public int count;
    public ArrayList<CarfriendCircleModel.MyCircle> list;
}
