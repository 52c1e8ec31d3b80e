/*
 * A list row for an ad entry in the discover feed. Each constructor inflates the row layout into
 * this view and binds its fields with ButterKnife. The adapter calls bind, which casts the item
 * and fills the cover image, title and subtitle from data.ads. The click and event-callback hooks
 * do nothing.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.mvp.model.CarFriendModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.TextUtil;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 发现页-广告item
 */
public class DiscoverADItem extends LinearLayout implements View.OnClickListener, BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {


    @BindView(R.id.avatarSdv_oval)
    OvalImageView mAvatarSdvOval;
    @BindView(R.id.headLayout)
    RelativeLayout mHeadLayout;
    @BindView(R.id.nameTv)
    TextView mNameTv;
    @BindView(R.id.dateTv)
    TextView mDateTv;

    public DiscoverADItem(Context context) {
        super(context);
        initView();
    }

    public DiscoverADItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DiscoverADItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Shared by all three constructors. The layout is inflated with this view as its parent, and
     * ButterKnife.bind must run after that so the ids can be found.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.item_discover_friend_ad, this);
        ButterKnife.bind(this);
        setLongClickable(true);
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {

    }

    public void bindData(CarFriendModel.ListData data, int position, Object... obj) {
        // When data or its ads are null the row keeps whatever it showed before, which on a
        // recycled view is the previous item.
        if (null == data ||  null == data.ads) return;
        mAvatarSdvOval.setCornerRadii(10.0F, 10.0F, 0.0F, 0.0F);
        if (TextUtil.isValidText(data.ads.image)) {
            Glide.with(getContext()).load(ImageUrlUtil.buildImageUrl(data.ads.image, 690, 690)).dontAnimate().placeholder(R.drawable.cover_default).into(mAvatarSdvOval);
        } else {
            // Glide.clear cancels any load still running for this view, so a late image from an
            // earlier binding cannot replace the default cover.
            Glide.clear(mAvatarSdvOval);
            mAvatarSdvOval.setImageResource(R.drawable.cover_default);
        }
        mNameTv.setText(data.ads.title);
        mDateTv.setText(data.ads.title_sub);
    }

    @Override
    public void bind(Object item, int position, Object... extra) {
        // Throws ClassCastException if the adapter passes anything other than a
        // CarFriendModel.ListData.
        bindData((CarFriendModel.ListData) item, position, extra);
    }

    @Override
    public void onClick(View v) {
    }

}
