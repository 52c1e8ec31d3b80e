/*
 * Loads the detail of one ask and splits it for the view into the header, the adopted answer if
 * there is one, and the full answer list. When there is no detail or no answer, the view gets an
 * empty or no-answer state instead. attachView sets the view and the ask service and must run
 * before getExpertaskDetail. detachView disposes the subscriptions recorded in onSubscribe.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;
import com.melvitra.kcwc.mvp.model.IaskService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ComaskDetailPresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 达人提问详情
 * 
 * 
 */
public class ComAskDetailPresenter extends WrapPresenter<ComaskDetailPresenterView> {

    private ComaskDetailPresenterView mView;

    private IaskService mService;

    @Override
    public void attachView(ComaskDetailPresenterView view) {// 此方法是把view和Model关联起来的
        this.mView = view;
        mService = ServiceFactory.getIaskervice();
    }

    /**
     * 调取达人提问详情网络请求
     * 
     * @param askId 问问ID
     * @param token
     * 
     * 
     */
    public void getExpertaskDetail(int askId, String token) {
        HttpClientUtil.subscribe(mService.getExpertaskDetail(askId, token), new Observer<ResponseMessage<ExpertAskDetailModel>>() {
            @Override
            public void onComplete() {

            }

            // onError makes no view call, so after a failed request the view stays in whatever
            // state it already had.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<ExpertAskDetailModel> askDetailModel) {
                ExpertAskDetailModel bean = askDetailModel.getData();
                // A null data payload ends here with showAskEmpty. showComAskHead and the answer
                // callbacks are therefore reached only with a non-null bean.
                if(bean == null){
                    mView.showAskEmpty();
                    return;
                }
                mView.showComAskHead(bean);
                ArrayList<ExpertAskDetailModel.AnswerItem> allAnswerList = new ArrayList<ExpertAskDetailModel.AnswerItem>();
                // 已采纳的
                ExpertAskDetailModel.AnswerItem answerItem = null;
                // With at least one answer, the loop stops at the first item whose is_adopt is 1.
                // For example, answers with is_adopt 0, 1, 1 hand only the second one to
                // adoptAnswer. If no answer is adopted, adoptAnswer is skipped, but showAllAnser
                // still gets the full list with any adopted item included.
                if (bean.answer_list != null&&bean.answer_list.size()!=0) {
                    for (ExpertAskDetailModel.AnswerItem items : bean.answer_list) {
                        if (items.is_adopt == 1) {

                            answerItem = items;
                            break;
                        }
                    }
                    if(answerItem!=null){

                        mView.adoptAnswer(answerItem);
                    }

                    // 所有回答列表
                    mView.showAllAnser(bean.answer_list);
                } else {
                    // A null answer_list and an empty one both end up here, after the header has
                    // already been shown.
                    mView.showNoAnswer();
                }
            }
        });
    }

    @Override
    public void detachView() {// 解除关联
        unDispose();
    }
}
