package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarContrastModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.CarContrastView;
import com.melvitra.kcwc.util.UserUtil;

/**
 * Parameter comparison of one or more cars (car/car/carContrast, ids joined by commas); the view
 * gets the CarContrastModel (base row and parameter sections).
 */
public class CarContrastPresenter extends ReplyPresenter<CarContrastView> {
    private VehicleService mService;

    @Override
    public void attachView(CarContrastView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    public void loadContrast(String ids) {
        request(mService.getCarContrast(UserUtil.getToken(mView.getContext()), ids), new Reply<CarContrastModel>() {
            @Override
            public void onData(CarContrastModel data) {
                mView.showContrastView(data == null ? new CarContrastModel() : data);
            }
        });
    }
}
