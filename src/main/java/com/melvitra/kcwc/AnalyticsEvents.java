/*
 * Holds the Umeng custom-event IDs for click, load and slide tracking, plus the two static helpers
 * that report them. A caller picks one of the string constants and passes it, with a Context, to
 * trackEvent or onEvent, which hand it to MobclickAgent.onEvent. The class keeps no state of its
 * own and needs no particular call order. Every constant value starts with "TGF_" and is followed
 * by a PascalCase event name; that string, not the Java field name, is what Umeng receives.
 * Constants are grouped by screen, and a few IDs are declared twice under different field names.
 */
package com.melvitra.kcwc;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件点名清单
 */
public class AnalyticsEvents {
    /**
     * Passes the context and name straight through with no checks, so any string is reported, not
     * only the constants below. Whatever MobclickAgent.onEvent does with a null context or an
     * empty name applies unchanged to callers here.
     */
    public static void trackEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    /**
     * Has the same signature as trackEvent and only delegates to it, so the two names are
     * interchangeable for callers. Any behaviour later added to trackEvent reaches callers of both
     * methods.
     */
    public static void onEvent(Context context, String eventName) {
        trackEvent(context, eventName);
    }

    /**
     * 如果要打点到按钮或者其他控件，onClick 添加 ：
     * trackEvent(this, S);
     * this为上下文 S为打点到友盟人为设定字段 在此类中修改或者添加
     */

    /*****************************************************
     * @ 主页
     *****************************************************/
    public final static String mainPageClick = "TGF_MainPageClick";
    /**
     * @ 内容详情页-活动详情
     */
    public final static String activityDetailBackClick = "TGF_ActivityDetailBackClick";//+  返回按钮点击
    /**
     * Each constant is a static final String set from a literal, so javac copies the value into
     * every class that reads it. Editing a value therefore only changes what is sent from callers
     * compiled after the edit. A single ID covers both the follow and the unfollow tap, so the
     * event alone does not record which of the two happened.
     */
    public final static String activityDetailFocusOrCancelClick = "TGF_ActivityDetailFocusOrCancelClick";//+ 关注、取消关注按钮点击
    public final static String activityDetailTopToUserInfoClick = "TGF_ActivityDetailTopToUserInfoClick";//+ Top头像、昵称处 点击
    public final static String activityDetailMoreClick = "TGF_ActivityDetailMoreClick";//+ 右上角...更多点击
    public final static String activityDetailOrganizerClick = "TGF_ActivityDetailOrganizerClick";//+ 主办方点击
    public final static String activityDetailCreaterInfoClick = "TGF_ActivityDetailCreaterInfoClick";//+ 创建者信息点击、进入创建者个人信息
    public final static String activityDetailApplyListClick = "TGF_ActivityDetailApplyListClick";//+ 全部参加者点击—进入列表
    public final static String activityDetailApplySingleClick = "TGF_ActivityDetailApplySingleClick";//+ 参加者单个头像点击、进入参加者个人信息
    /**
     * As with follow/unfollow, signing up and cancelling share this one ID, so its count is the
     * sum of both kinds of tap.
     */
    public final static String activityDetailApplyOrCancelClick = "TGF_ActivityDetailApplyOrCancelClick";//+ 报名参加 or 取消报名按钮点击
    public final static String activityDetailLikeClick = "TGF_ActivityDetailLikeClick";//+ 点赞按钮点击
    public final static String activityDetailCommentListClick = "TGF_ActivityDetailCommentListClick";//+ 点评列表点击（无论list or 单个点击）
    public final static String activityDetailShareClick = "TGF_ActivityDetailShareClick";//+ 右下角分享按钮点击
    public final static String activityDetailCommentClick = "TGF_ActivityDetailCommentClick";//+ 底部评论按钮点击
    public final static String activityDetailTopicClick = "TGF_ActivityDetailTopicClick";//+ 话题按钮点击（文中点击属于话题详情打点）
    public final static String activityDetailAdressClick = "TGF_ActivityDetailAdressClick";//+ 地址处 点击
    
