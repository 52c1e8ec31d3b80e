/*
 * Maps each item of the home feed list to a numeric view type and builds the matching row view for
 * that type. getItemViewType looks at the item. A ComprehensiveModel is routed by its plate_type
 * string, and a "feed" plate is routed further by the source_model of its media attachment and of
 * the post it references. Banner, promote, navigation, header and HomeListItem objects are routed
 * by their class. onCreateViewHolder turns that number back into a concrete view wrapped in a
 * CommonHolder. The style field, set in the constructor or through setStyle, switches dynamic
 * posts between the default rows and the second-style rows.
 */
package com.melvitra.kcwc.home;

import android.view.ViewGroup;

import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.itemview.HomeFollowHeaderView;
import com.melvitra.kcwc.home.itemview.HomeHotTopicView;
import com.melvitra.kcwc.home.itemview.HomeNearActivityView;
import com.melvitra.kcwc.home.itemview.HomeNearbyCouponView;
import com.melvitra.kcwc.home.itemview.HomeNearbyHeaderView;
import com.melvitra.kcwc.home.itemview.HomeNearbyRoadBookView;
import com.melvitra.kcwc.home.itemview.HomeNearbyUsersView;
import com.melvitra.kcwc.home.itemview.HomeRecommendActivityView;
import com.melvitra.kcwc.home.itemview.HomeRecommendBannerView;
import com.melvitra.kcwc.home.itemview.HomeRecommendCommunityView;
import com.melvitra.kcwc.home.itemview.HomeRecommendEassyView;
import com.melvitra.kcwc.home.itemview.HomeRecommendLiveView;
import com.melvitra.kcwc.home.itemview.HomeRecommendNavigationView;
import com.melvitra.kcwc.home.itemview.HomeRecommendPromoteView;
import com.melvitra.kcwc.home.itemview.HomeRecommendUsersView;
import com.melvitra.kcwc.home.itemview.ImagesView;
import com.melvitra.kcwc.home.itemview.PleasePlayView;
import com.melvitra.kcwc.home.itemview.UserDynamicItemStyle2;
import com.melvitra.kcwc.home.model.HRNavigationModel;
import com.melvitra.kcwc.home.model.HomeBannerModel;
import com.melvitra.kcwc.home.model.HomeFollowHeaderModel;
import com.melvitra.kcwc.home.model.HomeNearbyLocationModel;
import com.melvitra.kcwc.me.view.HomeAdViewItem;
import com.melvitra.kcwc.me.view.UserDynamicItem;
import com.melvitra.kcwc.me.view.UserOrgDynamicItem;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.PromoteModel;

public class HomeDynamicAdapter extends BaseRVAdapter {


    /**
     * Has the same value as TYPE_ORG_DYNAMIC, so returning either constant reaches the single
     * UserOrgDynamicItem branch in onCreateViewHolder.
     */
    public static final int TYPE_ORG_DYNAMIC_ALT = 1;

    //  默认动态
    public static final int TYPE_USER_DYNAMIC = 0;
    /**
     * Returned only for plain HomeListItem organisation or event posts in the default style; its
     * view is built by the TYPE_ORG_DYNAMIC_ALT branch, which tests the same value.
     */
    public static final int TYPE_ORG_DYNAMIC = 1;
    /**
     * The second-style types are chosen only when style equals 1; values 2 and 3 are the style-2
     * counterparts of 0 and 1.
     */
    public static final int TYPE_USER_DYNAMIC_STYLE2 = 2;
    public static final int TYPE_ORG_DYNAMIC_STYLE2 = 3;


    //  用户组 key：user
    //  人脉关系 key：degree
    public static final int TYPE_RECOMMEND_USERS = 10;
    //  社区 key：community
    public static final int TYPE_RECOMMEND_COMMUNITY = 11;
    //  最新活动 key：near_activity
    public static final int TYPE_NEARBY_ACTIVITY = 12;
    //  路书 key: roadbook
    public static final int TYPE_NEARBY_ROADBOOK = 13;
    //  附近优惠 key：coupon
    public static final int TYPE_NEARBY_COUPON = 14;
    //  附近的人 key：near_man
    public static final int TYPE_NEARBY_USERS = 15;
    //  热点话题 key: topic
    public static final int TYPE_HOT_TOPIC = 16;
    //  精华文章 key:article
    public static final int TYPE_RECOMMEND_ARTICLE = 17;
    //  首页Banner
    public static final int TYPE_RECOMMEND_BANNER = 18;
    //  热门推广
    public static final int TYPE_RECOMMEND_PROMOTE = 19;
    //  热门视频（直播）
    public static final int TYPE_RECOMMEND_LIVE = 20;
    //  最新活动 key:activity
    public static final int TYPE_RECOMMEND_ACTIVITY = 21;
    //  更多导航
    public static final int TYPE_RECOMMEND_NAVIGATION = 22;
    //广告
    public static final int TYPE_AD = 23;
    //  动态四张图
    public static final int TYPE_TWITTER_IMAGES = 24;
    //  一起玩 key: pleasePlay
    public static final int TYPE_PLEASE_PLAY = 25;
    //  车辆测评 key: evaluate
    public static final int TYPE_EVALUATE_IMAGES = 26;
    //  大咖讲 key: masterSay
    public static final int TYPE_MASTER_SAY = 27;
    //  车辆闲置分享 key: goods
    public static final int TYPE_GOODS = 28;


