/*
 * Shows a vehicle promotion row: a background image and title from PromoteModel.carouselData above
 * a horizontally scrolling RecyclerView of itemsData. bind casts the item and calls bindData.
 * bindData sets a new layout manager and a new NewCarInHomeAdapter filled with the items, then
 * sets the title and loads the background. The spacing decoration is added once during
 * construction.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.NewCarInHomeAdapter;
import com.melvitra.kcwc.mvp.model.PromoteModel;
import com.melvitra.kcwc.util.ImageUrlUtil;

/**
 * 车型推广
 */
public class HomeRecommendPromoteView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @Override
    public void bind(Object item, int position, Object[] args) {
        // The cast is unchecked, so only PromoteModel items may be bound to this view.
        bindData((PromoteModel) item, position, args);
    }

    BaseRVAdapter.EventCallback eventCallback;
    PromoteModel model;

    @BindView(R.id.tv_newcar_title)
    TextView tvPromoteTitle;

    @BindView(R.id.iv_promote_bg)
    ImageView ivPromoteBg;

    @BindView(R.id.rv_new_car)
    RecyclerView rvNewCar;


    public HomeRecommendPromoteView(Context context) {
        super(context);
        init();
    }

    public HomeRecommendPromoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeRecommendPromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setBackgroundColor(Color.WHITE);
        int dp15 = getResources().getDimensionPixelSize(R.dimen.dp15);
        int dp30 = getResources().getDimensionPixelSize(R.dimen.dp30);
        int dp5 = getResources().getDimensionPixelSize(R.dimen.dp5);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_promote, this);

        ButterKnife.bind(this);
        setPadding(0, dp15, 0, dp30);

        // Added here, not in bindData, because each addItemDecoration call adds one more
        // decoration. Adding it on every bind would widen the gaps each time.
        rvNewCar.addItemDecoration(new HorizontalSpaceDecoration(dp5));
    }

    public void bindData(PromoteModel model, int position, Object... args) {

        this.model = model;

        // With a span count of 1 and HORIZONTAL orientation, the grid lays items out in one
        // scrolling line.
        rvNewCar.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        NewCarInHomeAdapter newCarInHomeAdapter = new NewCarInHomeAdapter();
        newCarInHomeAdapter.setList(model.itemsData);
        rvNewCar.setAdapter(newCarInHomeAdapter);

        // A null carouselData throws here. Its desc becomes the title text.
        tvPromoteTitle.setText(model.carouselData.desc);
        // Uses the full image URL rather than a resized one. dontAnimate shows the image without
        // Glide's fade.
        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(this.model.carouselData.backgroundimage))
                .dontAnimate()
                .into(ivPromoteBg);
    }


    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }


}
