/*
 * Recycler row for a registered user found through the phone's contacts, built from a
 * UserWithContacts. It shows the avatar, nickname, a description line with the contact-book name,
 * a VIP badge and the follow button. The adapter supplies data through bind and a callback through
 * setOnEventCallback. Row and follow-button clicks go back through that callback with the position
 * saved at bind time.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.UserWithContacts;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.CustomTextView;

public class AddFriendContactsAddedUserItemView extends RelativeLayout implements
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

    @BindView(R.id.tv_desc)
    TextView         tvDesc;

    @BindView(R.id.divider)
    View             divider;
    /**
     * Colour from the bg_10 resource, resolved by the binding class when the view is bound.
     */
    @BindColor(R.color.bg_10)
    int              c_highLight;
    /**
     * Callback for row and follow-button events, assigned by the adapter.
     */
    BaseRVAdapter.EventCallback eventCallback;
    /**
     * Item and position from the latest bind, read later by the click handlers.
     */
    UserWithContacts user;
    int              position;

    public AddFriendContactsAddedUserItemView(Context context) {
        super(context);
        initView();
    }

    public AddFriendContactsAddedUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public AddFriendContactsAddedUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();

    }

    ;

    /**
     * Shared by all constructors: white background, dp15 padding on the left and bottom, inflates
     * the row layout into this view, then binds the fields.
     */
    private void initView() {
        setBackgroundColor(Color.WHITE);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp15);
        setPadding(margin, 0, 0, margin);
        LayoutInflater.from(getContext()).inflate(R.layout.item_add_friend_contacts_added_user,
                this);
        ButterKnife.bind(this);
    }

    /**
     * The adapter must pass a UserWithContacts here, otherwise the cast throws.
     */
    @Override
    public void bind(Object object, int position, Object[] extra) {
        setData((UserWithContacts) object, position, extra);
    }

    public void setData(final UserWithContacts user, final int position, Object... args) {
        this.user = user;
        this.position = position;

        // The first item of a group hides its divider; both branches set visibility because
        // recycled views keep old state.
        if (user.native_is_group_first) {
            divider.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
        }

        ivPic.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(user.avatar, 120, 120)));
        tvTitle.setText(user.nickname);
        // The description shows the contact-book name n_nickname after a fixed contacts-friend
        // label.
        tvDesc.setText("通讯录好友：" + this.user.n_nickname);

        // Only is_vip equal to 1 shows the badge; this row uses a flag, while the recommended-user
        // row picks its badge by vip_type.
        if (this.user.is_vip == 1) {
            ivVip.setVisibility(VISIBLE);
        } else {
            ivVip.setVisibility(GONE);
        }

        // An is_follow of 1 gives the followed styling; any other value reaches the last branch
        // with the not-followed icon and text_color68 colours.
        String state = user.is_follow == 1 ? "already_concern" : "";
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

        // Row click reports event 5 with the position and the user id; it calls the callback
        // directly, so setOnEventCallback must run before the row can be clicked.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                eventCallback.onEvent(5, position, user.id);
            }
        });
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


    /**
     * Follow button reports event 1 with the position and the whole UserWithContacts; it needs the
     * callback set first.
     */
    @OnClick(R.id.btn_attention)
    public void onViewClicked() {
        eventCallback.onEvent(1, position, user);
    }
}
