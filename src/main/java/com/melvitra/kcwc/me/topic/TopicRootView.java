/*
 * Shows the top level of a topic feed entry: the author header (avatar with VIP badge, nickname,
 * sex and age badge, model marker, time and car series line, brand logo), a pin icon, the post
 * text and a nested item view in layout_middle. bindItem stores the item, builds the text and
 * fills the header. It then swaps in a child from TopicItemViewFactory through refresh, binds it
 * and wires clicks. An adapter event callback is kept here and passed to the child when the child
 * is a callback host, whether it arrives before or after the child exists.
 */
package com.melvitra.kcwc.me.topic;

import android.content.Context;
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.app.PhotoViewerActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.common.FeedTypes;
import com.melvitra.kcwc.home.itemview.DynamicItemView;
import com.melvitra.kcwc.home.itemview.ItemActionHelper;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.HomeListItem;
import com.melvitra.kcwc.mvp.model.HomeUserInfo;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.text.MentionTextBuilder;
import com.melvitra.kcwc.view.AvatarBadgeView;

import java.util.ArrayList;

public class TopicRootView extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, DynamicItemView {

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
    @BindView(R.id.com_brandLogoIv)
    SimpleDraweeView comBrandLogoIv;
    @BindView(R.id.com_timeTv)
    TextView comTimeTv;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.com_contTv)
    TextView comContTv;
    @BindView(R.id.layout_middle)
    FrameLayout layoutMiddle;

    private DynamicItemView<HomeListItem> childView;

    /**
     * Read at tap time by the row and text listeners, so they act on the latest bound item.
     */
    HomeListItem item;

    @BindDimen(R.dimen.dp10)
    int margins;

    @BindView(R.id.com_sexLayout)
    View sexLayout;

    public TopicRootView(Context context) {
        super(context);
        setupView();
    }

    public TopicRootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public TopicRootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    private void setupView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_topic_root, this);
        ButterKnife.bind(this);
    }

    private void bindReferenceContent(int type) {
        ArrayList<HomeListItem.AtUser> atUsers = new ArrayList<>();
        HomeListItem.AtUser atUser = new HomeListItem.AtUser();
        if (!ListUtils.isListEmpty(item.at)) {
            atUsers.addAll(item.at);
        }
        atUsers.add(atUser);
        atUser.nickname = item.user_info.nickname;
        atUser.user_id = item.user_info.id;

        MentionTextBuilder ptb = new MentionTextBuilder();

        // type receives the list position: above 0 (for example 2) the content goes through
        // TextUtil.truncateText with a limit of 140, while position 0 shows the full text.
        String output = type > 0 ? TextUtil.truncateText(item.content, 140) : item.content;
        // Mentions are linked from item.at, and a tap opens that user's page, with objects[0]
        // expected to be the tapped AtUser.
        ptb.appendMentionedText(output, item.at, new BaseRVAdapter.EventCallback() {
            @Override
            public void onEvent(int event, Object... objects) {
                UserPageActivity.start(getContext(), ((HomeListItem.AtUser) objects[0]).user_id);
            }
        });

        // 如果有引用的图片
        if (!ListUtils.isListEmpty(item.getReferenceImages())) {
            // The callback reads the image list again at tap time and opens the first image at its
            // original-size URL.
            ptb.appendImageLink(new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int event, Object... objects) {
                    String ref = item.getReferenceImages().get(0).url;
                    String url = ImageUrlUtil.originalImageUrl(ref);
                    PhotoViewerActivity.startViewer(getContext(), url);
                }
            });
        }

        // Uses the item's own media attachment; tapping the icon opens the source detail for the
        // whole item.
        if (FeedTypes.isSpecialCategory(item.media.attache.source_model)) {
            ptb.appendIconItem(item.media.attache.source_info.title, item.media.attache.source_model, new BaseRVAdapter.EventCallback() {
                @Override
                public void onEvent(int event, Object... objects) {
                    ItemActionHelper.openSourceDetail(getContext(), item);
                }
            });
        }

        ptb.applyTo(comContTv);
    }

    @Override
    public void bind(Object data, int pos, Object[] objects) {
        bindItem((HomeListItem) data, pos, objects);
    }

    public void bindItem(final HomeListItem item, int pos, Object... extras) {
        this.item = item;
        final HomeUserInfo userInfo = item.user_info;

        bindReferenceContent(pos);

        comAvatarIv.setAvatarUrl(userInfo.avatar);
        // Values 0 to 3 each lead to one badge call; any other vip_type makes no call, so the
        // avatar keeps whatever the previous bind set.
        if (userInfo.vip_type == 0) {
            comAvatarIv.hideGender();
        } else if (userInfo.vip_type == 1) {
            comAvatarIv.showVipOrange();
        } else if (userInfo.vip_type == 2) {
            comAvatarIv.showVipBlue();
        } else if (userInfo.vip_type == 3) {
            comAvatarIv.showVipRed();
        }
        comAvatarIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(getContext(), item.user_id);
            }
        });

        comNicknameTv.setText(userInfo.nickname);

        // Only sex 1 gets the man icon and its background; any other value, 0 included, gets the
        // woman pair.
        if (userInfo.sex == 1) {
            comSexIv.setImageResource(R.drawable.icon_friend_man);
            sexLayout.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            comSexIv.setImageResource(R.drawable.icon_friend_woman);
            sexLayout.setBackgroundResource(R.drawable.shape_bg10);
        }

        topIv.setVisibility(VISIBLE);
        if (this.item.is_top == 1) {
            topIv.setImageResource(R.drawable.icon_topic_no_top);
        } else {
            topIv.setImageResource(R.drawable.icon_topic_top);
        }
        // An age of 0 shows a single space instead of "0".
        if (userInfo.age == 0) {
            comAgeTv.setText(" ");
        } else {
            comAgeTv.setText(userInfo.age + "");
        }

        if (userInfo.is_model == 1) {
            comModelIv.setVisibility(VISIBLE);
        } else {
            comModelIv.setVisibility(GONE);
        }

        if (TextUtils.isEmpty(userInfo.owner_car_series_name)) {
            comTimeTv.setText(item.time_human);
        } else {
            // With a car series name the line reads the time text, a middle dot, then the series
            // name.
            comTimeTv.setText(item.time_human + "·" + userInfo.owner_car_series_name);
        }

        // Asks for a 144 by 144 version of the brand logo URL before it is passed to the image
        // view.
        String brandLogo = ImageUrlUtil.sizedImageUrl(userInfo.owner_car_brand_logo, 144, 144);
        comBrandLogoIv.setImageURI(Uri.parse(brandLogo));

        // The child is created at this view's level 0, attached through refresh, and bound only
        // after it is attached.
        childView = TopicItemViewFactory.create(getContext(), item, getLevel());
        refresh();
        if (childView != null) {
            childView.bind(item, pos, extras);
        }

        // Kept for onClick, which reports it together with the tapped view's id.
        this.position = pos;
        topIv.setOnClickListener(this);

        // Negative positions get no new row or text listeners, so any set by an earlier bind
        // remain; because those read TopicRootView.this.item, they act on the current item.
        if (pos >= 0) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reference items always open the detail page; other items go to
                    // handleItemClick first and open it only when that returns false.
                    if (TopicRootView.this.item.isReference() || !ItemActionHelper.handleItemClick(getContext(), TopicRootView.this.item)) {
                        DynamicDetailActivity.start(getContext(), TopicRootView.this.item);
                    }
                }
            });

            comContTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TopicRootView.this.item.isReference() || !ItemActionHelper.handleItemClick(getContext(), TopicRootView.this.item)) {
                        DynamicDetailActivity.start(getContext(), TopicRootView.this.item);
                    }
                }
            });
        }

        // Passes a callback that was set before this bind on to the child just created.
        if (childView != null && childView instanceof BaseRVAdapter.EventCallbackHost) {
            ((BaseRVAdapter.EventCallbackHost) childView).setOnEventCallback(eventCallback);
        }
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public void refresh() {
        // Clearing first keeps a single child in layout_middle across repeated binds.
        layoutMiddle.removeAllViews();
        if (childView instanceof View) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            int left = 0;
            int right = 0;
            // With margins m, a level-2 child gets margins (m, m, m, 0) and any other level gets
            // (0, m, 0, 0).
            if (childView.getLevel() == 2) {
                left = margins;
                right = margins;
            }
            lp.setMargins(left, margins, right, 0);
            ((View) childView).setLayoutParams(lp);
            layoutMiddle.addView((View) childView);
        }
    }

    private int position;

    /**
     * Set through setOnEventCallback; while it is null, pin taps are ignored.
     */
    private BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;

        // Also passes it to a child that already exists, for a callback set after bindItem.
        if (childView != null && childView instanceof BaseRVAdapter.EventCallbackHost) {
            ((BaseRVAdapter.EventCallbackHost) childView).setOnEventCallback(eventCallback);
        }
    }

    @Override
    public void onClick(View view) {
        // In this class only topIv registers this listener, so events carry the top_iv id and the
        // stored position.
        if (eventCallback != null) {
            eventCallback.onEvent(view.getId(), position);
        }
    }
}
