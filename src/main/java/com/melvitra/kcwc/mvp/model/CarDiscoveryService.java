package com.melvitra.kcwc.mvp.model;

import com.melvitra.kcwc.cardiscovery.colorfind.bean.Data;
import com.melvitra.kcwc.cardiscovery.model.CarSeriesPic;
import com.melvitra.kcwc.cardiscovery.model.KoubeiListModel;
import com.melvitra.kcwc.fragments.tabcar.UnreadCount;

import io.reactivex.z;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.c_2;
import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;
import retrofit2.b.u;

public interface CarDiscoveryService {

    /**
     * No leading slash, so this path resolves under the base URL's path. The slash-led paths below
     * resolve from the host root.
     */
    @f(a = "carousel/Index/getAdvertisementPositionData")
    z<ResponseMessage<BannerNewModel>> getAdDate(@u HashMap<String, String> param);

    @f(a = "/car/car/seriesDetailNew")
    z<ResponseMessage<CarSeriesDetailModel>> getSeriesDetail(@t(a = "token") String token,
                                                             @t(a = "series_id") String series_id,
                                                             @t(a = "vehicle_type") String vehicle_type);


    @f(a = "/car/car/carFind")
    z<ResponseMessage<CarDiscoveryModel>> getCarDiscoveryData(@u HashMap<String, String> param);

    /**
     * Same path as the map-only overload. Here token and page are passed as their own parameters
     * next to the map.
     */
    @f(a = "/car/car/carFind")
    z<ResponseMessage<CarDiscoveryModel>> getCarDiscoveryData(@t(a = "token") String token,
                                                              @t(a = "page") String page, @u HashMap<String, String> param);

    /**
     * Every argument is a String, page and pageSize included, unlike getKoubeiList's ints.
     */
    @f(a = "/car/car_pic_lib/seriesPicLib")
    z<ResponseMessage<ResponsePageData<CarSeriesPic>>> getSeriesPicLib(@t(a = "token") String token,
                                                                       @t(a = "vehicle_type") String vehicle_type,
                                                                       @t(a = "series_id") String series_id,
                                                                       @t(a = "tab") String tab,
                                                                       @t(a = "color_id") String color_id,
                                                                       @t(a = "page") String page,
                                                                       @t(a = "pageSize") String pageSize);

    /**
     * The reply maps each string key to a list of CarFilterCond, which is shown through
     * DropDownGrid.
     */
    @e
    @o(a = "/car/car/selectCarCond")
    z<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>> selectCarCond(@c_2(a = "token") String token);

    /**
     * Same reply shape as selectCarCond, with the conditions for motorcycles.
     */
    @e
    @o(a = "/car/car/selectMotoCond")
    z<ResponseMessage<HashMap<String, ArrayList<CarFilterCond>>>> selectMotoCond(@c_2(a = "token") String token);


    @f(a = "/koubei/koubei/koubeiLi")
    z<ResponseMessage<KoubeiListModel>> getKoubeiList(@t(a = "token") String token,
                                                      @t(a = "series_id") String series_id,
                                                      @t(a = "car_id") String car_id,
                                                      @t(a = "page") int page,
                                                      @t(a = "pageSize") int pageSize,
                                                      @t(a = "vehicle_type") String vehicle_type);

    @f(a = "/car/car/colorMatch")
    z<ResponseMessage<Data>> getcolorMatch(@u HashMap<String, String> param);

    /**
     * The whole body comes from the map, so the caller must put every field in it, token included.
     */
    @e
    @o(a = "/user/koubei/publish")
    z<ResponseMessage<Object>> koubeiPublish(@d_2 HashMap<String, String> param);

    @f(a = "/carorder/order/myStoreCarUnread")
    z<ResponseMessage<UnreadCount>> myStoreCarUnread(@t(a = "token") String token);

    @e
    @o(a = "/car/car/undoLoveSet")
    z<ResponseMessage<Object>> undoLoveSet(@c_2(a = "token") String token,
                                           @c_2(a = "series_id") String series_id,
                                           @c_2(a = "series_color_id") String series_color_id);

}
