/*
 * Sends essay requests for a PublishEssayView through ReplyPresenter.request. Creating and editing
 * share publish, so both report through onPublishSuccess. Saving a draft reports through
 * onSaveDraftSuccess. attachView or setView must run before any request, since mService is set
 * there.
 */
package com.melvitra.kcwc.posting.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SaveEssayDraftResult;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.posting.publish.PublishEssayView;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Publishes a headline post (essay), saves it as a draft, or saves the edit of a published one.
 */
public class EssayPresenter extends ReplyPresenter<PublishEssayView> {
    private ApiService mService;

    @Override
    public void attachView(PublishEssayView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void setView(PublishEssayView view) {
        attachView(view);
    }

    public void saveDraft(Map<String, String> params) {
        request(mService.saveDraft(params), new Reply<SaveEssayDraftResult>() {
            @Override
            public void onData(SaveEssayDraftResult data) {
                // A null reply is replaced by an empty result, so the view never gets null.
                mView.onSaveDraftSuccess(data == null ? new SaveEssayDraftResult() : data);
            }
        });
    }

    public void publishEssay(Map<String, String> params) {
        // The parameters go to the service unchanged; building them is the caller's job.
        publish(mService.createEssay(params));
    }

    public void updateEssay(Map<String, String> params) {
        publish(mService.editEssay(params));
    }

    /**
     * Both publish paths share one success handler, so the view cannot tell a create from an edit.
     */
    private void publish(Observable<ResponseMessage<PublishEssayResult>> observable) {
        request(observable, new Reply<PublishEssayResult>() {
            @Override
            public void onData(PublishEssayResult data) {
                // As in saveDraft, null becomes an empty result object.
                mView.onPublishSuccess(data == null ? new PublishEssayResult() : data);
            }
        });
    }
}
