/*
 * A list row that shows one followed user. The adapter calls bind, which casts the item to
 * AttentionDataModel.UserInfo and passes it to bindData. bindData fills the avatar, name, car
 * logo, profile line, VIP badge, address line, tag chips and follow button. It then installs click
 * listeners that report to the callback stored by setOnEventCallback. setOnEventCallback must run
 * before the follow button can be tapped, because that listener calls the callback directly.
 */
package com.melvitra.kcwc.me.attentions.itemview;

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

import com.bumptech.glide.Glide;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

/**
 * @File AttentionUserItemView
 * @Brief 关注-用户
 */
public class AttentionUserItemView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {
    /**
     * These fields are filled by ButterKnife.bind in initView from the inflated
     * item_attention_user layout, and each stays null until then.
     */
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
    @BindView(R.id.tv_address)
    TextView         tvAddress;

    /**
     * Receives row and follow-button click events. It is read only inside the click listeners, so
     * it may be assigned after bindData has run.
     */
    BaseRVAdapter.EventCallback eventListener;

    @BindView(R.id.divider)
    View divider;

    /**
     * The adapter's entry point. data must be an AttentionDataModel.UserInfo, or the cast throws
     * ClassCastException.
     */
    @Override
    public void bind(Object data, int position, Object[] extraObj) {
        bindData((AttentionDataModel.UserInfo)data,position,extraObj);
    }

    public AttentionUserItemView(Context context) {
        super(context);
        initView();
    }

