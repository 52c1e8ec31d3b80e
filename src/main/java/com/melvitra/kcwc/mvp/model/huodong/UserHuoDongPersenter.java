/*
 * Presenter that fetches a user's activity list from one of two service endpoints and passes the
 * result to the attached view. Each getData overload builds a Retrofit Observable and subscribes
 * through HttpClientUtil. It then registers the Disposable with the base presenter, forwards data
 * only when statusCode is 0, and clears the loading indicator on completion or error. Every
 * callback goes through mView, which attachView sets.
 */
package com.melvitra.kcwc.mvp.model.huodong;

import android.util.Log;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.WrapPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class UserHuoDongPersenter extends WrapPresenter<UerHuoDongView> {
    /**
     * Cached view reference used by the observer callbacks. It stays null until attachView runs,
     * so getData must be called after attachView.
     */
    private UerHuoDongView mView;

    @Override
    public void attachView(UerHuoDongView view) {
        super.attachView(view);
        mView = view;
    }


    /**
     * Four-argument variant: it queries the feed endpoint by type and gets a HomePageBean back.
     * That static type makes the compiler choose the HomePageBean overload of showHData.
     */
    public void getData(String uid, String page, String pageSize, String type) {
        Observable<ResponseMessage<HomePageBean>> huodong = ServiceFactory.getUserHUodongService().getHuoDongList(uid, page, pageSize, type );
        HttpClientUtil.subscribe(huodong, new Observer<ResponseMessage<HomePageBean>>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                Log.i("mmmmm", "--->onSubscribe");
                addSubscription(disposable);
            }

            @Override
            public void onNext(@NotNull ResponseMessage<HomePageBean> homePageBean) {
                Log.i("mmmmm", "--->请求活动数据成功");
                Log.i("mmmmm", "--->活动数据" + homePageBean.data);
                // A non-zero status code is dropped without notice: the view gets no data call,
                // and only onComplete clears the indicator.
                if (homePageBean.statusCode == 0) {
                    mView.showHData(homePageBean.data);
                }

            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                // RxJava calls either onError or onComplete, never both, so the indicator is
                // turned off once per request on either path.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
                Log.i("mmmmm", "--->onComplete");

            }
        });
    }
    /**
     * Five-argument variant: it adds the token and launch values, calls the playlist endpoint and
     * passes a HuoDongModel to the matching showHData overload.
     */
    public  void getData(String token, String uid, String page, String pageSize, String launch){
        Observable<ResponseMessage<HuoDongModel>> huodong = ServiceFactory.getUserHUodongService().getHuoDongList(token,uid, page, pageSize, launch );
        HttpClientUtil.subscribe(huodong, new Observer<ResponseMessage<HuoDongModel>>() {
            @Override
            public void onSubscribe(@NotNull Disposable disposable) {
                Log.i("mmmmm", "--->onSubscribe");
                addSubscription(disposable);
            }

            @Override
            public void onNext(@NotNull ResponseMessage<HuoDongModel> homePageBean) {
                Log.i("mmmmm", "--->请求活动数据成功");
                Log.i("mmmmm", "--->活动数据" + homePageBean.data);
                if (homePageBean.statusCode == 0) {
                    mView.showHData(homePageBean.data);
                }

            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();

            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
                Log.i("mmmmm", "--->onComplete");

            }
        });

    }
}
