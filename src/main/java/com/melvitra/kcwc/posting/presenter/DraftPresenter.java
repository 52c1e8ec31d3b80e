/*
 * Loads a post's details for a TopicDetailView. attachView or setView must run first, since it
 * sets both the view and mService. loadTopicDetail sends the thread id, the coordinates and the
 * view context's token. A null reply and a request failure both end in showError.
 */
package com.melvitra.kcwc.posting.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.presenter.ReplyPresenter;
import com.melvitra.kcwc.posting.publish.TopicDetailView;
import com.melvitra.kcwc.util.UserUtil;

/**
 * Loads a headline post (essay) or draft for showing or editing (thread/detail/essay).
 */
public class DraftPresenter extends ReplyPresenter<TopicDetailView> {
    private ApiService mService;

    @Override
    public void attachView(TopicDetailView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void setView(TopicDetailView view) {
        attachView(view);
    }

    public void loadTopicDetail(String threadId, String longitude, String latitude) {
        request(mService.getTopicDetails(threadId, longitude, latitude, UserUtil.getToken(mView.getContext())), new Reply<TopicDetailModel>() {
            @Override
            public void onData(TopicDetailModel data) {
                if (data == null) {
                    // A reply with no data counts as an error, with an empty message.
                    mView.showError("");
                } else {
                    mView.showTopicDetail(data);
                }
            }
        });
    }

    @Override
    protected void onFailure(int code, String message) {
        // Failure codes are not told apart; only the message reaches the view.
        mView.showError(message);
    }
}