    /**
     * The two header types are numbered apart from the item types 0 to 28, so they never share a
     * branch with them. The follow header is picked for HomeFollowHeaderModel objects and the
     * nearby header for HomeNearbyLocationModel objects.
     */
    public static final int TYPE_FOLLOW_HEADER = 31;
    public static final int TYPE_NEARBY_HEADER = 32;

    //  默认
    public static final int TYPE_DEFAULT = 0;

    /**
     * A value of 1 selects the style-2 rows for dynamic posts in getItemViewType; 0 and every
     * other value keep the default rows. It is read on every getItemViewType call.
     */
    private int style = 0;

    /**
     * Leaves style at 0, which gives the default dynamic rows.
     */
    public HomeDynamicAdapter() {

    }

    public HomeDynamicAdapter(int style) {
        this.style = style;
    }


    /**
     * Only changes what later getItemViewType calls return; this method does not notify the
     * adapter itself.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Builds a fresh row view for the requested type and wraps it in a CommonHolder. Each check
     * tests a distinct value, so their order only matters in that a type matching none of them
     * goes to BaseRVAdapter.
     */
    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //  车辆共享
        if (viewType == TYPE_GOODS) {
            // ImagesView serves four types and is given the type number as its second argument, so
            // one view class covers goods, master-say, evaluate and four-image posts.
            return new CommonHolder(new ImagesView(parent.getContext(), TYPE_GOODS));
        }
        //  大咖说
        if (viewType == TYPE_MASTER_SAY) {
            return new CommonHolder(new ImagesView(parent.getContext(), TYPE_MASTER_SAY));
        }
        //  车辆测评
        if (viewType == TYPE_EVALUATE_IMAGES) {
            return new CommonHolder(new ImagesView(parent.getContext(), TYPE_EVALUATE_IMAGES));
        }
        //四张图:动态四张图
        if (viewType == TYPE_TWITTER_IMAGES) {
            return new CommonHolder(new ImagesView(parent.getContext(), TYPE_TWITTER_IMAGES));
        }
        //必玩:一起玩
        if (viewType == TYPE_PLEASE_PLAY) {
            return new CommonHolder(new PleasePlayView(parent.getContext()));
        }
        //  用户动态
        if (viewType == TYPE_USER_DYNAMIC) {
            return new CommonHolder(new UserDynamicItem(parent.getContext()));
        }
        if (viewType == TYPE_USER_DYNAMIC_STYLE2) {
            return new CommonHolder(new UserDynamicItemStyle2(parent.getContext()));
        }
        // This branch also serves TYPE_ORG_DYNAMIC, which has the same value.
        if (viewType == TYPE_ORG_DYNAMIC_ALT) {
            return new CommonHolder(new UserOrgDynamicItem(parent.getContext()));
        }
        // The style-2 organisation type reuses the default UserOrgDynamicItem, unlike user posts,
        // which get UserDynamicItemStyle2.
        if (viewType == TYPE_ORG_DYNAMIC_STYLE2) {
            return new CommonHolder(new UserOrgDynamicItem(parent.getContext()));
        }
        //  推荐用户
        if (viewType == TYPE_RECOMMEND_USERS) {
            return new CommonHolder(new HomeRecommendUsersView(parent.getContext()));
        }
        //  社区
        if (viewType == TYPE_RECOMMEND_COMMUNITY) {
            return new CommonHolder(new HomeRecommendCommunityView(parent.getContext()));
        }

