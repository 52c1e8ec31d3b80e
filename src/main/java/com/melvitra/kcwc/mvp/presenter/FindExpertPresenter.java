/*
 * Loads the expert lists for a topic and type and sends them to the view, falling back to an empty
 * layout when nothing usable arrives. attachView must run before getExpertList because it sets
 * both the view and the service that the request reads. Each request's Disposable goes to the base
 * presenter through addSubscription, and detachView calls unDispose.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.FindExpertModel;
import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.FindExpertPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FindExpertPresenter extends WrapPresenter<FindExpertPresenterView>{
    private FindExpertPresenterView mView;
    private IaskService mService;

    @Override public void attachView(FindExpertPresenterView view) {
        mView = view;
        mService = ServiceFactory.getIaskervice() ;
    }

    public void getExpertList(int topic , int type) {
        // The last two arguments are fixed at 1 and 9999, so only topic and type change between
        // calls.
        Observable<ResponseMessage<FindExpertModel>> observable = mService.getFindExperList(topic,type,1,9999);
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<FindExpertModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }


            @Override
            public void onNext(ResponseMessage<FindExpertModel> resp) {
                FindExpertModel model = resp.getData() ;
                // isEmpty stays true unless a list is non-null and non-empty; for example, an
                // empty recommend list with three hot items shows only the hot list and no empty
                // layout, while both lists null or empty shows the empty layout.
                boolean isEmpty = true ;
                if (model.recommend !=null && model.recommend.size() !=0) {
                    isEmpty = false ;
                    mView.showRecomdlist(model.recommend);
                }

                if (model.hot !=null) {
                    ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> list = model.hot.list ;
                    if (list != null && list.size() != 0) {
                        isEmpty = false ;
                        mView.showHotlist(list);
                    }
                }
                if (isEmpty) {
                    mView.showEmptyLayout();
                }
            }


            @Override
            public void onError(Throwable e) {
                // A failed request shows the same empty layout as a reply with no items.
                mView.showEmptyLayout();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override public void detachView() {
        unDispose();
    }

}
