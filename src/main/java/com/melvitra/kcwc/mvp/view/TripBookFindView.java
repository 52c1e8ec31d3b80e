/*
 * One callback that gives the screen a raw, untyped List to show.
 */
package com.melvitra.kcwc.mvp.view;

import java.util.List;

public interface TripBookFindView extends WrapView {
    void showTripBookList(List list);
}