    public AttentionUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AttentionUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors. It sets a white background and the dp15 padding on the
     * left and bottom only, then inflates the row layout into this view. Inflation must come
     * before ButterKnife.bind so that the ids can be found.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding,0,0,padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_attention_user, this);
        ButterKnife.bind(this);

    }

    /**
     * Rows are reused, so every branch below sets each view's state explicitly (visibility, text,
     * drawable). Otherwise values left from a previously shown user would stay on screen.
     */
    public void bindData(final AttentionDataModel.UserInfo mData, final int position, Object... obj) {
        // The divider is hidden only on the row flagged as the first of its group.
        if(mData.native_is_group_first){
            divider.setVisibility(View.GONE);
        }else{
            divider.setVisibility(View.VISIBLE);
        }
        // With no avatar URL, the fallback depends on sex: 1 shows the boy drawable, 0 the no-sex
        // drawable, and any other value the girl drawable. A network avatar is requested at
        // 120x120 through ImageUrlUtil.getSizedUrl.
        if (!TextUtils.isEmpty(mData.avatar)) {
            ivPic.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(mData.avatar, 120, 120)));
        } else if (mData.sex == 1) {
            // Fresco loads an app drawable through a res-scheme URI whose path is the resource id
            // as a number.
            ivPic.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(
                String.valueOf(R.drawable.boy)).build());
        } else if(mData.sex == 0){
            ivPic.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(
                    String.valueOf(R.drawable.icon_no_sex)).build());
        } else {
            ivPic.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(
                String.valueOf(R.drawable.girl)).build());
        }

        // Example: nickname "Tom" with remark "Bob" gives "Tom(Bob)". An empty or null remark
        // shows the nickname alone.
        String name = TextUtils.isEmpty(mData.remark) ? mData.nickname : mData.nickname + "(" + mData.remark + ")";
        tvTitle.setText(name);

        // The logo is loaded on every bind, and dontAnimate turns off Glide's display animation
        // for it.
        Glide.with(getContext()).load(ImageUrlUtil.getCarLogoUrl(mData.logo)).dontAnimate()
                .into(ivCarLogo);

        //包含 真实姓名 认证
        String ownerCar = "";
        // The separator is added only when both parts are present. For example, "Li" and
        // "Verified" give "Li  |  Verified". If both parts are empty, the profile line is hidden.
        if (!TextUtils.isEmpty(mData.real_name)) {
            ownerCar += mData.real_name;
        }
        if (!TextUtils.isEmpty(mData.authenticate)) {
            if (ownerCar.length() > 0) {
                ownerCar += "  |  ";
            }
            ownerCar += mData.authenticate;
        }
        if(TextUtils.isEmpty(ownerCar)){
            tvProfile.setVisibility(View.GONE);
        } else {
            tvProfile.setText(ownerCar);
            tvProfile.setVisibility(View.VISIBLE);
        }

        // vip_type 1, 2 and 3 select the orange, blue and red badge. Any other value hides the
        // badge.
        if (mData.vip_type == 1) {
            ivVip.setImageResource(R.drawable.icon_vip_orange);
            ivVip.setVisibility(View.VISIBLE);
        } else if (mData.vip_type == 2) {
            ivVip.setImageResource(R.drawable.icon_vip_blue);
            ivVip.setVisibility(View.VISIBLE);
        } else if (mData.vip_type == 3) {
            ivVip.setImageResource(R.drawable.icon_vip_red);
            ivVip.setVisibility(View.VISIBLE);
        }  else {
            ivVip.setVisibility(View.GONE);
        }

        Logger.debug("------mData.register_area----"+mData.register_area);
        // Built like the profile line: distance and register_area are joined by "  |  ". Unlike
        // the profile line, the text is written before the visibility check, so an empty string is
        // set when the line is hidden.
        String address = "";
        if (!TextUtils.isEmpty(mData.distance)) {
            address += mData.distance;
        }
        if (!TextUtils.isEmpty(mData.register_area)) {
            if (address.length() > 0) {
                address += "  |  ";
            }
            address += mData.register_area;
        }
        tvAddress.setText(address);
        if(TextUtils.isEmpty(address)){
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
        }

        // Tag chips are rebuilt from scratch on each bind. See setupTags.
        setupTags(mData);
        // "already_concern" and "mutual_concern" get the followed look with the divider2 stroke.
        // Any other value, including null, gets the not-followed look. Putting the literal first
        // means a null relation cannot throw.
        String relation = mData.relation;
        if ("already_concern".equals(relation)) { //已关注
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_follow,0,0,0);
            btnAttention.setStrokeColorAndWidth( R.color.divider2);
            btnAttention.setText("已关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else if ("mutual_concern".equals(relation)) { //互相关注
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_each_follow,0,0,0);
            btnAttention.setStrokeColorAndWidth(R.color.divider2);
            btnAttention.setText("互相关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            btnAttention.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_not_follow,0,0,0);
            btnAttention.setStrokeColorAndWidth(R.color.text_color68);
            btnAttention.setText("关注");
            btnAttention.setTextColor(getResources().getColor(R.color.text_color68));
        }


        // Listeners are replaced on every bind so that they capture this row's position and data.
        // A row click sends event code 5 and is skipped when no callback is set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onEvent(5, position, mData);
                }
            }
        });
        // A follow-button click sends event code 1 with the same position and data.
        btnAttention.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onEvent(1, position, mData);
            }
        });

    }

    /**
     * Removes old chips first, because reused rows would otherwise keep adding tags. The age/sex
     * chip is always added, with empty text when age is 0 or less; sex 1 and 2 pick their own icon
     * and background, and any other value gets the fallback ones. A car-owner chip follows only
     * when isMaster is 1 and owner_car_name is set (e.g. "X" becomes "X车主"). A work chip is added
     * last, when work is set.
     */
    private void setupTags(AttentionDataModel.UserInfo mData) {
        layoutTags.removeAllViews();
        String ageText = "";
        if (mData.age > 0) {
            ageText += mData.age;
        }
        View tag1 = addTag(ageText);
        tag1.setBackgroundResource(mData.sex == 1 ? R.drawable.shape_bg50 : mData.sex == 2 ? R.drawable.shape_bg10 : R.drawable.shape_bg9);//1男 2女
        TextView tagTv = (TextView) tag1.findViewById(R.id.name);
        tagTv.setCompoundDrawablesWithIntrinsicBounds(mData.sex == 1 ? R.drawable.icon_friend_man : mData.sex == 2 ? R.drawable.icon_friend_woman : R.drawable.icon_sex_unknown, 0, 0, 0);//1男 2女

        if (mData.isMaster == 1 && !TextUtils.isEmpty(mData.owner_car_name)) {
            View tag3 = addTag(mData.owner_car_name + "车主");
            tag3.setBackgroundResource(R.drawable.bg_rect_cicle_solid_green2);
        }

        if (!TextUtils.isEmpty(mData.work)) {
            View tag4 = addTag(mData.work);
            tag4.setBackgroundResource(R.drawable.bg_rect_cicle_solid_blue3);
        }
    }

    /**
     * Inflates one chip with no parent, sets its text and appends it to layoutTags. It returns the
     * chip so the caller can set the background.
     */
    private View addTag(String tag) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.text_tag_item13, null, false);
        TextView tagTv = (TextView) view.findViewById(R.id.name);
        tagTv.setText(tag);
        layoutTags.addView(view);
        return view;
    }

    /**
     * The adapter hands in the callback here, and both click listeners in bindData use it.
     */
    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        eventListener = eventCallback;
    }

}
