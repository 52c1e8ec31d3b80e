/*
 * Sends a cancel-attention request and reports the outcome to the bound view. bindView must be
 * called before cancelAttention, because it attaches the view to the base presenter and fetches
 * the service the request uses. The loading indicator is on while the request runs. Success calls
 * onItemClick with the item's position; any other status code, or a transport error, shows a
 * toast.
 */
package com.melvitra.kcwc.me.attentions.loader;

import com.melvitra.kcwc.me.attentions.callback.AttentionDataView;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.GeneralizationService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.presenter.AttentionDataPresenter;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AttentionCancelPresenter extends AttentionDataPresenter{
    /**
     * Typed reference that every callback below uses; only bindView sets it.
     */
    private AttentionDataView bindView;
    private GeneralizationService userService = null;

    public void bindView(AttentionDataView view){
        super.attachView(view);
        bindView = view;
        userService = ServiceFactory.getGeneralizationService();
    }

    @Override
    public void cancelAttention(String id,String userId,final int  position){

        // The Consumer runs at subscription and turns the indicator on; onComplete or onError
        // turns it off.
        HttpClientUtil.subscribeWithAction(
                this.userService.cancelAttention(id,userId),
                new Observer<ResponseMessage<Object>>() {

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the indicator and shows the error message to the user.
                        bindView.setLoadingIndicator(false);
                        ToastUtil.show(bindView.getContext(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        bindView.setLoadingIndicator(false);
                    }

                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<Object> bo) {
                        handleResponse(bo);
                    }

                    // parse the data
                    public void handleResponse(ResponseMessage<Object> response) {
                        // Status 0 means success: the view gets an empty item and the original
                        // position, e.g. cancelling row 3 calls onItemClick("", 3).
                        if (response.statusCode == 0) {
                            bindView.onItemClick("", position);
                        }else {
                            // Any non-zero status shows the server's status message as a toast and
                            // leaves the list untouched.
                            ToastUtil.show(bindView.getContext(), response.statusMessage);
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        bindView.setLoadingIndicator(true);
                    }
                });
    }
}
