/*
 * Loads the tag data for an image identified by nid and saves tags for it, reporting results
 * through one view callback, showData, which takes a payload and a position. Both fetch overloads
 * send the same request and differ only in the position they pass: -1, or the caller's index so
 * the view can match the answer to an item. The createTag overloads post tags either as a ready
 * string or as a list serialized to JSON first. attachView must be called before any request
 * because it supplies the service and view every callback uses.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TagImageModel;
import com.melvitra.kcwc.mvp.model.TagImageService;
import com.melvitra.kcwc.mvp.model.TagPointModel;
import com.melvitra.kcwc.mvp.view.TagImagePresentView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class TagImagePresenter extends WrapPresenter<TagImagePresentView> {
    TagImagePresentView mView;
    TagImageService mService;

    @Override
    public void attachView(TagImagePresentView view) {
        mView = view;
        mService = ServiceFactory.getTagImageService();
    }

    /**
     * Passes -1 as the position, so the view receives no item index for this result.
     */
    public void getTagImageData(String nid, String access_token) {
        HttpClientUtil.subscribeWithAction(mService.getTagImageData(nid, access_token), new Observer<ResponseMessage<TagImageModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onNext(ResponseMessage<TagImageModel> value) {
                // A non-zero statusCode is mapped to null, so a server-side failure reaches the
                // view the same way as a failed request.
                mView.showData(value.statusCode == 0 ? value.data : null, -1);
            }

            // On error the view gets no tags, so it still shows the image.
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showData(null, -1);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });


    }

    /**
     * Same request as the two-argument overload; the position is captured by the observer and
     * echoed back unchanged on both success and error, e.g. asking for position 3 yields
     * showData(..., 3).
     */
    public void getTagImageData(String nid, String access_token, int position) {
        HttpClientUtil.subscribeWithAction(mService.getTagImageData(nid, access_token), new Observer<ResponseMessage<TagImageModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onNext(ResponseMessage<TagImageModel> value) {
                mView.showData(value.statusCode == 0 ? value.data : null, position);
            }

            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showData(null, position);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });


    }


    /**
     * Sends tags exactly as given, so the caller is responsible for their string format. On
     * success the whole ResponseMessage, not its data field, goes to showData with position -1; a
     * non-zero statusCode produces no view call at all.
     */
    public void createTag(String nid, String palace, String access_token, String tags) {
        HttpClientUtil.subscribeWithAction(mService.createTag(nid, palace, access_token, tags),
                new Observer<ResponseMessage<Object>>() {
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    public void onNext(ResponseMessage<Object> value) {
                        if (value.statusCode == 0) {
                            mView.showData(value, -1);
                        }
                    }

                    public void onError(Throwable e) {
                        mView.setLoadingIndicator(false);
                    }

                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });


    }

    /**
     * Serializes the list with a fresh Jackson ObjectMapper before sending it through the same
     * service call as the string overload.
     */
    public void createTag(String nid, String palace,
                          String access_token, ArrayList<TagPointModel> tags) {
        String taglist = "";
        try {

            ObjectMapper mapper = new ObjectMapper();
            taglist = mapper.writeValueAsString(tags);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }

        Logger.log((Object) ("---devlog----tags=" + taglist));

        HttpClientUtil.subscribeWithAction(mService.createTag(nid, palace, access_token, taglist), new Observer<ResponseMessage<Object>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onNext(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    mView.showData(value, -1);
                }else{
                    mView.showLoadingTasksError();
                }
            }

            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        }, new Consumer() {
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });


    }
}
