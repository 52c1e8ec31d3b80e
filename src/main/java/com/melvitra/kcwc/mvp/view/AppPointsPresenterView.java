/*
 * Exposes only an Activity context and, unlike most views here, does not extend WrapView.
 */
package com.melvitra.kcwc.mvp.view;

import android.app.Activity;

public interface AppPointsPresenterView  {

    Activity getContext();



}
