package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.FavoriteView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Adds and removes favourites (收藏). The params map carries token, model, resource_id, type and
 * the optional title. A position handed in comes back to the view on success, so a list can
 * update that row; without one the view gets the reply's data.
 */
public class FavorPresenter extends WrapPresenter<FavoriteView> {

    private FavoriteView mView;
    private GeneralizationService mService;

    @Override
    public void attachView(FavoriteView view) {
        mView = view;
        mService = ServiceFactory.getGeneralizationService();
    }

    public void addFavoriteData(Map<String, String> params) {
        request(mService.addFavoriteData(new HashMap<>(params)), true, null);
    }

    public void addFavoriteData(Map<String, String> params, int position) {
        request(mService.addFavoriteData(new HashMap<>(params)), true, position);
    }

    /**
     * Favourite of a road book from the road-book home list; position is the row in that list.
     */
    public void addRoadBookHomeFavorite(Map<String, String> params, int position) {
        request(mService.addFavoriteData(new HashMap<>(params)), true, position);
    }

    public void cancelFavoriteData(Map<String, String> params) {
        request(mService.cancelFavoriteData(new HashMap<>(params)), false, null);
    }

    public void cancelFavoriteData(Map<String, String> params, int position) {
        request(mService.cancelFavoriteData(new HashMap<>(params)), false, position);
    }

    private void request(Observable<ResponseMessage<Object>> observable, final boolean add, final Integer position) {
        mView.setLoadingIndicator(true);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                if (message.statusCode == 0) {
                    Object result = position != null ? position : message.data;
                    if (add) {
                        mView.addFavoriteSuccess(result);
                    } else {
                        mView.cancelFavorite(result);
                    }
                } else {
                    ToastUtil.show(mView.getContext(), message.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