    /**
     * @ 首页-车友
     */
    /* 车友点击 */
    public final static String carFriendPageListDisLikeClick = "TGF_CarFriendPageDisLikeClick";//+ 不喜欢按钮点击
    /**
     * The Java names in this list contain "List" but the IDs sent do not, so reports show
     * TGF_CarFriendPageLikeClick and so on. The dislike constant just above follows the same
     * pattern.
     */
    public final static String carFriendPageListLikeClick = "TGF_CarFriendPageLikeClick";//+ 喜欢按钮点击
    /**
     * carFriendPageRecallClickSecond further down holds this same string, so taps reported through
     * either field land on one event ID and cannot be told apart.
     */
    public final static String carFriendPageListRecallClick = "TGF_CarFriendPageRecallClick";//+ 撤销按钮点击
    public final static String carFriendPageListCardClick = "TGF_CarFriendPageCardClick";//+ 卡片点击，进入卡片内容
    public final static String carFriendPageListSlide = "TGF_CarFriendPageSlide";//+ 滑动

    /**
     * Shares its value with carFriendPageFilterClickSecond in the Tab-车友 block, so both fields
     * report a single event.
     */
    public final static String carFriendPageFilterClick = "TGF_CarFriendPageFilterClick";//+ 点击右上角过滤条件

    public final static String carFriendPageChatListClick = "TGF_CarFriendPageChatListClick";//+  右上角消息图标

    /**
     * Shares its value with carFriendPageCoverLoginClickSecond in the login-cover block after the
     * coupon constants. The blank-area ID on the next line likewise matches
     * carFriendPageLoginCoverBlankClickSecond, so each pair counts as one event.
     */
    public final static String carFriendPageCoverLoginClick = "TGF_CarFriendPageCoverLoginClick";//* 登陆按钮
    public final static String carFriendPageLoginCoverBlankClick = "TGF_CarFriendPageLoginCoverBlankClick";//* 半透明占位 点击

    /**
     * The profile-completion cover has its own button and blank-area IDs, separate from the login
     * cover above, so taps on the two covers are counted apart.
     */
    public final static String carFriendPageFinishInfoClick = "TGF_CarFriendPageFinishInfoClick";// 完善资料　点击
    public final static String carFriendPageFinishCoverBlankClick = "TGF_CarFriendPageFinishCoverBlankClick";// 半透明占位
                                                                                                             // 点击

    /* 车友详情点击 */
    public final static String carFriendPageFriendDetailLoad = "TGF_CarFriendPageFriendDetailLoad";//+ 车友详情页加载
    /**
     * The back button and the background picture on the friend detail page have separate IDs, so
     * each way off the page gets its own count.
     */
    public final static String carFriendPageFriendDetailBtnBackClick = "TGF_CarFriendPageFriendDetailBtnBackClick";//+ 车友详情页返回
    public final static String carFriendPageFriendDetailPicBackClick = "TGF_CarFriendPageFriendDetailPicBackClick";//+ 车友详情页车型背景图 跳转到车型详情

    public final static String carFriendPageFriendDetailLikeClick = "TGF_CarFriendPageFriendDetailLikeClick";//+ 车友详情页喜欢
    /**
     * The car-model detail page has its own DisLike event, and the two stay distinct only because
     * of the CarFriendPageFriendDetail and CarPageCarDetail stems.
     */
    public final static String carFriendPageFriendDetailDisLikeClick = "TGF_CarFriendPageFriendDetailDisLikeClick";//+  车友详情页无感
    public final static String carFriendPageFriendDetailSingleTrendClick = "TGF_CarFriendPageFriendDetailSingleTrendClick";//+  车友详情页最近动态卡片
    public final static String carFriendPageFriendDetailTrendClick = "TGF_CarFriendPageFriendDetailTrendClick";//+  车友详情页动态点击
    public final static String carFriendPageFriendDetailTagClick = "TGF_CarFriendPageFriendDetailTagClick";//+ 车友详情页标签点击
    public final static String carFriendPageFriendDetailActivityClick = "TGF_CarFriendPageFriendDetailActivityClick";//+ 车友详情页活动点击

