/*
 * Commits a punch confirmation for a book and number, along with the lottery name and id. The
 * setters store these values, and punchConfirmStore sends the inherited buildParamsMap to
 * bookPunchConfirmCommit through HttpClientUtil. Status 0 passes the untyped data to onValue; any
 * other status, or a network error's message, goes to onText. The token is read once at
 * construction.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PunchStoreCommitParamBuilder extends BaseModel {
    private String token, book_id, number, lottery_name, lottery_id;

    public void setLottery_name(String lottery_name) {
        this.lottery_name = lottery_name;
    }

    /**
     * The only setter that returns the builder; the others return void.
     */
    public PunchStoreCommitParamBuilder setNumber(String number) {
        this.number = number;
        return this;
    }

    public void setLottery_id(String lottery_id) {
        this.lottery_id = lottery_id;
    }

    public void setBookId(String book_id) {
        this.book_id = book_id;
    }

    public PunchStoreCommitParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public void punchConfirmStore(ResultListener listener) {
        Observable<ResponseMessage<Object>> observable =
                ServiceFactory.getApiService().bookPunchConfirmCommit(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited subscription container with the model's other requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            // Takes a raw ResponseMessage, so getData() is untyped and passes to onValue
            // unchanged.
            public void handleResult(ResponseMessage message) {
                if (message.statusCode == 0) {
                    listener.onValue(message.getData());
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }
}
