/*
 * Fetches the details of one redpacket event from the redpacket service and passes them to the
 * attached view. The cleanup of requests is tied to the lifecycle of the host screen. attachView
 * must run before any request, because it sets the service and the view that every request uses.
 * setActivity or setFragment registers a lifecycle callback that calls detachView when the
 * matching activity or fragment is destroyed, and detachView disposes the subscriptions collected
 * through addSubscription. All requests share one parameter map, so each call overwrites the
 * token, id and area values of the previous call.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpackEventDetailModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackEventDetailView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RedpackEventDetailPresenter extends WrapPresenter<RedpackEventDetailView> {
    private RedpacketService mService;
    /**
     * Shared by every request and never cleared, so each key stays until a later call overwrites
     * or removes it.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private RedpackEventDetailView mView;
    private Activity mActivity;
    private Fragment mFragment;

    @Override
    public void attachView(RedpackEventDetailView view) {
        mService = ServiceFactory.getRedpacketService();
        mView = view;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
        // The callback is registered on the Application, which reports the lifecycle events of
        // every activity, so the callback itself has to pick out the stored one.
        mActivity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check skips the destruction of other activities, which also arrive
                // here.
                if (mActivity == activity) {
                    // Unregistering stops the Application from calling back into this presenter
                    // after its screen is gone.
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                    detachView();
                }
            }
        });
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
        mActivity = mFragment.getActivity();
        // The fragment manager is null while the fragment is not attached. In that case the
        // presenter falls back to the host activity's lifecycle. If neither exists, no cleanup
        // hook is registered.
        if (mFragment.getFragmentManager() != null) {
            // With false, only fragments that belong directly to this manager are reported, not
            // those of child managers.
            mFragment.getFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                    super.onFragmentDestroyed(fm, f);
                    if (f == mFragment) {
                        // Requests are disposed first, and then this callback is unregistered from
                        // the manager.
                        detachView();
                        mFragment.getFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);

        } else {
            if (mFragment.getActivity() != null) {
                setActivity(mFragment.getActivity());
            }
        }
    }

    @Override
    public void detachView() {
        unDispose();
    }

    public void getRedpackEventDetail(String token, int redpacketEventId) {
        // An area id of 0 means that no area filter is sent.
        getRedpackEventDetail(token, redpacketEventId, 0);
    }

    public void getRedpackEventDetail(String token, int redpacketEventId, int areaId) {
        paramMap.put("token", token);
        paramMap.put("id", "" + redpacketEventId);
        // For example, a call with areaId 12 stores "12", and a later call with 0 removes the key
        // so the old area is not sent again.
        if (0 != areaId) {
            paramMap.put("area_id", "" + areaId);
        } else {
            paramMap.remove("area_id");
        }
        HttpClientUtil.subscribe(mService.getRedpackEventDetail(paramMap), new Observer<ResponseMessage<RedpackEventDetailModel>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets detachView cancel this request.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.showLoadingTasksError();

            }

            @Override
            public void onNext(ResponseMessage<RedpackEventDetailModel> msg) {
                // A status code of 0 means success. Any other code shows the server's message as a
                // toast instead of updating the view.
                if (msg.statusCode == 0) {
                    mView.showRepackDetailModel(msg.getData());
                } else {
                    ToastUtil.show(mView.getContext(), msg.statusMessage);
                }
            }
        });

    }
}
