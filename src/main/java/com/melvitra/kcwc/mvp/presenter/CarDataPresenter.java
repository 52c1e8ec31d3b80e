/*
 * Loads car lists for a view: the models of a series, optionally narrowed to a dealer and a sales
 * status, the series of a brand, and factory series by free-form query parameters. Each list
 * request goes through showCars, which turns a null reply into an empty list, so the list result
 * passed to showData is never null. The vehicle service is set in attachView, so every loader must
 * be called after it.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarBean;
import com.melvitra.kcwc.mvp.model.FactorySeriesModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.CarDataView;
import com.melvitra.kcwc.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * Series of a brand and models (cars) of a series. The view gets a List of CarBean, or the
 * FactorySeriesModel of getFactorySeries.
 */
public class CarDataPresenter extends ReplyPresenter<CarDataView> {
    private VehicleService mService;

    @Override
    public void attachView(CarDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    /**
     * The Reply type shows that request passes the callback the data inside each ResponseMessage.
     * All the endpoints that return a list share this one path.
     */
    private void showCars(Observable<ResponseMessage<List<CarBean>>> observable) {
        request(observable, new Reply<List<CarBean>>() {
            @Override
            public void onData(List<CarBean> data) {
                mView.showData(data == null ? new ArrayList<CarBean>() : data);
            }
        });
    }

    /**
     * Models of a series, for the signed-in user.
     */
    public void getCarList(String seriesId) {
        // The token is read from the attached view's context, unlike the overloads that take it as
        // an argument.
        showCars(mService.getCarBySeries(seriesId, UserUtil.getToken(mView.getContext())));
    }

    public void getCarBySeries(String seriesId, String token) {
        showCars(mService.getCarBySeries(seriesId, token));
    }

    /**
     * Models of a series that a dealer (orgId) sells.
     */
    public void getCarBySeries(String seriesId, int orgId, String token) {
        // Passes null as the sales status, which is the same as calling the four-argument overload
        // with salesStatus null.
        showCars(mService.getCarBySeries(seriesId, orgId, null, token));
    }

    public void getCarBySeries(String seriesId, int orgId, String salesStatus, String token) {
        showCars(mService.getCarBySeries(seriesId, orgId, salesStatus, token));
    }

    public void getSeriesByBrand(String brandId, String token, String vehicleType) {
        showCars(mService.getSeriesByBrand(brandId, token, vehicleType));
    }

    public void getFactorySeries(Map<String, String> params) {
        request(mService.getFactorySeries(params), new Reply<FactorySeriesModel>() {
            @Override
            public void onData(FactorySeriesModel data) {
                mView.showData(data == null ? new FactorySeriesModel() : data);
            }
        });
    }
}