        //  关注的人头部
        if (viewType == TYPE_FOLLOW_HEADER) {
            return new CommonHolder(new HomeFollowHeaderView(parent.getContext()));
        }
        //  附近的人 key：near_man
        if (viewType == TYPE_NEARBY_USERS) {
            return new CommonHolder(new HomeNearbyUsersView(parent.getContext()));
        }

        //  最新活动 key:near_activity
        if (viewType == TYPE_NEARBY_ACTIVITY) {
            return new CommonHolder(new HomeNearActivityView(parent.getContext()));
        }
        //  附近活动 key:activity
        if (viewType == TYPE_RECOMMEND_ACTIVITY) {
            return new CommonHolder(new HomeRecommendActivityView(parent.getContext()));
        }

        //  路书 key: roadbook
        if (viewType == TYPE_NEARBY_ROADBOOK) {
            return new CommonHolder(new HomeNearbyRoadBookView(parent.getContext()));
        }

        //  附近优惠 key：coupon
        if (viewType == TYPE_NEARBY_COUPON) {
            return new CommonHolder(new HomeNearbyCouponView(parent.getContext()));
        }

        //  热点话题 key: topic
        if (viewType == TYPE_HOT_TOPIC) {
            return new CommonHolder(new HomeHotTopicView(parent.getContext()));
        }

        //  精华文章 key: article
        if (viewType == TYPE_RECOMMEND_ARTICLE) {
            return new CommonHolder(new HomeRecommendEassyView(parent.getContext()));
        }
        //  热门轮播Banner
        if (viewType == TYPE_RECOMMEND_BANNER) {
            return new CommonHolder(new HomeRecommendBannerView(parent.getContext()));
        }

        //  热门推广
        if (viewType == TYPE_RECOMMEND_PROMOTE) {
            return new CommonHolder(new HomeRecommendPromoteView(parent.getContext()));
        }
        //  更多导航
        if (viewType == TYPE_RECOMMEND_NAVIGATION) {
            return new CommonHolder(new HomeRecommendNavigationView(parent.getContext()));
        }
        //  热门视频直播 key:live_video
        if (viewType == TYPE_RECOMMEND_LIVE) {
            return new CommonHolder(new HomeRecommendLiveView(parent.getContext()));
        }

        if (viewType == TYPE_NEARBY_HEADER) {
            return new CommonHolder(new HomeNearbyHeaderView(parent.getContext()));
        }

