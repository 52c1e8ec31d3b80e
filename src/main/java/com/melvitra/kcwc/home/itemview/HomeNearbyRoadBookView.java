/*
 * Home-feed row showing nearby road books as a horizontal strip of cover cards, built on the same
 * layout as the coupon row but with its own label and more-button text. initViews inflates, binds
 * and configures the list once. bind casts the feed item to ComprehensiveModel, and each bindData
 * call makes a new adapter over model.roadbook.list. Tapping a card opens RoadBookDetailActivity
 * with the road book's id, and the more button starts MainActivity with a fixed action string
 * rather than going through the event callback.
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
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.base.BaseRVAdapter;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class HomeNearbyRoadBookView extends RelativeLayout implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder {

    BaseRVAdapter.EventCallback eventCallback;
    @BindView(R.id.rv_community)
    RecyclerView rv;
    @BindView(R.id.label)
    TextView     label;
    /**
     * Bound here, unlike in the coupon row, so that initViews can replace its text.
     */
    @BindView(R.id.btn_more)
    TextView     btnMore;
    ComprehensiveModel model;
    /**
     * Pixel size of R.dimen.dp3, used as each cover's corner radius.
     */
    @BindDimen(R.dimen.dp3)
    int dp1;

    @Override
    public void bind(Object object, int position, Object... payload) {
        bindData((ComprehensiveModel) object, position, payload);
    }

    public HomeNearbyRoadBookView(Context context) {
        super(context);
        initViews();
    }

    public HomeNearbyRoadBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomeNearbyRoadBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setBackgroundColor(Color.WHITE);
        int paddingStart = getResources().getDimensionPixelSize(R.dimen.dp15);
        int paddingTop = getResources().getDimensionPixelSize(R.dimen.dp30);
        // Inflating before ButterKnife.bind lets the binding find rv, label and btn_more; the list
        // setup and text changes below depend on those fields being set.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);
        setPadding(0, paddingStart, 0, paddingTop);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        rv.addItemDecoration(new HorizontalSpaceDecoration(paddingStart));
        label.setText("附近的路书");
        // Replaces whatever text the shared layout gives the more button.
        btnMore.setText("更多路书");
    }

    public void bindData(ComprehensiveModel model, int position, Object... payload) {
        this.model = model;
        // Each bind builds a fresh adapter over the model's list, and setAdapter below replaces
        // the old one.
        CommonAdapter<ComprehensiveModel.RoadBook> adapter = new CommonAdapter<ComprehensiveModel.RoadBook>(getContext(), R.layout.item_home_recommend_roadbook, this.model.roadbook.list) {
            @Override
            public void convert(ViewHolder holder, ComprehensiveModel.RoadBook road) {
                OvalImageView ivCover = (OvalImageView) holder.findView(R.id.iv_cover);
                ivCover.setRadius(dp1);
                String cover = ImageUrlUtil.buildResizedUrl(road.cover, 750, 500);
                // asBitmap decodes the image as a bitmap and centerCrop fills the view. The
                // default cover shows while loading, but unlike the coupon row no error image is
                // set.
                Glide.with(HomeNearbyRoadBookView.this.getContext()).load(cover).asBitmap().placeholder(R.drawable.img_default_cover).centerCrop().into(ivCover);
                holder.setText2(R.id.tv_title, road.name);
            }
        };
        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.RoadBook>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.RoadBook bean, int position) {
                RoadBookDetailActivity.start(HomeNearbyRoadBookView.this.getContext(), bean.id);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.RoadBook bean, int position) {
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
        // Navigation goes straight to MainActivity with an action string, without calling
        // eventCallback.
        MainActivity.start(getContext(), "kcwc_action_to_main_friend_roadbook");
    }

}