    /* 周边玩车 */
    public final static String carFriendPagePlayCarClick = "TGF_CarFriendPagePlayCarClick";//+  周边玩车 点击
    /**
     * The PlayCar events have a click ID and a load ID for the entry itself, followed by SelfDrive
     * and RoadBook sub-groups. Among those sub-groups, only self-drive has its own load event
     * here.
     */
    public final static String carFriendPagePlayCarLoad = "TGF_CarFriendPagePlayCarLoad";//+  周边玩车 加载
    public final static String carFriendPagePlayCarSelfDriveClick = "TGF_CarFriendPagePlayCarSelfDriveClick";//+ Tab切换
    public final static String carFriendPagePlayCarSelfDriveLoad = "TGF_CarFriendPagePlayCarSelfDriveLoad";//+ 自驾游 加载
    public final static String carFriendPagePlayCarCouponClick = "TGF_CarFriendPagePlayCarCouponClick";//+ 优惠券 跳转
    public final static String carFriendPagePlayCarSelfDriveDetailClick = "TGF_CarFriendPagePlayCarSelfDriveDetailClick";//+ 自驾游 半幅
    /**
     * The self-drive and road-book filter events share one trailing label but differ in ID,
     * SelfDrive versus RoadBook, so Umeng keeps them as two events. The full-screen events below
     * are split the same way.
     */
    public final static String carFriendPagePlayCarSelfDriveFilterClick = "TGF_CarFriendPagePlayCarSelfDriveFilterClick";//+ 过滤
    public final static String carFriendPagePlayCarSelfDriveFullScreenClick = "TGF_CarFriendPagePlayCarSelfDriveFullScreenClick";//+ 全屏
    public final static String carFriendPagePlayCarRoadBookDetailClick = "TGF_CarFriendPagePlayCarRoadBookDetailClick";//+ 路书 半幅
    public final static String carFriendPagePlayCarRoadBookFilterClick = "TGF_CarFriendPagePlayCarRoadBookFilterClick";//+ 过滤
    public final static String carFriendPagePlayCarRoadBookFullScreenClick = "TGF_CarFriendPagePlayCarRoadBookFullScreenClick";//+ 全屏
    /**
     * @ 内容详情页加载
     */
    public final static String secondCarDetailLoad = "TGF_SecondCarDetailLoad";//+  二手车详情页加载

    /**
     * Load IDs are distinct strings from the click IDs that open the same pages, so a page load is
     * counted apart from any tap that led to it.
     */
    public final static String activityDetailLoad = "TGF_ActivityDetailLoad";//+  活动详情页加载

    /**
     * @ 启动
     */
    public final static String launch = "TGF_Launch";//+  启动
    /**
     * launch and launchAdvClick are separate IDs, so the number of ad taps can be read against the
     * number of launches.
     */
    public final static String launchAdvClick = "TGF_LaunchAdvClick";//+ 启动页广告点击

    /**
     * @ 内容详情页-趋势
     */
    public final static String trendDetailTopicDetailClick = "TGF_TrendDetailTopicDetailClick";//+  简要话题 点击

    /**
     * These trend-detail IDs sit apart from the other trendDetail constants near the end of the
     * class. The two blocks share no value, so a new trendDetail ID should be checked against
     * both.
     */
    public final static String trendDetailAdressClick = "TGF_TrendDetailAdressClick";//+  地址 点击
    public final static String trendDetailLikeClick = "TGF_TrendDetailLikeClick";//+  点赞 点击

