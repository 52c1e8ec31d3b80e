package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BeautyListModel;
import com.melvitra.kcwc.mvp.model.PatModelService;
import com.melvitra.kcwc.mvp.view.BeautyListView;

import java.util.Map;

/**
 * Models (show girls) of an exhibition, grouped by brand. The view gets the exhibition's name and
 * the brands, or a "no more" message when a page is empty.
 */
public class BeautyListPresenter extends ReplyPresenter<BeautyListView> {
    private PatModelService mService;

    @Override
    public void attachView(BeautyListView view) {
        super.attachView(view);
        mService = ServiceFactory.getPatModelService();
    }

    public void getBeautylist(Map<String, String> params) {
        request(mService.getBeautyList(params), new Reply<BeautyListModel>() {
            @Override
            public void onData(BeautyListModel data) {
                if (data == null) {
                    mView.showBeautylistNomore("没有更多了");
                    return;
                }
                if (data.eventName != null) {
                    mView.showExhibitNameView(data.eventName);
                }
                if (data.list == null || data.list.isEmpty()) {
                    mView.showBeautylistNomore("没有更多了");
                }
                mView.showBeautylistView(data.list == null ? new java.util.ArrayList<BeautyListModel.BeautyBrand>() : data.list);
            }
        });
    }
}
