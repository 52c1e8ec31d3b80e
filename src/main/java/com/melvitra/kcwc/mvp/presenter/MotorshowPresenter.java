package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExhibitionService;
import com.melvitra.kcwc.mvp.model.Motorshow;
import com.melvitra.kcwc.mvp.model.MotorshowModel;
import com.melvitra.kcwc.mvp.view.MotorshowView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Cars shown at an exhibition: the brands (with their cars) of a show or hall, and the pictures of
 * one shown car. Some callers use it without attaching a view and take the reply through a
 * ResultListener.
 */
public class MotorshowPresenter extends ReplyPresenter<MotorshowView> {
    private ExhibitionService mService = ServiceFactory.getExhibitionService();

    /**
     * params: event_id, hall_id, page, pageSize, token; the view gets the MotorshowModel.
     */
    public void loadBrandModels(Map<String, String> params) {
        request(mService.getBrandModels(params), new Reply<MotorshowModel>() {
            @Override
            public void onData(MotorshowModel data) {
                if (data != null) {
                    mView.showData(data);
                }
            }
        });
    }

    public void loadBrandModels(int showId, String hallId, String brandId, int page, int pageSize, String cityId, ResultListener<MotorshowModel> listener) {
        request(mService.getBrandModels(showId, hallId, brandId, page, pageSize, cityId), listener);
    }

    /**
     * The shown cars held in a reply's brand entries.
     */
    public ArrayList<Motorshow> getMotorshowList(MotorshowModel model) {
        ArrayList<Motorshow> list = new ArrayList<>();
        if (model != null && model.brands != null) {
            for (MotorshowModel.BrandBean brand : model.brands) {
                if (brand != null && brand.list != null) {
                    list.addAll(brand.list);
                }
            }
        }
        return list;
    }

    /**
     * One shown car with its pictures (page of pageSize).
     */
    public void loadGallery(int id, int page, int pageSize, String token, ResultListener<Motorshow> listener) {
        request(mService.getShowCarGallery(id, page, pageSize, token), listener);
    }
}