    /**
     * @ 内容详情页-车主说
     */
    public final static String headlineOwnerSayTestLoad = "TGF_HeadlineOwnerSayTestLoad";//+ 车主说 页面加载
    /**
     * All twelve owner-say events share the TGF_HeadlineOwnerSayTest stem, so they sort together
     * when event IDs are listed by name.
     */
    public final static String headlineOwnerSayTestBackClick = "TGF_HeadlineOwnerSayTestBackClick";//+ 车主说 返回按钮点击
    public final static String headlineOwnerSayTestSlideToList = "TGF_HeadlineOwnerSayTestSlideToList";//+ 车主说 点击下拉点评列表
    public final static String headlineOwnerSayTestFocusOrCancelClick = "TGF_HeadlineOwnerSayTestFocusOrCancelClick";//+ 车主说 关注、取消关注点击
    public final static String headlineOwnerSayTestTopToUserInfoClick = "TGF_HeadlineOwnerSayTestTopToUserInfoClick";//+ 车主说 头像昵称，跳转个人信息
    public final static String headlineOwnerSayTestMoreClick = "TGF_HeadlineOwnerSayTestMoreClick";//+ 车主说 右上角...点击
    public final static String headlineOwnerSayTestLikeClick = "TGF_HeadlineOwnerSayTestLikeClick";//+ 车主说 点赞点击
    public final static String headlineOwnerSayTestCommentClick = "TGF_HeadlineOwnerSayTestCommentClick";//+ 车主说 点评点击
    public final static String headlineOwnerSayTestTransmitClick = "TGF_HeadlineOwnerSayTestTransmitClick";//+ 车主说 转发点击
    public final static String headlineOwnerSayTestToCommentListClick = "TGF_HeadlineOwnerSayTestToCommentListClick";//+ 车主说 点击进入点评列表
    public final static String headlineOwnerSayTestTopicClick = "TGF_HeadlineOwnerSayTestTopicClick";//+ 车主说 话题点击（文中点击只统计话题详情）
    public final static String headlineOwnerSayTestAdressClick = "TGF_HeadlineOwnerSayTestAdressClick";//+ 车主说 地点点击

    /**
     * @ Tab-车型
     */
    /* 点击点赞、无感、取消、关注、更多入口 */
    public final static String carPageDisLikeClick = "TGF_CarPageDisLikeClick";//* 无感点击
    /**
     * The car-model tab's like, dislike and recall IDs mirror the car-friend ones but use the
     * TGF_CarPage stem, so the two tabs' swipe actions never share a count.
     */
    public final static String carPageLikeClick = "TGF_CarPageLikeClick";//* 点赞点击
    public final static String carPageRecallClick = "TGF_CarPageRecallClick";//* 恢复点击

    /**
     * Card click and card slide are separate IDs, so opening a card and swiping past it are
     * counted apart.
     */
    public final static String carPageCardClick = "TGF_CarPageCardClick";//* 卡片点击

    public final static String carPageCardSlide = "TGF_CarPageCardSlide";//* 卡片滑动

    /**
     * This entry ID is distinct from myLikeClick in the navigation block, so the two entry points
     * to liked items are counted separately.
     */
    public final static String carPageMyLoveCarListClick = "TGF_CarPageMyLoveCarListClick";//+  我喜爱的 入口点击

    /**
     * These cover IDs differ from the car-friend cover IDs only by CarPage versus CarFriendPage,
     * which is enough to keep them as separate events.
     */
    public final static String carPageCoverLoginClick = "TGF_CarPageCoverLoginClick";//+ 登陆按钮
    public final static String carPageSalesCoverBlankClick = "TGF_CarPageSalesCoverBlankClick";//+ 点击销售卡片
    public final static String carPageLoginCoverBlankClick = "TGF_CarPageLoginCoverBlankClick";//+ 点击emptyview
    public final static String carPageCoverContactClick = "TGF_CarPageCoverContactClick";//+ 立即联系按钮
    public final static String carPageCoverDiscoverMoreClick = "TGF_CarPageCoverDiscoverMoreClick";//+ 发现更多按钮
    public final static String carPageCoverSalePortraitClick = "TGF_CarPageCoverSalePortraitClick";//+ 点击销售头像

