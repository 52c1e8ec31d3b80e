/*
 * A home-feed row that shows recommended communities as horizontally scrolling cards from
 * model.community.list. Setup inflates the community layout, binds the list, applies padding, and
 * adds a horizontal layout manager with spacing. Each bind builds a new adapter whose cards are
 * sized so that three fit across the screen. Each card shows an avatar, a blurred rounded cover, a
 * title and, when there are members, a member count. Tapping a card opens its topic detail page,
 * and the more button opens the circle list; the stored event callback is not used here.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.glide.BlurTransform;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.play.circle.CarfriendCircleActivity;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ImageLoadUtil;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.OvalImageView;

//推荐车友圈
public class HomeRecommendCommunityView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {
    @BindView(R.id.rv_community) RecyclerView rvCommunity;
    /**
     * Pixel size of R.dimen.dp3, used as the cover's corner radius.
     */
    @BindDimen(R.dimen.dp3) int dp3;


    ComprehensiveModel model;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(ComprehensiveModel mdl, int position, Object[] args) {
        bindData(mdl, position, args);
    }

    public HomeRecommendCommunityView(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendCommunityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendCommunityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.dp30);

        // Same layout as the activity row, but only rv_community is bound here; the label keeps
        // its layout text.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);

        // dp15 on top and dp30 at the bottom, with no side padding, so the cards run edge to edge.
        setPadding(0, hPadding, 0, vPadding);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(),
                OrientationHelper.HORIZONTAL, false);
        rvCommunity.setLayoutManager(linearLayoutManager);

        rvCommunity.addItemDecoration(new HorizontalSpaceDecoration(hPadding));
    }

    /**
     * model.community and its list must be non-null. A new adapter replaces the old one on each
     * bind.
     */
    public void bindData(ComprehensiveModel model, int position, Object... args) {
        this.model = model;

        CommonAdapter<ComprehensiveModel.Community> adapter = new CommonAdapter<ComprehensiveModel.Community>(getContext(),
                R.layout.item_home_recommend_community, model.community.list) {
            @Override
            public void convert(ViewHolder holder, ComprehensiveModel.Community community) {
                // three items per screen width
                ViewGroup.LayoutParams layoutParams = holder.getItemView().getLayoutParams();
                // Uses integer division. For example, a 1080px screen where dip2px turns 60dp into
                // 180px gives (1080 - 180) / 3 = 300px per card.
                layoutParams.width =
                        (ScreenUtil.screenWidth - BitmapUtils.dip2px(HomeRecommendCommunityView.this.getContext(), 60.0F)) / 3;
                // Needed because the width is changed on an item view that a recycled holder may
                // have laid out already.
                holder.getItemView().requestLayout();
                // Requests a 200x300 variant of the avatar URL, which is then loaded at 30x30.
                String mUrl = ImageUrlUtil.getSizedImageUrl(community.avatar, 200, 300);
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.iv_avatar);

                ViewUtil.setDefaultImgParamsByGender(imageView, 1);

                ImageLoadUtil.loadImage(imageView, mUrl, 30, 30);
                OvalImageView ivCover = (OvalImageView) holder.findView(R.id.iv_cover);

                // The radius is applied before the load so the cover is drawn with rounded
                // corners.
                ivCover.setRadius(dp3);
                // The cover uses the unsized image URL and is passed through BlurTransform before
                // it is shown.
                Glide.with(HomeRecommendCommunityView.this.getContext())
                        .load(ImageUrlUtil.getImageUrl(community.cover))
                        .transform(new BitmapTransformation[] {
                                new BlurTransform(HomeRecommendCommunityView.this.getContext(), 25)
                        })
                        .into(ivCover);
                holder.setText2(R.id.title, community.title);
                TextView tvCount = (TextView) holder.findView(R.id.tv_count);
                // The count appears only when fans_num is positive, with "人" appended, so 12
                // becomes "12人". Zero or a negative value hides it with GONE.
                if (community.fans_num > 0) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(community.fans_num + "人");
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            }
        };


        // Only plain taps act. Long presses return false, so they are not consumed.
        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.Community>() {
            @Override public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.Community community, int position) {
                handleItemClick(parent, view, community, position);
            }

            @Override public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Community community, int position) {
                return handleItemLongClick(parent, view, community, position);
            }

            public boolean handleItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Community item, int position) {
                return false;
            }

            public void handleItemClick(ViewGroup parent, View view, ComprehensiveModel.Community item, int position) {
                // Opens the topic detail page using the community's id.
                TopicCommonDetailActivity.launch(getContext(), item.id);
            }
        });
        rvCommunity.setAdapter(adapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    /**
     * The more button starts CarfriendCircleActivity directly instead of going through
     * eventCallback.
     */
    @OnClick(R.id.btn_more) public void onViewClicked() {
        CarfriendCircleActivity.start(getContext());
    }
}
