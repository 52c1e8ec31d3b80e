/*
 * Runs actions on the user's own sale items: changing their shelf status, and deleting a topic
 * after the user confirms. attachView stores the view and API service that both actions use, and
 * it does not call the base presenter's attachView. Each request registers its subscription with
 * the base presenter. A statusCode of 0 calls the view's success callback; any other code shows
 * the server's message in a toast.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.PersonalSaleActionView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.CommonDialog;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PersonalSaleActionPresenter extends WrapPresenter<PersonalSaleActionView> {
    PersonalSaleActionView mView;
    ApiService mService;

    @Override
    public void attachView(PersonalSaleActionView mView) {
        this.mView = mView;
        mService = ServiceFactory.getApiService();
    }

    /**
     * Convenience form that passes position -1, which the view receives when no list row is tied
     * to the change.
     */
    public void unShelve(String id, String status, String ids) {
        unShelve(id, status, ids, -1);
    }

    /**
     * position is passed back untouched in getActionOffShift so the view can update the matching
     * row.
     */
    public void unShelve(String id,String status,String ids,final int position)
    {

        HttpClientUtil.subscribeWithAction(mService.unShelve(id,status,ids), new Observer<ResponseMessage<List<String>>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Only registers the subscription; the loading indicator is turned on by the
                // Consumer passed as the last argument.
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // On a transport error only the error view is shown; the indicator is not hidden
                // in this path.
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(ResponseMessage<List<String>> listResponseMessage) {
                if (listResponseMessage.statusCode == 0)
                {
                    mView.getActionOffShift(listResponseMessage.data,position);
                }else
                {
                    // Appending "" makes a null statusMessage show as the text "null" rather than
                    // passing null to the toast.
                    ToastUtil.show(mView.getContext(), listResponseMessage.statusMessage + "");
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Action that HttpClientUtil.subscribeWithAction takes alongside the observer;
                // here it switches the loading indicator on.
                mView.setLoadingIndicator(true);
            }
        });
    }

    public void deleteTopic(final Map<String,String> params,final int position){
        // No request is sent until the user taps the dialog's top button; dismissing the dialog
        // does nothing.
        new CommonDialog(mView.getContext()).setMessageText("是否确定删除？").setTopClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onClick() {
                // params go to deleteTopic unchanged; position identifies the row the view should
                // remove on success.
                HttpClientUtil.subscribe(mService.deleteTopic(params), new Observer<ResponseMessage<Object>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showLoadingTasksError();

                    }

                    @Override
                    public void onNext(ResponseMessage<Object> listResponseMessage) {
                        if (listResponseMessage.statusCode == 0)
                        {
                            // Only the position is returned, so the view removes the row itself
                            // without reloading the list.
                            mView.getActionDeleteThread(position);
                        }else
                        {
                            ToastUtil.show(mView.getContext(), listResponseMessage.statusMessage + "");
                        }
                    }
                });


            }
        }).show();

    }



}
