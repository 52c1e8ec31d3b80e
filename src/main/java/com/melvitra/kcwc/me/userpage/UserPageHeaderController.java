/*
 * Fills a user profile page header from a UserTopInfo and handles the header's taps, which reach
 * the public methods through the data binding. The constructor binds the view, clears and hides
 * every dynamic field, hooks the collapsing toolbar's state changes and registers itself on the
 * binding. bindUserInfo stores the user and then calls private helpers that all read the shared
 * userInfo field. Most tap handlers dereference userInfo, so they depend on bindUserInfo having
 * run first. carName, set while binding the owner's car, is reused by openTagFilter, and
 * praiseBuilder is created on the first praise and then kept.
 */
package com.melvitra.kcwc.me.userpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.AppConfig;
import com.melvitra.kcwc.cardiscovery.VehicleTypes;
import com.melvitra.kcwc.databinding.ActivityUserPageHeadBinding;
import com.melvitra.kcwc.entity.DataItem;
import com.melvitra.kcwc.friend.carfriend.TagFilterListActivity;
import com.melvitra.kcwc.me.EditMyuserInfoActivity;
import com.melvitra.kcwc.me.MyQCodeActivity;
import com.melvitra.kcwc.me.attentions.AttentionListActivity;
import com.melvitra.kcwc.me.attentions.FansListActivity;
import com.melvitra.kcwc.me.prizeforward.base.AwardForwardBuz;
import com.melvitra.kcwc.me.userpage.head.ImageTagLoad;
import com.melvitra.kcwc.me.userpage.head.UserTopInfo;
import com.melvitra.kcwc.me.view.SexAndAgeViewHolder;
import com.melvitra.kcwc.mvp.model.LikeBean;
import com.melvitra.kcwc.mvp.presenter.TopicOperatorPresenter;
import com.melvitra.kcwc.mvp.view.TopicOperatorView;
import com.melvitra.kcwc.posting.TopicReportActivity;
import com.melvitra.kcwc.share.event.NoOpActionListener;
import com.melvitra.kcwc.share.ShareFactory;
import com.melvitra.kcwc.util.AnimUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.view.design.AppBarStateChangeListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserPageHeaderController {

    ActivityUserPageHeadBinding binding;

    UserTopInfo userInfo;


    /**
     * Stays "" until bindUserInfo finds a master user with a non-blank brand logo. openTagFilter
     * passes it on unchanged, so before that it sends an empty name.
     */
    String carName = "";


    /**
     * Parsed only by loadUserFromJson, and only when AppConfig.isDebug() is true. Its relation
     * value "myself" makes the header render as the viewer's own page, with the share icon shown
     * and vipIcon hidden.
     */
    private final String sampleJson = "{\n" +
            "    \"id\": 181803,\n" +
            "    \"nickname\": \"demo_user\",\n" +
            "    \"is_comment\": 1,\n" +
            "    \"is_master\": 1,\n" +
            "    \"is_model\": 0,\n" +
            "    \"avatar\": \"/avatar/1811/16/5bf948263dc8af0b2942104159af12ca_s600x600.png\",\n" +
            "    \"bj_image\": \"\",\n" +
            "    \"birth\": \"1971-12-23\",\n" +
            "    \"age\": 47,\n" +
            "    \"signs\": \"摩羯座\",\n" +
            "    \"sign_text\": \"啊可口可乐了了\",\n" +
            "    \"follow_num\": 25,\n" +
            "    \"fans_num\": 193,\n" +
            "    \"sex\": 1,\n" +
            "    \"star\": \"0.0\",\n" +
            "    \"level\": 9,\n" +
            "    \"type\": 9,\n" +
            "    \"status\": 1,\n" +
            "    \"exp\": 0,\n" +
            "    \"org_id\": 0,\n" +
            "    \"is_official\": 0,\n" +
            "    \"real_name\": \"申请专家\",\n" +
            "    \"authenticate\": \"咯嘛\",\n" +
            "    \"is_vip\": 1,\n" +
            "    \"is_doyen\": 1,\n" +
            "    \"register_area\": \"重庆市\",\n" +
            "    \"work\": \"工程师\",\n" +
            "    \"org_name\": \"\",\n" +
            "    \"owner_car_brand\": \"102\",\n" +
            "    \"owner_car_brand_logo\": \"http:\\/\\/img.example\\/brand\\/1703\\/23\\/a82cf934917b85c53d0a78e7680c2337.png\",\n" +
            "    \"owner_car_series_name\": \"英菲尼迪1\",\n" +
            "    \"online\": 1,\n" +
            "    \"position\": {\n" +
            "      \"lng\": \"105.618710\",\n" +
            "      \"lat\": \"32.498627\"\n" +
            "    },\n" +
            "    \"activate_time\": \"刚刚\",\n" +
            "    \"vip_type\": 1,\n" +
            "    \"cycle_activity_sign\": 0,\n" +
            "    \"tel\": \"\",\n" +
            "    \"distance\": \"3M\",\n" +
            "    \"ask_verify\": 1,\n" +
            "    \"is_login\": 1,\n" +
            "    \"relation\": \"myself\",\n" +
            "    \"letter_number\": 0,\n" +
            "    \"need_answer\": 2,\n" +
            "    \"avatar_list\": [\n" +
            "      {\n" +
            "        \"path\": \"/avatar/1811/16/5bf948263dc8af0b2942104159af12ca_s600x600.png\",\n" +
            "        \"sort\": 1\n" +
            "      }\n" +
            "    ],\n" +
            "    \"most_but_sales\": {\n" +
            "      \"points\": 35,\n" +
            "      \"medal\": 1\n" +
            "    }\n" +
            "  }";

    Activity activity;

    /**
     * The id given to the constructor. Only praiseUser uses it; the other handlers use
     * userInfo.userId instead.
     */
    String userId;

    /**
     * Wraps the root view of the followButton include and renders sex and age into it.
     */
    SexAndAgeViewHolder sexAgeHolder;

    /**
     * resetViews runs first, so every dynamic view starts empty or gone before any user data
     * arrives. setUserPage(this) lets layout click expressions call this object's public methods.
     */
    public UserPageHeaderController(View v, Activity activity, String uId) {
        binding = DataBindingUtil.bind(v);
        this.userId = uId;
        this.activity = activity;
        resetViews();

        setupAppBar();

        binding.setUserPage(this);
        sexAgeHolder = new SexAndAgeViewHolder(binding.followButton.getRoot());

        binding.backIcon.setVisibility(View.GONE);

    }


    public void bindUserInfo(UserTopInfo user) {

        this.userInfo = user;

        // test only
        loadUserFromJson();

        // This null check comes after the debug load, so in debug builds a null user is still
        // replaced by the sample before the check.
        if (userInfo == null) {
            return;
        }

        // 关注 分享
        if ("myself".equalsIgnoreCase(userInfo.relation)) {
            // On the user's own page, sharing is offered and praise is not. For other users,
            // vipIcon shows only when orgId > 0. Its selected state mirrors isPraised == 1, and
            // praiseUser reads that state to block a repeat praise.
            binding.shareIcon.setVisibility(View.VISIBLE);
            binding.vipIcon.setVisibility(View.GONE);
        } else {
            binding.shareIcon.setVisibility(View.GONE);

            ViewUtil.setVisible(userInfo.orgId > 0, binding.vipIcon);
            binding.vipIcon.setSelected(userInfo.isPraised == 1);
        }


        // A non-blank followData.remark overrides the nickname. The result is cut at 14 with a "..."
        // suffix.
        String shortName = userInfo.nickname;

        if (userInfo.followData != null) {

            if (!HtmlFontUtil.isBlankText(userInfo.followData.remark)) {
                shortName = userInfo.followData.remark;
            }
        }

        shortName = ViewUtil.getSubString(shortName, 14, "...");


        // The same shortened name goes into likeCountText and into followCountText. setupAppBar
        // shows followCountText only while the toolbar is collapsed.
        ViewUtil.setTextShow(binding.likeCountText, shortName);

        ViewUtil.setTextShow(binding.followCountText, shortName);

        // 头像
        if (userInfo.isMaster == 1) {
            // The brand logo is requested at 144x144. If the logo is blank, avatar and
            // fansCountText stay gone from resetViews, and carName keeps its previous value.
            if (!HtmlFontUtil.isBlankText(userInfo.ownerCarBrandLogo)) {
                binding.avatar.setVisibility(View.VISIBLE);
                String imgUrl = ImageUrlUtil.getSizedUrl(userInfo.ownerCarBrandLogo, 144, 144);

                binding.avatar.setImageURI(Uri.parse(imgUrl));
                // Car platforms use ownerCarName and all other types use ownerCarSeriesName. The
                // owner label appears only when the chosen name is non-blank.
                if (VehicleTypes.isCar(userInfo.ownerCarPlatformType)) {
                    carName = userInfo.ownerCarName;
                } else {
                    carName = userInfo.ownerCarSeriesName;
                }
                if (!HtmlFontUtil.isBlankText(carName)) {
                    ViewUtil.setTextShow(binding.fansCountText, carName + " 车主");
                }
            }

        }

        bindSignature();


        // These are plain concatenations: with followNum 25 and fansNum 193 the texts read "关注25"
        // and "  |  粉丝 193".
        ViewUtil.setTextShow(binding.carCountText, "关注" + userInfo.followNum);
        ViewUtil.setTextShow(binding.visitCountText, "  |  粉丝 " + userInfo.fansNum);
        // Joins distance and activateTime with " | ". With the sample data this gives "3M | 刚刚".
        ViewUtil.setTextShow(binding.followText, userInfo.distance, " | ", userInfo.activateTime);

        bindBasicInfo();

        bindCharmValue();

        bindPhotoBanner();

        // post() queues the Runnable on the view's message queue. The banner's relayout therefore
        // runs after this binding pass has finished, including the banner start in
        // bindPhotoBanner.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.log("binding.headCover.requestLayout();");
                binding.bannerView.requestLayout();
            }
        });
    }


    /**
     * The checks run in order and each match overwrites the one before. A VIP certification title
     * beats expert authentication (only when askVerify == 1), which beats the personal signature.
     * If none applies, showText stays null and is passed to setTextShow as null.
     */
    private void bindSignature() {


        // 底部签名展示
        String showText = null;

        if (!HtmlFontUtil.isBlankText(userInfo.signText)) {
            showText = "个性签名: " + userInfo.signText;
        }
        if (userInfo.askVerify == 1) {
            if (!HtmlFontUtil.isBlankText(userInfo.authenticate)) {
                showText = "专家认证: " + userInfo.authenticate;
            }
        }
        if (userInfo.vipCertification != null) {
            if (!HtmlFontUtil.isBlankText(userInfo.vipCertification.title)) {
                showText = userInfo.vipCertification.title + " | " + userInfo.vipCertification.desc;
            }
        }

        ViewUtil.setTextShow(binding.postCountText, showText);

    }

    /**
     * In debug builds, replaces whatever user bindUserInfo received with the parsed sample. If
     * parsing throws IOException, the trace is printed and userInfo keeps the passed value.
     */
    private void loadUserFromJson() {

        if (!AppConfig.isDebug())
            return;

        try {
            userInfo = new ObjectMapper().readValue(sampleJson, UserTopInfo.class);


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * There are three cases: no avatars, a single avatar with a blank path (the default avatar),
     * or real photos. The first two hide the photo stats and show backIcon. The third shows the
     * stats and starts the banner. The count label uses the raw list size, while the banner list
     * keeps only non-null entries with non-blank paths.
     */
    private void bindPhotoBanner() {
        // 头像 底部标签
        if (userInfo.avatarList == null || userInfo.avatarList.size() == 0) {
            ViewUtil.setGone(binding.statsLayout);
            ViewUtil.setVisible(binding.backIcon);
        } else if (userInfo.avatarList.size() == 1 && HtmlFontUtil.isBlankText(userInfo.avatarList.get(0).path)) {
            // 默认头像
            ViewUtil.setGone(binding.statsLayout);
            ViewUtil.setVisible(binding.backIcon);
        } else {
            ViewUtil.setGone(binding.backIcon);
            ViewUtil.setVisible(binding.statsLayout);
            binding.titleText.setText("" + userInfo.avatarList.size());

            // Banner
            ArrayList<String> bannerImgs = new ArrayList<>();
            for (UserTopInfo.AvatarItem tmp : userInfo.avatarList) {
                if (tmp != null && !HtmlFontUtil.isBlankText(tmp.path)) {
                    bannerImgs.add(tmp.path);
                }
            }

            // The indicator is turned off before images and the loader are set. The chained
            // start() then begins the banner with those settings.
            binding.bannerView.setShowIndicator(false);
            binding.bannerView
                    .setImages(bannerImgs)
                    .setImageLoader(new ImageTagLoad())
                    .start();
        }


    }

    /**
     * Each badge view is shown only when its flag equals exactly 1. Any other value, including 0,
     * hides it.
     */
    private void bindBasicInfo() {
        sexAgeHolder.renderSexAndAge(new SexAndAgeViewHolder.SexAndAgeData(userInfo.sex, userInfo.age));

        ViewUtil.setTextShow(binding.signText, userInfo.signs);

        // 大V字段显示
        ViewUtil.setVisible(userInfo.isVip == 1, binding.levelText);

        // 达人字段显示
        ViewUtil.setVisible(userInfo.isModel == 1, binding.introText);

        // 专家字段显示
        ViewUtil.setVisible(userInfo.isDoyen == 1, binding.locationText);

        ViewUtil.setTextShow(binding.cityText, userInfo.work);
    }

    /**
     * Returns early when mostButSales is null, leaving the views as resetViews left them. medal ==
     * 1 shows backgroundImage. Points are written only when above zero, e.g. 35 gives "魅力值35", so
     * with 0 the text stays empty.
     */
    private void bindCharmValue() {
        // 魅力值
        if (userInfo.mostButSales == null) {
            return;
        }

        ViewUtil.setVisible(userInfo.mostButSales.medal == 1, binding.backgroundImage);
        if (userInfo.mostButSales.points > 0) {
            // nameText is the binding's charm_value view.
            ViewUtil.setTextShow(binding.nameText, "魅力值" + userInfo.mostButSales.points);
        }
    }


    /**
     * Passes the logged-in user's id from UserUtil, not the id of the profile being shown.
     */
    public void openEditProfile() {
        Map<String, Serializable> params = new HashMap<>();
        params.put("id", UserUtil.getUserId(activity));
        ToastUtil.startActivity(activity, params, EditMyuserInfoActivity.class);
    }

    /**
     * Both list openers read userInfo.userId, so they rely on bindUserInfo having stored a
     * non-null user.
     */
    public void openFansList() {
        FansListActivity.launch(activity, userInfo.userId);
    }

    public void openAttentionList() {
        AttentionListActivity.start(activity, userInfo.userId);
    }

    public void closePage() {
        this.activity.finish();
    }


    /**
     * Defaults to "car" and switches to "series" when the owner's platform type is a series. The
     * category pairs with carName, which bindUserInfo chose by the same platform type.
     */
    public void openTagFilter() {
        String cateName = "car";
        if (VehicleTypes.isSeries(userInfo.ownerCarPlatformType)) {
            cateName = "series";
        }
        TagFilterListActivity.start(activity, cateName, carName);
    }

    /**
     * Stops if the login check fails or if vipIcon is already selected, which marks an earlier
     * praise. The builder is made once with the constructor's userId and reused. A successful
     * reply shows a toast and sets the selection from isPraise. Text and failure replies are
     * ignored, so the icon state is unchanged.
     */
    public void praiseUser() {

        if (!UserUtil.checkLogin(activity)) {
            return;
        }

        if (binding.vipIcon.isSelected()) {
            return;
        }
        ToastUtil.log("点赞");

        if (praiseBuilder == null) {
            praiseBuilder = new PraisedParamBuilder(activity).setId(userId);
        }

        praiseBuilder.executePraise(new ResultListener<LikeBean>() {
            @Override
            public void onValue(LikeBean jsonBean) {
                ToastUtil.show(binding.getRoot().getContext(), "点赞成功");
                binding.vipIcon.setSelected(jsonBean.isPraise == 1);
            }

            @Override
            public void onText(String data) {
            }

            @Override
            public void onFailure(String error) {
            }
        });


    }

    PraisedParamBuilder praiseBuilder;

    /**
     * Clears texts and hides the views that bindUserInfo later fills or shows. This means a field
     * with no data stays hidden rather than showing a layout default. tagsLayout children are
     * hidden one by one because their number comes from the layout.
     */
    private void resetViews() {
        binding.fansCountText.setText("");
        ViewUtil.setGone(binding.avatar, binding.fansCountText, binding.vipIcon);

        binding.likeCountText.setText("");

        binding.postCountText.setText("");


        binding.followText.setText("");
        ViewUtil.setGone(binding.statsLayout,
                binding.shareIcon,
                binding.followText);


        for (int i = 0; i < binding.tagsLayout.getChildCount(); i++) {
            binding.tagsLayout.getChildAt(i).setVisibility(View.GONE);
        }

        binding.followText.setText("");
        ViewUtil.setGone(binding.statsLayout,
                binding.shareIcon,
                binding.followText);

        binding.carCountText.setText("");
        binding.visitCountText.setText("");

        ViewUtil.setGone(binding.carCountText,
                binding.visitCountText);


        binding.backgroundImage.setVisibility(View.GONE);
        binding.levelIcon.setVisibility(View.GONE);

    }




    /**
     * The listener can only be attached when the collapsing toolbar's direct parent is an
     * AppBarLayout. Otherwise the header never reacts to collapsing and keeps its initial scrim
     * and hidden compact name.
     */
    private void setupAppBar() {

        binding.followCountText.setVisibility(View.GONE);
        binding.collapsingToolbar.setContentScrimResource(R.drawable.bg_bottom_line_grey);


        ViewParent appLayout = binding.collapsingToolbar.getParent();

        if (appLayout != null && appLayout instanceof AppBarLayout) {

            ((AppBarLayout) appLayout).addOnOffsetChangedListener(new AppBarStateChangeListener() {


                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    // EXPANDED removes the scrim, hides the compact name, restores the gradient
                    // and reloads the back and more icons. COLLAPSED restores the scrim, shows the
                    // compact name, clears the header background and runs a 500 ms transition on
                    // the current icon drawables. Intermediate states only reload the two icons.
                    if (state == State.EXPANDED) {

                        //扩张状态

                        binding.collapsingToolbar.setContentScrim(null);

                        binding.followCountText.setVisibility(View.GONE);
                        binding.headerLayout.setBackgroundResource(R.drawable.gradient_00_99);

                        binding.coverImage.setImageResource(R.drawable.btn_back_white_to_black);
                        binding.moreIcon.setImageResource(R.drawable.btn_more_white_to_black);
                    } else if (state == State.COLLAPSED) {

                        binding.collapsingToolbar.setContentScrimResource(R.drawable.bg_bottom_line_grey);

                        //折叠状态
                        binding.followCountText.setVisibility(View.VISIBLE);
                        binding.headerLayout.setBackgroundColor(0x0000000);

                        AnimUtil.startTransition(binding.coverImage.getDrawable(), 500);
                        AnimUtil.startTransition(binding.moreIcon.getDrawable(), 500);
                    } else {
                        //中间状态
                        binding.coverImage.setImageResource(R.drawable.btn_back_white_to_black);
                        binding.moreIcon.setImageResource(R.drawable.btn_more_white_to_black);
                    }
                }
            });
        }

    }


    /**
     * 展示个人更多功能
     */
    public void showMoreMenu() {

        // Does nothing until a user with a positive id is bound, since the menu, report and QR
        // code all use userInfo.
        if (userInfo == null || userInfo.userId <= 0)
            return;

        // Passed to the share menu as its action target. report and showQrCode run when the
        // matching menu item is chosen.
        NoOpActionListener qrcodeController = new NoOpActionListener() {
            @Override
            public void report() {

                // Reporting needs a login. It first asks the presenter whether this viewer has
                // already reported this user, sending resource_type "user" and cate "2" with the
                // viewer's id and token.
                if (!UserUtil.checkLogin(activity)) {
                    return;
                }

                Map<String, String> checkReportParams = new HashMap<>();
                checkReportParams.put("resource_id", "" + userInfo.userId);
                checkReportParams.put("resource_type", "user");
                checkReportParams.put("user_id", UserUtil.getUserIdString(activity));
                checkReportParams.put("token", UserUtil.getToken(activity));
                checkReportParams.put("cate", "2");
                TopicOperatorPresenter presenter = new TopicOperatorPresenter();
                presenter.attachView(new TopicOperatorView() {
                    @Override
                    public void setLoadingIndicator(boolean isLading) {

                    }

                    @Override
                    public void showData(Object model) {
                        DataItem countResult = (DataItem) model;
                        handleExistReport(countResult);
                    }

                    public void handleExistReport(DataItem countResult) {
                        // A count of 0 means no earlier report, so the report page opens with the
                        // user id, an "@nickname" title and is_user set to true. Any other count
                        // shows a toast instead.
                        if (countResult.count == 0) {
                            Map<String, Serializable> reportParams = new HashMap<>();
                            reportParams.put("id", "" + userInfo.userId);
                            reportParams.put("title", "@" + userInfo.nickname);
                            reportParams.put("is_user", true);
                            ToastUtil.startActivity(activity, reportParams, TopicReportActivity.class);
                        } else {

                            ToastUtil.show(activity, "您已举报过该用户!");
                        }
                    }

                    @Override
                    public void showLoadingTasksError() {

                    }

                    @Override
                    public Context getContext() {
                        return activity;
                    }
                });
                presenter.isExistReport(checkReportParams);
            }

            @Override
            public void showQrCode() {
                // Sends the id, the avatar path as "data" and the nickname to MyQCodeActivity.
                if (userInfo != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", userInfo.userId);
                    intent.putExtra("data", userInfo.avatar);
                    intent.putExtra("name", userInfo.nickname);
                    intent.setClass(activity, MyQCodeActivity.class);
                    activity.startActivity(intent);
                }
            }
        };

        // The signature text becomes the share description and the nickname the share title.
        String resultText = userInfo.signText;
        String uName = userInfo.nickname;


        String [] actionList = null;
        // Compares the user id as a string with the logged-in id. Resource array
        // global_navother_values10 is used on one's own page and global_navother_values11 for
        // other users.
        if ( ("" + userInfo.userId).equals(UserUtil.getUserIdString(activity))) {
            actionList = activity.getResources().getStringArray(R.array.global_navother_values10);
        } else {
            actionList = activity.getResources().getStringArray(R.array.global_navother_values11);
        }


        // Without an avatar, a bundled icon is shared instead: sex == 1 picks boy, and every other
        // value, including 0, picks girl.
        if (TextUtils.isEmpty(userInfo.avatar)) {
            int res = R.drawable.boy;
            if (userInfo.sex == 1) {
                res = R.drawable.boy;
            } else {
                res = R.drawable.girl;
            }

            ShareFactory.createDefaultShare().setMenuItems(actionList)
                    .showWithIconRes(activity,getPageSource(), uName, resultText, res, new Object[]{qrcodeController});

        } else {
            // A non-empty avatar path is turned into a full URL for the share preview.
            String imgUrl = ImageUrlUtil.getFullUrl(userInfo.avatar);
            ShareFactory.createDefaultShare().setMenuItems(actionList)
                    .showWithImageUrl(activity, getPageSource(), uName, resultText, imgUrl, new Object[]{qrcodeController});
        }
    }

    /**
     * Gets the page source from AwardForwardBuz for both share calls. Subclasses can override it
     * because it is protected.
     */
    protected String getPageSource() {
        return AwardForwardBuz.getSource(activity);
    }


}
