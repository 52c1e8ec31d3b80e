/*
 * Asks the vehicle service for the new-car launch list with the caller's query parameters. The
 * view gets the model, or an empty one on a null reply.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarLaunchModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.CarLaunchView;

import java.util.HashMap;
import java.util.Map;

/**
 * New cars launched at an exhibition (car/car/newCarsLaunchList); the view gets the CarLaunchModel.
 */
public class CarLaunchPresenter extends ReplyPresenter<CarLaunchView> {
    private VehicleService mService;

    @Override
    public void attachView(CarLaunchView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    public void loadNewCarsDatas(Map<String, String> params) {
        // The parameters are copied into a new HashMap because a Map<String, String> is not a
        // Map<String, Object> in Java generics. The copy, not the caller's map, is what goes to
        // the service.
        request(mService.newCarsLaunchList(new HashMap<String, Object>(params)), new Reply<CarLaunchModel>() {
            @Override
            public void onData(CarLaunchModel data) {
                mView.showCars(data == null ? new CarLaunchModel() : data);
            }
        });
    }
}
