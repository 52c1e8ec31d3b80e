/*
 * Loads the user's evaluations of one review state and hands the view a count and a list that is
 * never null. Non-zero codes are filtered out by ReplyPresenter.request before this callback runs.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.PopmanEslistModel;
import com.melvitra.kcwc.mvp.view.MyEvaluateView;

import java.util.ArrayList;

/**
 * The user's evaluations (reviews), filtered by review state (-1: all).
 */
public class MyEvaluatePresenter extends ReplyPresenter<MyEvaluateView> {
    private ApiService mService;

    @Override
    public void attachView(MyEvaluateView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getMyEvaluateList(String token, int status) {
        request(mService.getMyEvaluateList(token, status), new Reply<PopmanEslistModel>() {
            @Override
            public void onData(PopmanEslistModel data) {
                // Null data and a null list both become an empty list, so showMyEvaluateList never
                // gets null.
                ArrayList<PopmanEslistModel.PopmanEsItem> list = data == null || data.list == null
                        ? new ArrayList<PopmanEslistModel.PopmanEsItem>() : data.list;
                // The count is the larger of the server's total and the rows received. For
                // example, total 0 with 3 rows shows 3, and no data shows 0.
                mView.showMyEvaluateCount(data == null ? 0 : Math.max(data.total, list.size()));
                mView.showMyEvaluateList(list);
            }
        });
    }
}
