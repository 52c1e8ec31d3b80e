package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;

/**
 * Retrofit service of the ExhibitionCar requests.
 */
public interface ExhibitionCarService {

}
