/*
 * A list row for an activity entry. It shows a cover image, the creator's avatar and name, the
 * title, a time range with the place, the follow log and a row of recruit tags. bind casts the
 * adapter item and delegates to bindData. onTouchEvent claims every touch, while the click and
 * callback hooks are empty.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.mvp.model.SkillModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.OvalImageView;

import java.util.List;

/**
 * 车友会动态-活动item
 *
 */
public class DiscoverActivityItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.avatarSdv_oval)
    OvalImageView mAvatarSdvOval;
    @BindView(R.id.headLayout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.discover_logo)
    SimpleDraweeView mDiscoverLogo;
    @BindView(R.id.creatorNameTv)
    TextView mCreatorNameTv;
    @BindView(R.id.nameTv)
    TextView mNameTv;
    @BindView(R.id.dateTv)
    TextView mDateTv;
    @BindView(R.id.recruitLl)
    LinearLayout mRecruitLl;
    @BindView(R.id.recruitListLL)
    LinearLayout mRecruitListLL;
    @BindView(R.id.infoTv)
    TextView mInfoTv;

    public DiscoverActivityItem(Context context) {
        super(context);
        initView();
    }

    public DiscoverActivityItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscoverActivityItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.item_discover_friend_activity, this);
        ButterKnife.bind(this);
        setLongClickable(true);
    }

    /**
     * Returning true makes this view handle every touch that reaches its onTouchEvent, including
     * down events, whether or not it is clickable.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void bindData(CarFriendModel.ListData data, int position, Object... obj) {
        // data must be non-null. Unlike the ad row, nothing here checks for null.
        mAvatarSdvOval.setCornerRadii(10.0F, 10.0F, 0.0F, 0.0F);
        if (TextUtil.isValidText(data.cover)) {
            Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(data.cover, 690, 690)).dontAnimate().placeholder(R.drawable.cover_default).into(mAvatarSdvOval);
        } else {
            Glide.clear(mAvatarSdvOval);
            mAvatarSdvOval.setImageResource(R.drawable.cover_default);
        }
        if (data.user_info != null) {
            if (TextUtil.isValidText(data.user_info.avatar)) {
                mDiscoverLogo.setImageURI(Uri.parse(ImageUrlUtil.buildImageUrl(data.user_info.avatar, 68, 68)));
            } else {
                // When the avatar URL is not valid text, a gender-based placeholder is set from
                // user_info.sex.
                ViewUtil.setImgParamsByGender(mDiscoverLogo, data.user_info.sex);
            }
            mCreatorNameTv.setText(data.user_info.nickname);
        } else {
            // With no user info, 0 is passed as the sex and the creator name is cleared.
            ViewUtil.setImgParamsByGender(mDiscoverLogo, 0);
            mCreatorNameTv.setText("");
        }
        mNameTv.setText(data.title);
        // For example, begin "09:00", end "17:00" and hold "Hall A" give "09:00—17:00  Hall A".
        // With a null or empty end, it gives "09:00  Hall A".
        mDateTv.setText(data.begin_time + (TextUtils.isEmpty(data.end_time) ? "" : "—" + data.end_time) + "  " + data.hold);
        mInfoTv.setText(data.follow_log);
        if (data.recruit != null && !data.recruit.isEmpty() && data.recruit.size() > 0) {
            addRecruitTags(mRecruitListLL, data.recruit);
            mRecruitLl.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the tag row's space in the layout. Old tags stay in mRecruitListLL
            // but are hidden.
            mRecruitLl.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bind(Object item, int position, Object... extra) {
        bindData((CarFriendModel.ListData) item, position, extra);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {

    }

    /**
     * 标签流
     */
    public void addRecruitTags(LinearLayout tagsLL, List<SkillModel> tiles) {
        // Clears the tags first, so that rebinding a recycled row does not add tags on top of the
        // old ones.
        tagsLL.removeAllViews();
        int size = tiles.size();
        for (int i = 0; i < size; i++) {
            // Entries with a null or empty job are skipped. num is appended unchecked, so job
            // "Driver" and num "3" give "Driver  3".
            if (tiles.get(i).job != null && !TextUtils.isEmpty(tiles.get(i).job)) {
                String title = tiles.get(i).job;
                String count = tiles.get(i).num;
                View tv = LayoutInflater.from(getContext()).inflate(R.layout.tag_discover_activity_recruit, null, false);
                TextView tagtv = (TextView) tv.findViewById(R.id.tag_title);
                tagtv.setText(title + "  " + count);
                // The empty listener makes each tag clickable, so taps on a tag are consumed
                // without doing anything.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tagsLL.addView(tv);
            }
        }
    }

}
