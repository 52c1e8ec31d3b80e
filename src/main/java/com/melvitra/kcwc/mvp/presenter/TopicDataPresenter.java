/*
 * Backs the posting screens: topic and tag searches, post details, publishing, editing, drafts,
 * moods, the user's post lists and deleting. Every call goes through request, so only code-0
 * replies reach the view, non-zero codes are toasted, and failed requests end in
 * showLoadingTasksError. Because every result lands in the one showData, the view tells the
 * replies apart by their runtime type. Lists and PublishEssayResult are replaced with empty ones
 * when missing, while the generic show passes null through.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PublishEssayResult;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.mvp.model.Topic;
import com.melvitra.kcwc.mvp.model.TopicDetailModel;
import com.melvitra.kcwc.mvp.model.TopicSearchModel;
import com.melvitra.kcwc.mvp.model.UserEssayBean;
import com.melvitra.kcwc.mvp.view.TopicDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

/**
 * Topics and posts of the posting screens: searches topics and tags, loads a post for editing,
 * publishes, edits, saves drafts, releases dynamics and moods, lists the user's posts and deletes
 * one. Every reply goes to the view's showData.
 */
public class TopicDataPresenter extends ReplyPresenter<TopicDataView> {
    private ApiService mService;

    @Override
    public void attachView(TopicDataView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    /**
     * Unlike the show helpers of other presenters, this one passes null data on to showData.
     */
    private <T> void show(Observable<ResponseMessage<T>> observable) {
        request(observable, new Reply<T>() {
            @Override
            public void onData(T data) {
                mView.showData(data);
            }
        });
    }

    /**
     * Topics whose title matches keyword; the view gets the list of Topic.
     */
    public void loadTopicsListV2(String keyword, String token, int page) {
        request(mService.getTopicListV2(keyword, token, page), new Reply<TopicSearchModel>() {
            @Override
            public void onData(TopicSearchModel data) {
                // A missing reply or list becomes an empty list of Topic, so the view always gets
                // a list.
                mView.showData(data == null || data.list == null ? new ArrayList<Topic>() : data.list);
            }
        });
    }

    /**
     * Topics of a sale thread (type "2").
     */
    public void loadPlayerTopics(String threadId, String type) {
        request(mService.getPlayerTopics(threadId, type), new Reply<List<Topic>>() {
            @Override
            public void onData(List<Topic> data) {
                mView.showData(data == null ? new ArrayList<Topic>() : data);
            }
        });
    }

    /**
     * Creates the topic tag title (or returns the existing one); the view gets the Topic.
     */
    public void createTag(String title, String token) {
        show(mService.createTag(title, token));
    }

    /**
     * The topic of a tag picked elsewhere (id and the type it came from); the view gets the Topic.
     */
    public void createTag(String id, String fromType, String token) {
        // Shares its name with the method above and is told apart by argument count; this one
        // looks up the topic by tag id and source type.
        show(mService.getTagTopic(id, fromType, token));
    }

    public void getTags(String keyword, String token) {
        request(mService.getTags(keyword, token), new Reply<List<Tag>>() {
            @Override
            public void onData(List<Tag> data) {
                mView.showData(data == null ? new ArrayList<Tag>() : data);
            }
        });
    }

    /**
     * Longitude comes before latitude, both in this method and in the service call.
     */
    public void getTopicDetails(String threadId, String longitude, String latitude, String token) {
        request(mService.getTopicDetails(threadId, longitude, latitude, token), new Reply<TopicDetailModel>() {
            @Override
            public void onData(TopicDetailModel data) {
                mView.showData(data);
            }
        });
    }

    /**
     * Creating, editing and releasing a dynamic all report a PublishEssayResult through publish;
     * saving a draft passes its data through show.
     */
    public void createNewTopic(Map<String, String> params) {
        publish(mService.createEssay(params));
    }

    public void editTopic(Map<String, String> params) {
        publish(mService.editEssay(params));
    }

    public void saveDraftTopic(Map<String, String> params) {
        show(mService.saveDraft(params));
    }

    public void releaseDynamic(Map<String, String> params) {
        publish(mService.releaseDynamic(params));
    }

    private void publish(Observable<ResponseMessage<PublishEssayResult>> observable) {
        request(observable, new Reply<PublishEssayResult>() {
            @Override
            public void onData(PublishEssayResult data) {
                // A missing result becomes an empty PublishEssayResult, so the view still learns
                // that the call succeeded.
                mView.showData(data == null ? new PublishEssayResult() : data);
            }
        });
    }

    public void releasemood(Map<String, String> params) {
        request(mService.releaseMood(params), new Reply<List<String>>() {
            @Override
            public void onData(List<String> data) {
                // Missing data becomes an empty list of String, so showData gets a List either
                // way.
                mView.showData(data == null ? new ArrayList<String>() : data);
            }
        });
    }

    /**
     * The three lists below pass their data on unchecked, so the view may get null.
     */
    public void getMyHeadline(String token, int page) {
        show(mService.getMyHeadline(token, page));
    }

    public void getMyEvaluate(String token, int page) {
        show(mService.getMyEvaluate(token, page));
    }

    public void getMyMasterSay(String token, int page) {
        show(mService.getMyMasterSay(token, page));
    }

    /**
     * params: thread_id and token.
     */
    public void deleteTopic(Map params) {
        // The raw Map is cast to Map<String, String> without a check, so callers must put only
        // strings into it.
        request(mService.deleteTopic((Map<String, String>) params), new Reply<Object>() {
            @Override
            public void onData(Object data) {
                // Null data becomes an empty string, so showData never gets null for a delete.
                mView.showData(data == null ? "" : data);
            }
        });
    }

    /**
     * The view gets position back.
     */
    public void deleteTopic(Map params, final int position) {
        request(mService.deleteTopic((Map<String, String>) params), new Reply<Object>() {
            @Override
            public void onData(Object data) {
                // The reply's data is ignored; the view gets back the position the caller passed
                // in, for example 4, as an Integer.
                mView.showData(position);
            }
        });
    }
}
