/*
 * Home-feed row that shows nearby coupons as a horizontal strip of cards, with a header label and
 * a more button. Each of the three constructors runs initViews, which inflates the layout, binds
 * views through ButterKnife and sets up the horizontal list. The feed adapter then calls bind,
 * which casts its item to ComprehensiveModel and hands it to bindData. Every bindData call builds
 * a new CommonAdapter over model.coupon.list, so rebinding replaces the whole strip. Card taps
 * open CouponDetailActivity with the coupon id, while the more button reports event 304 to the
 * callback the host installs through setOnEventCallback.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class HomeNearbyCouponView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    /**
     * Set by setOnEventCallback; onViewClicked calls it directly, so the host must install it
     * before the more button is tapped.
     */
    BaseRVAdapter.EventCallback eventCallback;
    @BindView(R.id.rv_community)
    RecyclerView rv;
    @BindView(R.id.label)
    TextView     label;
    ComprehensiveModel model;
    /**
     * Pixel size of R.dimen.dp3, filled in by the binding during initViews and used as each
     * cover's corner radius.
     */
    @BindDimen(R.dimen.dp3)
    int dp1;

    @Override
    public void bind(Object object, int position, Object... payload) {
        bindData((ComprehensiveModel) object, position, payload);
    }

    public HomeNearbyCouponView(Context context) {
        super(context);
        initViews();
    }

    public HomeNearbyCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeNearbyCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflation must come before ButterKnife.bind, because the binding looks up rv, label and
     * btn_more among the children just added; the list setup after that relies on rv being bound.
     */
    private void initViews() {
        setBackgroundColor(Color.WHITE);
        int paddingStart = getResources().getDimensionPixelSize(R.dimen.dp15);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp30);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);
        setPadding(0, paddingStart, 0, paddingTop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // The gap between cards uses the same dp15 size that was read as paddingStart.
        rv.addItemDecoration(new HorizontalSpaceDecoration(paddingStart));
        label.setText("附近的代金券");
    }

    public void bindData(ComprehensiveModel model, int position, Object... payload) {
        this.model = model;
        // The model's list is handed straight to the adapter; setAdapter below swaps the new
        // adapter in and drops the previous one.
        CommonAdapter<ComprehensiveModel.Coupon> adapter = new CommonAdapter<ComprehensiveModel.Coupon>(getContext(), R.layout.item_home_recommend_coupon, this.model.coupon.list) {
            @Override
            public void convert(ViewHolder holder, ComprehensiveModel.Coupon coupon) {
                OvalImageView ivCover = (OvalImageView) holder.findView(R.id.iv_cover);
                ivCover.setRadius(dp1);
                String cover = ImageUrlUtil.buildResizedUrl(coupon.cover, 330, 220);
                // Only error() is set, so no placeholder shows while loading and the default cover
                // appears only when the load fails.
                Glide.with(HomeNearbyCouponView.this.getContext()).load(cover).error(R.drawable.img_default_cover).dontAnimate().into(ivCover);
                holder.setText2(R.id.tv_title, coupon.title);
                // The denomination is joined to a fixed prefix by string concatenation, so a null
                // field would print as "null".
                holder.setText2(R.id.tv_price, "价值 ￥" + coupon.denomination);
            }
        };
        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.Coupon>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.Coupon bean, int position) {
                CouponDetailActivity.start(HomeNearbyCouponView.this.getContext(), bean.id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Coupon bean, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @OnClick(R.id.btn_more)
    public void onViewClicked() {
        // 304 is only passed on as an event code for the host to act on; this view does nothing
        // else on the tap.
        eventCallback.onEvent(304);
    }

}
