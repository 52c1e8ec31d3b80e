/*
 * A LinearLayout row for the discover list that inflates its road-book layout into itself, binds
 * its child views through ButterKnife and fills them from a CarFriendModel.ListData. The adapter
 * calls bind, which casts the item and hands it to bindData. bindData sets the cover, the creator
 * avatar and name, the day count, the titles, the distance with crowd tags and the follow text.
 * Each view it touches is set on both branches of its checks, so a reused row does not keep values
 * from its previous item.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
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
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 发现模块 路书界面
 */

public class DiscoverRoadBookItem extends LinearLayout implements View.OnClickListener,
        BaseRVAdapter.EventCallbackHost,
        BaseRVAdapter.ItemBinder {


    /**
     * ButterKnife.bind in init fills these fields; they are null before that and again after the
     * binding is unbound.
     */
    @BindView(R.id.avatarSdv_oval)
    OvalImageView mAvatarSdvOval;
    @BindView(R.id.road_time_key)
    TextView mRoadTimeKey;
    @BindView(R.id.road_time)
    TextView mRoadTime;
    @BindView(R.id.road_gap)
    View mRoadGap;
    @BindView(R.id.road_title)
    TextView mRoadTitle;
    @BindView(R.id.discover_logo)
    SimpleDraweeView mDiscoverLogo;
    @BindView(R.id.creatorNameTv)
    TextView mCreatorNameTv;
    @BindView(R.id.headLayout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.nameTv)
    TextView mNameTv;
    @BindView(R.id.dateTv)
    TextView mDateTv;
    @BindView(R.id.infoTv)
    TextView mInfoTv;



    public DiscoverRoadBookItem(Context context) {
        super(context);
        init();
    }

    public DiscoverRoadBookItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoverRoadBookItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * All three constructors share this. The layout is inflated as children of this view before
     * binding, because the lookups need those children to exist.
     */
    private void init() {
        inflate(getContext(), R.layout.item_discover_friend_roadbook, this);
        ButterKnife.bind(this);
        setLongClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true without calling super, so touches reaching this view are consumed and the
        // standard View click and long-click handling in super.onTouchEvent does not run.
        return true;
    }

    /**
     * pos and args are not read; all content comes from data, which must not be null.
     */
    public void bindData(CarFriendModel.ListData data,int pos, Object... args) {

        mAvatarSdvOval.setCornerRadius(10,10,0,0);
        if (TextUtil.isValidText(data.cover)) {
            Glide.with(getContext()).load(ImageUrlUtil.resizeUrl(data.cover, 690, 690)).dontAnimate().placeholder(R.drawable.cover_default).into(mAvatarSdvOval);
        } else {
            // Clearing first cancels any load still pending for this reused view, so an older
            // cover cannot replace the default after it is set.
            Glide.clear(mAvatarSdvOval);
            mAvatarSdvOval.setImageResource(R.drawable.cover_default);
        }

        if (data.user_info != null) {
            if (TextUtil.isValidText(data.user_info.avatar)) {
                mDiscoverLogo.setImageURI(Uri.parse(ImageUrlUtil.resizeUrl(data.user_info.avatar,
                        68,
                        68)));
            } else {
                // Without an avatar URL, ViewUtil sets the image from the user's sex.
                ViewUtil.setImgParamsByGender(mDiscoverLogo, data.user_info.sex);
            }
            mCreatorNameTv.setText(data.user_info.nickname);
        } else {
            // With no user info, gender 0 is passed and the name is emptied, so a recycled row
            // drops the previous creator.
            ViewUtil.setImgParamsByGender(mDiscoverLogo, 0);
            mCreatorNameTv.setText("");
        }

        // For example, days 3 shows "3日".
        mRoadTime.setText(data.days+"日");
        mRoadTitle.setText(data.hold);

        mNameTv.setText(data.title);


        // Joins crowd titles with "/" and no trailing separator: titles A and B with distance
        // "12km" give "12km   适合A/B".
        StringBuilder stringBuilder = new StringBuilder();
        if(data.crowd!=null&&!data.crowd.isEmpty()&&data.crowd.size()>0){
            int size = data.crowd.size();
            for (int i = 0; i <size ; i++) {
                if(i==size-1){
                    stringBuilder.append(data.crowd.get(i).title);
                }else {
                    stringBuilder.append(data.crowd.get(i).title).append("/");
                }

            }
            mDateTv.setText(data.distance +"   适合"+stringBuilder.toString());
        }else {
            // A null or empty crowd shows the distance alone.
            mDateTv.setText(data.distance);
        }


        mInfoTv.setText(data.follow_log);

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback cb) {

    }


    @Override
    public void bind(Object data, int position, Object[] payloads) {
        // Casts the adapter's item, so anything other than a ListData throws ClassCastException;
        // payloads is forwarded as args.
        bindData((CarFriendModel.ListData) data,position,payloads);
    }
}
