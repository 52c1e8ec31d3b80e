/*
 * Declares RxCache providers that wrap network observables for the road-book home, road-book
 * search, car-friend discovery, activity home and city activity screens. Each method takes the
 * source observable, a DynamicKey and an EvictDynamicKey. The DynamicKey keeps entries separate
 * within one provider key. When the EvictDynamicKey is true, it drops the entry under that key so
 * the source observable is fetched again. Results come back as a Reply, which pairs the data with
 * the layer it was served from.
 */
package com.melvitra.kcwc.mvp.model;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Expirable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.ProviderKey;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface ApiCacheProviders {

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("tab_roadbook_home")
    @Expirable(false)
    Observable<Reply<RoadBookHomeModel>> getRoadBookHome(
            Observable<RoadBookHomeModel> roadBookHomeModels,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("roadbook_home_search")
    @Expirable(false)
    Observable<Reply<RoadBookSearchModel>> getRoadBookHomeSearch(
            Observable<RoadBookSearchModel> roadBookSearchModels,
            DynamicKey dynamicKey,
            EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("tab_friend_discover")
    @Expirable(false)
    Observable<Reply<CarFriendModel>> getFriendDiscover(Observable<CarFriendModel> discoverModels,
                                                         DynamicKey dynamicKey,
                                                         EvictDynamicKey evictDynamicKey);

    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("tab_activity_home")
    @Expirable(false)
    Observable<Reply<ActivityHomeModel>> getActivityHome(Observable<ActivityHomeModel> homeModels,
                                                          DynamicKey dynamicKey,
                                                          EvictDynamicKey evictDynamicKey);

    /**
     * The whole city activity list is stored as one record per DynamicKey value, so an eviction
     * replaces the entire list rather than single items.
     */
    @LifeCache(duration = 30, timeUnit = TimeUnit.SECONDS)
    @ProviderKey("tab_activity_city")
    @Expirable(false)
    Observable<Reply<List<ActivityModel>>> getCityActivity(Observable<List<ActivityModel>> cityModels,
                                                            DynamicKey dynamicKey,
                                                            EvictDynamicKey evictDynamicKey);


}
