/*
 * Renders one feed post as a card: an author header, body text with mentions and source links, a
 * middle content view chosen per item, and topic tags. bindData is the entry point, and bind
 * forwards to it. bindData stores the item in currentItem, and the click listeners read that field
 * when clicked, so they act on the item bound most recently. The position argument separates a
 * list row (zero or more) from a detail screen (negative). It changes body truncation, which click
 * listeners are set, the follow and more buttons, the privacy label and the analytics event names.
 * Follow and more clicks go to eventCallback, which is also handed to the middle view when that
 * view accepts one.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.amap.LocationPreviewActivity;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.common.FeedTypes;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.mvp.model.IDynamic;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.VisibleLabelUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PostRootView extends LinearLayout implements View.OnClickListener,
        BaseRVAdapter.EventCallbackHost,
        HomeItemView {
    @BindView(R.id.com_avatarIv)
    AvatarBadgeView comAvatarIv;
    @BindView(R.id.com_nicknameTv)
    TextView comNicknameTv;
    @BindView(R.id.com_sexIv)
    ImageView comSexIv;
    @BindView(R.id.com_ageTv)
    TextView comAgeTv;
    @BindView(R.id.com_modelIv)
    ImageView comModelIv;
    @BindView(R.id.com_masterIv)
    ImageView comMasterIv;
    @BindView(R.id.com_brandLogoIv)
    SimpleDraweeView comBrandLogoIv;
    @BindView(R.id.com_timeTv)
    TextView comTimeTv;
    @BindView(R.id.com_addfellowTv)
    CustomTextView comAddfellowTv;
    @BindView(R.id.com_moreIv)
    ImageView comMoreIv;
    @BindView(R.id.com_contTv)
    TextView comContTv;
    @BindView(R.id.layout_middle)
    FrameLayout layoutMiddle;
    @BindView(R.id.com_distancTv)
    TextView distanceTv;
    @BindView(R.id.com_sexLayout)
    View sexLayout;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;
    @BindView(R.id.tv_privacy_type)
    TextView tvPrivacyType;

    /**
     * Middle content view for the current item. bindData recreates it on each call through
     * createItemView, and refreshMiddleView places it in layoutMiddle. It may be null, and then
     * the middle area stays empty.
     */
    private DynamicItemView<HomeListItem> contentView;
    /**
     * Set by the host through setOnEventCallback. It receives follow and more clicks and is passed
     * on to contentView. When it is null, those clicks do nothing.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Position from the last bindData call, where a negative value means the detail screen.
     * onClick and the tag listeners read it at click time.
     */
    private int position;
    HomeListItem currentItem;
    /**
     * 15dp converted to pixels by the binding class. refreshMiddleView uses it as the top margin
     * and, for level-2 content views, as the side margins.
     */
    @BindDimen(R.dimen.dp15)
    int margins;

    /**
     * Unchecked cast: itemData must be an IDynamic<HomeListItem>, or a ClassCastException is
     * thrown here.
     */
    @Override
    public void bind(Object itemData, int position, Object[] payloads) {
        bindData((IDynamic<HomeListItem>)itemData,position,payloads);
    }

    public PostRootView(Context context) {
        super(context);
        initView();
    }

    public PostRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates layout_post_root directly into this LinearLayout and only then binds the fields.
     * Binding needs the inflated children to exist, because each required lookup throws if its id
     * is absent.
     */
    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.layout_post_root, this);
        ButterKnife.bind(this);


    }

    /**
     * Builds the styled body text for comContTv. The author is appended after any mentioned users,
     * so the author's own name can also become a link. The text is cut to 140 through
     * TextUtil.truncateText only when position > 0. Position 0 and the detail screen (negative)
     * therefore pass the full content.
     */
    private void bindBody(final int position) {
        MentionTextBuilder builder;

        List<HomeListItem.AtUser> users = new ArrayList<>();
        HomeListItem.AtUser userOwn = new HomeListItem.AtUser();
        // A null or empty at list leaves the author as the only mention candidate.
        if (!ListUtils.isListEmpty(currentItem.at)) {
            users.addAll(currentItem.at);
        }
        users.add(userOwn);
        // userOwn is already in the list, so filling its fields after add still affects the entry
        // the builder sees.
        userOwn.nickname = currentItem.user_info.nickname;
        userOwn.user_id = currentItem.user_info.id;

        builder = new MentionTextBuilder();

        String text = currentItem.content;
        if(position >0){
            text = TextUtil.truncateText(currentItem.content,140);
        }
        builder.appendMentionedText(text,
                users,
                new BaseRVAdapter.EventCallback() {
                    @Override
                    public void onEvent(int eventId, Object... args) {
                        // args[0] is the AtUser whose name was tapped, so each mention opens that
                        // user's page rather than the author's.
                        UserPageActivity.start(getContext(), ((HomeListItem.AtUser)args[0]).user_id);
                    }
                }
        );

        // 正文内图片跳转
        builder.linkImageTags(new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int eventId, Object... args) {
                // args[0] is the tapped image string. getForwardChainImg turns it into what the
                // photo viewer opens.
                PhotoViewerActivity.startViewer(getContext(),currentItem.getForwardChainImg((String) args[0]));
            }
        });

        // media and attache must be non-null here. At most one of the following branches adds a
        // tappable source item, and any other source_model adds nothing.
        final HomeListItem.Attache attache = currentItem.media.attache;
        // Categories accepted by FeedTypes.isSpecialCategory use the source title as the label and
        // open through ItemActionHelper with the whole item.
        if( FeedTypes.isSpecialCategory(attache.source_model)){
            builder.appendIconItem(attache.source_info.title,
                    attache.source_model, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int eventId, Object... args) {
                           ItemActionHelper.openSourceDetail(getContext(),currentItem);
                        }
                    });
        }else if ("node_comment".equals(attache.source_model)) {
            // Uses a fixed label and opens the evaluation detail with the integer source id.
            builder.appendIconItem("查看点评",
                    attache.source_model, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int eventId, Object... args) {
                            NodeEvaluationDetailActivity.start(getContext(), currentItem.getSourceIdInt());
                        }
                    });
        } else if ("koubei".equals(attache.source_model)) {
            // Opens the praise detail with the integer source id and an empty extra-argument
            // array.
            builder.appendIconItem("查看口碑",
                    attache.source_model, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int eventId, Object... args) {
                            PraiseDetailActivity.start(getContext(), currentItem.getSourceIdInt(), new ModuleNavigator.ExtraArg[0]);
                        }
                    });
        } else if ("awardForward".equals(attache.source_model)) {
            final HomeListItem.Attache tempAttache = attache;
            builder.appendIconItem(attache.source_info.title,
                    attache.source_model, new BaseRVAdapter.EventCallback() {
                        @Override
                        public void onEvent(int eventId, Object... args) {
                            tempAttache.source_info.sub_info.onClick(getContext(),currentItem.getAFUrlParam());
                        }
                    });
            // The time range is added only when both start and end are present. It is written as
            // the fixed label, then start, a hyphen and end, with no other formatting.
            if (!TextUtils.isEmpty(tempAttache.source_info.s_time) && !TextUtils.isEmpty(tempAttache.source_info.e_time)) {
                builder.addText("  活动时间：").addText(tempAttache.source_info.s_time).
                        addText("-").addText(tempAttache.source_info.e_time);
            }
        }

        // Writes the built text into comContTv. bindData then decides afterwards whether that view
        // is shown at all.
        builder.applyTo(comContTv);
    }

    public void bindData(IDynamic<HomeListItem> iDynamic, final int position,Object... payload) {
        this.currentItem = iDynamic.getDynamic();
        HomeUserInfo hui = currentItem.user_info;
        // The body is built even for empty content. The view is simply hidden in that case, so the
        // old text never shows.
        bindBody(position);
        if (TextUtils.isEmpty(currentItem.content)) {
            comContTv.setVisibility(GONE);
        } else {
            comContTv.setVisibility(VISIBLE);
        }

        comAvatarIv.setAvatarUrl(hui.avatar);
        // Each vip_type from 0 to 3 picks one badge call on the avatar. Any other value makes no
        // badge call.
        if (hui.vip_type == 0) { //普通用户
            comAvatarIv.hideGender();
        } else if (hui.vip_type == 1) { //vip黄金用户
            comAvatarIv.showVipOrange();
        } else if (hui.vip_type == 2) { //蓝色vip用户
            comAvatarIv.showVipBlue();
        } else if (hui.vip_type == 3) { //vip
            comAvatarIv.showVipRed();
        }


        // Avatar and nickname clicks both track their own event and open the post author's page by
        // currentItem.user_id.
        comAvatarIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListPortraitClick");
                UserPageActivity.start(getContext(), currentItem.user_id);
            }
        });
        comNicknameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListNicknameClick");
                UserPageActivity.start(getContext(), currentItem.user_id);
            }
        });
        comNicknameTv.setText(hui.nickname);

        ViewUtil.setSexLabel(hui.sex, comSexIv ,sexLayout);


        // An age of 0 means unknown, so the label is hidden instead of showing "0".
        if (hui.age == 0) {
            comAgeTv.setVisibility(GONE);
        } else {
            comAgeTv.setText(hui.age + "");
            comAgeTv.setVisibility(VISIBLE);
        }

        if (hui.is_model == 1) {
            comModelIv.setVisibility(VISIBLE);
        } else {
            comModelIv.setVisibility(GONE);
        }

        if (hui.is_doyen == 1) {
            comMasterIv.setVisibility(VISIBLE);
        } else {
            comMasterIv.setVisibility(GONE);
        }

        // Time alone when the author has no car brand or series. Otherwise it is time, "·", then
        // brand and series with empty parts dropped. For example, time "3h", brand "B", empty
        // series gives "3h·B".
        if (TextUtils.isEmpty(hui.owner_car_series_name)
                && TextUtils.isEmpty(hui.owner_car_brand)) {
            comTimeTv.setText(currentItem.time_human);
        } else {
            comTimeTv.setText(currentItem.time_human + "·" + (TextUtils.isEmpty(hui.owner_car_brand) ? "" : hui.owner_car_brand) +
                    (TextUtils.isEmpty(hui.owner_car_series_name) ? "" : hui.owner_car_series_name));
        }

        // The address is cut to 15 through truncateText and followed by two spaces, and the
        // distance comes next. With a nonzero visit_count, the distance gets three trailing spaces
        // and the count plus the read label is appended. For example, address "A", distance "1km"
        // and count 12 give "A  1km   12" followed by that label.
        if (currentItem.visit_count == 0) {
            distanceTv.setText((TextUtils.isEmpty(currentItem.local_address) ? "" :
                    (TextUtil.truncateText(currentItem.local_address, 15) + "  ")) +
                    (TextUtils.isEmpty(currentItem.distance) ? "" :
                            currentItem.distance)
            );
        } else {
            distanceTv.setText((TextUtils.isEmpty(currentItem.local_address) ? "" :
                    (TextUtil.truncateText(currentItem.local_address, 15) + "  ")) +
                    (TextUtils.isEmpty(currentItem.distance) ? "" :
                            currentItem.distance + "   ")
                    + currentItem.visit_count + "阅读"

            );
        }

        String logoUrl = ImageUrlUtil.sizedUrl(hui.owner_car_brand_logo, 144, 144);
        comBrandLogoIv.setImageURI(Uri.parse(logoUrl));
        // The new content view is attached by refreshMiddleView before it is bound, so it binds
        // while already in the hierarchy.
        this.contentView = createItemView(currentItem);
        refreshMiddleView();
        if (contentView != null) {
            contentView.bind(currentItem, position, payload);
        }
        // Stored for the click handlers. Nothing earlier in this method reads the field, so
        // setting it here is enough.
        this.position = position;

        // Both views share this listener, and onClick tells them apart by identity.
        comAddfellowTv.setOnClickListener(this);
        comMoreIv.setOnClickListener(this);

        // In list mode, the whole card and the body text open the post detail. Non-reference items
        // first go through ItemActionHelper.handleItemClick, and when it returns true the detail
        // is not opened and no event is tracked.
        if (position >= 0) {//列表中
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!currentItem.isReference()) {
                        if (ItemActionHelper.handleItemClick(getContext(), currentItem)) {
                            return;
                        }
                    }
                    AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListTrendsDetailClick");
                    DynamicDetailActivity.start(getContext(), currentItem);
                }
            });

            comContTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!currentItem.isReference()) {
                        if (ItemActionHelper.handleItemClick(getContext(), currentItem)) {
                            return;
                        }
                    }
                    AnalyticsEvents.trackEvent(getContext(), "TGF_MainPageListTrendsDetailClick");
                    DynamicDetailActivity.start(getContext(), currentItem);
                }
            });

        }

        // The privacy label appears only on the detail screen and only when visible is not 1. The
        // label text comes from VisibleLabelUtil.
        if(position<0 && currentItem.visible!=1){
            VisibleLabelUtil.showVisibility(getContext(),currentItem.visible,tvPrivacyType);
        }else{
            tvPrivacyType.setVisibility(GONE);
        }

        // Detail screen: the more button is hidden and the follow button reflects the relation.
        // List mode inside UserPageActivity: only the more button shows. Other list screens: the
        // follow button shows only for "not_concern", and the more button shows otherwise.
        if (this.position < 0) {
            comMoreIv.setVisibility(GONE);
            updateFollowButton();
        } else {
            if (getContext() instanceof UserPageActivity) {
                comAddfellowTv.setVisibility(GONE);
                comMoreIv.setVisibility(VISIBLE);
            } else {
                if ("not_concern".equals(currentItem.relation) ) {
                    comAddfellowTv.setVisibility(VISIBLE);
                    comMoreIv.setVisibility(GONE);
                } else {
                    comAddfellowTv.setVisibility(GONE);
                    comMoreIv.setVisibility(VISIBLE);
                }
            }
        }
        // media.topic must be non-null, because bindTags calls size on it.
        bindTags(currentItem.media.topic);

        // contentView is a fresh object after this bind, so the stored callback has to be passed
        // again even if the host set it earlier.
        if (contentView != null && contentView instanceof BaseRVAdapter.EventCallbackHost) {
            ((BaseRVAdapter.EventCallbackHost) contentView).setOnEventCallback(eventCallback);
        }
        // Address clicks are handled in onClick, which opens the location preview.
        distanceTv.setOnClickListener(this);
    }

    /**
     * Three states from relation. "not_concern" shows the follow label in text_bg.
     * "already_concern" or "mutual_concern" shows the followed label in textash. Any other value,
     * including null (equals on the literal tolerates it), hides the button. The stroke is 1dp in
     * the same color as the text.
     */
    private void updateFollowButton() {
        if ("not_concern".equals(currentItem.relation)) {
            comAddfellowTv.setVisibility(VISIBLE);
            comAddfellowTv.setText("+ 关注");
            comAddfellowTv.setTextColor(getContext().getResources().getColor(R.color.text_bg));
            comAddfellowTv.setStrokeColor(getResources().getDimensionPixelSize(R.dimen.dp1),R.color.text_bg);
        } else if ("already_concern".equals(currentItem.relation) ||
                "mutual_concern".equals(currentItem.relation) ) {
            comAddfellowTv.setVisibility(VISIBLE);
            comAddfellowTv.setText("已关注");
            comAddfellowTv.setTextColor(getContext().getResources().getColor(R.color.textash));
            comAddfellowTv.setStrokeColor(getResources().getDimensionPixelSize(R.dimen.dp1),R.color.textash);
        } else {
            comAddfellowTv.setVisibility(GONE);
        }
    }

    /**
     * Root nesting level, passed to HomeItemViewFactory so it can pick the middle view for the top
     * of the card.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * Hook for choosing the middle view. PostRootViewStyle2 overrides it to use the factory's
     * second style.
     */
    protected DynamicItemView createItemView(HomeListItem item) {
        return HomeItemViewFactory.create(getContext(), item, getLevel());
    }

    /**
     * Clears the middle container and adds contentView only if it is a View. A null contentView
     * leaves the container empty. Layout params come from LayoutParamsProvider when that returns
     * non-null. Otherwise they are match_parent by wrap_content, with a top margin of margins and
     * side margins only at level 2. For example, margins 45px gives (45,45,45,0) at level 2 and
     * (0,45,0,0) at any other level.
     */
    @Override
    public void refreshMiddleView() {
        layoutMiddle.removeAllViews();
        if (contentView instanceof View) {
            FrameLayout.LayoutParams lp = null;
            if (contentView instanceof LayoutParamsProvider) {
                lp = ((LayoutParamsProvider) contentView).getFrameLayoutParams();
            }
            if (lp == null) {
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                int lrMargin = 0;
                if (contentView.getLevel() == 2) {
                    lrMargin = margins;
                }

                lp.setMargins(lrMargin,
                        margins,
                        lrMargin,
                        0);
            }
            ((View) contentView).setLayoutParams(lp);

            layoutMiddle.addView((View) contentView);
        }
    }

    /**
     * Keeps the callback for later binds and forwards it to the current content view. Calling this
     * before or after bindData both reach the content view.
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
        if (contentView != null && contentView instanceof BaseRVAdapter.EventCallbackHost) {
            ((BaseRVAdapter.EventCallbackHost) contentView).setOnEventCallback(eventCallback);
        }
    }

    /**
     * The address view opens the location preview with the coordinates, putting the address under
     * both "data" and "data2". Its analytics event is chosen by detail or list mode. Every other
     * click, meaning follow and more, is reported as the view id plus the stored position. Nothing
     * happens when eventCallback is null.
     */
    @Override
    public void onClick(View v) {
        if (v == distanceTv) {
            Intent lad = new Intent(getContext(), LocationPreviewActivity.class);
            lad.putExtra("lat", currentItem.latitude);
            lad.putExtra("lng", currentItem.longitude);
            lad.putExtra("data", currentItem.local_address);
            lad.putExtra("data2", currentItem.local_address);
            getContext().startActivity(lad);
            if(this.position<0){
                AnalyticsEvents.trackEvent(getContext(),"TGF_TrendDetailAdressClick");
            }else{
                AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListAdressClick");
            }
        } else if (this.eventCallback != null) {
            eventCallback.onEvent(v.getId(), position);
        }
    }

    /**
     * Rebuilds the tag row from scratch on every bind: spacing 5 each way and a line limit of 2,
     * both set through FlowLayout. data must be non-null, and an empty list hides the row.
     */
    private void bindTags(List<Tag> data) {
        layoutTags.removeAllViews();
        layoutTags.setHorizontalSpacing(5);
        layoutTags.setVerticalSpacing(5);
        layoutTags.setMaxLine(2);
        int size = data.size();
        for (int i = 0; i < size; i++) {
            final Tag tag = data.get(i);
            // Inflated without attaching and then added explicitly, so the FlowLayout gets the
            // item's own layout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item10, layoutTags, false);
            view.setTag(tag);
            layoutTags.addView(view);
            TextView tv = (TextView) view.findViewById(R.id.name);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_fb_htbq,0,0,0);
            tv.setText(tag.name+"");
            tv.setTag(tag);

            // Tracks a detail or list event based on the position at click time, then opens the
            // topic screen with the tag id under "id".
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PostRootView.this.position<0){
                        AnalyticsEvents.trackEvent(getContext(),"TGF_TrendDetailTopicDetailClick");
                    }else{
                        AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListTopicDetailClick");
                    }
                    Intent i = new Intent(getContext(), TopicCommonDetailActivity.class);
                    i.putExtra("id", tag.id);
                    getContext().startActivity(i);
                }
            });
        }

        if (size > 0) {
            layoutTags.setVisibility(VISIBLE);
        } else {
            layoutTags.setVisibility(GONE);
        }
    }

}
