/*
 * Loads shop album data in two requests: the album list for an organization, and one page of
 * photos in an album category. Each request subscribes through HttpClientUtil and keeps its
 * Disposable in mSubscriptions, which comes from BaseModel. Its response goes to the
 * ResultListener: statusCode 0 with non-null data goes to onValue as the whole envelope. A nonzero
 * status, null data or a thrown error goes to onText, and onFailure is never called.
 */
package com.melvitra.kcwc.see.shop.album;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.see.shop.ShopApi;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {

    /**
     * Set by ShopAlbumItemFragment before getStorephotoCategoryList; that request's parameters
     * come from buildParamsMap rather than being passed one by one.
     */
    public int category_id;
    public int page;
    public int pageSize;
    /**
     * Only getStorePhotoLists reads this, passing it straight to getPhotoList; ShopAlbumFragment
     * sets it before calling.
     */
    public transient int org_id;


    public Model(Fragment f) {
        super(f);
    }

    /**
     * Gives the listener the full ResponseMessage, so callers read value.data themselves.
     */
    public void getStorePhotoLists(final ResultListener<ResponseMessage<StorePhotoResult>> callback) {
        HttpClientUtil.subscribe(ShopApi.getService().getPhotoList(org_id), new Observer<ResponseMessage<StorePhotoResult>>() {
            @Override
            public void onNext(final ResponseMessage<StorePhotoResult> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The exception message may be null and is passed on as is.
                callback.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<StorePhotoResult> value) {
                if (value.statusCode == 0) {
                    // Status 0 with no data is still reported through onText, with a fixed
                    // network-error message, so onValue never sees null data.
                    if (value.data == null) {
                        callback.onText("网络错误，数据为空");
                    } else {
                        callback.onValue(value);
                    }
                } else {
                    // A nonzero status passes the server's own message to onText.
                    callback.onText(value.statusMessage);
                }
            }
        });
    }

    public void getStorephotoCategoryList(final ResultListener<ResponseMessage<AlbumPhotoList>> callback) {
        // Callers must set category_id, page and pageSize first, since buildParamsMap builds the
        // query at this moment.
        HttpClientUtil.subscribe(ShopApi.getService().getPhotoCategories(buildParamsMap()), new Observer<ResponseMessage<AlbumPhotoList>>() {
            @Override
            public void onNext(final ResponseMessage<AlbumPhotoList> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }


            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                callback.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<AlbumPhotoList> value) {
                if (value.statusCode == 0) {
                    if (value.data == null) {
                        callback.onText("网络错误，数据为空");
                    } else {
                        callback.onValue(value);
                    }
                } else {
                    callback.onText(value.statusMessage);
                }
            }
        });
    }
}
