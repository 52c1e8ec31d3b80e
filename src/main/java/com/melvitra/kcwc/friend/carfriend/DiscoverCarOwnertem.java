/*
 * A RelativeLayout card that shows one CarFriendModel.ListData entry: avatar, nickname, gender and
 * age, position and hobby tags, car tags with a car logo, location, distance and an attached
 * activity. Construction inflates item_discover_friend_car into the card and binds its views. A
 * list adapter then calls bind for each position, which forwards to bindData. bindData stores the
 * entry in the data field, and the click handlers read that field when tapped, so a tap always
 * acts on the entry bound most recently.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.callback.TaggedClickListener;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

public class DiscoverCarOwnertem extends RelativeLayout
        implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {
    /**
     * Last entry passed to bindData. Listeners read it at click time, not at bind time.
     */
    CarFriendModel.ListData data;
    @BindView(R.id.item_discover_activity)
    RelativeLayout         item_discover_activity;
    @BindView(R.id.avatarSdv_oval)
    OvalImageView mAvatarSdvOval;
    @BindView(R.id.carListLL)
    LinearLayout  mCarListLL;
    @BindView(R.id.carLl)
    LinearLayout  mCarLl;
    @BindView(R.id.activityNameTv)
    TextView mActivityNameTv;
    @BindView(R.id.activityLl)
    LinearLayout mActivityLl;
    @BindView(R.id.friendCycleTv)
    TextView     mFriendCycleTv;
    @BindView(R.id.card_friend_discover_mark)
    RelativeLayout mCardFriendDiscoverMark;
    @BindView(R.id.discover_logo)
    SimpleDraweeView mDiscoverLogo;
    @BindView(R.id.headLayout)
    RelativeLayout   mHeadLayout;
    @BindView(R.id.nameTv)
    TextView         mNameTv;
    @BindView(R.id.onlineTv)
    TextView   mOnlineTv;
    @BindView(R.id.offlineTv)
    TextView   mOfflineTv;
    @BindView(R.id.sexIv)
    ImageView  mSexIv;
    @BindView(R.id.ageTv)
    TextView   mAgeTv;
    @BindView(R.id.sexLl)
    LinearLayout   mSexLl;
    @BindView(R.id.positionTagLl)
    LinearLayout   mPositionTagLl;
    @BindView(R.id.tagFl)
    FlowLayout     mTagFl;
    @BindView(R.id.addressTv)
    TextView       mAddressTv;
    @BindView(R.id.distanceTv)
    TextView       mDistanceTv;
    @BindView(R.id.item_activity_cover)
    ImageView mItemActivityCover;
    @BindView(R.id.item_activity_scene)
    TextView mItemActivityScene;
    @BindView(R.id.item_activity_title)
    TextView mItemActivityTitle;
    @BindView(R.id.item_cover_close)
    ImageView mItemCoverClose;
    @Override
    public void bind(Object data, int postion, Object[] tag) {
        bindData((CarFriendModel.ListData) data, postion, tag);
    }

    public DiscoverCarOwnertem(Context context) {
        super(context);
        init();
    }

    public DiscoverCarOwnertem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoverCarOwnertem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors end here. Inflating with this card as root attaches the layout's
     * children directly. ButterKnife.bind must follow the inflate, because it looks the fields up
     * in that inflated tree.
     */
    private void init() {
        View.inflate(getContext(), R.layout.item_discover_friend_car, this);
        ButterKnife.bind(this);
        setLongClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void bindData(final CarFriendModel.ListData data, int position, Object... tag) {
        this.data = data;
        mAvatarSdvOval.setRadius(20.0f, 20.0f, 0, 0);
        // A valid avatar URL loads a 690x690 sized variant. Otherwise any pending Glide request on
        // this recycled view is cleared first, so an earlier load cannot later overwrite the
        // gender default image.
        if (TextUtil.isValidText(data.avatar)) {
            Glide.with(getContext())
                    .load(ImageUrlUtil.getSizedUrl(data.avatar, 690, 690))
                    .dontAnimate()
                    .placeholder(R.drawable.cover_default)
                    .into(mAvatarSdvOval);
        } else {
            Glide.clear(mAvatarSdvOval);
            ViewUtil.setImgByGender(mAvatarSdvOval, data.sex);
        }
        // 同步 朋友圈
        if (data.friendCircle > 0) {
            mFriendCycleTv.setText("" + data.friendCircle);
            mFriendCycleTv.setVisibility(View.GONE);
        } else {
            mFriendCycleTv.setVisibility(View.GONE);
        }
        // 车标签
        if (data.carList == null || data.carList.isEmpty() || (data.carList.size() <= 0)) {
            mCarLl.setVisibility(View.GONE);
            mDiscoverLogo.setVisibility(View.GONE);
        } else {
            mCarLl.setVisibility(View.GONE);
            // Only reached with a non-null, non-empty car list, which fillCarTags relies on for
            // its size call.
            fillCarTags(mCarListLL, mDiscoverLogo, data);
        }
        // 活动
        if (data.activity != null && (data.activity.id != 0)) {
            mActivityLl.setVisibility(View.VISIBLE);
            mActivityNameTv.setText(data.activity.title);
            mActivityLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    GotoModuleUtils.openGeneralModule(getContext(),
                            DiscoverCarOwnertem.this.data.activity.type, DiscoverCarOwnertem.this.data.activity.id);
                }
            });
        } else {
            mActivityLl.setVisibility(View.GONE);
        }
        mNameTv.setText(data.nickname);
        // 在线状态
        if (data.online == 1) {
            mOfflineTv.setVisibility(View.GONE);
            mOnlineTv.setVisibility(View.GONE);
        } else {

            mOnlineTv.setVisibility(View.GONE);
            mOfflineTv.setVisibility(View.GONE);
        }

        // 性别年龄
        if (data.sex == 1) {
            mSexIv.setImageResource(R.drawable.icon_friend_man);
            mSexLl.setBackgroundResource(R.drawable.shape_bg50);
        } else {
            mSexIv.setImageResource(R.drawable.icon_friend_woman);
            mSexLl.setBackgroundResource(R.drawable.shape_bg10);
        }
        // An age of 0 or less hides the age text, so nothing is shown instead of "0".
        if (data.age > 0) {
            mAgeTv.setVisibility(View.VISIBLE);
            mAgeTv.setText("" + data.age);
        } else {
            mAgeTv.setVisibility(View.GONE);
        }

        // 职位标签 认证
        fillPositionTags(mPositionTagLl, data);
        // 爱好标签
        mTagFl.setMaxLine(1);
        fillHobbyTags(mTagFl, data);
        // 地址与距离
        if (TextUtil.isValidText(data.local)) {
            mAddressTv.setVisibility(View.VISIBLE);
            mAddressTv.setText(data.local);
        } else {
            mAddressTv.setVisibility(View.GONE);
            mAddressTv.setText(data.local);
        }
        // Prefixes the distance with a label. When the distance is missing the text is emptied, so
        // a recycled card shows no stale value.
        if (TextUtil.isValidText(data.distance)) {
            mDistanceTv.setVisibility(View.VISIBLE);
            mDistanceTv.setText("距离：" + data.distance);
        } else {
            mDistanceTv.setText("");
        }
        // 活动
        mCardFriendDiscoverMark.setVisibility(data.activity != null && data.activity.id > 0 ? View.VISIBLE : View.GONE);
        // Scene, title and a 120x68 cover are only refreshed when an activity with a positive id
        // exists. Otherwise the mark is hidden by the line above.
        if(data.activity != null && data.activity.id > 0) {
            mItemActivityScene.setText(data.activity.scene);
            mItemActivityTitle.setText(data.activity.title);
            Glide.with(getContext())
                    .load(ImageUrlUtil.getSizedUrl(data.activity.cover, 120, 68))
                    .dontAnimate()
                    .placeholder(R.drawable.cover_default)
                    .into(mItemActivityCover);
        }

        // Both views share this card's onClick, which tells them apart by view id.
        mItemCoverClose.setOnClickListener(this);
        item_discover_activity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_cover_close:
                // Hides the mark only until the next bindData, which recomputes its visibility
                // from the entry.
                mCardFriendDiscoverMark.setVisibility(View.GONE);
                break;
            case R.id.item_discover_activity:

                // Uses the activity id of the entry bound last.
                SelfDriveDetailActivity.startWithId(getContext(), data.activity.id);
                break;
        }
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {

    }

    /**
     * Rebuilds the hobby tags from scratch, one position_tag3 view per string, in list order. Each
     * tag is inflated without a parent, so its layout params come from the FlowLayout when it is
     * added.
     */
    public void fillHobbyTags(FlowLayout layout, CarFriendModel.ListData data) {
        layout.removeAllViews();
        layout.setHorizontalSpacing(8);
        layout.setVerticalSpacing(8);

        int size = data.hobbytTag.size();
        for (int i = 0; i < size; i++) {
            View       view = LayoutInflater.from(getContext()).inflate(R.layout.position_tag3, null, false);
            TextView name = (TextView) view.findViewById(R.id.positionTagTv);
            name.setText(data.hobbytTag.get(i));
            name.setBackgroundResource(R.drawable.shape_bg14);
            name.setTextColor(getResources().getColor(R.color.text_more));
            layout.addView(view);
        }
    }


    /**
     * Picks the background by tag type: "work", "signs", and "vip"/"is_doyen"/"model" each get
     * their own shape. Any other type keeps the layout's default background.
     */
    private void fillPositionTags(LinearLayout wrapper, CarFriendModel.ListData data) {
        wrapper.removeAllViews();
        int size = data.positionTag.size();
        for (int i = 0; i < size; i++) {
            View       view = LayoutInflater.from(getContext()).inflate(R.layout.position_tag2, null, false);
            TextView name = (TextView) view.findViewById(R.id.positionTagTv);
            name.setText(data.positionTag.get(i).name);
            String type = data.positionTag.get(i).type;
            if (type.equals("work")) {
                name.setBackgroundResource(R.drawable.shape_bg13);
            } else if (type.equals("signs")) {
                name.setBackgroundResource(R.drawable.shape_bg11);
            } else if (type.equals("vip" ) || type.equals("is_doyen") || type.equals("model")) {
                name.setBackgroundResource(R.drawable.shape_bg12);
            }
            wrapper.addView(view);
        }
    }

    /**
     * Adds one car_tag view per car. The view found by carNameTv gets the car name, while the one
     * found by carOwnerTv is shown only when isMaster is 1. Later matches overwrite carListinfo,
     * so the last car with isMaster 1 supplies the logo. For example, with isMaster values 1, 0, 1
     * the third car's logo is used.
     */
    private void fillCarTags(LinearLayout wrapper, SimpleDraweeView ivCarlogo, final CarFriendModel.ListData data) {
        wrapper.removeAllViews();
        int size = data.carList.size();
        CarFriendModel.CarList carListinfo = null;
        for (int i = 0; i < size; i++) {
            View       view        = LayoutInflater.from(getContext()).inflate(R.layout.car_tag, null, false);
            TextView carOwnerTag = (TextView) view.findViewById(R.id.carNameTv);
            TextView carName    = (TextView) view.findViewById(R.id.carOwnerTv);
            carOwnerTag.setText(data.carList.get(i).name);
            if (data.carList.get(i).isMaster ==  1) {
                Log.e("----车主--", "-11--");
                carName.setVisibility(View.VISIBLE);
                carListinfo = data.carList.get(i);
            }else{
                carName.setVisibility(View.GONE);
            }

            // The index passed to TaggedClickListener is handed back as tagged on click. That lets
            // each tag open TagFilterListActivity with its own car's type and name, looked up in
            // this entry's list.
            view.setOnClickListener(new TaggedClickListener(i) {
                @Override
                protected void onTaggedClick(View v, int tagged) {
                    TagFilterListActivity.start(
                            getContext(), data.carList.get(tagged).type, data.carList.get(tagged).name);
                }
            });
            wrapper.addView(view);
        }

        // 车主logo
        if (carListinfo != null && !TextUtils.isEmpty(carListinfo.logo)) {
            Log.e("----车主--", "-22--");
            ivCarlogo.setImageURI(Uri.parse(ImageUrlUtil.getSizedUrl(carListinfo.logo, 80, 80)));
            ivCarlogo.setVisibility(View.VISIBLE);
        }else{
            ivCarlogo.setVisibility(View.GONE);
        }
    }

}
