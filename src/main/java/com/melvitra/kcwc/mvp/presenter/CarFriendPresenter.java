/*
 * Searches for car friends by routing the service call through an RxCache provider, and builds the
 * filter map that the search takes. attachView calls the parent's attachView and then stores the
 * view, the CarFriendService and the shared cache providers, and getCarFriend needs all three.
 * ParmsBuild gathers filter values through chained setters. Its build() turns them into the Map
 * passed to getCarFriend, leaving out most keys whose value means "no filter". Results come back
 * wrapped in an RxCache Reply, and its data is unwrapped before it goes to the view.
 */
package com.melvitra.kcwc.mvp.presenter;

import android.util.Log;

import com.melvitra.kcwc.base.net.BaseObserver;
import com.melvitra.kcwc.base.net.CacheProviderHolder;
import com.melvitra.kcwc.base.net.ExceptionHandle;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiCacheProviders;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.CarFriendService;
import com.melvitra.kcwc.mvp.model.CommonData;
import com.melvitra.kcwc.mvp.view.CarFriendView;
import com.melvitra.kcwc.util.TextUtil;

import io.reactivex.disposables.Disposable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarFriendPresenter extends WrapPresenter<CarFriendView> {
    private CarFriendService mService;
    private CarFriendView mView;
    private ApiCacheProviders mCacheProviders;

    @Override
    public void attachView(CarFriendView view) {
        super.attachView(view);
        this.mView = view;
        this.mService = ServiceFactory.getCarFriendService();
        this.mCacheProviders = CacheProviderHolder.getCacheProviders();
    }

    /**
     * 查找车友
     */
    public void getCarFriend(Map<String, Serializable> params) {
        // The network observable is moved to the IO scheduler and wrapped by the cache provider
        // under the fixed DynamicKey "1", so every search, whatever its params, shares one cache
        // slot. EvictDynamicKey(true) evicts that slot on each call, so RxCache fetches again
        // instead of replaying the previous search. io_main is applied to the cached stream before
        // subscribing.
        mCacheProviders.getFriendDiscover(
                mService.getCarFriend(params).compose(RxSchedulers.applyIo()),
                new DynamicKey("1"),
                new EvictDynamicKey(true)
        ).compose(RxSchedulers.<Reply<CarFriendModel>>io_main()).subscribe(new BaseObserver<Reply<CarFriendModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // BaseObserver's two dialog hooks are both mapped onto the view's loading indicator,
            // on for showDialog and off for hideDialog.
            @Override
            protected void showDialog() {
                mView.setLoadingIndicator(true);
            }

            @Override
            protected void hideDialog() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                Logger.log("--onError--", e.code);
                e.printStackTrace();
                mView.showLoadingTasksError();
            }

            @Override
            public void onNext(Reply<CarFriendModel> reply) {
                // No statusCode check happens here. Whatever data the Reply carries, cached or
                // fresh, goes straight to the view.
                mView.showCarFriend(reply.getData());
            }
        });
    }

    /**
     * Token and page size come only through the constructor. Every other field starts at its Java
     * default, null or 0, and for most keys build() reads that default as "leave this filter out".
     */
    public static class ParmsBuild {
        private String lat;
        private String lon;
        private int distance;
        private int sex;
        private String age;
        private String professionStr;
        private String starStr;
        private int isModel;
        private int isVip;
        private int isDoyen;
        private int isSale;
        private List<CommonData> tagList;
        /**
         * This "10" is always overwritten, because the only constructor assigns pageSize from its
         * argument.
         */
        private String pageSize = "10";
        private String token;

        public ParmsBuild(String token, String pageSize) {
            this.token = token;
            this.pageSize = pageSize;
        }

        public ParmsBuild setLat(String lat) {
            this.lat = lat;
            return this;
        }

        public ParmsBuild setLon(String lon) {
            this.lon = lon;
            return this;
        }

        public ParmsBuild setSex(int sex) {
            this.sex = sex;
            return this;
        }

        public ParmsBuild setAge(String age) {
            this.age = age;
            return this;
        }

        public ParmsBuild setProfessionStr(String professionStr) {
            this.professionStr = professionStr;
            return this;
        }

        public ParmsBuild setStarStr(String starStr) {
            this.starStr = starStr;
            return this;
        }

        public ParmsBuild setDistance(int distance) {
            this.distance = distance;
            return this;
        }

        public ParmsBuild setIsModel(int isModel) {
            this.isModel = isModel;
            return this;
        }

        public ParmsBuild setIsVip(int isVip) {
            this.isVip = isVip;
            return this;
        }

        public ParmsBuild setIsDoyen(int isDoyen) {
            this.isDoyen = isDoyen;
            return this;
        }

        public ParmsBuild setIsSale(int isSale) {
            this.isSale = isSale;
            return this;
        }

        public ParmsBuild setTagList(List<CommonData> tagList) {
            this.tagList = tagList;
            return this;
        }

        /**
         * token, pageSize, the constant vehicle_type "car", distance and age are put every time,
         * even when null or 0. A HashMap accepts null values, so an unset age becomes a null
         * entry. For example, new ParmsBuild("t", "20").setSex(2).build() yields token "t",
         * pageSize "20", vehicle_type "car", distance 0, age null and sex 2.
         */
        public Map<String, Serializable> build() {
            Map<String, Serializable> params = new HashMap<>();
            params.put("token", token);
            params.put("pageSize", pageSize);
            params.put("vehicle_type", "car");
            // lat and lon are added only when TextUtil.isValidText accepts them, so a missing
            // location leaves out both keys rather than sending null.
            if (TextUtil.isValidText(lat))
                params.put("lat", lat);
            if (TextUtil.isValidText(lon))
                params.put("lon", lon);
            params.put("distance", distance);
            // The int filters use > 0 as "set". The default 0, and any negative value, leaves the
            // key out.
            if (sex > 0)//筛选性别
                params.put("sex", sex);
            params.put("age", age);
            // The "不限" choice is skipped just like empty text, so picking it sends no work key at
            // all.
            if (TextUtil.isValidText(professionStr) && !professionStr.equals("不限")) {
                params.put("work", professionStr);//职业
            }
            if (TextUtil.isValidText(starStr) && !starStr.equals("不限")) {
                params.put("signs", starStr);//星座
            }
            if (isModel > 0)//是否模特
                params.put("is_model", isModel);
            if (isVip > 0)//是否vip
                params.put("is_vip", isVip);
            if (isDoyen > 0)//是否领队
                params.put("is_doyen", isDoyen);
            if (isSale > 0)//是否销售
                params.put("is_sale", isSale);
            //标签
            if (null != tagList && tagList.size() > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (CommonData data : tagList) {
                    if (data.isSelect) {
                        // Each selected name gets a comma in front, and substring(1) below strips
                        // the first one. Selected tags A and C build ",A,C", which becomes "A,C".
                        stringBuffer.append(",");
                        stringBuffer.append(data.name);
                    }
                }
                // If no tag is selected the buffer stays empty, no tags key is added, and
                // substring(1) is never reached on an empty buffer.
                if (stringBuffer.length() > 0) {
                    String tagStr = stringBuffer.substring(1, stringBuffer.length());
                    Log.e("TAG", "tagStr: " + tagStr);
                    params.put("tags", tagStr);
                }
            }

            return params;
        }
    }
}
