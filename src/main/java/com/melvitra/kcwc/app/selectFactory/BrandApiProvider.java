/*
 * Hands out one shared Retrofit service for the brand and series endpoints, built on demand by
 * HttpClientUtil.ServiceFactory2. The service is held only through a WeakReference, so once
 * nothing else keeps it, it may be collected and the next getInstance call builds a new one.
 */
package com.melvitra.kcwc.app.selectFactory;

import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class BrandApiProvider {
    static WeakReference<CarService> instance;
    public BrandApiProvider() {
    }

    /**
     * Synchronized so two threads that both find the reference empty or cleared do not each build
     * a service.
     */
    public synchronized static CarService getInstance() {
        CarService carService = instance == null ? null : instance.get();
        if(carService==null){
            carService = HttpClientUtil.ServiceFactory2.create(CarService.class);
            instance = new WeakReference<>(carService);
        }
        return carService;
    }

    public interface CarService {

        @GET("car/factory/lists")
        Observable<ResponseMessage<List<Brand2>>> getBrandsByType(@Query("vehicle_type") String vehicle_type, @Query("is_need_all") String is_need_all);

        @GET("car/brandlist/getSeriesByBrand")
        Observable<ResponseMessage<List<CarBean>>> getSeriesByBrand(@Query("brand_id") String brand_id, @Query("token") String token, @Query("vehicle_type") String type);
    }



}