    /**
     * @ 车型详情
     */
    /* 页面加载 */
    public final static String carPageCarDetailLoad = "TGF_CarPageCarDetailLoad";//+  车型详情页加载

    /* 点击事件 */
    public final static String carPageCarDetailBackBtnClick = "TGF_CarPageCarDetailBackBtnClick";//+  车型详情页 返回按钮
    public final static String carPageCarDetailPicBackClick = "TGF_CarPageCarDetailPicBackClick";//+  车型详情页 背景图

    /**
     * Every entry in this block begins TGF_CarPageCarDetail, which keeps it apart from the CarPage
     * tab events above even where the action word is the same, as with the like and dislike IDs at
     * the end of the block.
     */
    public final static String carPageCarDetailHavaCarClick = "TGF_CarPageCarDetailHavaCarClick";//+  车型详情页 我已有车按钮

    public final static String carPageCarDetailSecondCarClick = "TGF_CarPageCarDetailSecondCarClick";//+  车型详情页 二手车

    public final static String carPageCarDetailStoreCarSingleClick = "TGF_CarPageCarDetailStoreCarSingleClick";//+  车型详情页 商家单个卡片点击
    public final static String carPageCarDetailConfigClick = "TGF_CarPageCarDetailConfigClick";//+  车型详情页 车型配置

    /**
     * Throughout this block, list and single-item taps get separate IDs: OwnerSay and
     * OwnerSaySingle, CarFriends and CarFriendsSingle, and the list and single IDs for second-hand
     * cars and recent exhibits. A list tap and an item tap are therefore never merged.
     */
    public final static String carPageCarDetailOwnerSayClick = "TGF_CarPageCarDetailOwnerSayClick";//+  车型详情页 车主说

    public final static String carPageCarDetailOwnerSaySingleClick = "TGF_CarPageCarDetailOwnerSaySingleClick";//+  车型详情页 车主说 单个

    public final static String carPageCarDetailCarFriendsClick = "TGF_CarPageCarDetailCarFriendsClick";//+  车型详情页 车友

    public final static String carPageCarDetailCarFriendsSingleClick = "TGF_CarPageCarDetailCarFriendsSingleClick";//+  车型详情页 车友 单个

    public final static String carPageCarDetailRecentExhibitListClick = "TGF_CarPageCarDetailRecentExhibitListClick";//+  车型详情页 近期亮相 列表

    public final static String carPageCarDetailRecentExhibitDetailClick = "TGF_CarPageCarDetailRecentExhibitDetailClick";//+  车型详情页 近期亮相单条

    public final static String carPageCarDetailSecondCarListClick = "TGF_CarPageCarDetailSecondCarListClick";//+  车型详情页 二手车列表

    public final static String carPageCarDetailSecondCarDetailClick = "TGF_CarPageCarDetailSecondCarDetailClick";//+  车型详情页 二手车 单条

    public final static String carPageCarDetailRecommendListClick = "TGF_CarPageCarDetailRecommendListClick";//+  车型详情页 猜你喜欢列表

    public final static String carPageCarDetailTestDetailClick = "TGF_CarPageCarDetailTestDetailClick";//+  车型详情页 猜你喜欢单条

    public final static String carPageCarDetailDisLikeClick = "TGF_CarPageCarDetailDisLikeClick";//+  车型详情页 不喜欢

    public final static String carPageCarDetailLikeClick = "TGF_CarPageCarDetailLikeClick";//+  车型详情页 喜欢

    /**
     * @ 体验店列表
     */
    public final static String storeCarLoad = "TGF_StoreCarLoad";//+  体验店 车加载
    public final static String storeCarBackClick = "TGF_StoreCarBackClick";//+  体验店 返回按钮点击

    /**
     * Scrolling the list and sliding the model banner are separate IDs, so banner swipes are not
     * counted as list scrolls.
     */
    public final static String storeCarScrollPage = "TGF_StoreCarScrollPage";//+  体验店 滚动