        if (viewType == TYPE_AD) {
            return new CommonHolder(new HomeAdViewItem(parent.getContext()));
        }
        // Types handled by none of the branches above, such as 4 to 9, get the base adapter's
        // holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Returns the first match. For a ComprehensiveModel the plate_type decides; an unrecognised
     * plate_type, or an object of a class not listed, falls through to BaseRVAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        if (object instanceof ComprehensiveModel) {
            ComprehensiveModel item = (ComprehensiveModel) object;

            // Every feed plate gets its type inside this block: the source_model pairs are checked
            // first, and anything they don't match drops to the organisation/user choice at the
            // end.
            if ("feed".equals(item.plate_type)) {
                String sourceModel = null;
                String sourceResModel = null;
                // Any exception while walking this chain, such as a null feed, media or attache,
                // is swallowed and leaves sourceModel null, which the checks below treat as "no
                // value".
                try {
                    sourceModel = item.feed.media.attache.source_model;
                } catch (Exception e) {

                }
                // The same applies to the referenced post; a feed without reference_info gets null
                // here.
                try {
                    sourceResModel = item.feed.media.reference_info.attache.source_model;
                } catch (Exception e) {

                }

                //车辆测评
                if ("evaluate".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_EVALUATE_IMAGES;
                }
                // A twitter item is classed by the model of the post it references, so a twitter
                // item wrapping an evaluate post also becomes TYPE_EVALUATE_IMAGES.
                if ("twitter".equals(sourceModel) && "evaluate".equals(sourceResModel)) {
                    return TYPE_EVALUATE_IMAGES;
                }

                //  大咖讲
                if ("masterSay".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_MASTER_SAY;
                }
                if ("twitter".equals(sourceModel) && "masterSay".equals(sourceResModel)) {
                    return TYPE_MASTER_SAY;
                }

                //  车辆共享
                if ("goods".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_GOODS;
                }
                if ("twitter".equals(sourceModel) && "goods".equals(sourceResModel)) {
                    return TYPE_GOODS;
                }

                //一起玩:sourceModel:pleasePlay
                if ("pleasePlay".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_PLEASE_PLAY;
                }
                if ("twitter".equals(sourceModel) && "pleasePlay".equals(sourceResModel)) {
                    return TYPE_PLEASE_PLAY;
                }

                //  四张图:动态四张图
                if ("twitter".equals(sourceModel) && "twitter".equals(sourceResModel)) {
                    return TYPE_TWITTER_IMAGES;
                }
                // Worked case: sourceModel "twitter" with no reference leaves sourceResModel null
                // and returns 24. A "twitter" item referencing "koubei", or a "koubei" item alone,
                // also returns 24. A "twitter" item referencing any model not checked above falls
                // through to the organisation/user rows.
                if ("twitter".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_TWITTER_IMAGES;
                }

                if ("twitter".equals(sourceModel) && "koubei".equals(sourceResModel)) {
                    return TYPE_TWITTER_IMAGES;
                }

                if ("koubei".equals(sourceModel) && null == sourceResModel) {
                    return TYPE_TWITTER_IMAGES;
                }


                // Reached by feeds whose models match none of the pairs above, for example
                // sourceModel "event". An organisation or event post returns 3 when style is 1 and
                // 1 otherwise; a user post returns 2 or 0.
                if (item.getDynamic().isOrgOrEvent()) {
                    if (style == 1) {
                        return TYPE_ORG_DYNAMIC_STYLE2;
                    } else {
                        return TYPE_ORG_DYNAMIC_ALT;
                    }
                } else {
                    if (style == 1) {
                        return TYPE_USER_DYNAMIC_STYLE2;
                    } else {
                        return TYPE_USER_DYNAMIC;
                    }
                }
            }

            //  用户组
            if ("user".equals(item.plate_type) || "degree".equals(item.plate_type)) {
                // The user and degree plates share one recommended-users row.
                return TYPE_RECOMMEND_USERS;
            }
            if ("community".equals(item.plate_type)) {
                return TYPE_RECOMMEND_COMMUNITY;
            }
            if ("near_man".equals(item.plate_type)) {
                return TYPE_NEARBY_USERS;
            }

            if ("near_activity".equals(item.plate_type)) {
                return TYPE_NEARBY_ACTIVITY;
            }
            //   附近活动
            if ("activity".equals(item.plate_type)) {
                return TYPE_RECOMMEND_ACTIVITY;
            }
            if ("coupon".equals(item.plate_type)) {
                return TYPE_NEARBY_COUPON;
            }
            if ("roadbook".equals(item.plate_type)) {
                return TYPE_NEARBY_ROADBOOK;
            }
            //热点话题
            if ("topic".equals(item.plate_type)) {
                return TYPE_HOT_TOPIC;
            }
            //精华文章
            if ("article".equals(item.plate_type)) {
                return TYPE_RECOMMEND_ARTICLE;
            }
            //热门视频直播
            if ("live_video".equals(item.plate_type)) {
                return TYPE_RECOMMEND_LIVE;
            }

            //  广告
            if ("ad".equals(item.plate_type)) {
                return TYPE_AD;
            }
        }

        else {
            // Objects other than ComprehensiveModel are typed by their class.
            if (object instanceof HomeBannerModel) {
                return TYPE_RECOMMEND_BANNER;
            }

            if (object instanceof PromoteModel) {
                return TYPE_RECOMMEND_PROMOTE;
            }

            if (object instanceof HRNavigationModel) {
                return TYPE_RECOMMEND_NAVIGATION;
            }

            if (object instanceof HomeFollowHeaderModel) {
                return TYPE_FOLLOW_HEADER;
            }

            if (object instanceof HomeNearbyLocationModel) {
                return TYPE_NEARBY_HEADER;
            }

            // Plain HomeListItem rows follow the same organisation/user and style split as feed
            // plates. The one difference is that the default organisation type is TYPE_ORG_DYNAMIC
            // rather than TYPE_ORG_DYNAMIC_ALT, and both equal 1.
            if (object instanceof HomeListItem) {
                if (((HomeListItem) object).isOrgOrEvent()) {
                    if (style == 1) {
                        return TYPE_ORG_DYNAMIC_STYLE2;
                    } else {
                        return TYPE_ORG_DYNAMIC;
                    }
                } else {
                    if (style == 1) {
                        return TYPE_USER_DYNAMIC_STYLE2;
                    } else {
                        return TYPE_USER_DYNAMIC;
                    }
                }
            }
        }
        // Reached by a ComprehensiveModel whose plate_type matches none of the checks above, null
        // included because the literal is the receiver of equals. It is also reached by any object
        // of another class.
        return super.getItemViewType(position);
    }
}
