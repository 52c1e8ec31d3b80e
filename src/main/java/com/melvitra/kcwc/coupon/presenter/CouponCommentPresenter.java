package com.melvitra.kcwc.coupon.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.CommentModel;
import com.melvitra.kcwc.mvp.model.CommentService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Loads the reviews of one coupon page by page (the view's current page) and hands each page to
 * the page loader view.
 */
public class CouponCommentPresenter extends WrapPresenter<MessageStorePresenterView> {

    private static final int PAGE_SIZE = 20;

    private MessageStorePresenterView mView;
    private CommentService mService;

    @Override
    public void attachView(MessageStorePresenterView view) {
        super.attachView(view);
        mView = view;
        mService = ServiceFactory.getCommentService();
    }

    /**
     * module is the reviewed module (the coupon's), objId the coupon id and vehicleType the vehicle
     * type the reviews are filed under.
     */
    public void loadComments(String module, String objId, String vehicleType) {
        final MessageStorePresenterView view = mView;
        int page = view.getCurPage() < 1 ? 1 : view.getCurPage();
        view.setLoadingIndicator(true);
        HttpClientUtil.subscribe(mService.getEvaluateList(UserUtil.getToken(view.getContext()), module,
                objId, vehicleType, page, PAGE_SIZE), new Observer<ResponseMessage<CommentModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(ResponseMessage<CommentModel> response) {
                if (response.statusCode == 0) {
                    view.onPageSuccess(response.data);
                } else {
                    view.onPageFailure(response.statusCode + "", response.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
