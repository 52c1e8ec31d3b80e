package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

/**
 * Retrofit service of the Please requests.
 */
public interface PleaseService {

}
