/*
 * Fetches one page of lottery-code records for the prize-win list and reports the outcome through
 * a ResultListener. Callers set the public fields before calling codelists, which builds its
 * request from the inherited buildParamsMap, sends it through KoiApi and HttpClientUtil, and sorts
 * the response into either onValue or onText.
 */
package com.melvitra.kcwc.friend.koi.manage.prizewinrc;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.friend.koi.manage.KoiApi;
import com.melvitra.kcwc.mvp.model.ListAndCountBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PrizeModel extends BaseModel {

    public String token;

    public String lottery_id;

    public String nickname;
    public String code;

    public String pageSize;
    public String page;

    public String keyword;// nickname _code

    public String year;
    public String month;

    public String thread_id;

    public PrizeModel(Fragment context) {
        super(context);
        // The token is read once when the model is constructed, so it keeps that value for the
        // model's lifetime.
        token = UserUtil.getToken(mActivity);
    }

    /**
     * Calls the listener's onValue only when statusCode is 0 and data is non-null, and onText in
     * every other outcome; this method never calls onFailure.
     */
    public void codelists(final ResultListener<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>> listener) {
        Map<String, String> params = buildParamsMap();
        HttpClientUtil.subscribe(KoiApi.getService().getCodeLists(params),new Observer<ResponseMessage<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>>>() {
            @Override
            public void onNext(ResponseMessage<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>> bean) {
                handleResponse(bean);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each subscription is added to the inherited mSubscriptions set rather than being
                // kept here.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                // Transport errors reach the caller as plain text, the same way server-side errors
                // do.
                listener.onText(error.getMessage());
            }

            public void handleResponse(ResponseMessage<ListAndCountBean<PrizeWinRcItemViewHolder.PrizeWinRecord>> data) {

                if (data.statusCode == 0) {
                    // A success status with a null payload is still reported as an error, with a
                    // fixed message.
                    if (data.data == null) {
                        listener.onText("网络错误，数据为空");
                        return;
                    }
                    listener.onValue(data.data);
                } else {
                    listener.onText(data.statusMessage);
                }

            }
        });
    }

}
