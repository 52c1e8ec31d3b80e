/*
 * Sends self-drive posts, box edits, activities and activity drafts, each built by the view as a
 * parameter map, and fetches a saved draft by id and user id. Every method follows the same shape:
 * optional logging or rewriting of the map, then a service call. An observer maps statusCode 0 to
 * a success callback and other codes to a fail callback with statusMessage. The boolean flags on
 * the draft methods are not interpreted here; they are carried through to the view's callbacks.
 * attachView must run before any request because it sets both mService and mView.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.text.TextUtils;

import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ActivityCacheModel;
import com.melvitra.kcwc.mvp.model.ActivityReleaseModel;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.PublishSelfDriveService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PublishSelfDriveView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.Map;

/**
 * Publishes and edits self-drive posts, boxes, activities and activity drafts. Every request shows
 * the loading indicator through the trailing action, and onComplete or onError hides it. Except in
 * getActivityCache, which reports through getCacheFail, onError also calls showLoadingTasksError.
 */
public class PublishSelfDrivePresenter extends WrapPresenter<PublishSelfDriveView> {
    /**
     * Null until attachView; every request method calls it without a check.
     */
    private PublishSelfDriveService mService;
    private PublishSelfDriveView mView;

    @Override
    public void attachView(PublishSelfDriveView publishSelfDriveViewMvpView) {
        mView = publishSelfDriveViewMvpView;
        // The service comes from ServiceFactory at attach time; calling attachView again replaces
        // both fields.
        mService = ServiceFactory.getPublishSelfDriveService();
    }

    //    提交发表内容
    public void postPublishSelfDrive(Map<String, Serializable> params) {
        // The reply body is typed Object and ignored; success calls showPublishSuccess with no
        // arguments.
        HttpClientUtil.subscribeWithAction(mService.postPublishSelfDrive(params), new Observer<ResponseMessage<Object>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Each Disposable is registered with the base class through addSubscription, as in
                // every request in this class.
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showPublishSuccess();
                } else {
                    mView.showPublishFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Edits go to postEditSelfDrive and report through showEditSuccess or showEditFail, the same
     * callbacks postEditBox uses, so the view cannot tell the two apart by callback.
     */
    public void postEditSelfDrive(Map<String,  Serializable> params) {
        HttpClientUtil.subscribeWithAction(mService.postEditSelfDrive(params), new Observer<ResponseMessage<Object>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showEditSuccess();
                } else {
                    mView.showEditFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });

    }

    /**
     * 编辑box
     */
    public void postEditBox(Map<String, Serializable> params) {
        // Box edits send params to postEditBox; the Object reply is ignored and only statusCode
        // decides success.
        HttpClientUtil.subscribeWithAction(mService.postEditBox(params), new Observer<ResponseMessage<Object>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showEditSuccess();
                } else {
                    mView.showEditFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Takes String values, unlike the Serializable maps of the post and edit methods, and logs
     * every pair before sending.
     */
    public void postCreateActivity(Map<String, String> params) {
        for (String key :
                params.keySet()) {
            // Each pair is logged as ------key--<key>----value---<value>; a key mapped to null
            // logs its value as null.
            Logger.d("------key--"+key+"----value---"+params.get(key));

        }
        // The logged map is sent unchanged to postCreateActivity.
        HttpClientUtil.subscribeWithAction(mService.postCreateActivity(params), new Observer<ResponseMessage<PublishEssayResult>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PublishEssayResult> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    // Success forwards the PublishEssayResult data to the one-argument
                    // showPublishSuccess, unlike postPublishSelfDrive, which sends no data.
                    mView.showPublishSuccess(responseMessage.data);
                } else {
                    mView.showPublishFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * Saves an activity draft; isClose is not read here and is only passed to
     * showCreateCahceSuccess with the reply data.
     */
    public void createDraft(Map<String, String> params, final boolean isClose) {
        // 空字符串用两个空格代替后再提交
        for (String key : params.keySet()
             ) {
            // TextUtils.isEmpty is true for null and for a zero-length string, so both become two
            // spaces; for example {title="", place="Park"} is sent as {title="  ", place="Park"}.
            // The caller's map is changed in place, and since only existing keys are overwritten
            // the key set stays the same during the loop.
            if(TextUtils.isEmpty(params.get(key))){
                params.put(key,"  ");
            }
            // Logging comes after the replacement, so rewritten values appear as two spaces.
            Logger.d("------key--" + key + "----value---" + params.get(key));
        }
        // Sends the rewritten map to postCreateCache; the reply is an ActivityReleaseModel rather
        // than the PublishEssayResult returned for postCreateActivity.
        HttpClientUtil.subscribeWithAction(mService.postCreateCache(params), new Observer<ResponseMessage<ActivityReleaseModel>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ActivityReleaseModel> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    // The ActivityReleaseModel data and the caller's isClose are passed together
                    // to the view.
                    mView.showCreateCahceSuccess(responseMessage.data, isClose);
                } else {
                    // Failure reports statusMessage via showCreateCahceFail, a callback used only
                    // by this method.
                    mView.showCreateCahceFail(responseMessage.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    /**
     * 修改草稿
     */
    public void postOrEditDraft(Map<String, String> params, final boolean isGraft, final boolean isClose) {
        // Sends the draft through postCacheCreateOne; the map is only logged, not rewritten, so
        // empty values go out as they are, unlike in createDraft.
        for (String key : params.keySet()) {
            Logger.d("------key--" + key + "----value---" + params.get(key));

        }
        // The reply is typed Object[] and never read.
        HttpClientUtil.subscribeWithAction(mService.postCacheCreateOne(params), new Observer<ResponseMessage<Object[]>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<Object[]> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    // On success the view gets a freshly constructed PublishEssayResult rather
                    // than any reply data, along with isGraft and isClose unchanged.
                    mView.showEditSuccess(new PublishEssayResult(),isGraft,isClose);
                } else {
                    mView.showEditFail(responseMessage.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * Same flow as postOrEditDraft but through postCacheCreate, whose PublishEssayResult reply is
     * handed to showEditSuccess with isGraft and isClose.
     */
    public void postOrEditDraftOld(Map<String, String> params, final boolean isGraft, final boolean isClose) {
        for (String key : params.keySet()) {
            Logger.d("------key--" + key + "----value---" + params.get(key));

        }
        HttpClientUtil.subscribeWithAction(mService.postCacheCreate(params), new Observer<ResponseMessage<PublishEssayResult>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<PublishEssayResult> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    mView.showEditSuccess(responseMessage.data,isGraft,isClose);
                } else {
                    mView.showEditFail(responseMessage.statusMessage);
                }

            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
    /**
     * Fetches the saved draft for id and user_id; success hands the ActivityCacheModel to
     * getCacheSuccess, and a non-zero statusCode sends statusMessage to getCacheFail.
     */
    public void getActivityCache(String id, String user_id) {
        HttpClientUtil.subscribeWithAction(mService.getActivityCache(id, user_id), new Observer<ResponseMessage<ActivityCacheModel>>() {

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ActivityCacheModel> value) {

                if (value.statusCode == 0) {
                    mView.getCacheSuccess(value.data);
                } else {
                    mView.getCacheFail(value.statusMessage);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests in this class, an error here reports through
                // getCacheFail.
                mView.setLoadingIndicator(false);
                // Throwable.getMessage can return null, so getCacheFail may be called with null.
                mView.getCacheFail(e.getMessage());
            }

        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