    public final static String storeCarBannerSlide = "TGF_StoreCarBannerSlide";//+ 车型banner 滑动事件

    /**
     * @ 主搜索
     */

    public final static String mainSearchLoad = "TGF_MainSearchLoad";//+   主搜索框页面加载

    /**
     * @ Tab-车友
     */

    /* 点击滑动、喜欢、不喜欢、撤销按钮入口 */
    public final static String carFriendPageRecallClickSecond = "TGF_CarFriendPageRecallClick";//%  撤销
    /**
     * Holds the same string as carFriendPageFilterClick, so both names report one event. The
     * recall field just above matches carFriendPageListRecallClick in the same way.
     */
    public final static String carFriendPageFilterClickSecond = "TGF_CarFriendPageFilterClick";// 过滤条件

    /**
     * @ Tab 导航与主页
     */
    public final static String carPageClick = "TGF_CarPageClick";//+  车型点击
    /**
     * The exact string matters when picking a constant here: TGF_CarFriendPageClick is this
     * tab-bar tap, while TGF_CarFriendPageCardClick is a card tap inside the page.
     */
    public final static String carFriendPageClick = "TGF_CarFriendPageClick";//+  车友点击
    public final static String pubButtonClick = "TGF_PubButtonClick";//+  发布按钮点击
    public final static String minePageClick = "TGF_MinePageClick";//+  我的点击
    public final static String mainPageScanClick = "TGF_MainPageScanClick";//+  点击主页扫一扫按钮
    public final static String myLikeClick = "TGF_MyLikeClick";//+  我喜欢的点击
    public final static String mainPageSearchClick = "TGF_MainPageSearchClick";//+  主搜索框点击
    /**
     * Each home-list tab (square, focus, nearby, hot) has its own load ID, so each tab's views are
     * counted separately.
     */
    public final static String mainPageSquareLoad = "TGF_MainPageSquareLoad";//+  主页列表Tab广场加载
    public final static String mainPageFocusLoad = "TGF_MainPageFocusLoad";//+  主页列表Tab关注加载
    public final static String mainPageNearbyLoad = "TGF_MainPageNearbyLoad";//+  主页列表Tab附近加载
    public final static String mainPageHotLoad = "TGF_MainPageHotLoad";//+  主页列表Tab热门加载
    /**
     * Hot-tab events share the TGF_MainPageHot stem, and the focus-tab and nearby-tab events have
     * stems of their own, so each tab's actions group together.
     */
    public final static String mainPageHotFilterClick = "TGF_MainPageHotFilterClick";//+  主页列表Tab热门池分类筛选点击
    public final static String mainPageHotTopAdvClick = "TGF_MainPageHotTopAdvClick";//+  主页列表Tab热门顶部广告点击
    public final static String mainPageHotHotTopicsClick = "TGF_MainPageHotHotTopicsClick";//+  主页列表Tab热门热门话题点击
    public final static String mainPageHotSpecialAdvClick = "TGF_MainPageHotSpecialAdvClick";//+  主页列表Tab热门特别推荐广告点击
    public final static String mainPageFocusLogin = "TGF_MainPageFocusLogin";//+  主页列表Tab关注登录按钮点击
    public final static String mainPageFocusTopAdvClick = "TGF_MainPageFocusTopAdvClick";//+  主页列表Tab关注顶部广告点击
    public final static String mainPageNearbyMapClick = "TGF_MainPageNearbyMapClick";//+  主页列表Tab附近地图点击
    public final static String mainPageNearbyAdressSet = "TGF_MainPageNearbyAdressSet";//+  主页列表Tab附近地址设置界面点击
    public final static String mainPageListPortraitClick = "TGF_MainPageListPortraitClick";//+  主页列表Item的头像点击
    public final static String mainPageListNicknameClick = "TGF_MainPageListNicknameClick";//+  主页列表Item的昵称点击
    public final static String mainPageListAdressClick = "TGF_MainPageListAdressClick";//+  主页列表Item的地址点击
    public final static String mainPageListLikeClick = "TGF_MainPageListLikeClick";//+  主页列表Item的点赞按钮点击
    public final static String mainPageListTransmitClick = "TGF_MainPageListTransmitClick";//+  主页列表Item的转发按钮点击
    public final static String mainPageListFocusClick = "TGF_MainPageListFocusClick";//+  主页列表Item的关注按钮点击
    /**
     * Trend items and topic items report different IDs, so a tap is counted by the item's type
     * rather than only as a list click.
     */
    public final static String mainPageListTrendsDetailClick = "TGF_MainPageListTrendsDetailClick";//+  主页列表Item的图文类型点击进入图文详情点击
    public final static String mainPageListTopicDetailClick = "TGF_MainPageListTopicDetailClick";//+  主页列表Item的话题类型点击进入活动详情点击
    public final static String bottomCommentListPortraitClick = "TGF_BottomCommentListPortraitClick";//+  主页列表底部评论头像点击
    public final static String bottomCommentNicknameClick = "TGF_BottomCommentNicknameClick";//+  主页列表底部评论昵称点击
    public final static String myLoveCarListLoad = "TGF_MyLoveCarListLoad";//+  我喜爱的车型页面加载
    public final static String myLoveCarListBackClick = "TGF_MyLoveCarListBackClick";//+  我喜爱的车型页面返回点击
    public final static String myLoveCarListToCarDetailClick = "TGF_MyLoveCarListToCarDetailClick";//+  我喜爱的点击进入车型详情点击
    public final static String myLoveCarListToSalerListClick = "TGF_MyLoveCarListToSalerListClick";//+  我喜爱的点击进入销售列表点击
    public final static String myLoveCarListToUserInfoClick = "TGF_MyLoveCarListToUserInfoClick";//+  我喜爱的点击进入用户信息点击
    public final static String myLoveCarListDeleteClick = "TGF_MyLoveCarListDeleteClick";//+  我喜爱的删除点击
    /**
     * The loved-car page has both a load event and a scroll-page event, so paging further into the
     * list is counted apart from the first load.
     */
    public final static String myLoveCarListScrollPage = "TGF_MyLoveCarListScrollPage";//+  我喜爱的车型滑动翻页
    public final static String salerListLoad = "TGF_SalerListLoad";//+  销售列表加载
    public final static String salerListBackClick = "TGF_SalerListBackClick";//+  销售列表返回点击
    public final static String salerListToDealerClick = "TGF_SalerListToDealerClick";//+  销售列表进入经销商点击
    /**
     * Although it follows the saler-list entries, this ID keeps the MyLoveCarList stem, so it
     * groups with the loved-car events.
     */
    public final static String myLoveCarListSeriesClick = "TGF_MyLoveCarListSeriesClick";//+  我喜爱的车型车系点击
    public final static String salerListPhoneClick = "TGF_SalerListPhoneClick";//+  销售列表拨号点击
    public final static String salerListChatClick = "TGF_SalerListChatClick";//+  销售列表聊天点击
    /* 优惠券列表 */
    public final static String couponListLoad                     = "TGF_CouponListLoad";
    /**
     * The coupon constants have no trailing notes, so each event's meaning is carried by its ID
     * text alone.
     */
    public final static String couponListBackClick               = "TGF_CouponListBackClick";
    public final static String couponListDetailClick             = "TGF_CouponListDetailClick";
    public final static String couponListAdressSet               = "TGF_CouponListAdressSet";
    public final static String couponListSearchClick             = "TGF_CouponListSearchClick";
    public final static String couponListCategoryFilterClick     = "TGF_CouponListCategoryFilterClick";
    public final static String couponListDistanceFilterClick     = "TGF_CouponListDistanceFilterClick";
    public final static String couponListOrderFilterClick        = "TGF_CouponListOrderFilterClick";
    public final static String couponListBrandFilterClick        = "TGF_CouponListBrandFilterClick";
    /* 优惠券详情 */
    public final static String couponDetailLoad                  = "TGF_CouponDetailLoad";
    /**
     * The CouponDetail stem keeps these detail-page events apart from the CouponList events above,
     * including the back-button IDs of the two pages.
     */
    public final static String couponDetailBackClick             = "TGF_CouponDetailBackClick";
    public final static String couponDetailToListClick           = "TGF_CouponDetailToListClick";
    public final static String couponDetailToShopClick           = "TGF_CouponDetailToShopClick";
    public final static String couponDetailToFitShopClick        = "TGF_CouponDetailToFitShopClick";
    public final static String couponDetailPhoneClick            = "TGF_CouponDetailPhoneClick";
    public final static String couponDetailMoreClick             = "TGF_CouponDetailMoreClick";
    public final static String couponDetailGetCouponClick        = "TGF_CouponDetailGetCouponClick";
    /* 车友登录遮罩 */
    public final static String carFriendPageCoverLoginClickSecond       = "TGF_CarFriendPageCoverLoginClick";//* 登陆按钮
    /**
     * Same string as carFriendPageLoginCoverBlankClick, and the field above repeats
     * carFriendPageCoverLoginClick, so each of these two pairs reports a single event.
     */
    public final static String carFriendPageLoginCoverBlankClickSecond  = "TGF_CarFriendPageLoginCoverBlankClick";//* 半透明占位 点击
    /* 路书详情 */
    public final static String roadBookDetailLoad                = "TGF_RoadBookDetailLoad";
    /**
     * The RoadBookDetail stem keeps these events apart from the PlayCarRoadBook IDs on the
     * car-friend list, so opening a road book from the list and acting on its detail page are
     * counted separately.
     */
    public final static String roadBookDetailBackClick           = "TGF_RoadBookDetailBackClick";
    /**
     * Unlike the other FocusOrCancel IDs in the class, this one has no Click suffix, so a search
     * for FocusOrCancelClick misses it.
     */
    public final static String roadBookDetailFocusOrCancel       = "TGF_RoadBookDetailFocusOrCancel";
    public final static String roadBookDetailTopToUserInfoClick  = "TGF_RoadBookDetailTopToUserInfoClick";
    public final static String roadBookDetailMoreClick           = "TGF_RoadBookDetailMoreClick";
    public final static String roadBookDetailToMapClick          = "TGF_RoadBookDetailToMapClick";
    public final static String roadBookDetailRoadLineBigClick    = "TGF_RoadBookDetailRoadLineBigClick";
    public final static String roadBookDetailTransmitClick       = "TGF_RoadBookDetailTransmitClick";
    public final static String roadBookDetailLikeClick           = "TGF_RoadBookDetailLikeClick";
    public final static String roadBookDetailCommentClick        = "TGF_RoadBookDetailCommentClick";
    /**
     * Although it sits among the road-book constants, its ID has no RoadBookDetail stem, so it
     * reports as a separate recommend-list event.
     */
    public final static String recommendListLoad                 = "TGF_RecommendListLoad";
    public final static String roadBookDetailTopicClick          = "TGF_RoadBookDetailTopicClick";
    /* 动态详情 */
    public final static String trendDetailLoad                   = "TGF_TrendDetailLoad";
    public final static String trendDetailBackClick              = "TGF_TrendDetailBackClick";
    public final static String trendDetailFocusOrCancelClick     = "TGF_TrendDetailFocusOrCancelClick";
    public final static String trendDetailCreaterPortraitClick   = "TGF_TrendDetailCreaterPortraitClick";
    public final static String trendDetailMoreClick              = "TGF_TrendDetailMoreClick";
    public final static String trendDetailCommentClick           = "TGF_TrendDetailCommentClick";
    public final static String trendDetailTransmitClick          = "TGF_TrendDetailTransmitClick";
    /**
     * Comment and comment-list taps have separate IDs here, as on the activity detail page, so
     * opening the list is counted apart from starting a comment.
     */
    public final static String trendDetailCommentListClick       = "TGF_TrendDetailCommentListClick";
}
