/*
 * Fetches a tag filter list from the service and passes it to the view, switching the view's
 * loading indicator on through the Consumer argument and off in onComplete. attachView must run
 * first, since it stores the view and obtains the service that getTagFilterList uses; calling the
 * fetch before that dereferences a null service. Each request's Disposable is handed to the base
 * class's addSubscription.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TagFilterListModel;
import com.melvitra.kcwc.mvp.model.TagFilterListService;
import com.melvitra.kcwc.mvp.view.TagFilterListView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TagFilterListPresenter extends WrapPresenter<TagFilterListView> {
    TagFilterListService mService;
    TagFilterListView mView;

    @Override
    public void attachView(TagFilterListView view) {
        mView=view;
        mService= ServiceFactory.getTagFilterListService();
    }

    public void getTagFilterList(String access_token,String style,String type,String logo,String model){
        // The five caller values are forwarded in order, followed by the fixed string "24" as the
        // last argument.
        Observable<ResponseMessage<List<TagFilterListModel>>> observable= mService.getTagFilterList(access_token,style,type,logo,model,"24");
        HttpClientUtil.subscribeWithAction(observable, new Observer<ResponseMessage<List<TagFilterListModel>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<TagFilterListModel>> value) {
                // A response with any statusCode other than 0 is dropped without a view call, so
                // the view keeps whatever list it showed before.
                if(value.statusCode==0){
                    mView.showTagFilterList(value.data);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
