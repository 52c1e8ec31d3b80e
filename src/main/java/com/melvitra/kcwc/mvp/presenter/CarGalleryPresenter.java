/*
 * Requests one page of a car's gallery with the signed-in user's token. The view gets a
 * CarGalleryModel, or an empty one when the reply has no data.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CarGalleryModel;
import com.melvitra.kcwc.mvp.model.VehicleService;
import com.melvitra.kcwc.mvp.view.CarGalleryView;
import com.melvitra.kcwc.util.UserUtil;

/**
 * The pictures of a new car (car/car/newCarGallery), one page at a time.
 */
public class CarGalleryPresenter extends ReplyPresenter<CarGalleryView> {
    private VehicleService mService;

    @Override
    public void attachView(CarGalleryView view) {
        super.attachView(view);
        mService = ServiceFactory.getVehicleService();
    }

    public void loadCarGallery(String carId, String page, String pageSize) {
        // page and pageSize go to the service unchanged as text. The token comes from the view's
        // context, so the view must be attached first.
        request(mService.newCarGallery(carId, UserUtil.getToken(mView.getContext()), page, pageSize), new Reply<CarGalleryModel>() {
            @Override
            public void onData(CarGalleryModel data) {
                mView.showGallery(data == null ? new CarGalleryModel() : data);
            }
        });
    }
}
