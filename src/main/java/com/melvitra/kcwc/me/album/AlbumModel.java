/*
 * Fetches one page of a user's album from the UM service. The caller sets page, pageSize and
 * user_id, then calls getAlbumLists. A statusCode of 0 hands data to onValue. Any other status
 * sends statusMessage to onText, and a transport error sends the throwable's message to onText.
 */
package com.melvitra.kcwc.me.album;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AlbumModel extends BaseModel {

    int page;
    int pageSize;
    /**
     * Field initializers run after the BaseModel constructor returns, so mActivity is already set;
     * the token is read once and kept for the model's lifetime.
     */
    String token = UserUtil.getToken(mActivity);
    String user_id;

    public AlbumModel(Fragment fragment) {
        super(fragment);
    }

    public AlbumModel setPage(int page) {
        this.page = page;
        return this;
    }

    public AlbumModel setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public void getAlbumLists(final ResultListener<AlbumListResponse> listener) {
        HttpClientUtil.subscribe(ServiceFactory.getUMService().getAlbumLists(buildParamsMap()), new Observer<ResponseMessage<AlbumListResponse>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each subscription is added to the base class's mSubscriptions.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<AlbumListResponse> response) {
                handleMessage(response);
            }

            @Override
            public void onError(Throwable t) {
                listener.onText(t.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleMessage(ResponseMessage<AlbumListResponse> response) {
                // Only status 0 counts as success; on success, data is passed on as it is, even
                // when null.
                if (response.statusCode == 0) {
                    listener.onValue(response.data);
                } else {
                    listener.onText(response.statusMessage);
                }
            }

        });
    }

}
