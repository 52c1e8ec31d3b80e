/*
 * Home-feed header showing the current location name above a horizontal row of nearby shops.
 * Constructors run initViews, which inflates the layout, binds it, pads it and creates one adapter
 * through initAdapter. That adapter lives as long as the view, and each bindData refills its list
 * from a HomeNearbyLocationModel. Shop taps open the shop by id, the circum button opens a route
 * map from the model's coordinates, and the location text, the more button and the header itself
 * start SelectAddressActivity for a result with request code 4001. These launches cast the context
 * to Activity, so the view must be created with an Activity context.
 */
package com.melvitra.kcwc.home.itemview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.adapter.CommonAdapter;
import com.melvitra.kcwc.adapter.HorizontalSpaceDecoration;
import com.melvitra.kcwc.adapter.ItemEventListener;
import com.melvitra.kcwc.adapter.ViewHolder;
import com.melvitra.kcwc.app.SelectAddressActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.home.model.HomeNearbyLocationModel;
import com.melvitra.kcwc.mvp.model.HomePageBean;
import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.util.ListUtils;
import com.melvitra.kcwc.util.ScreenUtil;
import com.melvitra.kcwc.util.ToastUtil;

import java.util.ArrayList;

public class HomeNearbyHeaderView extends ConstraintLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    @BindView(R.id.tv_location)
    TextView                          tvLocation;
    @BindView(R.id.rv_locations)
    RecyclerView                      rvLocations;
    HomeNearbyLocationModel           model;
    /**
     * Created once in initAdapter and reused on every bind, unlike the coupon and road-book
     * strips, which build a new adapter per bind.
     */
    CommonAdapter<HomePageBean.NearOrg> locationAdapter;
    BaseRVAdapter.EventCallback       eventCallback;

    @Override
    public void bind(Object object, int position, Object... payload) {
        bindData((HomeNearbyLocationModel) object, position, payload);
    }

    public HomeNearbyHeaderView(Context context) {
        super(context);
        initViews();
    }

    public HomeNearbyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeNearbyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(Color.WHITE);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp22);
        int paddingStart = getResources().getDimensionPixelSize(R.dimen.dp6);
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp8);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_nearby_header, this);
        ButterKnife.bind(this);
        // dp6 on the left and right, dp22 on the top and bottom.
        setPadding(paddingStart, paddingTop, paddingStart, paddingTop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLocations.setLayoutManager(layoutManager);
        // Leaves a dp8 gap between shop cards.
        rvLocations.addItemDecoration(new HorizontalSpaceDecoration(dp8));
        // Must run after ButterKnife.bind, because initAdapter attaches the adapter to
        // rvLocations.
        initAdapter();
    }

    public void bindData(HomeNearbyLocationModel model, int position, Object... payload) {
        this.model = model;
        tvLocation.setText(model.location);
        // Clearing first means that when isListEmpty reports the model's list empty, the row ends
        // up blank rather than still showing the previous shops; notifyDataSetChanged then redraws
        // from the refilled list.
        locationAdapter.getData().clear();
        if (!ListUtils.isListEmpty(this.model.locations)) {
            locationAdapter.getData().addAll(this.model.locations);
        }
        locationAdapter.notifyDataSetChanged();
        // A new listener replaces the previous one on each bind, so taps on the header background
        // lead to the same address picker as tv_location and btn_more.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.startActivityForResult((Activity) getContext(), null, SelectAddressActivity.class, 4001);
            }
        });
    }

    private void initAdapter() {
        // Starts with an empty list that bindData fills later.
        CommonAdapter<HomePageBean.NearOrg> adapter = new CommonAdapter<HomePageBean.NearOrg>(getContext(), R.layout.item_home_nearby_location, new ArrayList<HomePageBean.NearOrg>()) {
            @Override
            public void convert(ViewHolder holder, HomePageBean.NearOrg org) {
                // Three items share the screen width minus the side margins
                holder.getItemView().getLayoutParams().width = (ScreenUtil.screenWidth - BitmapUtils.dip2px(HomeNearbyHeaderView.this.getContext(), 90.0F)) / 3;
                // Worked example: if dip2px gives 270 for 90 dp on a 1080-pixel-wide screen, each
                // item is (1080 - 270) / 3 = 270 px. Integer division drops any remainder, so 730
                // / 3 gives 243. requestLayout makes the changed width apply to the bound view.
                holder.getItemView().requestLayout();
                ImageView ivCover = (ImageView) holder.findView(R.id.iv_cover);
                String img_url = ImageUrlUtil.buildResizedUrl(org.logo, 300, 200);
                Glide.with(HomeNearbyHeaderView.this.getContext()).load(img_url).placeholder(R.drawable.img_default_cover).error(R.drawable.img_default_cover).dontAnimate().into(ivCover);
                holder.setText2(R.id.tv_title, org.name);
                holder.setText2(R.id.tv_distance, org.distance);
                TextView tvLabel = (TextView) holder.findView(R.id.tv_label);
                // An empty management type shows a fixed fallback label; otherwise the type name
                // is shown after a fixed prefix.
                if (TextUtils.isEmpty(org.management_type_name)) {
                    tvLabel.setText("其他");
                } else {
                    tvLabel.setText("附近" + org.management_type_name);
                }
            }
        };
        locationAdapter = adapter;
        adapter.setItemListener(new ItemEventListener<HomePageBean.NearOrg>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HomePageBean.NearOrg org, int position) {
                // Opens the shop page by the org's id.
                GotoModuleUtils.openShop(HomeNearbyHeaderView.this.getContext(), org.id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HomePageBean.NearOrg org, int position) {
                return false;
            }
        });
        rvLocations.setAdapter(adapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    @OnClick({R.id.tv_location, R.id.btn_more, R.id.btn_circum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_circum:
                // Reads model, so this branch needs bindData to have run; lat, lng and location
                // come from the last bound model.
                GotoModuleUtils.openRimMapWithRoute(getContext(), model.lat, model.lng, model.location);
                break;
            case R.id.tv_location:
            case R.id.btn_more:
                // Same launch and request code 4001 as the whole-header click set in bindData.
                ToastUtil.startActivityForResult((Activity) getContext(), null, SelectAddressActivity.class, 4001);
                break;
        }
    }
}
