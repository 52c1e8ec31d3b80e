/*
 * Shows one user who liked something as a row: an avatar with a VIP badge, nickname, sex and age
 * badge, model and expert marks, description text, brand logo and a follow button. The adapter
 * calls bind with a LikeListModel.LikeBean and a position, and bindData fills the views and
 * attaches a click that opens that user's page. Pressing the follow button reports event 0 with
 * the stored position through the EventCallback set by setOnEventCallback. This leaves the follow
 * action to whoever set the callback.
 */
package com.melvitra.kcwc.comment.itemview;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.AnalyticsEvents;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.LikeListModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * Describe: 点赞用户列表 item
 */
public class PraiseUserItemView extends LinearLayout implements BaseRVAdapter.EventCallbackHost,BaseRVAdapter.ItemBinder {

    @BindView(R.id.com_avatarIv)
    AvatarBadgeView comAvatarIv;
    @BindView(R.id.com_nicknameTv)
    TextView comNicknameTv;
    @BindView(R.id.com_sexIv)
    ImageView comSexIv;
    @BindView(R.id.com_ageTv)
    TextView comAgeTv;
    @BindView(R.id.com_sexLayout)
    LinearLayout comSexLayout;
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
    @BindView(R.id.divider)
    View divider;

    /**
     * Null until setOnEventCallback is called, and follow clicks are ignored while it is null.
     */
    private BaseRVAdapter.EventCallback eventCallback;
    /**
     * Row index from the last bind, sent with follow events so the receiver knows which row was
     * pressed.
     */
    private int position;
    LikeListModel.LikeBean likeBean;

    public PraiseUserItemView(Context context) {
        super(context);
        init();
    }

    public PraiseUserItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PraiseUserItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * required ids in the inflated children and fails if they are absent.
     */
    private void init() {

        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_praise_user_item, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Object data, int position, Object... extras) {
        bindData((LikeListModel.LikeBean)data,position,extras);
    }

    /**
     * likeBean must be stored before updateFollowButton runs, because that method reads the field
     * rather than the argument. extras are not used.
     */
    public void bindData(LikeListModel.LikeBean value,int pos,Object... extras){
        this.likeBean = value;
        this.position = pos;
        final Account.UserInfo userInfo = likeBean.user;
        comAvatarIv.setAvatarUrl(userInfo.avatar);
        if (userInfo.isVip == 1) {
            comAvatarIv.showVipOrange();
        } else {
            comAvatarIv.hideGender();
        }
        comNicknameTv.setText(userInfo.nick);

        // sex 1 and 2 pick the man and woman icons with their backgrounds, while any other value,
        // such as 0, shows the unknown icon on a gray background.
        if (userInfo.sex == 1) {
            comSexIv.setImageResource(R.drawable.icon_friend_man);
            comSexLayout.setBackgroundResource(R.drawable.shape_bg50);
        } else if (userInfo.sex == 2) {
            comSexIv.setImageResource(R.drawable.icon_friend_woman);
            comSexLayout.setBackgroundResource(R.drawable.shape_bg10);
        } else {
            comSexIv.setImageResource(R.drawable.icon_sex_unknown);
            comSexLayout.setBackgroundResource(R.drawable.bg_rect_half_circle_solid_gray);
        }
        // An age of 0 hides the age text instead of showing "0".
        if (userInfo.age == 0) {
            comAgeTv.setVisibility(View.GONE);
        } else {
            comAgeTv.setText("" + userInfo.age);
            comAgeTv.setVisibility(View.VISIBLE);
        }
        if (userInfo.is_model == 1) {
            comModelIv.setVisibility(View.VISIBLE);
        } else {
            comModelIv.setVisibility(View.GONE);
        }
        if (userInfo.isExpert == 1) {
            comMasterIv.setVisibility(View.VISIBLE);
        } else {
            comMasterIv.setVisibility(View.GONE);
        }
        comTimeTv.setText(userInfo.desc);

        // The logo URL is requested at 144 by 144 pixels through ImageUrlUtil before it is handed
        // to the drawee.
        String brandLogoUrl = ImageUrlUtil.getResizedUrl(userInfo.brandLogo, 144, 144);
        comBrandLogoIv.setImageURI(Uri.parse(brandLogoUrl));
        updateFollowButton();

        // Each bind replaces the row's click listener, so a recycled row opens the page of the
        // user it now shows.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.trackEvent(getContext(),"TGF_MainPageListPortraitClick");
                UserPageActivity.start(getContext(), userInfo.userId);
            }
        });
    }

    /**
     * The follow button is hidden when the user id from UserUtil equals this row's user id.
     * Otherwise, isFlw 1 shows the followed label in divider4, and any other value shows the
     * follow prompt in bg_11. Both cases draw a 1dp stroke in the same colour.
     */
    private void updateFollowButton() {
        if (UserUtil.getUserId(getContext()) == likeBean.user.userId) {
            comAddfellowTv.setVisibility(View.GONE);
        } else if (likeBean.user.isFlw == 1) {
            comAddfellowTv.setVisibility(View.VISIBLE);
            comAddfellowTv.setText("已关注");
            comAddfellowTv.setTextColor(getContext().getResources().getColor(R.color.divider4));
            comAddfellowTv.setStrokeColor(getResources().getDimensionPixelSize(R.dimen.dp1), R.color.divider4);
        } else {
            comAddfellowTv.setVisibility(View.VISIBLE);
            comAddfellowTv.setText("+ 关注");
            comAddfellowTv.setTextColor(getContext().getResources().getColor(R.color.bg_11));
            comAddfellowTv.setStrokeColor(getResources().getDimensionPixelSize(R.dimen.dp1), R.color.bg_11);
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * Event code 0 with the row position is the only event this view sends.
     */
    @OnClick(R.id.com_addfellowTv)
    public void onViewClicked() {

        if (eventCallback != null){
            eventCallback.onEvent(0,position);
        }
    }
}
