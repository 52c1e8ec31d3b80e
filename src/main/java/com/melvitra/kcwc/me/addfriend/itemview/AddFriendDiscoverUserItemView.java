/*
 * Renders one recommended-user row in a BaseRVAdapter list. The adapter calls bind(), which casts
 * the item to RecommendFriend and hands it to bindData() to fill the avatar, name, brand logo, VIP
 * badge, tag chips, the followed-by line and the follow button. ButterKnife injects the views and
 * the highlight colour when initView() runs. The adapter must supply an EventCallback through
 * setOnEventCallback(). A row click reports event 5 with the user id, and a follow-button click
 * reports event 1 with the whole RecommendFriend; both also pass the current position.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.RecommendFriend;
import com.melvitra.kcwc.mvp.model.Tag;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public class AddFriendDiscoverUserItemView extends RelativeLayout implements BaseRVAdapter.Bindable, BaseRVAdapter.EventCallbackHolder {

    BaseRVAdapter.EventCallback eventCallback;
    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.btn_attention)
    CustomTextView btnAttention;
    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;
    @BindView(R.id.tv_profile)
    TextView tvProfile;


    @BindView(R.id.divider)
    View divider;

    @BindColor(R.color.bg_10)
    int c_highLight;

    /**
     * Holds the item and position bound last. Both click handlers read these fields at click time,
     * so a recycled view reports whatever was bound most recently.
     */
    RecommendFriend recommendFriend;
    int position;

    @Override
    public void bind(Object item, int position, Object... payloads) {
        bindData((RecommendFriend) item, position, payloads);
    }

    public AddFriendDiscoverUserItemView(Context context) {
        super(context);
        initView();
    }

    public AddFriendDiscoverUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddFriendDiscoverUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * ButterKnife.bind(this) must come after inflate, because it looks up the children that the
     * inflate has just attached.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, 0, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_commend_user, this);
        ButterKnife.bind(this);
    }

    public void bindData(RecommendFriend item, int position, Object... payloads) {
        this.recommendFriend = item;
        this.position = position;

        // native_is_group_first hides the divider on the first row of a group. The else branch
        // restores it because a recycled view keeps its previous visibility.
        if(recommendFriend.native_is_group_first){
            divider.setVisibility(View.GONE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }

        // Any sex value other than 1 falls to the girl drawable. The placeholder and failure
        // images are set before setImageURI, so the recycled view shows the right default while
        // the avatar loads or if loading fails.
        ivPic.getHierarchy().setFailureImage(recommendFriend.sex == 1 ? R.drawable.boy : R.drawable.girl);
        ivPic.getHierarchy().setPlaceholderImage(recommendFriend.sex == 1 ? R.drawable.boy : R.drawable.girl);
        ivPic.setImageURI(Uri.parse(ImageUrlUtil.buildSizedUrl(item.avatar,120,120)));

        tvTitle.setText(item.nickname);

        Glide.with(getContext()).load(ImageUrlUtil.buildUrl(recommendFriend.brand_logo)).dontAnimate().into(ivCarLogo);

        ViewUtil.setVipViewByType(recommendFriend.vip_type,ivVip);

        addInfoTags();

        // Builds a quoted name and a count, both coloured c_highLight. For nickname "abc" and
        // follow_count 12: after the quote and name the builder is 4 chars long, and the span
        // covers 1..4, which leaves the quote plain. Appending the closing quote and 等 makes 6
        // chars, and appending "12" makes 8, so the second span covers 6..8. The fixed suffix
        // stays uncoloured.
        if(recommendFriend.follow_count > 0){
            SpannableStringBuilder builder = new SpannableStringBuilder("\"" + recommendFriend.follow_nickname);
            builder.setSpan(new ForegroundColorSpan(c_highLight),1,builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("\"等");
            String count = recommendFriend.follow_count + "";
            builder.append(count);
            builder.setSpan(new ForegroundColorSpan(c_highLight),builder.length() - count.length(),builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("人也关注了TA");
            tvProfile.setText(builder);
        }else{
            // Cleared so that a recycled row does not keep the previous user's text.
            tvProfile.setText("");
        }

        // relationState comes only from is_follow: 1 maps to already_concern, and every other
        // value maps to the empty string, which gives the plain follow style.
        String relationState = item.is_follow == 1?"already_concern":"";
        if ("already_concern".equals(relationState)) {
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow, 0, 0, 0);
            btnAttention.setStrokeColorAndWidth(R.color.divider2);
            btnAttention.setText("已关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else if ("mutual_concern".equals(relationState)) {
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

        // Each bind replaces the previous listener with a new one; it reads position and
        // recommendFriend when clicked.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(5,AddFriendDiscoverUserItemView.this.position,recommendFriend.id);
            }
        });
    }

    /**
     * The chips are rebuilt on every bind, so removeAllViews() first drops the previous item's
     * chips. The age chip is always added, with empty text when age is 0 or less, and its
     * background and icon depend on sex. Each car_list entry adds a green chip that carries its
     * Tag via setTag. The work and city chips appear only when those fields are non-empty.
     */
    private void addInfoTags() {
        layoutTags.removeAllViews();

        String ageTag = recommendFriend.age > 0 ? recommendFriend.age +"":"";
        View tagView = createTagView(ageTag);
        tagView.setBackgroundResource(recommendFriend.sex == 1?R.drawable.bg_rect_cicle_solid_blue3:R.drawable.bg_rect_cicle_solid_pink2);
        TextView tvAge = (TextView) tagView.findViewById(R.id.name);
        tvAge.setCompoundDrawablesWithIntrinsicBounds(recommendFriend.sex == 1?R.drawable.icon_friend_man:R.drawable.icon_friend_woman,0,0,0);

        int size = recommendFriend.car_list == null ? 0 : recommendFriend.car_list.size();
        for(int i=0;i<size;i++){
            Tag tag = recommendFriend.car_list.get(i);
            View carTagView = createTagView(tag.name);
            carTagView.setBackgroundResource(R.drawable.bg_rect_cicle_solid_green2);
            carTagView.setTag(tag);
        }

        if(!TextUtils.isEmpty(recommendFriend.work)){
            View workTagView = createTagView(recommendFriend.work);
            workTagView.setBackgroundResource(R.drawable.bg_rect_cicle_solid_blue3);
        }

        if(!TextUtils.isEmpty(recommendFriend.city)){
            View cityTagView = createTagView(recommendFriend.city);
            cityTagView.setBackgroundResource(R.drawable.bg_rect_cicle_solid_yellow);
        }

    }

    private View createTagView(String text) {
        // Inflating against layoutTags with attachToRoot false gives the chip FlowLayout layout
        // params. addView then attaches it, so callers only need to style the returned view.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item13, layoutTags, false);
        layoutTags.addView(item);
        TextView textView = (TextView) item.findViewById(R.id.name);
        textView.setText(text);
        return item;
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    /**
     * ButterKnife wires this to the follow button. It passes the whole RecommendFriend rather than
     * just the id.
     */
    @OnClick(R.id.btn_attention)
    public void onViewClicked() {
        eventCallback.onEvent(1,position,recommendFriend);
    }
}
