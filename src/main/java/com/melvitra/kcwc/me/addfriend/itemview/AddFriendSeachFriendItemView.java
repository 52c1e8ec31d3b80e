/*
 * Renders one user row of a friend-search result list in a BaseRVAdapter. bind() casts the item to
 * SeekDetailsBean.DataList, and bindData() fills the avatar, the name with the search keyword
 * highlighted, the brand logo, the fan and follow counts, the fixed tag slots, the VIP badge and
 * the follow button. ButterKnife supplies the views and c_highLight when initView() runs. The
 * adapter supplies the EventCallback. A row click reports event 5 with the user id, and a
 * follow-button click reports event 1 with the whole item; both also pass the current position.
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

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.SeekDetailsBean;
import com.melvitra.kcwc.util.ArrayUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

public class AddFriendSeachFriendItemView extends RelativeLayout implements BaseRVAdapter.Bindable, BaseRVAdapter.EventCallbackHolder {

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
    @BindView(R.id.layout_tags)
    LinearLayout layoutTags;

    @BindColor(R.color.bg_10)
    int c_highLight;

    SeekDetailsBean.DataList item;
    int position;
    /**
     * Holds the value of UserUtil.getUserId(context), read only in the one-argument constructor.
     * bindData() compares it with item.id to hide the follow button.
     */
    int currentUserId;

    @Override
    public void bind(Object item, int position, Object... payloads) {
        bindData((SeekDetailsBean.DataList) item, position, payloads);
    }

    public AddFriendSeachFriendItemView(Context context) {
        super(context);
        currentUserId = UserUtil.getUserId(context);
        initView();
    }

    public AddFriendSeachFriendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AddFriendSeachFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int padding = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(padding, 0, 0, padding);
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_search_friend, this);
        ButterKnife.bind(this);
    }

    public void bindData(SeekDetailsBean.DataList item, int position, Object... payloads) {

        this.position = position;
        this.item = item;

        // Position 0 gets no divider. The else branch restores the divider on recycled rows.
        if (position == 0) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Any sex value other than 1 takes the girl drawables. The placeholder and failure images
        // are set before the new URI is loaded.
        ivPic.getHierarchy().setFailureImage(this.item.sex == 1 ? R.drawable.boy : R.drawable.girl);
        ivPic.getHierarchy().setPlaceholderImage(this.item.sex == 1 ? R.drawable.boy : R.drawable.girl);
        ivPic.setImageURI(Uri.parse(ImageUrlUtil.buildSizedUrl(item.avatar, 120, 120)));

        // the first payload, if any, is the search keyword to highlight
        String keyword = ArrayUtils.isEmpty(payloads) ? "" : (String) payloads[0];
        // payloads[0] is cast to String, so a first payload that is not a String throws
        // ClassCastException.
        tvTitle.setText(TextUtil.highlightKeywordColor(item.nickname, keyword, c_highLight));

        Glide.with(getContext()).load(ImageUrlUtil.buildUrl(this.item.owner_car_brand_logo)).dontAnimate().into(ivCarLogo);

        // Each count is joined to a fixed suffix; for example, fansNum 12 gives 12粉丝.
        tvFans.setText(item.fansNum + "粉丝");
        tvFollowed.setText(item.followNum + "关注");

        // Unlike the other tags, the sex/age tag is always shown. An age of 0 or less leaves only
        // the sex icon and background.
        tvTagSex.setText(this.item.age > 0 ? this.item.age + "" : "");
        tvTagSex.setBackgroundResource(this.item.sex == 1 ? R.drawable.bg_rect_cicle_solid_blue3 : R.drawable.bg_rect_cicle_solid_pink2);
        tvTagSex.setCompoundDrawablesWithIntrinsicBounds(this.item.sex == 1 ? R.drawable.icon_friend_man : R.drawable.icon_friend_woman, 0, 0, 0);

        // The car, profession and city tags are fixed TextViews, hidden when their field is null
        // or empty. The VISIBLE branch is needed because a recycled row may have hidden them.
        if (TextUtils.isEmpty(this.item.owner_car_series_name)) {
            tvTagCar.setVisibility(View.GONE);
        } else {
            tvTagCar.setVisibility(View.VISIBLE);
            tvTagCar.setText(this.item.owner_car_series_name);
        }

        if (TextUtils.isEmpty(this.item.work)) {
            tvTagProfession.setVisibility(View.GONE);
        } else {
            tvTagProfession.setVisibility(View.VISIBLE);
            tvTagProfession.setText(this.item.work);
        }

        if (TextUtils.isEmpty(this.item.register_area)) {
            tvTagCity.setVisibility(View.GONE);
        } else {
            tvTagCity.setVisibility(View.VISIBLE);
            tvTagCity.setText(this.item.register_area);
        }

        ViewUtil.setVipViewByType(this.item.vip_type, ivVip);
        if (currentUserId == item.id) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift for a matching id.
            btnAttention.setVisibility(View.INVISIBLE);
        } else {
            btnAttention.setVisibility(View.VISIBLE);
        }

        // relation selects one of three button styles. already_concern and mutual_concern show the
        // followed styles with a divider2 stroke. Any other value, including null, shows the 关注
        // style in text_color68; equals is called on the literal, so a null relation causes no
        // error.
        String relationState = item.relation;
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

        // Each bind replaces the previous listener. It reads the fields at click time, so it
        // reports the item bound most recently.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventCallback.onEvent(5, AddFriendSeachFriendItemView.this.position, AddFriendSeachFriendItemView.this.item.id);
            }
        });
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    /**
     * ButterKnife binds this to btn_attention. It sends the whole item rather than just the id.
     */
    @OnClick(R.id.btn_attention)
    public void onViewClicked() {
        eventCallback.onEvent(1, position, item);
    }
}
