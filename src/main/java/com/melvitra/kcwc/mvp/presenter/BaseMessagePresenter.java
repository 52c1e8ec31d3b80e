/*
 * Fetches a page of messages of one type from MessageListService and reports success or failure to
 * the attached view. attachView must run first, because it stores the view and obtains the
 * service, and getMsgList reads both. Query parameters are rebuilt in the shared mapParams field
 * on each call. Each request's disposable goes to addSubscription so that detachView can release
 * it.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.mvp.model.MessageListService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseMessagePresenter extends WrapPresenter<MessageStorePresenterView> {

    protected MessageStorePresenterView mView;
    protected MessageListService mService;
    /**
     * This field is reused across calls. getMsgList clears it first so that no key from an earlier
     * call is carried into the next request.
     */
    protected Map<String, String>     mapParams      = new HashMap<>();
    @Override
    public void attachView(MessageStorePresenterView view) {
        this.mView=view;
        mService = ServiceFactory.getMessageListService();
    }
    public void getMsgList( String token, int page,String type,Object...params){
        mapParams.clear();
        mapParams.put("type", type);
        // The first extra argument is cast to int, so it must be an Integer, and 0 means no source
        // filter. For example, getMsgList(t, 2, "x", 15) sends {type=x, source_id=15}, while
        // passing 0 or nothing sends only {type=x}. Later arguments are ignored.
        if (params.length != 0) {
            if((int)params[0] != 0){
                mapParams.put("source_id", ""+params[0]);
            }
        }
        // Some callers pass the user id; the request carries the signed-in user's token.
        String signedIn = UserUtil.getToken(mView.getContext());
        HttpClientUtil.subscribe(mService.getMessageCoupon(TextUtils.isEmpty(signedIn) ? token : signedIn, page, mapParams), new Observer<ResponseMessage<ArrayList<MessageAllModel>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(ResponseMessage<ArrayList<MessageAllModel>> messageAllModel) {
               if(messageAllModel.statusCode == 0){
                   mView.onPageSuccess(messageAllModel.getData());
               }else{
                   // A server failure passes its status as a string code along with the server
                   // message. onError below passes an empty code, so an empty code marks a thrown
                   // error rather than a server status.
                   mView.onPageFailure(""+messageAllModel.statusCode,messageAllModel.statusMessage);
               }
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(e,e.getMessage());
                mView.onPageFailure("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
