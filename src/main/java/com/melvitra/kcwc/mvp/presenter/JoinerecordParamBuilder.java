/*
 * Collects query settings for a red-packet join-record lookup through chained setters, then sends
 * the request and hands the result to a ResultListener instead of a view. The token is read once
 * from the Activity at construction and kept in a field. getRedpackJoinRecord builds its
 * parameters with buildParamsMap only when it is called, so the setters must run before it.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackJoinerModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class JoinerecordParamBuilder extends BaseModel {

    private int    rid;
    private int    pageSize;
    private int    page;
    private String keyword;
    private String token;

    public JoinerecordParamBuilder(Activity activity) {
        super(activity);
        this.token = UserUtil.getToken(activity);
    }

    public JoinerecordParamBuilder setId(int id) {
        this.rid = id;
        return this;
    }

    public JoinerecordParamBuilder setPage(int page) {
        this.page = page;
        return this;
    }

    public JoinerecordParamBuilder setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public JoinerecordParamBuilder setPageSize(int size) {
        this.pageSize = size;
        return this;
    }

    /**
     * Sets id, page and size together and also resets keyword to an empty string, which the
     * individual setters leave untouched.
     */
    public JoinerecordParamBuilder setParams(int id, int page, int size) {
        this.rid = id;
        this.pageSize = size;
        this.page = page;
        keyword = "";
        return this;
    }

    public void getRedpackJoinRecord(final ResultListener callBack) {

        HttpClientUtil.subscribe(
                ServiceFactory.getRedpacketService()
                        .getRedpackJoinRecord(buildParamsMap()),
                new Observer<ResponseMessage<RedpackJoinerModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes into the mSubscriptions inherited from BaseModel; no
                        // loading indicator is driven here.
                        mSubscriptions.add(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<RedpackJoinerModel> value) {
                        if (value.statusCode == 0) {
                            callBack.onValue(value.getData());
                        } else {
                            callBack.onText(value.statusMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server-side failures and transport errors both arrive through onText, so
                        // the listener cannot tell them apart, and getMessage may be null here.
                        callBack.onText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );

    }

}
