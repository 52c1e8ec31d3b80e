/*
 * Loads one page of punch records, either for a book or, when the book id is 0, with is_org set.
 * setAllParam fills the query fields, and punchRecord sends the inherited buildParamsMap to the
 * punchRecord endpoint. A successful response gets its bookId set to the requested book id before
 * it reaches onValue. Network errors, a non-zero status or a missing data body all end in onText.
 */
package com.melvitra.kcwc.punch.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.MessageStorePresenterView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PunchRecordParamBuilder extends BaseModel {
    private String token, book_id, pageSize, time,org_id;
    public String page;
    private String is_org;
    private transient MessageStorePresenterView messageStorePresenterView;

    /**
     * A book id that parses to 0 (for example "0") sets is_org to "1" and leaves book_id as it
     * was; any other id is stored. is_org is never cleared, so once set it stays set. Example:
     * ("12", 2, t, o) gives book_id "12", page "2" and pageSize "20".
     */
    public void setAllParam(String book_id, int page, String time, String org_id) {
        if (ToastUtil.parseInt(book_id, 0) == 0) {
            is_org = "1";
        } else {
            this.book_id = book_id;
        }
        this.page = page + "";
        pageSize = "20";
        this.time = time;
        this.org_id = org_id;
    }

    public PunchRecordParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public void setMessageStorePresenterView(MessageStorePresenterView messageStorePresenterView) {
        this.messageStorePresenterView = messageStorePresenterView;
    }

    public void punchRecord(ResultListener<PunchRecordBean> listener) {
        Observable<ResponseMessage<PunchRecordBean>> observable = ServiceFactory.getApiService().punchRecord(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<PunchRecordBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<PunchRecordBean> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<PunchRecordBean> message) {
                if (message.statusCode == 0) {
                    // Status 0 with no body is reported as an error rather than passed on as empty
                    // data.
                    if (message.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    // Copies book_id into the result. It is null if only the organisation path was
                    // ever used.
                    message.data.bookId = book_id;
                    listener.onValue(message.data);
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }

}
