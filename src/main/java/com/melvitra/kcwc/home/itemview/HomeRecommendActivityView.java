/*
 * A home-feed row that lists recommended activities in a horizontal RecyclerView, built from
 * model.activity.list. Setup follows the nearby-users row: inflate, bind, pad, add a horizontal
 * layout manager and a spacing decoration, then set fixed texts on the label and the more button.
 * Each bind creates a new adapter that loads a cover with rounded top corners through Glide, fills
 * the text fields, and shows the apply button only when the item supplies its text. A tap opens
 * either an exhibition detail or a self-drive detail, depending on the item. The more button opens
 * the main screen with an action string, and the stored event callback is not called anywhere in
 * this class.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.mvp.model.ComprehensiveModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.ImageUrlUtil;
import com.melvitra.kcwc.view.OvalImageView;

public class HomeRecommendActivityView extends RelativeLayout
        implements BaseRVAdapter.EventCallbackHost, BaseRVAdapter.ItemBinder<ComprehensiveModel> {
    @BindView(R.id.rv_community) RecyclerView rv;
    @BindView(R.id.label) TextView label;
    @BindView(R.id.btn_more) TextView btnMore;
    /**
     * Holds the pixel size of R.dimen.dp3 whatever its name; it is used as the cover's top corner
     * radius.
     */
    @BindDimen(R.dimen.dp3) int dp1;

    ComprehensiveModel model;
    BaseRVAdapter.EventCallback eventCallback;

    @Override
    public void bind(ComprehensiveModel mdl, int position, Object[] args) {
        bindData(mdl, position, args);
    }

    public HomeRecommendActivityView(Context context) {
        super(context);
        initView();
    }

    public HomeRecommendActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HomeRecommendActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.WHITE);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.dp15);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.dp30);

        // Uses the community layout. The binding requires that layout to contain rv_community,
        // label and btn_more.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_recommend_community, this);
        ButterKnife.bind(this);

        // Same padding as the nearby-users row: dp15 on top, dp30 at the bottom, nothing at the
        // sides.
        setPadding(0, hPadding, 0, vPadding);

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(),
                OrientationHelper.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);

        rv.addItemDecoration(new HorizontalSpaceDecoration(hPadding));
        label.setText("推荐活动");
        btnMore.setText("全部活动");
    }

    public void bindData(ComprehensiveModel model, int position, Object... args) {
        this.model = model;

        // model.activity and its list must be non-null. Each bind replaces the previous adapter
        // with a new one.
        CommonAdapter<ComprehensiveModel.Activity> adapter = new CommonAdapter<ComprehensiveModel.Activity>(getContext(),
                R.layout.item_home_recommend_activity, model.activity.list) {
            @Override
            public void convert(ViewHolder holder, ComprehensiveModel.Activity activity) {
                OvalImageView imageView = (OvalImageView) holder.findView(R.id.iv_cover);
                TextView btnApply = (TextView) holder.findView(R.id.btn_apply);

                // Only the two top corners are rounded (dp1, dp1, 0, 0); the bottom corners stay
                // square.
                imageView.setCornerRadii(dp1, dp1, 0, 0);

                // Requests a 750x500 variant of the cover, decodes it as a bitmap, shows the
                // default cover while it loads, and center-crops it into the view.
                Glide.with(HomeRecommendActivityView.this.getContext())
                        .load(ImageUrlUtil.getSizedImageUrl(activity.cover, 750, 500))
                        .asBitmap()
                        .placeholder(R.drawable.img_default_cover)
                        .centerCrop()
                        .into(imageView);
                holder.setText2(R.id.tv_title, activity.title);
                holder.setText2(R.id.tv_address, activity.address);
                holder.setText2(R.id.tv_tag, activity.tag_name);
                // The start and end times are joined with "至" between them, so "A" and "B" become
                // "A至B".
                holder.setText2(R.id.tv_date, activity.start_time + "至" + activity.end_time);
                // A null or empty button text hides the button with GONE, so it takes no space.
                // Otherwise that text becomes the button's label.
                if (TextUtils.isEmpty(activity.button)) {
                    btnApply.setVisibility(View.GONE);
                } else {
                    btnApply.setText(activity.button);
                    btnApply.setVisibility(View.VISIBLE);
                }
            }
        };


        adapter.setItemListener(new ItemEventListener<ComprehensiveModel.Activity>() {
            @Override public void onItemClick(ViewGroup parent, View view, ComprehensiveModel.Activity activity, int position) {
                handleItemClick(parent, view, activity, position);
            }

            @Override public boolean onItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Activity activity, int position) {
                return handleItemLongClick(parent, view, activity, position);
            }

            public boolean handleItemLongClick(ViewGroup parent, View view, ComprehensiveModel.Activity item, int position) {
                return false;
            }

            public void handleItemClick(ViewGroup parent, View view, ComprehensiveModel.Activity item, int position) {
                // Exhibitions are opened by source_id and all other activities by id, so the two
                // ids are not interchangeable here.
                if (item.isExhibition()) {
                    ExhibitDetailActivity.start(getContext(), item.source_id);
                } else {
                    SelfDriveDetailActivity.startWithIdAndOptions(getContext(), item.id);
                }
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void setOnEventCallback(BaseRVAdapter.EventCallback callback) {
        this.eventCallback = callback;
    }

    /**
     * Opens MainActivity with an action string instead of sending an event through eventCallback.
     */
    @OnClick(R.id.btn_more) public void onViewClicked() {
        MainActivity.start(getContext(), "kcwc_action_to_main_friend_playcar");
    }
}
