/*
 * Row view for one user result in a search list. The adapter calls bind with the result and an
 * optional keyword as the first extra argument. bindData loads the avatar and car brand logo,
 * highlights the keyword in the nickname, and fills the fan and follow counts and an age tag with
 * a sex icon. It also shows or hides the car, profession, city and VIP badges, and sets a click
 * that opens that user's page. Each optional view has its visibility set on every bind, so
 * recycled rows keep no state from a previous item.
 */
package com.melvitra.kcwc.seek.view;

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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;

/**
 * Car Friend Item ItemView
 */

public class SRCarFriendItemView extends RelativeLayout implements
        BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    BaseRVAdapter.EventCallback eventCallback;
    SeekDetailsBean.DataList item;
    @BindView(R.id.iv_pic)
    SimpleDraweeView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.layout_title)
    LinearLayout layoutTitle;
    @BindView(R.id.layout_tags)
    LinearLayout layoutTags;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_followed)
    TextView tvFollowed;
    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.tv_tag_sex)
    TextView tvTagSex;
    @BindView(R.id.tv_tag_car)
    TextView tvTagCar;
    @BindView(R.id.tv_tag_profession)
    TextView tvTagProfession;
    @BindView(R.id.tv_tag_city)
    TextView tvTagCity;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    /**
     * Keyword highlight color.
     */
    @BindColor(R.color.bg_10)
    int c_highLight;

    public SRCarFriendItemView(Context context) {
        super(context);
        initView();
    }

    public SRCarFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SRCarFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        // Adds 15dp padding on the left and bottom only.
        setPadding(padding, 0, 0, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_search_result_car_friend, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object obj, int position, Object[] args) {
        bindData((SeekDetailsBean.DataList) obj, position, args);
    }

    public void bindData(SeekDetailsBean.DataList bean, int position, Object... obj) {
        item = bean;
        // The first row hides the divider; the other branch restores it for reused rows.
        if (position == 0) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }
        // The avatar address is passed to ImageUrlUtil.getResizedUrl with 120 by 120 and shown
        // through the drawee view.
        ivPic.setImageURI(Uri.parse(ImageUrlUtil.getResizedUrl(bean.avatar, 120, 120)));
        String keyword;
        // The keyword defaults to an empty string when no extra argument is passed.
        if (ArrayUtils.isEmpty(obj)) {
            keyword = "";
        } else {
            keyword = (String) obj[0];
        }
        tvTitle.setText(TextUtil.highlightKeywordColor(bean.nickname, keyword, c_highLight));
        // Glide loads the logo as a bitmap, center-cropped into the logo view.
        Glide.with(getContext())
                .load(ImageUrlUtil.getLogoUrl(this.item.owner_car_brand_logo))
                .asBitmap()
                .centerCrop()
                .into(ivCarLogo);
        tvFans.setText(item.fansNum + "粉丝");
        tvFollowed.setText(item.followNum + "关注");
        // Appending "" makes the age text; an int argument to setText would be taken as a resource
        // id.
        tvTagSex.setText(item.age + "");
        // A sex value of 1 shows the man icon; any other value shows the woman icon.
        tvTagSex.setCompoundDrawablesWithIntrinsicBounds(item.sex == 1 ? R.drawable.icon_friend_man : R.drawable.icon_friend_woman, 0, 0, 0);
        // TextUtils.isEmpty treats null and "" alike, so a missing series name hides the tag.
        if (TextUtils.isEmpty(item.owner_car_series_name)) {
            tvTagCar.setVisibility(GONE);
        } else {
            tvTagCar.setVisibility(VISIBLE);
            tvTagCar.setText(item.owner_car_series_name);
        }
        if (TextUtils.isEmpty(item.work)) {
            tvTagProfession.setVisibility(GONE);
        } else {
            tvTagProfession.setVisibility(VISIBLE);
            tvTagProfession.setText(item.work);
        }
        if (TextUtils.isEmpty(item.register_area)) {
            tvTagCity.setVisibility(GONE);
        } else {
            tvTagCity.setVisibility(VISIBLE);
            tvTagCity.setText(item.register_area);
        }
        // VIP types 1, 2 and 3 pick the orange, blue and red badges; any other value hides the
        // badge.
        if (item.vip_type == 1) {
            ivVip.setVisibility(VISIBLE);
            ivVip.setImageResource(R.drawable.icon_vip_orange);
        } else if (item.vip_type == 2) {
            ivVip.setVisibility(VISIBLE);
            ivVip.setImageResource(R.drawable.icon_vip_blue);
        } else if (item.vip_type == 3) {
            ivVip.setVisibility(VISIBLE);
            ivVip.setImageResource(R.drawable.icon_vip_red);
        } else {
            ivVip.setVisibility(GONE);
        }
        // The click opens the user page with the item id rather than going through eventCallback.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPageActivity.start(getContext(),item.id);
            }
        });

    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        eventCallback = callback;
    }
}
