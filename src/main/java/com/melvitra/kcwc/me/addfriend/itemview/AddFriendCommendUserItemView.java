/*
 * Recycler row for a recommended user, built from a RecommendVipFriend. The row inflates its
 * layout into itself and binds its views with Butter Knife. Each bind fills the avatar, name,
 * brand logo, VIP badge, profile text, a rebuilt row of tags and the follow button. The adapter
 * hands data in through bind and a callback through setOnEventCallback. Clicks on the row and on
 * the follow button go back through that callback, using the position stored at bind time.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.RecommendVipFriend;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public class AddFriendCommendUserItemView extends RelativeLayout implements
        BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;

    @BindView(R.id.iv_vip)
    ImageView        ivVip;

    @BindView(R.id.tv_title)
    TextView         tvTitle;

    @BindView(R.id.iv_car_logo)
    ImageView        ivCarLogo;

    @BindView(R.id.layout_title)
    LinearLayout     layoutTitle;

    @BindView(R.id.btn_attention)
    CustomTextView   btnAttention;

    @BindView(R.id.layout_tags)
    FlowLayout       layoutTags;

    @BindView(R.id.tv_profile)
    TextView         tvProfile;

    @BindView(R.id.divider)
    View             divider;
    /**
     * Receives row and follow-button events; assigned by the adapter through setOnEventCallback.
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Item and position from the latest bind, read later by the click handlers because rows are
     * reused for other items.
     */
    RecommendVipFriend recommend;
    int                position;

    public AddFriendCommendUserItemView(Context context) {
        super(context);
        initView();
    }

    public AddFriendCommendUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public AddFriendCommendUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    ;

    /**
     * Shared by all three constructors: white background, dp15 padding on the left and bottom
     * only, then inflates the row layout with this view as parent and binds the annotated fields,
     * so the fields can only be used after this returns.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(margin, 0, 0, margin);
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_commend_user, this);
        ButterKnife.bind(this);
    }

    /**
     * ItemBinder entry point used by the adapter; the cast means the adapter must pass a
     * RecommendVipFriend here, otherwise a ClassCastException is thrown.
     */
    @Override
    public void bind(Object object, int position, Object[] extra) {
        setData((RecommendVipFriend) object, position, extra);
    }

    public void setData(final RecommendVipFriend recommend, final int position, Object... args) {
        this.recommend = recommend;
        this.position = position;

        // The first item of a group hides its divider and every other item shows it; both branches
        // set visibility because a recycled view may carry the previous item's state.
        if (recommend.native_is_group_first) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        // A sex value of 1 uses the boy drawable as both placeholder and failure image; any other
        // value uses the girl drawable.
        ivPic.getHierarchy().setFailureImage(
                this.recommend.sex == 1 ? R.drawable.boy : R.drawable.girl);
        ivPic.getHierarchy().setPlaceholderImage(
                this.recommend.sex == 1 ? R.drawable.boy : R.drawable.girl);
        // The avatar URL is passed through ImageUrlUtil sizing at 120 by 120 before Fresco loads
        // it.
        ivPic.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(recommend.avatar, 120, 120)));
        tvTitle.setText(recommend.nickname);
        // dontAnimate stops Glide's fade-in, so a recycled row swaps logos without a transition.
        Glide.with(getContext()).load(ImageUrlUtil.getImageUrl(this.recommend.brand_logo))
                .dontAnimate().into(ivCarLogo);
        tvProfile.setText(TextUtils.isEmpty(this.recommend.auth_content) ? "" : this.recommend.auth_content);
        ViewUtil.setVipViewByType(this.recommend.vip_type, ivVip);
        addTags();

        // An is_follow of 1 selects the followed icon, divider2 stroke and normal text colour; any
        // other value ends in the last branch with the not-followed icon and text_color68 stroke
        // and text.
        String state = recommend.is_follow == 1 ? "already_concern" : "";
        if ("already_concern".equals(state)) {
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow, 0, 0, 0);
            btnAttention.setStrokeColorAndWidth(R.color.divider2);
            btnAttention.setText("已关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else if ("mutual_concern".equals(state)) {
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_each_follow, 0, 0, 0);
            btnAttention.setStrokeColorAndWidth(R.color.divider2);
            btnAttention.setText("互相关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow, 0, 0, 0);
            btnAttention.setStrokeColorAndWidth(R.color.text_color68);
            btnAttention.setText("关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color68));
        }
        // Row click reports event 5 with the position and the recommended user's id, but only when
        // a callback has been set. The listener is replaced on each bind so it captures the
        // current item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventCallback != null)
                    eventCallback.onEvent(5, position, recommend.id);
            }
        });
    }

    /**
     * Clears and refills the tag row. It adds one age tag coloured and iconed by sex, then one
     * green tag per car, then work and city tags when those strings are non-empty. For example,
     * age 28, two cars, no work and a city give four tags: age, car, car, city.
     */
    private void addTags() {
        layoutTags.removeAllViews();
        // The age tag is always added; an age of zero or less leaves it without a number.
        View v = createTagView(recommend.age > 0 ? ("" + recommend.age) : "");
        v.setBackgroundResource(
                recommend.sex == 1 ? R.drawable.bg_rect_cicle_solid_blue3 : R.drawable.bg_rect_cicle_solid_pink2);
        TextView nameTV = (TextView) v.findViewById(R.id.name);
        nameTV.setCompoundDrawablesWithIntrinsicBounds(
                recommend.sex == 1 ? R.drawable.icon_friend_man : R.drawable.icon_friend_woman, 0, 0, 0);
        // A null car_list counts as zero cars, so no car tags are added.
        int count = recommend.car_list == null ? 0 : recommend.car_list.size();
        for (int i = 0; i < count; i++) {
            Tag tag = recommend.car_list.get(i);
            v = createTagView(tag.name);
            v.setBackgroundResource(R.drawable.bg_rect_cicle_solid_green2);
            // Each car tag carries its Tag object so later code can read it back from the view.
            v.setTag(tag);
        }
        if (!TextUtils.isEmpty(recommend.work)) {
            v = createTagView(recommend.work);
            v.setBackgroundResource(R.drawable.bg_rect_cicle_solid_blue3);
        }
        if (!TextUtils.isEmpty(recommend.city)) {
            v = createTagView(recommend.city);
            v.setBackgroundResource(R.drawable.bg_rect_cicle_solid_yellow);
        }

    }

    /**
     * Inflates with attachToRoot false and then adds the view itself, so the returned view is the
     * tag and not the FlowLayout, which lets callers style it.
     */
    private View createTagView(String name) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item13, layoutTags,
                false);
        layoutTags.addView(v);
        TextView nameTV = (TextView) v.findViewById(R.id.name);
        nameTV.setText(name);
        return v;
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


    /**
     * Follow button reports event 1 with the position and the whole RecommendVipFriend;
     * eventCallback must be set before the button is pressed.
     */
    @OnClick(R.id.btn_attention)
    public void onViewClicked() {
        eventCallback.onEvent(1, position,recommend);
    }
}
