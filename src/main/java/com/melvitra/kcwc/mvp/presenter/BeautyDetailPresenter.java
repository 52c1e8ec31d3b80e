package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BeautyDetailModel;
import com.melvitra.kcwc.mvp.model.PatModelService;
import com.melvitra.kcwc.mvp.view.BeautyDetailView;

/**
 * One model's (show girl's) detail with a page of her pictures; the view gets the
 * BeautyDetailModel.
 */
public class BeautyDetailPresenter extends ReplyPresenter<BeautyDetailView> {
    private PatModelService mService;

    @Override
    public void attachView(BeautyDetailView view) {
        super.attachView(view);
        mService = ServiceFactory.getPatModelService();
    }

    public void getBeautyDetail(int modelId, String token, int pageSize, int page) {
        request(mService.getBeautyDetail(modelId, token, pageSize, page), new Reply<BeautyDetailModel>() {
            @Override
            public void onData(BeautyDetailModel data) {
                mView.showHead(data);
            }
        });
    }

    /**
     * For the signed-in user (userId), whose token is sent.
     */
    public void getBeautyDetail(int modelId, int userId, int pageSize, int page) {
        getBeautyDetail(modelId, token(String.valueOf(userId)), pageSize, page);
    }
}
