/*
 * Reads and saves the user's preference tags through UserManagerService for MyprefLikeView.
 * getMyprefLikeTags fetches the tag list. createMyprefLikeTags commits the chosen tag ids with a
 * region and token, then reports success or the server's message. Both use plain subscribe, so no
 * loading indicator is driven here.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HobbyTag;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.UserManagerService;
import com.melvitra.kcwc.mvp.view.MyprefLikeView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyprefLikeTagsPresenter extends WrapPresenter<MyprefLikeView> {
    private MyprefLikeView mView;
    private UserManagerService mService;

    @Override
    public void attachView(MyprefLikeView view) {
        mView = view;
        // mService stays null until this runs, and both request methods dereference it.
        mService = ServiceFactory.getUMService();
    }

    public void getMyprefLikeTags(String uid) {
        HttpClientUtil.subscribe(mService.getHobbyTags(uid, 2), new Observer<ResponseMessage<List<HobbyTag>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<List<HobbyTag>> responseMessage) {
                // The list goes to showHobbyTags without a statusCode check, so a failed reply
                // still delivers whatever getData returns; errors in onError leave the view
                // unchanged.
                mView.showHobbyTags(responseMessage.getData());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void createMyprefLikeTags(String uid, String tagIds, String regionId, String token) {
        // tagIds travels as one string, sent as is; the presenter does no joining or validation of
        // the ids.
        HttpClientUtil.subscribe(mService.commitMyprefTags(uid, tagIds, regionId, token), new Observer<ResponseMessage>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage params) {
                if (params.statusCode==0) {
                    mView.showCreateSuccess();
                } else {
                    mView.showCreateFailed(params.statusMessage);
                }
            }

            // A transport error is reported to the view through showCreateFailed.
            @Override
            public void onError(Throwable e) {
                mView.showCreateFailed(e.getMessage());
            }

            @Override
            public void onComplete() {
                
            }
        });
    }
}
